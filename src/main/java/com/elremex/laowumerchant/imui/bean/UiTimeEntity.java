package com.elremex.laowumerchant.imui.bean;

/**
 * One row of the chat list. flag 1 is an own message (right), 2 the partner's (left); it is also
 * the row's view type. data is the text, URL or local path; type is "text", "audio" or "image"; pic
 * is the avatar URL.
 */
public class UiTimeEntity {
    /**
     * Used directly as the view type, so any new value needs its own row layout.
     */
    private int flag;
    private String pic;
    /**
     * pic holds only the avatar; the message's text or media goes here.
     */
    private String data;
    private String type;
    private String time;
    private String lenth;
    private int readed;
    private int userid;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
