/*
 * Holds one page of jobs from the list reply; WalletActivity appends these pages and takes a page
 * shorter than 15 rows as the last. Each RetValBean is read-only apart from checked, a local
 * selection flag that the reply does not carry.
 */
package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of empl/getJobListByCondition: one page of jobs.
 */
public class JobListByCondition {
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
     * One job. state: 0 not reviewed, 1 published, 2 recruiting stopped, 3 rejected; a non-zero
     * parentId marks a job taken on as agent. tagName is a comma-separated list.
     */
    public static class RetValBean {
        private int id;
        private String name;
        private String companyName;
        private String headPortrait;
        private String realName;
        private String countryCode;
        private int payStartYear;
        private int payEndYear;
        private String tagName;
        private int consulteFee;
        private int bond;
        /**
         * Combined with parentId, e.g. state 2 with parentId 12 is a job taken on as agent whose
         * recruiting has stopped.
         */
        private int state;
        /**
         * 0 means the job is not one taken on as agent.
         */
        private int parentId;
        // Local only: whether the row is the selected one.
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getRealName() {
            return realName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getPayStartYear() {
            return payStartYear;
        }

        public int getPayEndYear() {
            return payEndYear;
        }

        public String getTagName() {
            return tagName;
        }

        public int getConsulteFee() {
            return consulteFee;
        }

        public int getBond() {
            return bond;
        }

        public int getState() {
            return state;
        }

        public int getParentId() {
            return parentId;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this row; clearing the flag on other rows is left to callers.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
