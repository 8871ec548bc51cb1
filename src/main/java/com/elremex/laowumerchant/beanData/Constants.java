package com.elremex.laowumerchant.beanData;

public class Constants {
    /**
     * Placeholder value; it must be replaced with the registered WeChat app id before the SDK can
     * be used.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//自己注册的appid

    /** Settings: the platform's REST API, the message-history service and the XMPP server (here the stand-in on this machine). */
    public static final String BASE_URL = "http://127.0.0.1:18080/";
    public static final String IM_BASE_URL = "http://127.0.0.1:18080/plugins/msghistory/";
    public static final String XMPP_HOST = "127.0.0.1";
    public static final int XMPP_PORT = 15222;
    public static final String XMPP_DOMAIN = "localhost";
}
