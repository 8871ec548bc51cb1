/*
 * Holds the reply that lists conversations: a status, a description and a list of RetValBean rows,
 * each carrying the last message of one conversation with both parties' names, avatars, jids and
 * ids, plus the message type, text, time and unread count. Apart from message, the fields have
 * getters and no setters.
 */
package com.elremex.laowumerchant.imui.bean;

import java.util.List;

/**
 * Reply of msg/getLastMsgList: the last message of each conversation.
 */
public class Conversation {
    private String status;
    private String desc;
    private List<RetValBean> retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public List<RetValBean> getRetVal() {
        return retVal;
    }

    /**
     * One conversation: its last message and both parties. type is "text", "audio" or "image".
     */
    public static class RetValBean {
        private String fromUserName;
        private String fromRealName;
        private String fromHeadPortrait;
        private String fromJid;
        /**
         * fromUserId, toUserId and unReadMsgCount are primitives, so a row whose value was never
         * set reads 0 rather than null.
         */
        private int fromUserId;
        private String toRealName;
        private String toHeadPortrait;
        private String toJid;
        private int toUserId;
        private String type;
        private String message;
        private String messageTime;
        private int unReadMsgCount;

        public String getFromUserName() {
            return fromUserName;
        }

        public String getFromRealName() {
            return fromRealName;
        }

        public String getFromHeadPortrait() {
            return fromHeadPortrait;
        }

        public String getFromJid() {
            return fromJid;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getToRealName() {
            return toRealName;
        }

        public String getToHeadPortrait() {
            return toHeadPortrait;
        }

        public String getToJid() {
            return toJid;
        }

        public int getToUserId() {
            return toUserId;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        /**
         * This is the class's only setter. It lets a caller replace a row's message text after the
         * row has been built, while the type and the other fields stay as they are.
         */
        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public int getUnReadMsgCount() {
            return unReadMsgCount;
        }
    }
}
