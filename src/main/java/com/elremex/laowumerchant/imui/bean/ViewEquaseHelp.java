package com.elremex.laowumerchant.imui.bean;

import android.text.TextUtils;

/**
 * Null-safe string checks used by the chat screens.
 */
public class ViewEquaseHelp {

    /**
     * Despite the name, true when s has content (not null and not empty); every caller uses it
     * that way.
     */
    public static boolean getISEnpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Null-safe equality of two strings.
     */
    public static boolean getEquase(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
