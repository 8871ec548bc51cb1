/*
 * Binds conversation list rows through data binding, relying on the inherited context and
 * onItemClickListener from BaseBindingAdapter. For each row it shows the other party's name and
 * avatar, chosen by comparing the signed-in user name from MyApplication with the sender. It
 * replaces the preview text for image and audio messages and shows an unread badge capped at
 * "99+". Row taps are forwarded with the holder's current layout position.
 */
package com.elremex.laowumerchant.imui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.databinding.ItemConversationBinding;
import com.elremex.laowumerchant.imui.bean.Conversation;

import java.util.List;

public class ConversationAdapter extends BaseBindingAdapter<Conversation.RetValBean> {
    /**
     * Holds only the binding of the row bound most recently; each onBindData call overwrites it.
     */
    private ItemConversationBinding binding;
    public ConversationAdapter(Context context, List<Conversation.RetValBean> list, int mLayoutID) {
        super(context, list, mLayoutID);
    }
    @Override
    protected void onBindData(final RecyclerViewHolder viewHolder, final Conversation.RetValBean item, final int position) {
        // getBinding returns null unless the row view was inflated through data binding, so the
        // base adapter must inflate it that way.
        binding = (ItemConversationBinding) DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setBean(item);
        String realName, head;
        // When the current user sent the last message, the peer is the recipient, so the to-fields
        // are shown; otherwise the sender's fields are shown.
        if (MyApplication.getOfUserName().equals(item.getFromUserName())) {
            realName = item.getToRealName();
            head = item.getToHeadPortrait();
        } else {
            realName = item.getFromRealName();
            head = item.getFromHeadPortrait();
        }
        binding.userName.setText(realName);
        // With no avatar URL, the app's stored head image is used. The placeholder covers loading
        // and failure, and no head at all (Picasso rejects an empty path, so none is passed as null).
        if (TextUtils.isEmpty(head)) {
            head = MyApplication.getHead();
        }
            Picasso.with(context).load(TextUtils.isEmpty(head) ? null : head).placeholder(R.mipmap.icon_bitmap_head).error(R.mipmap.icon_bitmap_head).into(binding.msgItemHeadIcon);

        // The preview is rewritten in the bean itself, after setBean and before
        // executePendingBindings. "text" and unlisted types keep their original message.
        switch (item.getType()){
            case "text":
                break;
            case "image":
                item.setMessage("[图片]");
                break;
            case "audio":
                item.setMessage("[语音]");
                break;
        }
        // Example: 5 unread shows "5", 150 shows "99+", and 0 or a negative count hides the badge.
        if (item.getUnReadMsgCount() > 0) {
            binding.newMsgNumber.setVisibility(View.VISIBLE);
            if (item.getUnReadMsgCount() > 99) {
                binding.newMsgNumber.setText("99+");
            } else {
                binding.newMsgNumber.setText(item.getUnReadMsgCount() + "");
            }
        } else {
            binding.newMsgNumber.setVisibility(View.GONE);
        }
        // The position is read when the tap happens rather than taken from the bind call, so it
        // reflects the row's current place.
        binding.msgItemLl.setOnClickListener(v->{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }
}
