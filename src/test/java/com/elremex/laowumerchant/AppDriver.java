package com.elremex.laowumerchant;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import platform.Accounts;
import platform.PlatformServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the server stand-in, waiting for its replies, a logged-in session. */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Wraps the checked exception so tests can call this without a throws clause.
     */
    public static PlatformServer server() {
        try {
            return PlatformServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds: replies come back on other threads. */
    public static void until(BooleanSupplier condition) {
        // Gives up after 20 seconds, checking about every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idle first, so callbacks posted to the main thread run before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here on timeout.
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An approved account of the stand-in, logged in as the log-in screen leaves the session. */
    public static JsonObject loggedIn(int platType, String userName) {
        PlatformServer server = server();
        JsonObject account;
        // The store is shared with the server's request threads, so the account is created under
        // its lock.
        synchronized (server.store) {
            // The phone is "138" plus eight digits from the name's hash, so the same name always
            // gives the same number. The mask keeps the hash non-negative; a hash of 123 gives
            // 13800000123.
            account = Accounts.create(server.store, platType, userName, "", "138" + String.format("%08d", (userName.hashCode() & 0x7fffffff) % 100000000), "公司" + userName);
            Accounts.approve(account);
            Accounts.issueToken(account);
        }
        MyApplication.setUserId(account.get("id").getAsInt());
        MyApplication.setToken(account.get("token").getAsString());
        MyApplication.setPlatType(platType);
        MyApplication.setCompanyId(account.get("companyId").getAsInt());
        MyApplication.setCompanyName(account.get("companyName").getAsString());
        MyApplication.setPhone(account.get("telephone").getAsString());
        MyApplication.setNick(userName);
        // Only accounts that have a chat login get the chat name and password.
        if (account.has("ofUserName")) {
            MyApplication.setOfUserName(account.get("ofUserName").getAsString());
            MyApplication.setOfPasswd(account.get("ofPasswd").getAsString());
        }
        return account;
    }

    /** The texts of the shown TextViews (EditTexts included), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The shown views under root (root included), in layout order. */
    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so its children are not visited.
        if (root.getVisibility() == View.VISIBLE) {
            out.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(views(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, and hints are not collected.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
