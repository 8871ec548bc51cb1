package com.elremex.laowumerchant.imui.bean;

import java.util.List;

/**
 * Reply of msg/getMsgHistory: one page of a conversation's history.
 */
public class ChatBean {
    /**
     * There are no setters, so the fields are filled when the reply is parsed and only read
     * afterwards.
     */
    private String status;
    private String desc;
    /**
     * The getter returns this same list, so changing it changes the reply.
     */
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
     * One message. type is "", "text", "audio" or "image"; message is the text or the media URL;
     * length is a voice message's length in seconds as a decimal string. User names are chat login
     * names.
     */
    public static class RetValBean {
        private String type;
        private String message;
        /**
         * Kept as text, for example "2.5" for two and a half seconds. Parse it before using it as
         * a number.
         */
        private String length;
        private String fromUserName;
        private String toUserName;
        /**
         * This is a numeric id, separate from fromUserName, which is the chat login name.
         */
        private int fromUserId;
        private String fromRealName;
        private String fromHeadPortrait;
        private String messageTime;
        private int isReaded;

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public String getLength() {
            return length;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getToUserName() {
            return toUserName;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getFromRealName() {
            return fromRealName;
        }

        public String getFromHeadPortrait() {
            return fromHeadPortrait;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public int getIsReaded() {
            return isReaded;
        }
    }
}
