/*
 * Resolves the launcher activity from the manifest, builds it through its lifecycle under
 * Robolectric, and lays out and draws its window at the configured screen size into a PNG file. It
 * then collects the texts that are within the screen, prints them and checks them against the
 * login screen in order. The collection is done by a local walker instead of AppDriver.collect
 * because it also drops views outside the visible area and reports an empty field's hint.
 */
package com.elremex.laowumerchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.laowumerchant.activity.LoginOrRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -B -ntp test -Dtest=StartTest` starts the server stand-in, launches the
 * MAIN/LAUNCHER activity of the manifest, prints the texts it shows and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startOpensTheLoginScreenWithItsTwoTabsAndTheLoginForm() throws Exception {
        // The PlatformServer is started before the launch; the returned handle is not needed here.
        AppDriver.server();
        // getLaunchIntentForPackage returns null when no activity is declared MAIN/LAUNCHER, which
        // is why it is asserted just below.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // setup runs the activity through create, start, resume and making it visible. The class
        // comes from the intent's component name, so the test follows whatever the manifest
        // declares.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work posted to the main looper during startup, so views changed by posted callbacks
        // are in place before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        // At w360dp-h640dp and xhdpi (density 2), this gives 720 by 1280 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring with EXACTLY specs and then laying out gives every view a real size. Without
        // this, drawing would produce an empty image and getGlobalVisibleRect would reject every
        // view.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> texts = new ArrayList<>();
        shown(decor, texts);
        System.out.println("Started " + activity.getClass().getName() + "; the screen shows:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        System.out.println("Screen drawn to " + png.getAbsolutePath());

        assertEquals(LoginOrRegisterActivity.class, activity.getClass());
        // The two tab labels come first in layout order, ahead of the form's own title.
        assertEquals("登录", texts.get(0));
        assertEquals("注册", texts.get(1));
        assertEquals("账号密码登录", texts.get(2));
        // subList(3, 8) covers the five entries at indices 3 to 7. The two fields are empty, so
        // they show up as their bracketed hints.
        assertEquals(Arrays.asList("[请输入账号]", "[请输入密码]", "登录", "手机验证码登录", "忘记密码"), texts.subList(3, 8));
        assertTrue(png.length() > 0);
    }

    /** The texts within the screen's bounds (a pager's off-screen page is not shown), an empty field's hint in brackets. */
    private static void shown(View view, List<String> out) {
        // A hidden view drops its whole subtree. getGlobalVisibleRect returns false when a view
        // lies entirely off screen, which leaves out a pager's other page.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.add(text.getText().toString());
            } else if (text.getHint() != null) {
                out.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
