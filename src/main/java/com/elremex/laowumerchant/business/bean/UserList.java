package com.elremex.laowumerchant.business.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Reply of busi/getUserList: one page of the company's staff accounts.
 */
public class UserList {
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
     * One staff account; passed whole to the detail screen as an intent extra. sex: 1 male, 2
     * female. status: 0 normal, 1 under review, 2 disabled, 3 rejected.
     */
    public static class RetValBean implements Serializable {
        /**
         * Every field must stay Serializable, as String, int and Date are, or writing the intent
         * extra fails.
         */
        private int id;
        private String realName;
        private String userName;
        private String telephone;
        private String companyName;
        private int sex;
        /**
         * A missing key reads as 0, the same as normal.
         */
        private int status;
        private Date createTime;

        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserName() {
            return userName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        /**
         * This is the only setter: status can change on the client after the reply is parsed.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public Date getCreateTime() {
            return createTime;
        }
    }
}
