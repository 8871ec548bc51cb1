package com.elremex.laowumerchant.imui.bean;

/**
 * Reply of the chat image upload; retVal is the URL of the stored image.
 */
public class ChatImageBean {
    private String status;
    private String desc;
    /**
     * A single URL string, unlike ChatBean, whose retVal is a list.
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
