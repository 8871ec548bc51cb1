/*
 * Holds the register-agreement reply: a status, a desc and a retVal whose single content field
 * carries the agreement text. Callers read everything through getters, since no setters exist.
 */
package com.elremex.laowumerchant.bean;

/**
 * Reply of common/getRegisterProtolcol.
 */
public class RegisterProtolcol {
    private String status;
    private String desc;
    private RetValBean retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public RetValBean getRetVal() {
        return retVal;
    }

    /**
     * The agreement; content is its text.
     */
    public static class RetValBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
