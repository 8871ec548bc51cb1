package com.elremex.laowumerchant.imui.bean;

/**
 * Length in seconds of the last recorded voice message, sent in the message extension.
 */
public class TimerParam {
    /**
     * Kept as text, for example "12" for a twelve-second clip.
     */
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
