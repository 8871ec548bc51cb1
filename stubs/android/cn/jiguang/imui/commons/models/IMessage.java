/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. IMessage is one row of MsgListAdapter.
 */
package cn.jiguang.imui.commons.models;

public interface IMessage {

    /**
     * The kind of bubble. Messages carry it as ordinal(), returned by getType(). SEND_* rows are
     * drawn on the right, RECEIVE_* rows on the left.
     */
    enum MessageType {
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_VOICE,
        RECEIVE_VOICE,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VIDEO,
        RECEIVE_VIDEO
    }

    /**
     * SEND_FAILED draws a status view beside a sent bubble.
     */
    enum MessageStatus {
        SEND_SUCCEED,
        SEND_FAILED,
        RECEIVE_SUCCEED
    }

    /**
     * Unique per message.
     */
    String getMsgId();

    IUser getFromUser();

    /**
     * Text of a text message; may be null or "" for media messages.
     */
    String getText();

    String getTimeString();

    /**
     * MessageType ordinal.
     */
    int getType();

    MessageStatus getMessageStatus();

    /**
     * Local path or URL of a voice, image or video message.
     */
    String getMediaFilePath();

    /**
     * Voice length in seconds.
     */
    long getDuration();
}
