/*
 * Holds one page of resumes as a status, a desc and a list of RetValBean rows. Only the row type
 * implements Serializable, so a single resume can go into an intent but the page as a whole
 * cannot.
 */
package com.elremex.laowumerchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of empl/getResumeList and busi/getResumeList: one page of resumes.
 */
public class TalentsBean {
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
     * One resume; passed whole to the detail screen as an intent extra. sex: 1 male, 2 female.
     * culturalLevel: 0 junior school or below, 1 high school, 2 college, 3 bachelor.
     */
    public static class RetValBean implements Serializable {
        /**
         * The detail screen sends this id to GetResumeTelephoneRequest.getPhone to fetch the
         * resume's phone number.
         */
        private int id;
        /**
         * The detail screen sets the sex row only for 1 and 2, so any other value leaves that row
         * as the layout left it.
         */
        private int sex;
        private int age;
        /**
         * The detail screen handles only 0 to 3; for example, 4 leaves the education row unset.
         */
        private int culturalLevel;
        private String address;
        private String wantJobName;
        private String headPortrait;
        private String realName;
        /**
         * The detail screen labels nativePlace, language, visitingAbroad and intentionType through
         * a helper that shows the label alone when the value is null.
         */
        private String nativePlace;
        private String language;
        private String visitingAbroad;
        private String intentionType;

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getCulturalLevel() {
            return culturalLevel;
        }

        public String getAddress() {
            return address;
        }

        public String getWantJobName() {
            return wantJobName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getRealName() {
            return realName;
        }

        public int getId() {
            return id;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getLanguage() {
            return language;
        }

        public String getVisitingAbroad() {
            return visitingAbroad;
        }

        public String getIntentionType() {
            return intentionType;
        }
    }
}
