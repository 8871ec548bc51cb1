package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of empl/getJobTag: the tags a job can carry.
 */
public class JobTag {
    private String status;
    private String desc;
    /**
     * The tags as sent; every choose flag starts false.
     */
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
     * One tag.
     */
    public static class RetValBean {
        private int id;
        private String name;
        // Local only: whether the user has chosen the tag.
        private boolean choose;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * Changes only the local flag; the server's tag list is not changed by it.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
