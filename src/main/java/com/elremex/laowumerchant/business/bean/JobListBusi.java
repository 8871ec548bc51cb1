/*
 * Holds one page of the company's jobs as a status, a desc and a list of rows. Each row has the
 * job id and name, the poster's name and portrait, the pay range, a fee and a review state.
 */
package com.elremex.laowumerchant.business.bean;

import java.util.List;

/**
 * Reply of busi/getJobListByCondition: one page of the company's jobs.
 */
public class JobListBusi {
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
     * One job. state: 0 not reviewed, 1 published, 2 recruiting stopped, 3 rejected.
     */
    public static class RetValBean {
        private int id;
        private String name;
        private String companyName;
        private String headPortrait;
        private String realName;
        private int payStartYear;
        private int payEndYear;
        /**
         * Here consulteFee is a primitive int, so an absent fee reads as 0. In JobDetailsBusi the
         * same field is a boxed Integer that stays null.
         */
        private int consulteFee;
        /**
         * state is a plain int, not an enum, so any switch over it must list the four codes and
         * handle other values itself.
         */
        private int state;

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

        public int getPayStartYear() {
            return payStartYear;
        }

        public int getPayEndYear() {
            return payEndYear;
        }

        public int getConsulteFee() {
            return consulteFee;
        }

        public int getState() {
            return state;
        }
    }
}
