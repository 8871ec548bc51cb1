/*
 * Holds the login reply: the call's status and desc, and in retVal the account with its token,
 * company, review state, certificate and ID image paths and chat login. Every field is read-only
 * once the reply is read.
 */
package com.elremex.laowumerchant.bean;

/**
 * Reply of the password and SMS logins.
 */
public class LoginByPBean {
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
     * The account. status 0 means usable; otherwise isComplete 1 means awaiting review. type 1
     * means the account has a dispatch certificate. ofUserName and ofPasswd are the chat login.
     */
    public static class RetValBean {
        private int id;
        private String token;
        private int platType;
        private int companyId;
        /**
         * Example: status 1 with isComplete 1 is an account awaiting review, while status 0 is
         * usable whatever isComplete holds.
         */
        private int status;
        private int isComplete;
        /**
         * Any value other than 1 means the account has no dispatch certificate.
         */
        private int type;
        private String qualificateInfo;
        private String dispatchCert;
        private String idCardImgPath;
        private String idCardBkImgPath;
        private String telephone;
        private String companyName;
        private String userName;
        private String headPortrait;
        private String ofUserName;
        private String ofPasswd;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getPlatType() {
            return platType;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getStatus() {
            return status;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public int getType() {
            return type;
        }

        public String getQualificateInfo() {
            return qualificateInfo;
        }

        public String getDispatchCert() {
            return dispatchCert;
        }

        public String getIdCardImgPath() {
            return idCardImgPath;
        }

        public String getIdCardBkImgPath() {
            return idCardBkImgPath;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getOfUserName() {
            return ofUserName;
        }

        public String getOfPasswd() {
            return ofPasswd;
        }
    }
}
