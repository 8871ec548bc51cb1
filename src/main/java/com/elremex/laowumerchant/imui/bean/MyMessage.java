package com.elremex.laowumerchant.imui.bean;

import java.util.UUID;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

/**
 * One bubble of the chat list. type is an IMessage.MessageType ordinal; text may be null or "" for
 * voice and image messages, which carry their file in mediaFilePath.
 */
public class MyMessage implements IMessage {
    // Assigned once at construction, so it can be read right away and stays unique per message.
    private String msgId;
    private String text;
    /**
     * Stored as an int and compared with MessageType ordinals, so reordering that enum changes the
     * meaning of stored values.
     */
    private int type;
    /**
     * Null until setMessageStatus is called.
     */
    private MessageStatus messageStatus;
    private DefaultUser userInfo;
    private String mediaFilePath;
    // Voice length in seconds.
    private long duration;
    private String timeString;

    /**
     * A message rebuilt from history also gets a new id, so ids do not match across reloads of the
     * list.
     */
    public MyMessage(String text, int type) {
        this.text = text;
        this.type = type;
        this.msgId = UUID.randomUUID().toString();
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public IUser getFromUser() {
        return userInfo;
    }

    public void setUserInfo(DefaultUser userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    @Override
    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Takes seconds. AudioRecorderUtils reports milliseconds, so 3500 ms must be converted first,
     * for example to 3 by integer division.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }
}
