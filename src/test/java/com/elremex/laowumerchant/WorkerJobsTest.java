/*
 * Robolectric end-to-end tests of the agent-side app screens. Each test seeds JSON rows into the
 * in-process server's store through AppDriver.loggedIn, post, resume and WorkerApi, then builds
 * MainActivity. It drives the UI by finding shown TextViews by their text or hint and clicking the
 * nearest clickable ancestor. Because server replies arrive asynchronously, it polls with
 * AppDriver.until before checking both the screen and the stored rows. A tap only records the
 * Intent it starts: next and start build that Intent into a live activity, and returnResult and
 * pick hand results back by hand. All helpers share the one static server store, and Gallery
 * answers the content URIs a picked video comes back as.
 */
package com.elremex.laowumerchant;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.MainActivity;
import com.elremex.laowumerchant.activity.MyPositionActivity;
import com.elremex.laowumerchant.activity.WalletActivity;
import com.elremex.laowumerchant.album.AlbumActivity;
import com.elremex.laowumerchant.business.actitvty.BindCardActivity;
import com.elremex.laowumerchant.databinding.ActivityPersonalBinding;
import com.elremex.laowumerchant.databinding.ActivityPostReleaseBinding;
import com.elremex.laowumerchant.databinding.ActivitySendVideoBinding;
import com.elremex.laowumerchant.databinding.FragmentMineBinding;
import com.elremex.laowumerchant.vm.PersonalActivityVM;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import platform.Store;
import platform.WorkerApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker/agent side's jobs, each driven from the home screen of a logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobsTest {

    /**
     * One application on one of the account's own posts makes the 平台应聘单 counter read 1, while
     * 代应聘订单 stays at 0.
     */
    @Test
    public void homeShowsTheSessionAndTheCountsAndTheBottomBarSwitchesPages() {
        JsonObject me = AppDriver.loggedIn(4, "home1");
        WorkerApi.apply(store(), id(post(me, "焊工", 1, 0)), id(resume("张三")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The counts come from an asynchronous reply, so the texts are read only once the counter
        // has arrived.
        AppDriver.until(() -> "1".equals(after(main, "平台应聘单")));

        List<String> texts = AppDriver.texts(main);
        // In layout order the screen first shows the name given to loggedIn, then the account's
        // telephone.
        assertEquals("home1", texts.get(0));
        assertEquals(me.get("telephone").getAsString(), texts.get(1));
        assertEquals("0", after(main, "代应聘订单"));
        // bottom() is used because list rows reuse the bar's ids. Choosing the position tab moves
        // the pager to page 2, colours that tab colorPrimary and fades the home tab to text_hint.
        click(bottom(main, R.id.tv_position));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_page)).getCurrentItem());
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), ((TextView) bottom(main, R.id.tv_position)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.text_hint), ((TextView) bottom(main, R.id.tv_home)).getCurrentTextColor());
    }

    @Test
    public void profileHeadIsUploadedSavedAndShownOnTheHomeTab() throws Exception {
        JsonObject me = AppDriver.loggedIn(4, "head1");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tap(home.get(), "个人信息");
        Activity personal = next(home.get());
        // Tapping 头像 opens AlbumActivity; pick answers it with the PNG, and the view model's
        // upImage becomes an uploaded URL ending in the file name.
        tap(personal, "头像");
        pick(personal, png("head1.png"));
        PersonalActivityVM profile = ((ActivityPersonalBinding) binding(personal)).getViewModel();
        AppDriver.until(() -> profile.upImage.get() != null && profile.upImage.get().endsWith("/head1.png"));
        tap(personal, "保存");
        AppDriver.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The saved URL is read back from the account row, which the tests expect the server to
        // update in place.
        String url = Store.s(me, "headPortrait");
        assertTrue(url.endsWith("/head1.png"));
        // The pause/resume cycle is what is expected to make the mine tab show the new head.
        home.pause().resume();
        // rl_info's grandparent is the root view of the mine fragment's layout, so its binding
        // carries the bean shown on the home tab.
        FragmentMineBinding mine = DataBindingUtil.getBinding((View) home.get().findViewById(R.id.rl_info).getParent().getParent());
        assertEquals(url, mine.getBean().getHead());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        JsonObject me = AppDriver.loggedIn(4, "pass1");
        // Stored passwords are the SHA-256 hex of the plain text, so old111 is seeded in that form
        // and the change is checked the same way.
        me.addProperty("passwd", Utils.String2SHA256("old111"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.rl_info)).getChildAt(3)); // the settings icon
        Activity settings = next(main);
        tap(settings, "修改密码");
        Activity change = next(settings);
        type(change, "请输入原密码", "old111");
        type(change, "请输入新密码", "new222");
        type(change, "请再次输入新密码", "new222");
        tap(change, "确定");
        AppDriver.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Utils.String2SHA256("new222"), Store.s(me, "passwd"));

        // Logging out from the settings screen starts the login screen, which still shows 登录 as a
        // title before the fields are used.
        tap(settings, "退出登录");
        Activity login = next(settings);
        AppDriver.until(() -> shows(login, "登录"));
        type(login, "请输入账号", "pass1");
        type(login, "请输入密码", "new222");
        // Clicks whichever of gouxuan or gouxuan2 is shown until MyApplication.getFlagGou()
        // reports true, since logging in is tried only after that.
        while (!MyApplication.getFlagGou()) {
            click(login.findViewById(login.findViewById(R.id.gouxuan).getVisibility() == View.VISIBLE ? R.id.gouxuan : R.id.gouxuan2));
        }
        // Index 1 skips the earlier text with the same words, so the tap lands on the button.
        tap(login, "登录", 1);
        AppDriver.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the token the server keeps on the account row.
        assertEquals(Store.s(me, "token"), MyApplication.getToken());
    }

    @Test
    public void publishAPostThenItAwaitsReviewUnderMyPosts() throws Exception {
        AppDriver.loggedIn(4, "publish1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(bottom(main, R.id.tv_position));
        tap(main, "发布岗位");
        Activity form = next(main);
        AppDriver.until(() -> shows(form, "五险一金"));
        type(form, "岗位名称", "焊工");
        // The work-type picker is its own activity; choosing 电焊工 and then, after searching 木, 木工
        // yields the stored list 101,107.
        tap(form, "工种");
        Activity works = next(form);
        AppDriver.until(() -> shows(works, "电焊工"));
        tap(works, "电焊工");
        type(works, "搜索工种", "木");
        AppDriver.until(() -> shows(works, "木工"));
        tap(works, "木工");
        tap(works, "保存");
        // The form only learns the choice once the finished picker's result is handed back.
        returnResult(form, works);
        tap(form, "国家");
        Activity countries = next(form);
        AppDriver.until(() -> shows(countries, "巴西"));
        List<String> texts = AppDriver.texts(countries);
        // Countries are grouped under letter headers, so the slice runs from header A through its
        // names to the first B entry.
        assertEquals(Arrays.asList("A", "澳大利亚", "阿联酋", "B", "巴西"), texts.subList(texts.indexOf("A"), texts.indexOf("巴西") + 1));
        type(countries, "搜索国家", "日");
        AppDriver.until(() -> shows(countries, "日本"));
        tap(countries, "日本");
        returnResult(form, countries);
        tap(form, "截止日期");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 0 is January; the form stores it unpadded as
        // 2030-1-5 00:00:00.
        date.updateDate(2030, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(form, "薪资范围(年薪)");
        Dialog salary = ShadowDialog.getLatestDialog();
        ((EditText) salary.findViewById(R.id.et_start_m)).setText("10");
        ((EditText) salary.findViewById(R.id.et_end_m)).setText("20");
        salary.findViewById(R.id.tv_make_sure).performClick();
        tap(form, "岗位描述");
        Dialog description = ShadowDialog.getLatestDialog();
        ((EditText) description.findViewById(R.id.et_introduce)).setText("日本焊工");
        description.findViewById(R.id.tv_make_sure).performClick();
        type(form, "合同期限(年)", "2");
        type(form, "办理周期(天)", "30");
        type(form, "保证金(元)", "1000");
        type(form, "服务费(元)", "5000");
        tap(form, "包吃住");
        tap(form, "五险一金");
        // Permissions are granted up front so that tapping the first grid cell goes straight to
        // the album picker.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = form.findViewById(R.id.gridView_image);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pick(form, png("site1.png"));
        // The upload is asynchronous; imageUrl gains one entry once the picked image is stored.
        AppDriver.until(() -> ((ActivityPostReleaseBinding) binding(form)).getViewModel().imageUrl.size() == 1);
        // Turning the switcher on enables agenting and reveals the 代理费 field filled in next.
        click(form.findViewById(R.id.switcher));
        type(form, "代理费(元)", "800");
        tap(form, "发布");
        AppDriver.until(() -> "发布成功,等待审核".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject job = store().first("jobs", j -> "焊工".equals(Store.s(j, "name")) && Store.i(j, "userId") == MyApplication.getUserId());
        assertEquals("101,107", Store.s(job, "workType"));
        assertEquals("日本", Store.s(job, "countryCode"));
        assertEquals("包吃住,五险一金", Store.s(job, "tag"));
        assertEquals("2030-1-5 00:00:00", Store.s(job, "deadline"));
        assertEquals(20, Store.i(job, "payEndYear"));
        assertEquals(800, Store.i(job, "agentPrice"));
        // Each image URL in workEnvironment is followed by a semicolon, the separator later split
        // on with getList.
        assertTrue(Store.s(job, "workEnvironment").endsWith("/site1.png;"));
        // A new post starts at review state 0, which the position list shows as 未审核 beside its fee
        // line.
        assertEquals(0, Store.i(job, "state"));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> "未审核".equals(after(again, "总服务费:5000")));
    }

    @Test
    public void myPostDetailsImagesAndDeleteAndAgentingAnotherPost() {
        JsonObject other = AppDriver.loggedIn(4, "owner2");
        JsonObject open = post(other, "厨师", 1, 1);
        // The screens run as agent2, the account logged in last; owner2's post is open to agents
        // because its enableAgent is 1.
        JsonObject me = AppDriver.loggedIn(4, "agent2");
        JsonObject mine = post(me, "司机", 1, 0);
        // Two semicolon-terminated URLs give the details screen two images.
        mine.addProperty("workEnvironment", "http://127.0.0.1:18080/files/1/a.png;http://127.0.0.1:18080/files/1/b.png;");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(bottom(main, R.id.tv_position));
        AppDriver.until(() -> "已发布".equals(after(main, "总服务费:5000")));
        tap(main, "司机");
        Activity details = next(main);
        AppDriver.until(() -> shows(details, "10万-20万/年"));
        RecyclerView images = details.findViewById(R.id.recycler);
        // Tapping the second image opens the viewer with both URLs and a start position of 1.
        click(images.getChildAt(1).findViewById(R.id.im_show));
        Intent show = shadowOf(details).getNextStartedActivity();
        assertEquals(2, show.getStringArrayListExtra("imageList").size());
        assertEquals(1, show.getIntExtra("start_item_position", -1));
        click(details.findViewById(R.id.toolbar_right_icon));
        // The toolbar's right icon opens a popup whose tv_rubbish entry deletes the post and
        // closes the details screen.
        popup().findViewById(R.id.tv_rubbish).performClick();
        AppDriver.until(details::isFinishing);
        // Deleting only flags the row: isDelete becomes 1 and the row stays in the store.
        assertEquals(1, Store.i(mine, "isDelete"));

        tap(main, "可代理岗位");
        AppDriver.until(() -> shows(main, "厨师"));
        tap(main, "代理");
        AppDriver.until(() -> "代理成功".equals(ShadowToast.getTextOfLatestToast()));
        // Agenting another account's post creates a new jobs row owned by the agent, with parentId
        // pointing at the original post.
        assertNotNull(store().first("jobs", j -> Store.i(j, "parentId") == id(open) && Store.i(j, "userId") == id(me)));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> "已代理".equals(after(again, "总服务费:5000")));
        assertTrue(shows(again, "厨师"));
    }

    @Test
    public void talentsListOpensTheResume() {
        JsonObject me = AppDriver.loggedIn(4, "talent1");
        JsonObject resume = resume("李四");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(bottom(main, R.id.tv_talent));
        AppDriver.until(() -> shows(main, "李四"));
        tap(main, "李四");
        Activity info = next(main);
        assertTrue(shows(info, "李四"));
        assertTrue(shows(info, "性别:男"));
        // Opening a resume records a resumeViews row for the viewing account and that resume.
        assertNotNull(store().first("resumeViews", v -> Store.i(v, "userId") == id(me) && Store.i(v, "resumeId") == id(resume)));
    }

    @Test
    public void aListReloadingFromTheTopTakesNoNextPageMeanwhile() {
        JsonObject me = AppDriver.loggedIn(4, "paging1");
        // Sixteen posts and sixteen resumes make each list one row longer than the 15 rows a
        // reload leaves, so a second page exists.
        for (int i = 1; i <= 16; i++) {
            post(me, "岗位" + i, 1, 0);
            resume("人才" + i);
        }
        // MyPositionActivity lists the account's posts; its videoId extra is 1.
        Activity link = Robolectric.buildActivity(MyPositionActivity.class, new Intent().putExtra("videoId", 1)).setup().get();
        AppDriver.until(() -> shows(link, "岗位16"));
        RecyclerView jobs = link.findViewById(R.id.recycler);
        reloadAtTheEnd(jobs);
        // After the reload only the first 15 rows are present: the scroll that stopped on the last
        // row during the refresh took no next page.
        assertEquals(15, jobs.getAdapter().getItemCount());
        jobs.smoothScrollBy(0, 1);
        jobs.stopScroll();
        // With no reload pending, a scroll stopping at the end does fetch the next page, bringing
        // the count to 16.
        AppDriver.until(() -> jobs.getAdapter().getItemCount() == 16);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(bottom(main, R.id.tv_talent));
        AppDriver.until(() -> shows(main, "人才16"));
        View row = find(main, "人才16", 0);
        // The talents list has no id known here, so the walk climbs from a row's text to its
        // enclosing RecyclerView.
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView talents = (RecyclerView) row;
        reloadAtTheEnd(talents);
        assertEquals(15, talents.getAdapter().getItemCount());
    }

    /** Pulls the list down to reload it and, before that reply is handled, a scroll stops on its last row. */
    static void reloadAtTheEnd(RecyclerView list) {
        // A one-element array, so the anonymous observer can count reloads while the lambda below
        // reads the count.
        int[] loads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // Jumps to the last row and lets the main looper run for a second so layout and any
        // pending load settle before the refresh starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((PtrFrameLayout) list.getParent()).autoRefresh(true, 0);
        // A one-pixel scroll that stops at once raises a scroll-stopped event on the last row
        // while the refresh reply is still pending.
        list.smoothScrollBy(0, 1);
        list.stopScroll();
        // Only whole-data changes are counted, so the wait ends when the adapter reports the
        // refresh with a full change notification.
        AppDriver.until(() -> loads[0] > 0);
    }

    @Test
    public void sendAVideoThenLinkItToAPostAndPlayIt() throws Exception {
        JsonObject me = AppDriver.loggedIn(4, "video1");
        JsonObject job = post(me, "护理", 1, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "视频管理");
        ActivityController<? extends Activity> manager = start(main);
        click(manager.get().findViewById(R.id.im_add));
        Activity send = next(manager.get());
        tap(send, "选择视频");
        // tv_1 in the source dialog chooses the gallery, which first asks for permissions.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(send).getLastRequestedPermission();
        shadowOf(send.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer permission requests itself, so the grant is recorded and the
        // callback is called with both results granted.
        send.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(send).getNextStartedActivity();
        Uri clip = Gallery.add(file("clip1.mp4", "video"));
        // A document URI's last segment is not a number, so Gallery returns only a display name
        // and no file path, and the app reports it cannot read the video.
        shadowOf(send).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/document/clip1.mp4")));
        assertEquals("无法读取该视频", ShadowToast.getTextOfLatestToast());
        // The media URI from Gallery.add resolves to the file path, so this time the video is
        // uploaded.
        shadowOf(send).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(clip));
        AppDriver.until(() -> "视频上传成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(send, "选择封面");
        pick(send, png("cover1.png"));
        AppDriver.until(() -> ((ActivitySendVideoBinding) binding(send)).getViewModel().coverUrl.get() != null);
        type(send, "请输入视频标题", "焊接实操");
        type(send, "请输入视频简介", "现场焊接");
        // The title 焊接实操 is 4 characters of the 50 allowed.
        AppDriver.until(() -> "4/50".equals(((TextView) send.findViewById(R.id.tv_title_number)).getText().toString()));
        // While this is on, Robolectric requires the preview Intent to resolve to a declared
        // activity; it is turned off again right after.
        shadowOf(send.getApplication()).checkActivities(true);
        tap(send, "预览");
        shadowOf(send.getApplication()).checkActivities(false);
        assertTrue(shadowOf(send).getNextStartedActivity().getStringExtra("videoUrl").endsWith("/clip1.mp4"));
        tap(send, "发布");
        AppDriver.until(send::isFinishing);
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject video = store().first("videos", v -> Store.i(v, "userId") == id(me));
        // A new video starts unaudited (isAudit 0), which the manager lists as 未通过.
        assertEquals(0, Store.i(video, "isAudit"));
        manager.pause().resume();
        AppDriver.until(() -> shows(manager.get(), "焊接实操"));
        assertTrue(shows(manager.get(), "未通过"));

        // The server marks the video audited (1); only then does the manager offer 添加岗位 to link a
        // post.
        WorkerApi.auditInfo(store(), id(video), 1);
        manager.pause().resume();
        AppDriver.until(() -> shows(manager.get(), "添加岗位"));
        tap(manager.get(), "添加岗位");
        Activity link = next(manager.get());
        AppDriver.until(() -> shows(link, "护理"));
        tap(link, "护理");
        tap(link, "保存");
        AppDriver.until(link::isFinishing);
        // Saving the link stores the chosen post's id as the video's jobId.
        assertEquals(id(job), Store.i(video, "jobId"));
        manager.pause().resume();
        AppDriver.until(() -> shows(manager.get(), "同步"));
        tap(manager.get(), "焊接实操");
        Activity play = next(manager.get());
        // The play screen shows the name of the linked post.
        AppDriver.until(() -> shows(play, "护理"));
    }

    @Test
    public void applicationStatusChangesAndItsDetailShowsTheProgress() {
        JsonObject me = AppDriver.loggedIn(4, "apply1");
        JsonObject application = WorkerApi.apply(store(), id(post(me, "木工", 1, 0)), id(resume("王五")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "平台应聘单");
        Activity list = next(main);
        AppDriver.until(() -> shows(list, "待处理"));
        // im_open opens the status menu; the wait is on the decor view because the menu options
        // are drawn after the tap.
        click(list.findViewById(R.id.im_open));
        AppDriver.until(() -> find(list.getWindow().getDecorView(), "不合适") != null);
        // Index 1 picks the menu's 办签证 option rather than the first text of those words on the
        // screen.
        tap(list, "办签证", 1);
        tap(list, "确定");
        AppDriver.until(() -> "状态已改变".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing 办签证 and confirming sets applyStatus to 2, after which the row no longer shows
        // 待处理.
        assertEquals(2, Store.i(application, "applyStatus"));
        AppDriver.until(() -> !shows(list, "待处理"));
        tap(list, "王五");
        Activity detail = next(list);
        AppDriver.until(() -> shows(detail, "开始办理签证"));
        // The detail screen shows the progress steps: the signed-up step and the start of the visa
        // process.
        assertTrue(shows(detail, "已报名"));
    }

    @Test
    public void requestAPaymentThenWithdrawItOnceItIsPaid() {
        JsonObject me = AppDriver.loggedIn(4, "pay1");
        JsonObject application = WorkerApi.apply(store(), id(post(me, "普工", 1, 0)), id(resume("赵六")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "平台应聘单");
        Activity list = next(main);
        AppDriver.until(() -> shows(list, "赵六"));
        tap(list, "赵六");
        ActivityController<? extends Activity> detail = start(list);
        Activity details = detail.get();
        tap(details, "发起收款");
        Activity collect = next(details);
        tap(collect, "保证金");
        // The popup's tv_4 entry switches the fee type from 保证金; it is stored as feeType 5 with
        // summary 代理费.
        popup().findViewById(R.id.tv_4).performClick();
        type(collect, "请输入收款金额(元)", "600");
        // Index 1 is the button, since the screen's first 发起收款 text comes earlier in layout order.
        tap(collect, "发起收款", 1);
        AppDriver.until(collect::isFinishing);
        JsonObject exchange = store().first("exchanges", e -> Store.i(e, "jobApplyId") == id(application));
        assertEquals(5, Store.i(exchange, "feeType"));
        assertEquals("代理费", Store.s(exchange, "summary"));
        detail.pause().resume();
        // While the payment request is open, the detail screen shows 正在进行.
        AppDriver.until(() -> shows(details, "正在进行"));

        // The server marks the request paid, which makes withdrawing possible.
        WorkerApi.pay(store(), id(exchange));
        tap(details, "申请提现");
        Activity withdraw = next(details);
        tap(withdraw, "保证金");
        popup().findViewById(R.id.tv_4).performClick();
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("500");
        tap(withdraw, "申请提现", 1);
        AppDriver.until(withdraw::isFinishing);
        // A withdrawal request moves the exchange to orderStatus 13 and records the 500 asked for.
        assertEquals(13, Store.i(exchange, "orderStatus"));
        assertEquals(500, Store.i(exchange, "withdrawAmount"));
        detail.pause().resume();
        AppDriver.until(() -> !shows(details, "正在进行"));
        // Once withdrawal is requested, the state line reads 申请提现 in place of 正在进行.
        assertEquals("申请提现", ((TextView) details.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void agentWalletShowsBalanceAndLockedAmountAndItsListAndKeepsItsPayoutAccounts() {
        // The other account's post is open to agents (enableAgent 1), so a copy of it can be
        // agented.
        JsonObject open = post(AppDriver.loggedIn(4, "wallet1owner"), "服务员", 1, 1);
        // Accounts created with 5 do not show the video, shop QR code or platform application
        // entries on the home screen, as checked below.
        JsonObject me = AppDriver.loggedIn(5, "wallet1");
        // The copy mirrors the row that agenting creates: a new id, this account as owner, and
        // parentId pointing at the original post.
        JsonObject copy = open.deepCopy();
        copy.remove("id");
        copy.addProperty("userId", id(me));
        copy.addProperty("parentId", id(open));
        JsonObject application = WorkerApi.apply(store(), id(store().insert("jobs", copy)), id(resume("钱七")));
        // A paid exchange of 900 with 400 under withdrawal (orderStatus 13) is the wallet's only
        // transaction.
        JsonObject exchange = new JsonObject();
        exchange.addProperty("jobApplyId", id(application));
        exchange.addProperty("userId", id(me));
        exchange.addProperty("feeType", 1);
        exchange.addProperty("amount", 900.0);
        exchange.addProperty("orderStatus", 13);
        exchange.addProperty("withdrawAmount", 400.0);
        store().insert("exchanges", exchange);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(shows(main, "视频管理") || shows(main, "店铺二维码") || shows(main, "平台应聘单"));
        tap(main, "我的钱包");
        WalletActivity wallet = (WalletActivity) next(main);
        // The wallet is expected to show 500.0, which is 900 less the 400 under withdrawal, and to
        // list the single exchange.
        AppDriver.until(() -> shows(wallet, "500.0") && shows(wallet, "交易记录(1)"));
        assertTrue(shows(wallet, "400.0"));
        assertTrue(shows(wallet, "服务员"));
        tap(wallet, "交易记录(1)");
        // The list starts shown, so the first tap on its header hides ll_list and the second shows
        // it again.
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_list).getVisibility());
        tap(wallet, "交易记录(1)");
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_list).getVisibility());
        tap(wallet, "绑定收款账号");
        // The bind screen is built from the Intent the wallet started, so it gets the same extras.
        Intent toBind = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BindCardActivity.class.getName(), toBind.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindCardActivity.class, toBind).setup().get();
        AppDriver.until(() -> shows(bind, "wallet1"));
        type(bind, "请填写微信账号", "wx-wallet1");
        type(bind, "请填写银行卡号", "6222020000000001");
        tap(bind, "保存");
        AppDriver.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx-wallet1", Store.s(me, "wechatAccount"));
        // A fresh bind screen loads the saved WeChat account and card number back from the server.
        Activity again = Robolectric.buildActivity(BindCardActivity.class, toBind).setup().get();
        AppDriver.until(() -> shows(again, "wx-wallet1") && shows(again, "6222020000000001"));
    }

    @Test
    public void serviceSettlementAndStatisticsOpenWithTheirTabs() {
        JsonObject me = AppDriver.loggedIn(4, "stats1");
        WorkerApi.apply(store(), id(post(me, "农场工", 1, 0)), id(resume("孙八")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "服务费结算");
        Activity service = next(main);
        // Both screens open with their tabs already laid out, so their labels are checked without
        // waiting.
        assertTrue(AppDriver.texts(service).containsAll(Arrays.asList("全部", "待结算", "已结算")));
        tap(main, "数据统计");
        Activity statistics = next(main);
        assertTrue(AppDriver.texts(statistics).containsAll(Arrays.asList("本周", "本月", "本年")));
        // The one seeded application makes the received-applications total read 1 once statistics
        // arrive.
        AppDriver.until(() -> "1".equals(((TextView) statistics.findViewById(R.id.tv_recv_apply_total)).getText().toString()));
    }

    @Test
    public void feedbackIsSentFromTheHomeTab() {
        JsonObject me = AppDriver.loggedIn(4, "feedback1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, "意见反馈");
        Activity feedback = next(main);
        tap(feedback, "功能建议");
        type(feedback, "请填写反馈内容", "希望增加筛选");
        tap(feedback, "提交");
        AppDriver.until(feedback::isFinishing);
        JsonObject report = store().first("reports", r -> Store.i(r, "userId") == id(me));
        assertEquals("希望增加筛选", Store.s(report, "content"));
        // The 功能建议 category is stored as report type 3.
        assertEquals(3, Store.i(report, "type"));
    }

    // ---- shared by the worker tests -----------------------------------------------------------

    static Store store() {
        // Every helper and test shares the store of the server AppDriver runs; the tests expect
        // rows they hold, such as me, to reflect server-side changes.
        return AppDriver.server().store;
    }

    static int id(JsonObject row) {
        // Gson returns null for a missing member, so a row without id makes this throw
        // NullPointerException.
        return row.get("id").getAsInt();
    }

    /** A post of the account as empl/addJobInfo stores it, at the given review state. */
    static JsonObject post(JsonObject owner, String name, int state, int enableAgent) {
        // In these tests state 1 shows as 已发布 and 0 as 未审核, and enableAgent 1 lists the post under
        // 可代理岗位 for other accounts. countryCode holds the country's name, and the yearly pay of 10
        // to 20 shows as 10万-20万/年. The owner row must carry companyId and companyName.
        JsonObject job = new JsonObject();
        job.addProperty("userId", id(owner));
        job.addProperty("companyId", owner.get("companyId").getAsInt());
        job.addProperty("companyName", owner.get("companyName").getAsString());
        job.addProperty("name", name);
        job.addProperty("workType", "101");
        job.addProperty("workTypeName", "电焊工");
        job.addProperty("countryId", 1);
        job.addProperty("countryCode", "日本");
        job.addProperty("tag", "包吃住");
        job.addProperty("tagName", "包吃住");
        job.addProperty("summary", name + "岗位");
        job.addProperty("workEnvironment", "");
        job.addProperty("payStartYear", 10);
        job.addProperty("payEndYear", 20);
        job.addProperty("consulteFee", 5000);
        job.addProperty("bond", 1000);
        job.addProperty("dealCycle", 30);
        job.addProperty("enableAgent", enableAgent);
        job.addProperty("state", state);
        job.addProperty("parentId", 0);
        job.addProperty("isDelete", 0);
        // insert is expected to return the stored row with its assigned id, which the other
        // helpers read through id().
        job.addProperty("createTime", Store.now());
        return store().insert("jobs", job);
    }

    /** A job seeker's published resume. */
    static JsonObject resume(String realName) {
        JsonObject resume = new JsonObject();
        resume.addProperty("realName", realName);
        // sex 1 is shown as 性别:男 on the resume screen.
        resume.addProperty("sex", 1);
        resume.addProperty("age", 30);
        resume.addProperty("culturalLevel", 1);
        resume.addProperty("address", "河南郑州");
        resume.addProperty("wantJobName", "电焊工");
        resume.addProperty("headPortrait", "");
        resume.addProperty("telephone", "13900001111");
        resume.addProperty("isDelete", 0);
        resume.addProperty("createTime", Store.now());
        return store().insert("resumes", resume);
    }

    /** The shown text right after the given one, e.g. the count beside its label. */
    static String after(Activity activity, String text) {
        // Example: with texts [..., 平台应聘单, 1, ...], the call for 平台应聘单 returns "1"; an absent or
        // final text gives null.
        List<String> texts = AppDriver.texts(activity);
        int i = texts.indexOf(text);
        return i < 0 || i + 1 >= texts.size() ? null : texts.get(i + 1);
    }

    static boolean shows(Activity activity, String text) {
        // Exact match on the whole shown text; partial text is not found.
        return AppDriver.texts(activity).contains(text);
    }

    /** The shown TextViews whose text or hint is the given one, in layout order. */
    static void find(View view, String text, List<TextView> found) {
        // A view that is GONE or INVISIBLE hides its whole subtree, so hidden screens and fields
        // never match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Matching the hint as well lets empty EditTexts be found by their placeholder, as type()
        // needs.
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || (((TextView) view).getHint() != null && text.equals(((TextView) view).getHint().toString())))) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, so earlier matches come first and
            // an index counts in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    static TextView find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        find(view, text, found);
        // Returns null rather than failing, so callers can poll until a text appears.
        return found.isEmpty() ? null : found.get(0);
    }

    static TextView find(Activity activity, String text, int index) {
        List<TextView> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), text, found);
        // Fails with the missing text in the message when fewer than index + 1 matches are shown.
        assertTrue("not shown: " + text, found.size() > index);
        return found.get(index);
    }

    /** A view of the home screen's bottom bar (list rows reuse some of its ids). */
    static View bottom(Activity main, int id) {
        ViewGroup root = main.findViewById(R.id.main_view);
        // The bottom bar is the last child of main_view; searching only inside it avoids list rows
        // that reuse the same ids.
        return root.getChildAt(root.getChildCount() - 1).findViewById(id);
    }

    /** The data binding of the screen's layout, whose view model holds what the screen shows. */
    static ViewDataBinding binding(Activity activity) {
        // The layout set as content is the first child of android.R.id.content, and its binding
        // holds the view model.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The content of the popup window shown last. */
    static View popup() {
        // Popups are tracked by Robolectric per application, so this is whichever popup any screen
        // showed last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A tap on the view: the nearest clickable view from it up handles it. */
    static void click(View view) {
        // Climbs until a clickable view or the top of the hierarchy, where the parent is no longer
        // a View; the last view reached is clicked even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void tap(Activity activity, String text) {
        tap(activity, text, 0);
    }

    /** A tap on the index-th shown text, e.g. a button named like the screen's title. */
    static void tap(Activity activity, String text, int index) {
        click(find(activity, text, index));
    }

    static void type(Activity activity, String hint, String value) {
        ((EditText) find(activity, hint, 0)).setText(value);
    }

    /** The activity the given one started last, created as Android would. */
    static ActivityController<? extends Activity> start(Activity from) {
        // getNextStartedActivity removes the Intent from Robolectric's queue, so each started
        // screen can be built only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // setup() takes the activity through create, start and resume, as a real launch would.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Activity next(Activity from) {
        return start(from).get();
    }

    /** The finished child's result handed back to the screen that started it. */
    static void returnResult(Activity from, Activity child) {
        // The child must have finished before its result can be handed back.
        assertTrue(child.isFinishing());
        // The child's own Intent identifies the original startActivityForResult call, so the
        // parent receives the matching request code.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The album picker the screen opened returns the given image. */
    static void pick(Activity from, File image) {
        Intent album = shadowOf(from).getNextStartedActivity();
        // Fails unless the screen's last start was the album picker.
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // The picker's reply carries the chosen image's absolute path under ARG_BACK_PATH.
        shadowOf(from).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra(AlbumActivity.ARG_BACK_PATH, image.getAbsolutePath()));
    }

    static File file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is written as UTF-8 text; only the file's name and path matter to the
            // upload.
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    static File png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap, compressed to PNG, gives a real image file for the picker to
            // return.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The device's media store as far as a picked video goes: its file path in the DATA column. A
     * document (a name, not a number) has no DATA column, as other providers' documents have none.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Shared by every test in the run and never cleared; an entry's index is the number at the
         * end of its URI.
         */
        static final List<String> PATHS = new ArrayList<>();

        static Uri add(File file) {
            Robolectric.setupContentProvider(Gallery.class, "media");
            PATHS.add(file.getAbsolutePath());
            return Uri.parse("content://media/external/video/media/" + (PATHS.size() - 1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A last segment that is not all digits, such as clip1.mp4, is answered with only a
            // display name and no DATA column.
            if (!uri.getLastPathSegment().matches("\\d+")) {
                MatrixCursor document = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME});
                document.addRow(new Object[]{uri.getLastPathSegment()});
                return document;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // A number that was never added throws IndexOutOfBoundsException.
            cursor.addRow(new Object[]{PATHS.get(Integer.parseInt(uri.getLastPathSegment()))});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as MP4 video.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update change no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
