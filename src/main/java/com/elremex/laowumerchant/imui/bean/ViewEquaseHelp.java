package com.elremex.laowumerchant.imui.bean;

import android.text.TextUtils;

/**
 * Null-safe string checks used by the chat screens.
 */
public class ViewEquaseHelp {

    /**
     * True when s has content (not null and not empty).
     */
    public static boolean isNotEmpty(String s) {
        // Whitespace counts as content, so " " gives true.
        return !TextUtils.isEmpty(s);
    }

    /**
     * Null-safe equality of two strings.
     */
    public static boolean getEquase(String a, String b) {
        // Two nulls are equal; null and "" are not.
        return TextUtils.equals(a, b);
    }
}
