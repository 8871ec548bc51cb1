/*
 * Holds the user-info reply: status, desc and a retVal with two counts and two money amounts, all
 * primitive, so a missing value reads as 0.
 */
package com.elremex.laowumerchant.bean;

/**
 * Reply of busi/getUserInfo.
 */
public class UserInfo {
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
     * Counts and wallet of the user; balance and lockNum (frozen amount) are money.
     */
    public static class RetValBean {
        private int totalAgentCount;
        private int totalApplyCount;
        /**
         * Both balance and lockNum are plain doubles. Nothing here derives one from the other or
         * keeps a sum of them.
         */
        private double balance;
        private double lockNum;

        public int getTotalAgentCount() {
            return totalAgentCount;
        }

        public int getTotalApplyCount() {
            return totalApplyCount;
        }

        public double getBalance() {
            return balance;
        }

        public double getLockNum() {
            return lockNum;
        }
    }
}
