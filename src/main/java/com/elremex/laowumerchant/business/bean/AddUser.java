package com.elremex.laowumerchant.business.bean;

/**
 * Reply of busi/addUserInfo (adding a staff account); callers read status and desc.
 */
public class AddUser {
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
     * Declared Object, so any value parses; check its type before casting.
     */
    public Object getRetVal() {
        return retVal;
    }
}
