/*
 * Holds one job's detail reply: status, desc and a retVal with the job's text fields, tags,
 * workplace images, fees and pay range.
 */
package com.elremex.laowumerchant.business.bean;

/**
 * Reply of busi/getJobDetail.
 */
public class JobDetailsBusi {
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
     * The job. tag is a comma-separated list; workEnvironment holds image URLs, each followed by
     * ';'. Pay is in units of 10,000 per year.
     */
    public static class RetValBean {
        private String name;
        /**
         * countryCode is a code string rather than a display name, so turning it into a name is
         * left to the caller.
         */
        private String countryCode;
        private String summary;
        private String companyName;
        /**
         * For example, "a,b".split(",") gives the two tags "a" and "b".
         */
        private String tag;
        /**
         * For example, "x.jpg;y.jpg;".split(";") gives two URLs, because String.split drops the
         * trailing empty string.
         */
        private String workEnvironment;
        /**
         * These three are boxed Integers, so a missing value stays null. Unboxing one into an int
         * then throws a NullPointerException.
         */
        private Integer dealCycle;
        private Integer bond;
        private Integer consulteFee;
        /**
         * With the stated unit, payStartYear 2 and payEndYear 5 mean a range of 20,000 to 50,000 a
         * year.
         */
        private int payStartYear;
        private int payEndYear;

        public String getName() {
            return name;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getSummary() {
            return summary;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getTag() {
            return tag;
        }

        public String getWorkEnvironment() {
            return workEnvironment;
        }

        public Integer getDealCycle() {
            return dealCycle;
        }

        public Integer getBond() {
            return bond;
        }

        public Integer getConsulteFee() {
            return consulteFee;
        }

        public int getPayStartYear() {
            return payStartYear;
        }

        public int getPayEndYear() {
            return payEndYear;
        }
    }
}
