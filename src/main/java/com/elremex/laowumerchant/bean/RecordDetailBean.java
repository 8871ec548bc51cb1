package com.elremex.laowumerchant.bean;

import java.util.Date;
import java.util.List;

/**
 * Reply of empl/getApplyRecordDetail: one application with its progress and payments.
 */
public class RecordDetailBean {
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
     * The application.
     */
    public static class RetValBean {
        /**
         * Either list is null when the reply omits it.
         */
        private List<ProgressListBean> progressList;
        private List<ExchangeInfoBean> exchangeInfo;

        public List<ProgressListBean> getProgressList() {
            return progressList;
        }

        public List<ExchangeInfoBean> getExchangeInfo() {
            return exchangeInfo;
        }

        /**
         * One step of the application's progress.
         */
        public static class ProgressListBean {
            private String progress;
            private Date time;

            public String getProgress() {
                return progress;
            }

            public Date getTime() {
                return time;
            }
        }

        /**
         * One payment record of the application; orderStatus is a code from 1 to 16.
         */
        public static class ExchangeInfoBean {
            /**
             * This is an int, so a missing key reads as 0, which lies outside the 1 to 16 codes.
             */
            private int orderStatus;

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
