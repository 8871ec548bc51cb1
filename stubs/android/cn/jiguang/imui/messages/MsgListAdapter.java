/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. The adapter of MessageList: it holds the messages, newest at
 * position 0, builds each bubble in code (no library resources), fills avatars, images and video
 * covers through the app's ImageLoader, and plays voice messages through one shared MediaPlayer.
 */
package cn.jiguang.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

/**
 * Each message's type ordinal gives both its kind (text, voice, image or video) and its side, and
 * these are packed into the view type so that onCreateViewHolder can build the matching row and
 * onBindViewHolder can fill it and wire its clicks. A tap on a voice bubble goes through the
 * ViewHolderController singleton, which also holds the stream type that setAudioPlayByEarPhone
 * picks. setAudioPlayByEarPhone does nothing until onAttachedToRecyclerView has stored a context.
 * addToStart scrolls only once MessageList has handed over its layout manager.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.MessageViewHolder> {

    private static final int KIND_TEXT = 0;
    private static final int KIND_VOICE = 1;
    private static final int KIND_IMAGE = 2;
    private static final int KIND_VIDEO = 3;

    private final String mSenderId;
    private final HoldersConfig mHolders;
    private final ImageLoader mImageLoader;
    private final List<MESSAGE> mItems = new ArrayList<>();
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private RecyclerView.LayoutManager mLayoutManager;
    private Context mContext;
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    /**
     * Called when the status view of a bubble is clicked; only a SEND_FAILED bubble shows one.
     */
    private OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;

    /**
     * @param senderId id of the signed-in user: messages from this user id are drawn on the right,
     *                 as are all SEND_* messages
     */
    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        mSenderId = senderId;
        mHolders = holders;
        mImageLoader = imageLoader;
    }

    /**
     * The look of the bubbles. The app uses the defaults only.
     */
    public static class HoldersConfig {
        int sendBubbleColor = Color.parseColor("#9FE658");
        int receiveBubbleColor = Color.WHITE;

        public HoldersConfig() {
        }
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {
        void onStatusViewClick(MESSAGE message);
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        mMsgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        mMsgLongClickListener = listener;
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> listener) {
        mMsgStatusViewClickListener = listener;
    }

    /**
     * Inserts a message at position 0, the newest end (the bottom of the reversed list), and
     * scrolls there when scroll is true.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scroll && mLayoutManager != null) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Appends a page of older messages, given oldest first, at the far end (the top of the
     * screen): the newest of them ends up next to the messages already shown.
     */
    public void addToEndChronologically(List<MESSAGE> messages) {
        int start = mItems.size();
        for (int i = messages.size() - 1; i >= 0; i--) {
            mItems.add(messages.get(i));
        }
        notifyItemRangeInserted(start, messages.size());
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * The player voice bubbles play through.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 0 plays voice through the speaker; any other value (AudioManager.MODE_IN_CALL, or 1 for a
     * plugged headset) routes it as a call, away from the speaker. A clip already playing keeps
     * its stream until ViewHolderController.replayVoice() restarts it.
     */
    public void setAudioPlayByEarPhone(int state) {
        if (mContext == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (state == 0) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            ViewHolderController.getInstance().setStreamType(AudioManager.STREAM_MUSIC);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
            ViewHolderController.getInstance().setStreamType(AudioManager.STREAM_VOICE_CALL);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * View type = kind * 2 + (1 when drawn on the right).
     */
    @Override
    public int getItemViewType(int position) {
        MESSAGE message = mItems.get(position);
        return kindOf(message) * 2 + (isSend(message) ? 1 : 0);
    }

    private boolean isSend(MESSAGE message) {
        IMessage.MessageType type = IMessage.MessageType.values()[message.getType()];
        switch (type) {
            case SEND_TEXT:
            case SEND_VOICE:
            case SEND_IMAGE:
            case SEND_VIDEO:
                return true;
            default:
                IUser user = message.getFromUser();
                return user != null && mSenderId != null && mSenderId.equals(user.getId());
        }
    }

    private static int kindOf(IMessage message) {
        IMessage.MessageType type = IMessage.MessageType.values()[message.getType()];
        switch (type) {
            case SEND_VOICE:
            case RECEIVE_VOICE:
                return KIND_VOICE;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                return KIND_IMAGE;
            case SEND_VIDEO:
            case RECEIVE_VIDEO:
                return KIND_VIDEO;
            default:
                return KIND_TEXT;
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int kind = viewType / 2;
        boolean send = viewType % 2 == 1;

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(context, 8);
        row.setPadding(pad, pad, pad, pad);

        TextView time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setTextColor(Color.GRAY);
        time.setGravity(Gravity.CENTER_HORIZONTAL);
        row.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity((send ? Gravity.END : Gravity.START) | Gravity.TOP);
        row.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40));

        TextView text = null;
        ImageView image = null;
        View content;
        int bubbleColor = send ? mHolders.sendBubbleColor : mHolders.receiveBubbleColor;
        switch (kind) {
            case KIND_IMAGE:
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                content = image;
                break;
            case KIND_VIDEO:
                FrameLayout frame = new FrameLayout(context);
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView play = new TextView(context);
                play.setText("\u25B6");
                play.setTextColor(Color.WHITE);
                play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                frame.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                content = frame;
                break;
            default:
                text = new TextView(context);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                text.setTextColor(Color.BLACK);
                text.setMaxWidth(dp(context, 240));
                text.setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8));
                if (kind == KIND_VOICE) {
                    text.setMinWidth(dp(context, 70));
                    text.setGravity(send ? Gravity.END : Gravity.START);
                }
                GradientDrawable bubble = new GradientDrawable();
                bubble.setCornerRadius(dp(context, 6));
                bubble.setColor(bubbleColor);
                text.setBackground(bubble);
                content = text;
                break;
        }
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = pad;
        contentParams.rightMargin = pad;
        TextView status = null;
        if (send) {
            status = new TextView(context);
            status.setText("!");
            status.setTextColor(Color.RED);
            status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            line.addView(status, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            line.addView(content, contentParams);
            line.addView(avatar, avatarParams);
        } else {
            line.addView(avatar, avatarParams);
            line.addView(content, contentParams);
        }
        return new MessageViewHolder(row, time, avatar, content, text, image, kind, status);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        MESSAGE message = mItems.get(position);

        String time = message.getTimeString();
        holder.time.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        holder.time.setText(time);

        IUser user = message.getFromUser();
        holder.avatar.setImageDrawable(null);
        if (user != null && user.getAvatarFilePath() != null) {
            mImageLoader.loadAvatarImage(holder.avatar, user.getAvatarFilePath());
        }

        switch (holder.kind) {
            case KIND_TEXT:
                holder.text.setText(message.getText());
                break;
            case KIND_VOICE:
                holder.text.setText("\u266A " + message.getDuration() + "\"");
                break;
            case KIND_IMAGE:
                mImageLoader.loadImage(holder.image, message.getMediaFilePath());
                break;
            case KIND_VIDEO:
                mImageLoader.loadVideo(holder.image, message.getMediaFilePath());
                break;
            default:
                break;
        }

        if (holder.status != null) {
            holder.status.setVisibility(message.getMessageStatus() == IMessage.MessageStatus.SEND_FAILED ? View.VISIBLE : View.GONE);
            holder.status.setOnClickListener(v -> {
                if (mMsgStatusViewClickListener != null) {
                    mMsgStatusViewClickListener.onStatusViewClick(message);
                }
            });
        }

        holder.content.setOnClickListener(v -> {
            if (holder.kind == KIND_VOICE) {
                toggleVoice(message);
            }
            if (mMsgClickListener != null) {
                mMsgClickListener.onMessageClick(message);
            }
        });
        holder.content.setOnLongClickListener(v -> {
            if (mMsgLongClickListener != null) {
                mMsgLongClickListener.onMessageLongClick(v, message);
                return true;
            }
            return false;
        });
    }

    /**
     * A tap on the clip that is playing stops it; a tap on any other voice bubble plays that one.
     */
    private void toggleVoice(MESSAGE message) {
        ViewHolderController controller = ViewHolderController.getInstance();
        String path = message.getMediaFilePath();
        if (controller.isCurrent(path)) {
            controller.stop();
        } else if (!TextUtils.isEmpty(path)) {
            controller.play(mMediaPlayer, path);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One bubble row: time line, avatar, the content view of its kind (text and voice use text,
     * image and video use image) and, on sent rows, the status view.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final ImageView avatar;
        final View content;
        final TextView text;
        final ImageView image;
        final int kind;
        final TextView status;

        MessageViewHolder(View itemView, TextView time, ImageView avatar, View content, TextView text, ImageView image, int kind, TextView status) {
            super(itemView);
            this.time = time;
            this.avatar = avatar;
            this.content = content;
            this.text = text;
            this.image = image;
            this.kind = kind;
            this.status = status;
        }
    }
}
