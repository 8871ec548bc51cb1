package com.elremex.laowumerchant.bean;

/**
 * Reply of login/getSmsCode; status "000" means the code was sent, "001" that it was not.
 */
public class GetSmsBean {
    /**
     * A string code: compare it with "000", not with a number.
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
