/*
 * Holds one page of job applications from the server reply, with status and desc beside the list.
 * Each RetValBean carries the applicant and the application's stage. Only applyStatus and open
 * have setters, so a screen can change a row's stage or its expanded state locally.
 */
package com.elremex.laowumerchant.bean;

import java.util.Date;
import java.util.List;

/**
 * Reply of empl/getApplyRecordList and busi/getApplyRecordList: one page of job applications.
 */
public class ApplyRecordList {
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
     * One application. applyStatus: 0 pending, 1 interview, 2 visa, 3 finished, 4 unsuitable.
     */
    public static class RetValBean {
        /**
         * Identifies the application record.
         */
        private int id;
        private int applyStatus;
        private Date updateTime;
        private String realName;
        private String telephone;
        private String userHeadPortrait;
        // Local only: whether the row is expanded in the list.
        private boolean open;

        public int getId() {
            return id;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        /**
         * Changes only this object; nothing here sends the new stage to the server.
         */
        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public Date getUpdateTime() {
            return updateTime;
        }

        public String getRealName() {
            return realName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUserHeadPortrait() {
            return userHeadPortrait;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * Not part of the reply, so every row read from the server starts collapsed.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
