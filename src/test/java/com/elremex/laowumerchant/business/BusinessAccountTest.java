/*
 * Four Robolectric tests walk the business account's own screens: settings, wallet and payout
 * accounts, company details and feedback. Each test logs in through AppDriver.loggedIn and starts
 * from Busi.home. From there it opens screens with Busi's click and opened helpers, since
 * Robolectric does not start activities on its own. Album results are faked with pick, which
 * answers the pending start-for-result with a small PNG file. Results are checked on toasts and
 * directly on the server's Store rows, which the tests hold as live JsonObjects; passwords, for
 * example, are checked as the SHA-256 value Utils produces.
 */
package com.elremex.laowumerchant.business;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;
import com.elremex.laowumerchant.databinding.ActivityCompanyDetailsBinding;
import com.elremex.laowumerchant.databinding.ActivityFeedbackBinding;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import platform.Accounts;
import platform.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business account's own rows: settings, wallet and payout accounts, company details, feedback. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessAccountTest {

    /** What the album screen hands back: a picture file on the device. */
    private static void pick(Activity screen, String name) throws Exception {
        // Must follow right after the tap that opened the album. Otherwise there is no pending
        // start-for-result, album is null and the next line fails.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path goes back under the literal key "ARG_BACK_PATH", as a file already on the
        // device.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("ARG_BACK_PATH", file.getPath()));
    }

    private static void grantPictures() {
        // The screens are expected to open the album only once storage and camera permissions are
        // held, so the grant is made before those taps.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static void tapGrid(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridView_image);
        // The tile's position is passed as both position and id. Draining with until(() -> true)
        // then lets the click's posted work run.
        grid.performItemClick(grid.getChildAt(position), position, position);
        AppDriver.until(() -> true);
    }

    private static <T extends android.databinding.ViewDataBinding> T binding(Activity screen) {
        // Reads the data-binding object of the content frame's first child, which is the screen's
        // root layout.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void settingsChangeTheCompanyPasswordBySmsAndShowAboutUsVersionAndQrCode() {
        JsonObject me = AppDriver.loggedIn(3, "set1");
        MainBusiActivity home = Busi.home().get();
        // The gear icon on home opens settings, which Busi.opened then starts from the intent.
        Busi.click(home.findViewById(R.id.im_setting));
        Activity settings = Busi.opened(home);

        Busi.click("修改密码");
        Activity pass = Busi.opened(settings);
        Busi.type("请输入手机号", Store.s(me, "telephone"));
        Busi.click("获取验证码");
        // Getting the SMS code first needs an image code. The test waits until the server has
        // stored one for this phone, then types it into the dialog.
        AppDriver.until(() -> Busi.store().first("imageCodes", c -> Store.s(me, "telephone").equals(Store.s(c, "telephone"))) != null);
        JsonObject imageCode = Busi.store().first("imageCodes", c -> Store.s(me, "telephone").equals(Store.s(c, "telephone")));
        ((EditText) Busi.find(v -> v.getId() == R.id.et_code)).setText(Store.s(imageCode, "code"));
        Busi.click("确定");
        AppDriver.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS code is read from the server only after the "验证码已发送" toast, so the row already
        // exists.
        JsonObject sms = Busi.store().first("smsCodes", c -> Store.s(me, "telephone").equals(Store.s(c, "telephone")));
        Busi.type("请输入短信验证码", Store.s(sms, "code"));
        Busi.type("请输入新密码", "newpass8");
        Busi.type("请再次输入新密码", "newpass8");
        Busi.click("保存");
        AppDriver.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // me is the live account row, so it already shows the new stored value: the SHA-256 of the
        // new password.
        assertEquals(Utils.String2SHA256("newpass8"), Store.s(me, "passwd"));
        // Finishing the screen makes Busi.find drop it, so the next lookups search settings again.
        pass.finish();

        Busi.click("关于我们");
        Busi.opened(settings);
        assertTrue(Busi.shows("劳务招聘平台的商家端"));
        Busi.click("版本更新");
        Activity version = Busi.opened(settings);
        assertEquals("1.0", ((android.widget.TextView) version.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(Busi.shows("版本信息"));

        Busi.click("店铺二维码");
        // The QR row sits on the home screen, so the started intent is taken from home, not
        // settings.
        Busi.opened(home);
        assertTrue(Busi.shows("扫一扫二维码，查看店铺"));
    }

    @Test
    public void walletShowsTheCompanysMoneyAndDealsAndPayoutAccountsAreBoundAndShownAgain() {
        JsonObject me = AppDriver.loggedIn(3, "wallet1");
        int companyId = Store.i(me, "companyId");
        JsonObject staff;
        // The store is locked while the account is created and tied to the company, in the same
        // way Busi.insert locks it.
        synchronized (Busi.store()) {
            staff = Accounts.create(Busi.store(), 4, "wallet1staff", "", "13600000001", "公司wallet1");
            staff.addProperty("companyId", companyId);
        }
        // Exchanges of 100, and of 50 with 20 withdrawn, are expected to show as 130.0 (100 + 50 -
        // 20) and 20.0.
        Busi.insert("exchanges", "userId", Store.i(staff, "id"), "amount", 100.0, "orderStatus", 2);
        Busi.insert("exchanges", "userId", Store.i(staff, "id"), "amount", 50.0, "withdrawAmount", 20.0, "orderStatus", 13);
        // Only the application with applyStatus 3 is expected in the wallet's list; the status 1
        // row below must not appear.
        Busi.insert("applications", "recvCompanyId", companyId, "isAgent", 0, "applyStatus", 3, "realName", "赵小六",
                "telephone", "13500000006", "updateTime", Store.now());
        Busi.insert("applications", "recvCompanyId", companyId, "isAgent", 0, "applyStatus", 1, "realName", "钱七", "updateTime", Store.now());
        MainBusiActivity home = Busi.home().get();
        Activity wallet = Busi.row(home, "我的钱包");
        AppDriver.until(() -> Busi.shows("赵小六") && Busi.shows("130.0"));
        List<String> texts = AppDriver.texts(wallet);
        // The label ends in a full-width closing parenthesis, and texts must match it exactly.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("130.0", "20.0", "所有交易款记录(1）", "13500000006")));
        assertFalse(texts.contains("钱七"));
        // The first tap on the deal-record header collapses the list; the second tap opens it
        // again.
        Busi.click("所有交易款记录(1）");
        assertFalse(Busi.shows("赵小六"));
        Busi.click("所有交易款记录(1）");
        assertTrue(Busi.shows("赵小六"));

        Busi.click("绑定收款账号");
        Activity bind = Busi.opened(wallet);
        Busi.type("请填写真实姓名", "王老板");
        Busi.type("请填写微信账号", "wx_boss");
        Busi.type("请填写支付宝账号", "boss@alipay");
        Busi.type("请填写银行卡号", "6222020000000001");
        Busi.type("请填写持卡人姓名", "王老板");
        Busi.type("请填写开户银行", "工商银行");
        Busi.click("保存");
        AppDriver.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The payout fields are stored on the company row, not on the account.
        JsonObject company = Busi.store().get("companies", companyId);
        assertEquals("6222020000000001", Store.s(company, "bankCardAccount"));
        assertEquals("王老板", Store.s(company, "realName"));
        bind.finish();

        // Reopening the bind screen must load the saved values back from the server.
        Busi.click("绑定收款账号");
        Busi.opened(wallet);
        AppDriver.until(() -> Busi.shows("wx_boss"));
        assertTrue(Busi.shows("王老板") && Busi.shows("boss@alipay") && Busi.shows("工商银行"));
    }

    @Test
    public void companyDetailsSaveTextsHeadAndGalleryAndShowThemWhenReopened() throws Exception {
        JsonObject me = AppDriver.loggedIn(3, "detail1");
        JsonObject company = Busi.store().get("companies", Store.i(me, "companyId"));
        // A stored image is set before the screen opens. The saved list must keep it in front,
        // although the view model's imageUrl never contains it.
        company.addProperty("companyImg", "http://127.0.0.1:18080/files/0/old.png");
        grantPictures();
        MainBusiActivity home = Busi.home().get();
        Activity details = Busi.row(home, "公司资料");
        AppDriver.until(() -> Busi.shows("公司detail1"));
        ((EditText) details.findViewById(R.id.et_info)).setText("专业海外劳务派遣");
        ((EditText) details.findViewById(R.id.et_address)).setText("郑州市金水区");
        ((EditText) details.findViewById(R.id.et_email)).setText("hr@detail1.cn");

        ActivityCompanyDetailsBinding binding = binding(details);
        Busi.click(details.findViewById(R.id.iv_head));
        pick(details, "head.png");
        // The head picture counts as done once the view model holds its upload result.
        AppDriver.until(() -> binding.getViewModel().companyHead.get() != null);
        // Each pass taps the plus tile, which sits at index i after i uploads, and waits until
        // imageUrl grows to i + 1 entries.
        for (int i = 0; i < 9; i++) {
            int uploaded = i + 1;
            tapGrid(details, i);
            pick(details, "gallery" + i + ".png");
            AppDriver.until(() -> binding.getViewModel().imageUrl.size() == uploaded);
        }
        // With nine images the plus tile stays and only says so; the ninth image can still be removed.
        tapGrid(details, 9);
        assertEquals("图片最多9张已满", ShadowToast.getTextOfLatestToast());
        // 10 grid tiles: nine images plus the plus tile, which stays in place.
        assertEquals(10, ((GridView) details.findViewById(R.id.gridView_image)).getAdapter().getCount());
        // Trace: removing index 8 leaves eight entries, kept takes indexes 1 to 7, and removing
        // index 0 leaves just those seven.
        tapGrid(details, 8);
        Busi.click("确定");
        String kept = String.join(";", binding.getViewModel().imageUrl.subList(1, 8));
        tapGrid(details, 0);
        Busi.click("确定");
        Busi.click("保存");
        AppDriver.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // The saved value is the earlier image followed by the seven kept uploads, joined by ";".
        assertEquals("http://127.0.0.1:18080/files/0/old.png;" + kept, Store.s(company, "companyImg"));
        assertEquals("郑州市金水区", Store.s(company, "address"));
        // The head must be stored on the company and also mirrored into MyApplication's head.
        assertEquals(binding.getViewModel().companyHead.get(), Store.s(company, "headPortrait"));
        assertEquals(Store.s(company, "headPortrait"), MyApplication.getHead());
        details.finish();

        Activity again = Busi.row(home, "公司资料");
        AppDriver.until(() -> Busi.shows("郑州市金水区"));
        // The saved description comes back as the field's hint, not as its text.
        assertEquals("专业海外劳务派遣", ((EditText) again.findViewById(R.id.et_info)).getHint().toString());
        assertTrue(Busi.shows("hr@detail1.cn"));
        // 8 images: the earlier one plus the seven kept.
        assertEquals(8, ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackWithTypeTextAndImagesIsStoredByTheStandIn() throws Exception {
        JsonObject me = AppDriver.loggedIn(3, "feedback1");
        grantPictures();
        MainBusiActivity home = Busi.home().get();
        Activity feedback = Busi.row(home, "意见反馈");
        // Tapping "功能建议" picks the feedback type that is stored as 3 below.
        Busi.click("功能建议");
        Busi.type("请填写反馈内容", "希望增加批量导出");
        // The counter reads 8/200 because the typed text is eight characters long.
        assertTrue(Busi.shows("8/200"));
        ActivityFeedbackBinding binding = binding(feedback);
        // Same upload pattern as the gallery in the company details test, with five images here.
        for (int i = 0; i < 5; i++) {
            int uploaded = i + 1;
            tapGrid(feedback, i);
            pick(feedback, "feedback" + i + ".png");
            AppDriver.until(() -> binding.getViewModel().imageUrl.size() == uploaded);
        }
        // With five photos the add tile stays and only says so; the last photo can still be removed.
        tapGrid(feedback, 5);
        assertEquals("图片数5张已满", ShadowToast.getTextOfLatestToast());
        // Taken before index 4 is removed: the four kept URLs, each followed by ";", as imgPath
        // must hold them.
        String images = String.join(";", binding.getViewModel().imageUrl.subList(0, 4)) + ";";
        tapGrid(feedback, 4);
        Busi.click("确定");
        Busi.click("提交");
        AppDriver.until(feedback::isFinishing);
        assertEquals("已反馈", ShadowToast.getTextOfLatestToast());
        JsonObject report = Busi.store().first("reports", r -> Store.i(r, "userId") == Store.i(me, "id"));
        assertEquals(3, Store.i(report, "type"));
        assertEquals("希望增加批量导出", Store.s(report, "content"));
        assertEquals(images, Store.s(report, "imgPath"));
    }
}
