/*
 * Starts the chat screen with four string extras describing the other party: nickName, targetId,
 * targetUserId and targetHead. Each is passed exactly as given.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.imui.activitys.ChatUiActivity;

public class ChatActivityRouter {
    public void open(Context context, String nickName,String targetId,String targetUserId,String targetHead) {
        Intent intent = new Intent(context, ChatUiActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("targetHead", targetHead);
        context.startActivity(intent);
    }
}
