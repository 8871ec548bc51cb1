/*
 * Holds the register reply: status and desc as in the other reply classes, plus a retVal carrying
 * the new account's numeric userId, a token string and a platType code.
 */
package com.elremex.laowumerchant.business.bean;

/**
 * Reply of busi/register.
 */
public class Register {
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
     * The new account.
     */
    public static class RetValBean {
        private int userId;
        private String token;
        private int platType;

        public int getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public int getPlatType() {
            return platType;
        }
    }
}
