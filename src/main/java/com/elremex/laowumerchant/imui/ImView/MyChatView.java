package com.elremex.laowumerchant.imui.ImView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnCameraCallbackListener;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.listener.RecordVoiceListener;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.imui.bean.MyMessage;

/**
 * Root of activity_chat2: the toolbar, the pull-to-refresh message list and the chat input, top
 * to bottom. initModule must run before any other method; it finds the three child views, and the
 * setters below forward to them.
 */
public class MyChatView extends LinearLayout {
    private PullToRefreshLayout mPtrLayout;
    private MessageList mMsgList;
    private ChatInputView mChatInput;

    /**
     * Only the XML constructor exists; the children are there only after inflation, hence the
     * separate initModule.
     */
    public MyChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call after the layout is inflated; before that each lookup returns null and the setters
     * below throw NullPointerException.
     */
    public void initModule() {
        mPtrLayout = findViewById(R.id.pull_to_refresh_layout);
        mMsgList = findViewById(R.id.msg_list);
        mChatInput = findViewById(R.id.chat_input);
    }

    /**
     * Null until initModule has run.
     */
    public ChatInputView getChatInputView() {
        return mChatInput;
    }

    public MessageList getMessageListView() {
        return mMsgList;
    }

    public PullToRefreshLayout getPtrLayout() {
        return mPtrLayout;
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        // Throws NullPointerException if initModule has not run.
        mChatInput.setMenuClickListener(listener);
    }

    public void setOnCameraCallbackListener(OnCameraCallbackListener listener) {
        mChatInput.setOnCameraCallbackListener(listener);
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mChatInput.setRecordVoiceListener(listener);
    }

    /**
     * The file the next voice recording is written to (the recorder adds the extension).
     */
    public void setRecordVoiceFile(String dir, String fileName) {
        mChatInput.setRecordVoiceFile(dir, fileName);
    }

    /**
     * The file the next camera photo is written to (the camera adds the extension).
     */
    public void setCameraCaptureFile(String dir, String fileName) {
        mChatInput.setCameraCaptureFile(dir, fileName);
    }

    /**
     * After this the adapter's getLayoutManager() is the message list's layout manager.
     */
    public void setAdapter(MsgListAdapter<MyMessage> adapter) {
        mMsgList.setAdapter(adapter);
    }
}
