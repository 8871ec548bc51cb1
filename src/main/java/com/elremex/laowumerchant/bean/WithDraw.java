package com.elremex.laowumerchant.bean;

/**
 * Reply of empl/addWithdraw; only status and desc are read.
 */
public class WithDraw {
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
     * Declared Object, so any value parses; check its type before any cast.
     */
    public Object getRetVal() {
        return retVal;
    }
}
