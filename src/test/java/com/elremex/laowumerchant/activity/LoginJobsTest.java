/*
 * Robolectric tests of logging in from LoginOrRegisterActivity against PlatformServer. They cover
 * password log-in for platType 5 and 3 accounts, refusals and audit routing by account state,
 * log-in by image code plus SMS code, the agreement link, and the update offer. The account helper
 * creates rows in server.store, logIn fills the LoginFragment form, and kept reads back codes the
 * server stored for a phone. Each test starts a fresh launcher, waits with AppDriver.until for the
 * started activity, a toast or a dialog, then checks the session values in MyApplication. The chat
 * connection is closed after every test.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;
import com.elremex.laowumerchant.dialog.AuditDialog;
import com.elremex.laowumerchant.dialog.CheckImageDialog;
import com.elremex.laowumerchant.fragment.LoginFragment;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import platform.Accounts;
import platform.PlatformServer;
import platform.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log-in from the launcher against the platform server stand-in (issue 7, jobs 2 to 5). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Shared by all instances, so every account and unknown name made in one run gets its own
     * counter value.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();
    private final PlatformServer server = AppDriver.server();

    @After
    public void closeChat() {
        // The agent log-in brings the account online over XMPP, so the connection is closed after
        // each test and not carried into the next.
        XmppConnection.closeConnection();
    }

    @Test
    public void agentLogsInWithPasswordToXmppAndOpensMain() {
        JsonObject account = account(5, "secret1", true);
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        // The account's stored userName and the plain password go into the form; the server
        // compares the password with the stored SHA-256 hash.
        logIn(login, Store.s(account, "userName"), "secret1");

        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Being online under the account's ofUserName shows that the password log-in also
        // connected chat.
        AppDriver.until(() -> server.xmpp.online(Store.s(account, "ofUserName")));
        // MyApplication must now hold the account's token, id and chat password, plus platType 5.
        assertEquals(Store.s(account, "token"), MyApplication.getToken());
        assertEquals(Store.i(account, "id"), MyApplication.getUserId());
        assertEquals(Store.s(account, "ofPasswd"), MyApplication.getOfPasswd());
        assertEquals(5, MyApplication.getPlatType());
    }

    @Test
    public void businessLogsInWithPasswordAndOpensItsHomeAlone() {
        JsonObject account = account(3, "secret2", true);
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        logIn(login, Store.s(account, "userName"), "secret2");

        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainBusiActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Unlike the agent test, this one requires that the launcher finishes itself once it has
        // started MainBusiActivity.
        assertTrue(login.isFinishing());
        assertEquals(Store.s(account, "token"), MyApplication.getToken());
        assertEquals(Store.i(account, "companyId"), MyApplication.getCompanyId());
        assertEquals(3, MyApplication.getPlatType());
    }

    @Test
    public void logInIsRefusedOrSentToAuditByAccountState() {
        JsonObject approved = account(3, "secret3", true);
        // Not approved but with isComplete 1, so log-in opens an AuditDialog instead of a home
        // screen.
        JsonObject submitted = account(3, "secret3", false);
        submitted.addProperty("isComplete", 1);
        // Not approved and with no isComplete set, so log-in is routed to AuthenticationActivity.
        JsonObject noPapers = account(5, "secret3", false);
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        View form = loginForm(login);

        // After a click on gouxuan, the log-in stops with the privacy toast; the toast is asserted
        // at once, with no wait. A click on gouxuan2 comes before the remaining log-ins go
        // through.
        form.findViewById(R.id.gouxuan).performClick();
        logIn(login, Store.s(approved, "userName"), "secret3");
        assertEquals("请同意隐私协议", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.gouxuan2).performClick();

        // A name made from the counter, so no account holds it and the server answers that the
        // user is not registered.
        logIn(login, "nobody" + SEQ.incrementAndGet(), "secret3");
        AppDriver.until(() -> "用户未注册".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, Store.s(approved, "userName"), "wrong-password");
        AppDriver.until(() -> "密码或账户错误".equals(ShadowToast.getTextOfLatestToast()));

        logIn(login, Store.s(submitted, "userName"), "secret3");
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof AuditDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        logIn(login, Store.s(noPapers, "userName"), "secret3");
        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The user id and token reach AuthenticationActivity only as intent extras;
        // MyApplication's token is left at "-1".
        assertEquals(Store.i(noPapers, "id"), next.getIntExtra("userId", 0));
        assertEquals(Store.s(noPapers, "token"), next.getStringExtra("token"));
        assertEquals("-1", MyApplication.getToken());
    }

    @Test
    public void businessLogsInWithImageCodeAndSmsCode() {
        JsonObject account = account(3, "secret4", true);
        String phone = Store.s(account, "telephone");
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        View form = loginForm(login);
        // Switches the form to SMS log-in, where et_1 takes the phone and et_sms_code takes the
        // code.
        withText(form, "手机验证码登录").performClick();
        type(form, R.id.et_1, phone);
        // Asking for an SMS first opens CheckImageDialog; the wait below lasts until its image
        // code has loaded.
        form.findViewById(R.id.tv_get_sms).performClick();

        CheckImageDialog dialog = (CheckImageDialog) ShadowDialog.getLatestDialog();
        AppDriver.until(() -> ((ImageView) dialog.findViewById(R.id.iv_code)).getDrawable() != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText("0000");
        dialog.findViewById(R.id.tv_sure).performClick();
        // With the code "0000" the request fails, and kept shows that no SMS code was stored for
        // this phone.
        AppDriver.until(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(kept("smsCodes", phone));

        ((EditText) dialog.findViewById(R.id.et_code)).setText(kept("imageCodes", phone));
        dialog.findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        TextView getSms = form.findViewById(R.id.tv_get_sms);
        // The button starts its countdown at "60s" and cannot be clicked meanwhile.
        assertEquals("60s", getSms.getText().toString());
        assertFalse(getSms.isClickable());

        type(form, R.id.et_sms_code, kept("smsCodes", phone));
        withText(form, "登录").performClick();
        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainBusiActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Store.s(account, "token"), MyApplication.getToken());
        // After a successful log-in the server no longer holds an SMS code for the phone, so the
        // code cannot be used twice.
        assertNull(kept("smsCodes", phone));
    }

    @Test
    public void agreementLinkShowsTheStandInsAgreement() {
        LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        TextView link = loginForm(login).findViewById(R.id.text_fu);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);

        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(YInsiActivity.class.getName(), next.getComponent().getClassName());
        YInsiActivity agreement = Robolectric.buildActivity(YInsiActivity.class, next).setup().get();
        // All visible texts of the agreement screen joined, so the two phrases can be found
        // wherever they sit.
        String text = String.join("\n", AppDriver.texts(agreement));
        assertTrue(text, text.contains("劳务平台用户注册协议"));
        assertTrue(text, text.contains("平台审核企业资质与经纪人身份"));
    }

    @Test
    public void newerVersionOnTheStandInIsOfferedOnceAndDownloadedForTheInstaller() throws Exception {
        // The seed's appVersion value is raised to 1.1 and restored in finally, so later tests on
        // the same server see the old value.
        JsonObject version = server.store.seed.getAsJsonObject("appVersion");
        String current = Store.s(version, "value");
        version.addProperty("value", "1.1");
        try {
            LoginOrRegisterActivity login = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
            AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.1", offer.getTitleView().getText().toString());
            // Waits one second of real time, then requires that exactly one MaterialDialog was
            // shown, so the offer was not repeated.
            long end = System.currentTimeMillis() + 1000;
            AppDriver.until(() -> System.currentTimeMillis() > end);
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog).count());

            offer.getActionButton(DialogAction.POSITIVE).performClick();
            AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent install = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download is saved under the app's external Downloads dir as
            // update_<version>.apk, and the install intent opens it with the package-archive type.
            File apk = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_1.1.apk");
            // The saved file must match target/resources.ap_ byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("target/resources.ap_")), Files.readAllBytes(apk.toPath()));
        } finally {
            version.addProperty("value", current);
        }
    }

    private String kept(String table, String telephone) {
        // Reads under the same server.store lock that account takes. Returns null when the table
        // has no row for the phone, which the tests use to show a code was never issued or was
        // used up.
        synchronized (server.store) {
            JsonObject row = server.store.first(table, r -> telephone.equals(Store.s(r, "telephone")));
            return row == null ? null : Store.s(row, "code");
        }
    }

    /** Types the account and password into the log-in form and taps 登录. */
    static void logIn(LoginOrRegisterActivity login, String userName, String password) {
        // The password is typed into et_sms_code, the same field that takes the code in SMS mode.
        View form = loginForm(login);
        type(form, R.id.et_1, userName);
        type(form, R.id.et_sms_code, password);
        withText(form, "登录").performClick();
    }

    /** An account of the stand-in with a password, approved by the platform operator or awaiting audit. */
    static JsonObject account(int platType, String password, boolean approved) {
        // Unique per call: name and phone both mix nanoTime with the counter n.
        int n = SEQ.incrementAndGet();
        String name = "user" + System.nanoTime() % 1000000 + "x" + n;
        // Phone is "139" plus 8 digits: (microsecond part mod 1000000) * 100 + n mod 100. For
        // example, 123456 and n = 7 give 13912345607; %08d pads smaller values to eight digits.
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 % 1000000) * 100 + n % 100);
        PlatformServer server = AppDriver.server();
        synchronized (server.store) {
            // Only the SHA-256 hash of the password is stored. approve runs only when asked, so
            // unapproved accounts stay in the state the audit tests need.
            JsonObject account = Accounts.create(server.store, platType, name, sha256(password), phone, "公司" + name);
            if (approved) {
                Accounts.approve(account);
            }
            return account;
        }
    }

    static String sha256(String text) {
        try {
            // BigInteger with signum 1 reads the digest as a positive number, and %064x pads it
            // back to 64 hex digits, which matters when the digest starts with zero bytes.
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            // The checked exception from getInstance is rethrown unchecked, so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    static View loginForm(LoginOrRegisterActivity login) {
        // The form is the view of whichever LoginFragment is attached; without one, the test fails
        // with an AssertionError.
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no login form");
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The first shown view under root whose text is the given one. */
    static View withText(View root, String text) {
        // Returns the first view in AppDriver.views order whose whole text equals the argument,
        // and fails the test when none matches.
        for (View view : AppDriver.views(root)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
