/*
 * Three Robolectric tests drive the app's own screens against the PlatformServer from AppDriver,
 * whose xmpp side reports which chat users are online. The first test logs an account in through
 * LoginOrRegisterActivity and then takes a newer token for the same account by calling the login
 * endpoint directly. It then taps PersonalActivity's toolbar text, expects a relogin dialog, and
 * checks that the token is cleared and that a second log-in from the login screen works. The
 * second test logs out from BusinessSettingActivity and checks that the chat connection closes.
 * The third drops the chat user on the server and checks that restarting MainActivity brings it
 * back online.
 */
package com.elremex.laowumerchant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.LoginByPBean;
import com.elremex.laowumerchant.business.actitvty.BusinessSettingActivity;
import com.elremex.laowumerchant.fragment.MineFragment;
import com.elremex.laowumerchant.http.NetApi;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.google.gson.JsonObject;

import org.jivesoftware.smack.XMPPConnection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import platform.PlatformServer;
import platform.Store;

import static com.elremex.laowumerchant.activity.LoginJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The session of an agent: ended by a newer log-in, then logged in again; logged out; the chat connection kept (issue 7 jobs 6 and 7, issue 6). */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * Polled through its xmpp field so each test waits on presence as the server sees it, not only
     * on the client's connection object.
     */
    private final PlatformServer server = AppDriver.server();

    @After
    public void closeChat() {
        // XmppConnection is used through static calls, so a connection one test leaves open would
        // otherwise still be there in the next test.
        XmppConnection.closeConnection();
    }

    @Test
    public void newerLogInElsewhereEndsTheSessionAndTheFirstLogInFromTheLoginScreenWorks() throws Exception {
        // The password given here is the one typed at both log-ins below.
        JsonObject account = LoginJobsTest.account(5, "secret5", true);
        LoginOrRegisterActivity first = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        LoginJobsTest.logIn(first, Store.s(account, "userName"), "secret5");
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // on the next line still finds it.
        AppDriver.until(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The chat log-in must reach the server before the session is ended, so the relogin path
        // runs with chat online.
        AppDriver.until(() -> server.xmpp.online(Store.s(account, "ofUserName")));
        Map<String, Object> otherPhone = new HashMap<>();
        otherPhone.put("username", Store.s(account, "userName"));
        otherPhone.put("passwd", Store.s(account, "passwd"));
        // A second log-in for the same user, sent synchronously with the stored passwd value
        // rather than the typed password, as another phone would send it.
        LoginByPBean other = NetApi.getNetApi().getNetService().login(otherPhone).execute().body();
        // The server has issued a different token, so the one the app still holds belongs to the
        // older log-in.
        assertNotEquals(MyApplication.getToken(), other.getRetVal().getToken());

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.toolbar_right_text).performClick();
        // The dialog appears only after the request made on the tap comes back, so the test polls
        // until it is showing instead of checking at once.
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog relogin = ShadowDialog.getLatestDialog();
        withText(relogin.getWindow().getDecorView(), "登录已失效，请重新登录");
        relogin.findViewById(R.id.go).performClick();

        // "-1" is the value the app keeps as its token once the session is gone.
        assertEquals("-1", MyApplication.getToken());
        assertTrue(personal.isFinishing());
        Intent toLogin = shadowOf(personal).getNextStartedActivity();
        assertEquals(LoginOrRegisterActivity.class.getName(), toLogin.getComponent().getClassName());

        // The intent PersonalActivity started is passed to the new activity, so the login screen
        // gets the same extras a device would give it.
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class, toLogin).setup().get();
        LoginJobsTest.logIn(login, Store.s(account, "userName"), "secret5");
        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The account row is read again here, so it holds whatever token the server stored at this
        // latest log-in.
        assertEquals(Store.s(account, "token"), MyApplication.getToken());
    }

    @Test
    public void agentLogsOutFromSettingsAndTheChatConnectionCloses() {
        // nanoTime modulo 1000000 gives a user name that is unlikely to clash with the one from an
        // earlier test on the same server.
        JsonObject account = AppDriver.loggedIn(5, "agent" + System.nanoTime() % 1000000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> server.xmpp.online(Store.s(account, "ofUserName")));
        // The connection is kept so it can be checked after logout, once XmppConnection may hand
        // out another one.
        XMPPConnection chat = XmppConnection.getConnection();

        // This relies on layout order: child 3 of MineFragment's rl_info group is taken to be the
        // settings icon.
        View settingsIcon = ((ViewGroup) fragmentView(main, MineFragment.class).findViewById(R.id.rl_info)).getChildAt(3);
        settingsIcon.performClick();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessSettingActivity.class.getName(), toSettings.getComponent().getClassName());
        BusinessSettingActivity settings = Robolectric.buildActivity(BusinessSettingActivity.class, toSettings).setup().get();
        // withText finds the view showing the logout label, and the click performs the logout.
        withText(settings.getWindow().getDecorView(), "退出登录").performClick();

        assertEquals("-1", MyApplication.getToken());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The server side is awaited first; the client object is checked only once the user has
        // left.
        AppDriver.until(() -> !server.xmpp.online(Store.s(account, "ofUserName")));
        assertFalse(chat.isConnected());
        // After logout getConnection must return a new object, so the closed connection is not
        // reused.
        assertNotSame(chat, XmppConnection.getConnection());
    }

    @Test
    public void reConnectLogsInAgainAfterTheConnectionDropped() {
        JsonObject account = AppDriver.loggedIn(5, "agent" + System.nanoTime() % 1000000);
        String user = Store.s(account, "ofUserName");
        // The controller is kept, not just the activity, so the test can drive MainActivity's
        // lifecycle by hand below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.until(() -> server.xmpp.online(user));

        // The server ends this user's chat session without the client asking for it.
        server.xmpp.drop(user);
        AppDriver.until(() -> !server.xmpp.online(user) && !XmppConnection.getConnection().isConnected());
        // The restart comes at least 500 ms after both sides have seen the drop.
        long settled = System.currentTimeMillis() + 500;
        AppDriver.until(() -> System.currentTimeMillis() > settled);
        // A full stop and restart cycle of MainActivity is the step expected to log the chat user
        // in again.
        main.pause().stop().restart().start().resume();
        // Before Smack's own reconnection would try (5 s after the drop at the earliest).
        long end = System.currentTimeMillis() + 4000;
        // Waits at most 4 s, so a user back online here was brought back by the restart, not by
        // Smack's later retry.
        AppDriver.until(() -> server.xmpp.online(user) || System.currentTimeMillis() > end);
        assertTrue(server.xmpp.online(user));
        assertTrue(XmppConnection.getConnection().isAuthenticated());
    }

    /**
     * Returns the view of the first support fragment of the given class. When none is attached it
     * throws AssertionError with the class name, so the test fails with that name rather than a
     * NullPointerException.
     */
    private static View fragmentView(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }
}
