/*
 * Holds the work-statistics reply: period totals of resumes viewed, phone numbers viewed and
 * applications received, plus daily rows. StatisticsActivity.setData takes these totals as
 * Strings, so the int values here must be converted before they are passed on.
 */
package com.elremex.laowumerchant.bean;

import java.util.List;

/**
 * Reply of busi/getWorkStatistics.
 */
public class WorkStatisticsBean {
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
     * Totals of the chosen period, with one page of daily rows in list.
     */
    public static class RetValBean {
        /**
         * The three totals feed the top fields of StatisticsActivity, in the order setData takes
         * them: viewed resumes, then telephone views, then received applications.
         */
        private int totalViewResumeCount;
        private int totalTelephoneCount;
        private int totalRecvApplyCount;
        /**
         * The list holds a single page while the totals cover the whole period, so summing the
         * list need not match the totals.
         */
        private List<ListBean> list;

        public int getTotalViewResumeCount() {
            return totalViewResumeCount;
        }

        public int getTotalTelephoneCount() {
            return totalTelephoneCount;
        }

        public int getTotalRecvApplyCount() {
            return totalRecvApplyCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The numbers of one day.
         */
        public static class ListBean {
            /**
             * The date stays as the string sent, unlike the Date fields in other replies; any
             * sorting or parsing is up to the caller.
             */
            private String date;
            private int viewResumeCount;
            private int telephoneCount;
            private int recvApplyCount;

            public String getDate() {
                return date;
            }

            public int getViewResumeCount() {
                return viewResumeCount;
            }

            public int getTelephoneCount() {
                return telephoneCount;
            }

            public int getRecvApplyCount() {
                return recvApplyCount;
            }
        }
    }
}
