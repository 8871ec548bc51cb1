package com.elremex.laowumerchant.imui.bean;

/**
 * Reply of the chat voice upload; retVal is the URL of the stored audio file.
 */
public class UploadAudioBean {
    private String status;
    private String desc;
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
