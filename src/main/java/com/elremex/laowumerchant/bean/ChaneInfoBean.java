package com.elremex.laowumerchant.bean;

/**
 * Reply of the user-info, company-info and agent-job updates; callers read status and desc.
 */
public class ChaneInfoBean {
    /**
     * The fields have no setters and are filled from the reply by name, so they keep the reply's
     * key names.
     */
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

    public Object getRetVal() {
        return retVal;
    }
}
