package com.elremex.laowumerchant.beanData;

public class Constants {
    /**
     * Placeholder value; it must be replaced with the registered WeChat app id before the SDK can
     * be used.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//自己注册的appid
}
