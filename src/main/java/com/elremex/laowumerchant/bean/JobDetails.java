/*
 * Holds the job detail reply, with the single job in retVal. RetValBean has only getters, so
 * screens read the job without changing it; VideoPlayActivity binds it under a video.
 */
package com.elremex.laowumerchant.bean;

/**
 * Reply of empl/getJobDetail.
 */
public class JobDetails {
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
     * The job. tag is a comma-separated list of tag names; workEnvironment holds image URLs, each
     * followed by ';'. Pay is in units of 10,000 per year.
     */
    public static class RetValBean {
        private int id;
        private String name;
        private String companyName;
        private String countryCode;
        private int dealCycle;
        private int bond;
        private int consulteFee;
        private String summary;
        /**
         * Lower bound of the yearly pay, with payEndYear as the upper bound in the same units;
         * e.g. 10 and 15 mean 100,000 to 150,000 a year.
         */
        private int payStartYear;
        private int payEndYear;
        /**
         * Example: "A,B" split on commas gives two tag names.
         */
        private String tag;
        /**
         * Example: "a.jpg;b.jpg;" split on ';' gives two URLs, since String.split drops the
         * trailing empty piece.
         */
        private String workEnvironment;
        private String headPortrait;
        private String realName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public int getDealCycle() {
            return dealCycle;
        }

        public int getBond() {
            return bond;
        }

        public int getConsulteFee() {
            return consulteFee;
        }

        public String getSummary() {
            return summary;
        }

        public int getPayStartYear() {
            return payStartYear;
        }

        public int getPayEndYear() {
            return payEndYear;
        }

        public String getTag() {
            return tag;
        }

        public String getWorkEnvironment() {
            return workEnvironment;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getRealName() {
            return realName;
        }
    }
}
