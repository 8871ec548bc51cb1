/*
 * Robolectric tests of registration. The 注册 tab of LoginOrRegisterActivity leads to
 * RegisterChooseFragment, whose chosen kind opens RegisterActivity; the filled form is sent and
 * AuthenticationActivity then collects the papers. Each picture comes from a temp file returned
 * through AlbumActivity and a simulated gallery result. After submitting, the tests read the
 * account row, the company row and the uploaded files from server.store, and assertUploaded
 * matches each returned URL to the stored file's Base64 data.
 */
package com.elremex.laowumerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.dialog.AuditDialog;
import com.elremex.laowumerchant.fragment.RegisterChooseFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import platform.Accounts;
import platform.PlatformServer;
import platform.Store;

import static com.elremex.laowumerchant.activity.LoginJobsTest.sha256;
import static com.elremex.laowumerchant.activity.LoginJobsTest.type;
import static com.elremex.laowumerchant.activity.LoginJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration from the launcher's 注册 tab, then the papers for the audit (issue 7, job 1). */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {
    private final PlatformServer server = AppDriver.server();

    @Test
    public void businessWithDispatchCertificateRegistersAndHandsInItsPapers() throws Exception {
        String name = "shop" + System.nanoTime() % 1000000;
        // The kind chosen is im_business and cb_have is checked.
        AuthenticationActivity auth = register(R.id.im_business, "商家账号", name, true);
        JsonObject account = stored(name);
        // This combination yields platType 3, type 1, and the company name typed in the form.
        assertEquals(3, Store.i(account, "platType"));
        assertEquals(1, Store.i(account, "type"));
        assertEquals("远航劳务" + name, Store.s(account, "companyName"));

        List<ImageView> images = images(auth);
        // With cb_have checked the screen offers two image slots, the first for qualificateInfo
        // and the second for dispatchCert.
        assertEquals(2, images.size());
        byte[] licence = pick(auth, images.get(0));
        byte[] certificate = pick(auth, images.get(1));
        withText(auth.getWindow().getDecorView(), "提交").performClick();

        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof AuditDialog);
        // withText throws when the dialog does not show "审核中", so this line is itself the check.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "审核中");
        // Submitting sets isComplete and status to 1.
        assertEquals(1, Store.i(account, "isComplete"));
        assertEquals(1, Store.i(account, "status"));
        assertUploaded(licence, Store.s(account, "qualificateInfo"));
        assertUploaded(certificate, Store.s(account, "dispatchCert"));
        // The company row holds the same qualificateInfo URL as the account.
        JsonObject company = server.store.get("companies", Store.i(account, "companyId"));
        assertEquals(Store.s(account, "qualificateInfo"), Store.s(company, "qualificateInfo"));
    }

    @Test
    public void brokerRegistersAndHandsInItsIdCard() throws Exception {
        String name = "agent" + System.nanoTime() % 1000000;
        AuthenticationActivity auth = register(R.id.im_worker, "经纪人账号", name, false);
        JsonObject account = stored(name);
        assertEquals(5, Store.i(account, "platType"));
        // MyApplication's platType is already 5 after registering, before any log-in.
        assertEquals(5, MyApplication.getPlatType());
        // The password is stored as the same SHA-256 hex that LoginJobsTest.sha256 makes.
        assertEquals(sha256("secret9"), Store.s(account, "passwd"));

        List<ImageView> images = images(auth);
        // Three image views are found, and only the first two are picked before submitting.
        assertEquals(3, images.size());
        byte[] front = pick(auth, images.get(0));
        byte[] back = pick(auth, images.get(1));
        withText(auth.getWindow().getDecorView(), "提交").performClick();

        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof AuditDialog);
        assertEquals(1, Store.i(account, "isComplete"));
        assertUploaded(front, Store.s(account, "idCardImgPath"));
        assertUploaded(back, Store.s(account, "idCardBkImgPath"));
    }

    @Test
    public void registrationIsRefusedForATakenNameAndUnequalPasswords() {
        JsonObject taken = LoginJobsTest.account(3, "secret9", true);
        RegisterActivity form = registerForm(R.id.im_business);
        View root = form.getWindow().getDecorView();
        // The two passwords differ, so the form refuses at once and the toast is asserted without
        // a wait.
        fill(root, "公司", Store.s(taken, "userName"), "13600000000", "secret9", "secret8");
        withText(root, "注册").performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        // With equal passwords the form reaches the server, which refuses the taken name.
        type(root, R.id.et_login_password2, "secret9");
        withText(root, "注册").performClick();
        AppDriver.until(() -> "该登录用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started by either refusal.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    /** 注册 tab → the kind of account → the form filled and sent → the authentication screen. */
    private AuthenticationActivity register(int kind, String title, String name, boolean dispatchCertificate) {
        RegisterActivity form = registerForm(kind);
        View root = form.getWindow().getDecorView();
        assertTrue(AppDriver.texts(form).contains(title));
        // Phone is "137" plus the microsecond part of nanoTime mod 100000000, padded to eight
        // digits.
        fill(root, "远航劳务" + name, name, "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000), "secret9", "secret9");
        ((CheckBox) root.findViewById(R.id.cb_have)).setChecked(dispatchCertificate);
        withText(root, "注册").performClick();

        AppDriver.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent, so it gets whatever extras the form put
        // there.
        return Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
    }

    private RegisterActivity registerForm(int kind) {
        LoginOrRegisterActivity launcher = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        withText(launcher.getWindow().getDecorView(), "注册").performClick();
        // Runs pending main-looper work so that the tab switch has attached RegisterChooseFragment
        // before the fragments are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View choose = null;
        for (Fragment fragment : launcher.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegisterChooseFragment) {
                choose = fragment.getView();
            }
        }
        choose.findViewById(kind).performClick();
        // Read without a wait, because the click starts RegisterActivity straight away.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static void fill(View root, String company, String name, String phone, String password, String again) {
        // The company field is typed only when visible, so the same helper fills forms with and
        // without it.
        if (root.findViewById(R.id.et_business).getVisibility() == View.VISIBLE) {
            type(root, R.id.et_business, company);
        }
        type(root, R.id.et_business_phone, phone);
        type(root, R.id.et_login_name, name);
        type(root, R.id.et_login_password, password);
        type(root, R.id.et_login_password2, again);
    }

    private JsonObject stored(String userName) {
        synchronized (server.store) {
            // The first account row with this userName, or null if there is none.
            return server.store.first(Accounts.TABLE, a -> userName.equals(Store.s(a, "userName")));
        }
    }

    private static List<ImageView> images(Activity activity) {
        // Every ImageView in the decor view, in AppDriver.views order; callers pick slots by
        // index.
        return AppDriver.views(activity.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof ImageView).map(v -> (ImageView) v).collect(Collectors.toList());
    }

    /**
     * Taps the image, picks a new picture in AlbumActivity from the gallery, and waits until the
     * screen shows it; returns the picture's bytes.
     */
    private byte[] pick(AuthenticationActivity auth, ImageView image) throws Exception {
        File picture = File.createTempFile("paper", ".png");
        byte[] bytes = ("\u0089PNG paper " + System.nanoTime()).getBytes("ISO-8859-1");
        Files.write(picture.toPath(), bytes);
        image.performClick();
        // The tap must start AlbumActivity for a result; its intent is reused below to deliver
        // that result back.
        ShadowActivity.IntentForResult toAlbum = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), toAlbum.intent.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum.intent).setup().get();
        album.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult toGallery = shadowOf(album).getNextStartedActivityForResult();
        // The gallery request is answered with RESULT_OK and the file's URI, after which
        // AlbumActivity finishes.
        shadowOf(album).receiveResult(toGallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(album.isFinishing());
        // AlbumActivity's result code and intent are handed to the authentication screen as the
        // answer to its own request.
        shadowOf(auth).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        AppDriver.until(() -> image.getDrawable() != null);
        return bytes;
    }

    /** The URL the stand-in answered for an upload serves the picked picture. */
    private void assertUploaded(byte[] bytes, String url) {
        // The URL must start with baseUrl plus "files/".
        assertTrue(url, url.startsWith(server.baseUrl + "files/"));
        // The first path segment after "files/" is the files row id: for example, "files/12/x"
        // gives row 12.
        JsonObject file = server.store.get("files", Integer.parseInt(url.substring((server.baseUrl + "files/").length()).split("/")[0]));
        // The stored row's data must be the Base64 of exactly the bytes that were picked.
        assertEquals(Base64.getEncoder().encodeToString(bytes), Store.s(file, "data"));
        assertFalse(url.isEmpty());
    }
}
