package com.elremex.laowumerchant.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import platform.Store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the business-side job tests share: the home screen, finding and clicking shown texts. */
final class Busi {
    /**
     * Screens opened through start(); find() destroys those that have finished. The list is
     * static, so it lives on across tests in the same JVM.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Busi() {
    }

    static Store store() {
        return AppDriver.server().store;
    }

    /** MainBusiActivity as the log-in leaves it, its home tab shown. */
    static ActivityController<MainBusiActivity> home() {
        // The home screen counts as ready once its "意见反馈" row shows.
        ActivityController<MainBusiActivity> home = Robolectric.buildActivity(MainBusiActivity.class).setup();
        AppDriver.until(() -> shows("意见反馈"));
        return home;
    }

    /** Opens a tab of the bottom bar: 首页, 人才, 岗位, 员工. */
    static void tab(MainBusiActivity home, int label) {
        // label is the tab's view id, not its text.
        click(home.findViewById(label));
    }

    /** Opens the row of the home tab with that label. */
    static <T extends Activity> T row(MainBusiActivity home, String label) {
        click(label);
        return opened(home);
    }

    /**
     * keyValues alternate key and value. An odd count throws on the last key. For example,
     * insert("jobs", "name", "x", "state", 1) stores {"name":"x","state":1}.
     */
    static JsonObject insert(String table, Object... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.add((String) keyValues[i], platform.PlatformServer.GSON.toJsonTree(keyValues[i + 1]));
        }
        // Locked on the store, as the other writers in these tests do.
        synchronized (store()) {
            return store().insert(table, row);
        }
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The first shown view passing the test, searched in the newest window first. */
    static View find(Predicate<View> test) {
        // Screens the app finished are gone, as on a device.
        for (ActivityController<?> c : new ArrayList<>(OPENED)) {
            if (c.get().isFinishing()) {
                OPENED.remove(c);
                c.pause().stop().destroy();
            }
        }
        // Walking from the end searches the newest window first, so an open dialog wins over the
        // screen under it.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        // An invisible view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the page a ViewPager shows (its other pages stay laid out beside it). */
    static List<String> page(ViewPager pager) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Pages sit side by side at multiples of the pager's width. For example, item 2 of a
            // 1080 px pager starts at left 2160.
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                // The test always returns false, so every visible view of the page is visited and
                // each non-empty text is collected in tree order.
                find(child, v -> {
                    if (v instanceof TextView && text(v).length() > 0) {
                        out.add(text(v));
                    }
                    return false;
                });
            }
        }
        return out;
    }

    static boolean shows(String text) {
        // A substring match, unlike find(String), which needs the whole text.
        return find(v -> v instanceof TextView && text(v).contains(text)) != null;
    }

    static View find(String text) {
        View view = find(v -> v instanceof TextView && text.equals(text(v)));
        assertNotNull("not shown: " + text, view);
        return view;
    }

    /** Types into the shown field with that hint. */
    static void type(String hint, String text) {
        View field = find(v -> v instanceof EditText && ((EditText) v).getHint() != null && hint.equals(((EditText) v).getHint().toString()));
        assertNotNull("no field: " + hint, field);
        ((EditText) field).setText(text);
        AppDriver.until(() -> true);
    }

    /** Taps the shown text, or the nearest ancestor that handles taps. */
    static void click(String text) {
        click(find(text));
    }

    static void click(View view) {
        // Climbs to the first clickable ancestor. If there is none, the top view gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.until(() -> true);
    }

    /** Opens the activity the given one started, as Android would. */
    static <T extends Activity> T opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name its class. An unknown class ends as an IllegalStateException.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            // Registered so that find() destroys it once it finishes.
            OPENED.add(c);
            AppDriver.until(() -> true);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
