package com.elremex.laowumerchant.bean;

/**
 * General reply whose retVal is one string: the URL of an uploaded image or video, or the phone
 * number for getResumeTelephone.
 */
public class UpLoadImage {
    private String status;
    private String desc;
    /**
     * What the string holds depends on the call that was made; it is null when the reply omits it.
     */
    private String retVal;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public String getRetVal() {
        return retVal;
    }
}
