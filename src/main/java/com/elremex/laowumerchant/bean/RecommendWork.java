package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of empl/getUsedWorktype: the work types recommended to the user.
 */
public class RecommendWork {
    private String status;
    private String desc;
    private List<RetValBean> retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null when the reply has no list, so check it before iterating.
     */
    public List<RetValBean> getRetVal() {
        return retVal;
    }

    /**
     * One recommended work type; ischoose marks it highlighted.
     */
    public static class RetValBean {
        private String workTypeName;
        /**
         * This is a primitive, so a reply without the key leaves it false, the same as not
         * highlighted.
         */
        private boolean ischoose;

        public String getWorkTypeName() {
            return workTypeName;
        }

        public boolean isIschoose() {
            return ischoose;
        }
    }
}
