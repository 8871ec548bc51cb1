package com.elremex.laowumerchant.imui.bean;

/**
 * EventBus event IMService posts for each incoming chat message: data is the body, flag the message
 * type ("text", "audio" or "image") and lenth a voice message's length.
 */
public class MessageEvent {
    /**
     * All fields start null; the poster sets the ones a message needs.
     */
    private String data;
    private String flag;
    /**
     * Kept as text, like the length in ChatBean messages.
     */
    private String lenth;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }
}
