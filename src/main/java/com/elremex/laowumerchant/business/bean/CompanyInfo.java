/*
 * Holds the company-info reply: status and desc, then a retVal with the apply and agent totals and
 * a nested CompanyInfoBean. The nested bean holds the profile, the payout accounts and the wallet.
 * Callers reach the profile through getRetVal().getCompanyInfo(). Nothing here fills in a missing
 * part, so both steps need a null check before walking down. Every field is read-only to callers.
 */
package com.elremex.laowumerchant.business.bean;

/**
 * Reply of busi/getCompanyInfo.
 */
public class CompanyInfo {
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
     * Counts of the company plus its profile.
     */
    public static class RetValBean {
        /**
         * Both counts are primitive ints, so a reply that leaves them out reads as 0, not null.
         */
        private int totalApplyCount;
        private int totalAgentCount;
        private CompanyInfoBean companyInfo;

        public int getTotalApplyCount() {
            return totalApplyCount;
        }

        public int getTotalAgentCount() {
            return totalAgentCount;
        }

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        /**
         * The company profile. companyImg holds image URLs separated by ';'; balance and lockNum
         * (frozen amount) are money.
         */
        public static class CompanyInfoBean {
            private String headPortrait;
            private String companyName;
            private String contactInfo;
            private String address;
            private String companySummary;
            private String email;
            /**
             * To get single URLs, split on ';'. For example, "a.jpg;b.jpg;".split(";") gives two
             * entries, because String.split drops trailing empty strings.
             */
            private String companyImg;
            private String realName;
            /**
             * The WeChat, Alipay and bank fields are separate strings with no flag saying which
             * one is in use. The bank account comes as three parts: the account number, the name
             * on the card and the bank.
             */
            private String wechatAccount;
            private String alipayAccount;
            private String bankCardAccount;
            private String bankCardName;
            private String bankName;
            /**
             * Both amounts are primitive doubles, so an absent value reads as 0.0 rather than
             * null.
             */
            private double balance;
            private double lockNum;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getContactInfo() {
                return contactInfo;
            }

            public String getAddress() {
                return address;
            }

            public String getCompanySummary() {
                return companySummary;
            }

            public String getEmail() {
                return email;
            }

            public String getCompanyImg() {
                return companyImg;
            }

            public String getRealName() {
                return realName;
            }

            public String getWechatAccount() {
                return wechatAccount;
            }

            public String getAlipayAccount() {
                return alipayAccount;
            }

            public String getBankCardAccount() {
                return bankCardAccount;
            }

            public String getBankCardName() {
                return bankCardName;
            }

            public String getBankName() {
                return bankName;
            }

            public double getBalance() {
                return balance;
            }

            public double getLockNum() {
                return lockNum;
            }
        }
    }
}
