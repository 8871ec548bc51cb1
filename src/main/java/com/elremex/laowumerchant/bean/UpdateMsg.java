package com.elremex.laowumerchant.bean;

/**
 * Reply of msg/updateMsgHistory (marking a conversation read); the body is not used.
 */
public class UpdateMsg {
    private String status;
    private String desc;
    // Nothing in the reply body is read; any JSON value is accepted.
    private Object retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Declared Object, so any value parses; check its type before casting it.
     */
    public Object getRetVal() {
        return retVal;
    }
}
