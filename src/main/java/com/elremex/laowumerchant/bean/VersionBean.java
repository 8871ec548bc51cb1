package com.elremex.laowumerchant.bean;

/**
 * Reply of common/getAppVersion.
 */
public class VersionBean {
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
     * The current release: value is its version name and url the APK download address.
     */
    public static class RetValBean {
        /**
         * Both are null when the reply omits them, so check url before starting a download.
         */
        private String value;
        private String url;

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }
    }
}
