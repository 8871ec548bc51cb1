/*
 * Holds the full work-type list. Each row carries an id and a name from the server and a checked
 * flag that only the client sets.
 */
package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of job/getWorkType: every work type.
 */
public class WorkType {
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
     * One work type.
     */
    public static class RetValBean {
        private int id;
        private String name;
        // Local only: whether the user has picked it.
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * This is the only setter in the class, so selection is the one thing callers change. A
         * new row starts unchecked because Java defaults boolean fields to false.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
