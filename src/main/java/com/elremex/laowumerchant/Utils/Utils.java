package com.elremex.laowumerchant.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small static helpers shared by the screens: list splitting, dates, checks, hashing, version and
 * size conversions.
 */
public class Utils {

    /**
     * Splits s at every sep, e.g. ("3,7", ",") gives [3, 7]. The result is always an ArrayList
     * (callers cast it); a null or empty s gives an empty list.
     */
    public static List<String> getList(String s, String sep) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        // Quoting makes separators like "." or "|" literal. Trailing empty pieces are dropped
        // ("3,7," gives [3, 7]), but inner ones stay ("3,,7" gives [3, "", 7]).
        list.addAll(Arrays.asList(s.split(Pattern.quote(sep))));
        return list;
    }

    /**
     * Formats a time in milliseconds with the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String getDateByTemplate(long millis, String template) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(template, Locale.getDefault());
        return format.format(new Date(millis));
    }

    /**
     * True when the whole of s matches regex.
     */
    public static boolean checkSerialNumber(String s, String regex) {
        if (s == null) {
            return false;
        }
        return Pattern.compile(regex).matcher(s).matches();
    }

    /**
     * SHA-256 of the UTF-8 bytes of str, as 64 lower-case hex digits.
     */
    public static String String2SHA256(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Masking turns a negative byte into 0 to 255; a single digit gets a leading 0,
                // e.g. 0x0a becomes "0a".
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The versionName of this app, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The versionCode of this app, or 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Converts dp to pixels for the screen density.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A voice clip's length in milliseconds as seconds with one decimal, e.g. 3700 gives "3.7".
     */
    public static String long2String(long time) {
        // Integer division drops the digits below a tenth, so 3799 also gives "3.7".
        return String.valueOf(time / 100 / 10.0);
    }

    /**
     * The current time as shown on a chat row, e.g. "2024-01-05 09:30:00".
     */
    public static String TimsFor() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date());
    }
}
