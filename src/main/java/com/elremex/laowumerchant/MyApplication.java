package com.elremex.laowumerchant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.elremex.laowumerchant.Utils.MyActivityManager;
import com.elremex.laowumerchant.imui.XmppConnection;

/**
 * The logged-in session behind static getters and setters; the values live in SharedPreferences
 * so a session survives a restart. A token of "-1" means nobody is logged in.
 * <p>
 * The Application itself is the nested {@link App}, which the manifest names
 * (".MyApplication$App"): a Context subclass cannot have the static getUserId() the callers use,
 * because the Android API compiled against here has a public instance Context.getUserId().
 */
public class MyApplication {
    /**
     * Renaming the file or any key below makes installed apps lose their stored session: the old
     * values stay under the old names and the getters return their defaults.
     */
    private static final String PREFS_NAME = "session";

    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PLAT_TYPE = "platType";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_HEAD = "head";
    private static final String KEY_NICK = "nick";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_COMPANY_NAME = "companyName";
    private static final String KEY_COMPANY_ID = "companyId";
    private static final String KEY_OF_USER_NAME = "ofUserName";
    private static final String KEY_OF_PASSWD = "ofPasswd";

    /**
     * Null until App.onCreate runs. A getter called before that throws a NullPointerException in
     * getPrefs.
     */
    private static Application instance;

    /** Agreement tick of the login screen; screen state only, so it is not stored. */
    private static boolean flagGou;

    /** Number of activities between onStart and onStop; zero means the app is in the background. */
    private static int startedCount;

    /**
     * The application named in the manifest. It makes the session storage available and tracks
     * the activities: each one is registered in MyActivityManager while it exists, and the started
     * ones are counted for isIsBackGround().
     */
    public static class App extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            // Set before the callbacks are registered, so the session getters work from the first
            // activity on.
            instance = this;
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Registered at creation rather than at start, so an activity stays in the
                    // manager while it is stopped in the back stack.
                    MyActivityManager.getManager().addActivity(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // The lifecycle callbacks run on the main thread, so this plain counter is
                    // only touched from one thread.
                    startedCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Going from one activity to the next, the new one starts before the old one
                    // stops. The count therefore does not reach zero in between, and the app does
                    // not appear to be in the background.
                    startedCount--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    MyActivityManager.getManager().removeActivity(activity);
                }
            });
        }
    }

    /**
     * Application context for code that has none of its own (e.g. the network failure toast).
     */
    public static Context getContext() {
        return instance;
    }

    private static SharedPreferences getPrefs() {
        return instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getUserId() {
        // 0 means no user is stored; the company id and plat type use the same default.
        return getPrefs().getInt(KEY_USER_ID, 0);
    }

    public static void setUserId(int userId) {
        getPrefs().edit().putInt(KEY_USER_ID, userId).apply();
    }

    public static int getPlatType() {
        return getPrefs().getInt(KEY_PLAT_TYPE, 0);
    }

    public static void setPlatType(int platType) {
        getPrefs().edit().putInt(KEY_PLAT_TYPE, platType).apply();
    }

    /**
     * "-1" when logged out.
     */
    public static String getToken() {
        // The token is read back as "-1" when none was ever stored. It is also "-1" after
        // setToken(null), since storing null removes the key.
        return getPrefs().getString(KEY_TOKEN, "-1");
    }

    public static void setToken(String token) {
        // apply updates the in-memory values at once and writes the file in the background. A get
        // right after a set already sees the new value.
        getPrefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getHead() {
        return getPrefs().getString(KEY_HEAD, "");
    }

    public static void setHead(String head) {
        getPrefs().edit().putString(KEY_HEAD, head).apply();
    }

    public static String getNick() {
        return getPrefs().getString(KEY_NICK, "");
    }

    public static void setNick(String nick) {
        getPrefs().edit().putString(KEY_NICK, nick).apply();
    }

    public static String getPhone() {
        return getPrefs().getString(KEY_PHONE, "");
    }

    public static void setPhone(String phone) {
        getPrefs().edit().putString(KEY_PHONE, phone).apply();
    }

    public static String getCompanyName() {
        return getPrefs().getString(KEY_COMPANY_NAME, "");
    }

    public static void setCompanyName(String companyName) {
        getPrefs().edit().putString(KEY_COMPANY_NAME, companyName).apply();
    }

    public static int getCompanyId() {
        return getPrefs().getInt(KEY_COMPANY_ID, 0);
    }

    public static void setCompanyId(int companyId) {
        getPrefs().edit().putInt(KEY_COMPANY_ID, companyId).apply();
    }

    /** XMPP local name of the logged-in user. */
    public static String getOfUserName() {
        return getPrefs().getString(KEY_OF_USER_NAME, "");
    }

    public static void setOfUserName(String ofUserName) {
        getPrefs().edit().putString(KEY_OF_USER_NAME, ofUserName).apply();
    }

    /** XMPP password of the logged-in user, for reconnecting. */
    public static String getOfPasswd() {
        return getPrefs().getString(KEY_OF_PASSWD, "");
    }

    public static void setOfPasswd(String ofPasswd) {
        getPrefs().edit().putString(KEY_OF_PASSWD, ofPasswd).apply();
    }

    public static boolean getFlagGou() {
        return flagGou;
    }

    public static void setFlagGou(boolean flagGou) {
        MyApplication.flagGou = flagGou;
    }

    /**
     * True while no activity of the app is visible.
     */
    public static boolean isIsBackGround() {
        // Uses <= rather than == so the app still counts as in the background if a stop is ever
        // counted without a matching start.
        return startedCount <= 0;
    }

    /**
     * Forgets the stored session: every value goes back to its default, so the token is "-1", and
     * the session's chat connection is closed, so the next log-in starts a new one.
     */
    public static void clearMessage() {
        // Removes every key, the chat name and password included. flagGou lives outside the
        // preferences and keeps its value.
        getPrefs().edit().clear().apply();
        // Closed after the keys are cleared, so nothing that reconnects from the stored name and
        // password finds them still set.
        XmppConnection.closeConnection();
    }
}
