/*
 * Robolectric tests that log in a business account, seed rows into the shared platform store with
 * Busi.insert, open one record screen from the business home through Busi.row, and check what it
 * lists. The screens load asynchronously, so each check that needs data first waits on
 * AppDriver.until. Rows tie to the account either through its id (userId) or through its companyId
 * (recvCompanyId, staff accounts made by staffOf). Busi.store() is shared with the server side,
 * and edits made outside Busi.insert are done while holding its lock.
 */
package com.elremex.laowumerchant.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.VideoPlayActivity;
import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import platform.Accounts;
import platform.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business home's record screens: videos, statistics, applications, service fees, VIP. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRecordsTest {

    /**
     * Makes a type-4 account under the business's company name and copies the business's companyId
     * onto it, so rows the staff account owns count as the company's. Creating the account and
     * setting its companyId happen inside one synchronized block on the store, the same lock the
     * other direct store edits in these tests take.
     */
    private static JsonObject staffOf(JsonObject business, String userName) {
        synchronized (Busi.store()) {
            JsonObject staff = Accounts.create(Busi.store(), 4, userName, "", "13600000002", Store.s(business, "companyName"));
            staff.addProperty("companyId", Store.i(business, "companyId"));
            return staff;
        }
    }

    @Test
    public void videosOfTheCompanyListInTwoTabsAndARowPlaysThatVideo() {
        JsonObject me = AppDriver.loggedIn(3, "video1");
        JsonObject staff = staffOf(me, "video1staff");
        // A job of another company (companyId 0) and, on the next statement, this company's copy
        // of it, linked back through parentId. A video on the copy is expected only on the
        // agent-job tab, while the video with jobId 0 belongs to the first tab.
        JsonObject parent = Busi.insert("jobs", "userId", 1, "companyId", 0, "name", "别家岗位", "state", 1, "parentId", 0);
        JsonObject copy = Busi.insert("jobs", "userId", Store.i(staff, "id"), "companyId", Store.i(me, "companyId"),
                "name", "别家岗位", "state", 1, "parentId", Store.i(parent, "id"));
        Busi.insert("videos", "userId", Store.i(staff, "id"), "jobId", 0, "isAudit", 1, "title", "工地实拍",
                "summary", "现场环境", "imgPath", "http://127.0.0.1:18080/files/0/c.png", "videoPath", "http://127.0.0.1:18080/files/0/v.mp4");
        Busi.insert("videos", "userId", Store.i(staff, "id"), "jobId", Store.i(copy, "id"), "isAudit", 1, "title", "代理岗介绍",
                "summary", "代理", "imgPath", "", "videoPath", "http://127.0.0.1:18080/files/0/w.mp4");
        MainBusiActivity home = Busi.home().get();
        // Busi.row taps the home row with that label and returns the activity it opened.
        Activity videos = Busi.row(home, "视频管理");
        AppDriver.until(() -> Busi.shows("工地实拍"));
        // The agent-job video must stay off the first tab until the second tab is chosen.
        assertFalse(Busi.shows("代理岗介绍"));
        Busi.click("代理岗视频");
        AppDriver.until(() -> Busi.shows("代理岗介绍"));

        Busi.click("工地实拍");
        // peek, not get, leaves the intent queued, so Busi.opened below can still start the player
        // from it.
        Intent play = shadowOf(videos).peekNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/0/v.mp4", play.getStringExtra("videoUrl"));
        assertEquals("工地实拍", play.getStringExtra("title"));
        // The list row is still found after the player screen has been started over it.
        Busi.opened(videos);
        assertTrue(Busi.shows("工地实拍"));
    }

    @Test
    public void statisticsTotalAndListPerDayWhatTheStandInRecordedForEachPeriod() throws Exception {
        JsonObject me = AppDriver.loggedIn(3, "stats1");
        int userId = Store.i(me, "id");
        // Picks a day in this year but outside this week and month: the 15th of January, or of
        // June when the current month is January. Called in March, it gives January 15. The time
        // of day is kept.
        Calendar other = Calendar.getInstance();
        other.set(Calendar.MONTH, other.get(Calendar.MONTH) == 0 ? 5 : 0);
        other.set(Calendar.DAY_OF_MONTH, 15);
        String otherDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(other.getTime());
        // Three resume views by this account, two today and one on otherDay. The fourth row
        // belongs to another user id and must not count.
        Busi.insert("resumeViews", "userId", userId, "resumeId", -1, "createTime", Store.now());
        Busi.insert("resumeViews", "userId", userId, "resumeId", -2, "createTime", Store.now());
        Busi.insert("resumeViews", "userId", userId, "resumeId", -3, "createTime", otherDay);
        Busi.insert("resumeViews", "userId", userId + 1, "resumeId", -1, "createTime", Store.now());
        Busi.insert("phoneViews", "userId", userId, "resumeId", 1, "createTime", Store.now());
        // One application received today and one dated in 2001, so every period counts only the
        // first, and the expected total is "1".
        Busi.insert("applications", "recvCompanyId", Store.i(me, "companyId"), "isAgent", 0, "createTime", Store.now());
        Busi.insert("applications", "recvCompanyId", Store.i(me, "companyId"), "isAgent", 1, "createTime", "2001-05-05 10:00:00");
        // The talents tab beside the home tab loads its first page: each resume it is handed counts too.
        int listed = Math.min(15, Busi.store().table("resumes").size());
        MainBusiActivity home = Busi.home().get();
        // Waits until the talents tab has recorded its views, so the totals read below are final:
        // the 3 seeded views plus one per listed resume.
        AppDriver.until(() -> Busi.store().where("resumeViews", v -> Store.i(v, "userId") == userId).size() == 3 + listed);
        Activity statistics = Busi.row(home, "工作统计");
        String today = Store.now().substring(0, 10);
        // The week total is the two seeded views from today plus the talents tab's views. The
        // otherDay view falls outside this week.
        String week = String.valueOf(2 + listed);
        AppDriver.until(() -> Busi.shows(today));
        // The screen opens on the current week. The three totals are, in order, resume views,
        // phone views and received applications.
        assertEquals(Arrays.asList(week, "1", "1"), totals(statistics));

        Busi.click("本月");
        AppDriver.until(() -> Busi.shows(today));
        // The month shows the same totals as the week, because otherDay is always in another
        // month.
        assertEquals(Arrays.asList(week, "1", "1"), totals(statistics));
        Busi.click("本年");
        AppDriver.until(() -> Busi.shows(otherDay.substring(0, 10)));
        // Only the year takes in the otherDay view. The 2001 application stays out, so
        // applications remain at 1.
        assertEquals(Arrays.asList(String.valueOf(3 + listed), "1", "1"), totals(statistics));
    }

    /**
     * Reads the three total fields in the order the assertions list them: resume views, telephone
     * views, received applications.
     */
    private static List<String> totals(Activity statistics) {
        return Arrays.asList(Busi.text(statistics.findViewById(R.id.tv_view_resume_total)),
                Busi.text(statistics.findViewById(R.id.tv_telephone_total)), Busi.text(statistics.findViewById(R.id.tv_recv_apply_total)));
    }

    @Test
    public void platformAndAgentApplicationsListByStatusTab() {
        JsonObject me = AppDriver.loggedIn(3, "apply1");
        int companyId = Store.i(me, "companyId");
        // Three platform applications (isAgent 0) with statuses 0, 1 and 3, and one agent
        // application (isAgent 1, status 2) whose own companyId is 0. All four are received by
        // this company.
        Busi.insert("applications", "recvCompanyId", companyId, "companyId", companyId, "isAgent", 0, "applyStatus", 0, "realName", "张一", "telephone", "13800000001", "updateTime", Store.now());
        Busi.insert("applications", "recvCompanyId", companyId, "companyId", companyId, "isAgent", 0, "applyStatus", 1, "realName", "张二", "updateTime", Store.now());
        Busi.insert("applications", "recvCompanyId", companyId, "companyId", companyId, "isAgent", 0, "applyStatus", 3, "realName", "张三", "updateTime", Store.now());
        Busi.insert("applications", "recvCompanyId", companyId, "companyId", 0, "isAgent", 1, "applyStatus", 2, "realName", "代四", "updateTime", Store.now());
        MainBusiActivity home = Busi.home().get();
        Activity platform = Busi.row(home, "平台应聘");
        AppDriver.until(() -> Busi.shows("张一"));
        List<String> texts = AppDriver.texts(platform);
        // The first tab lists every platform application with its status label and phone, and
        // leaves the agent one out.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张二", "张三", "待处理", "已完结", "13800000001")));
        assertFalse(texts.contains("代四"));
        // The 面试 tab should keep only the status-1 application.
        Busi.click("面试");
        // A ViewPager keeps its neighbouring pages attached, so these checks look only at the
        // current page through Busi.page.
        ViewPager pager = platform.findViewById(R.id.view_page);
        AppDriver.until(() -> Busi.page(pager).contains("张二"));
        assertTrue(Busi.page(pager).contains("面试"));
        assertFalse(Busi.page(pager).contains("张一") || Busi.page(pager).contains("张三"));
        // Closes the platform screen first, so its rows cannot be found while the agent screen is
        // checked.
        platform.finish();

        Busi.row(home, "代理应聘");
        AppDriver.until(() -> Busi.shows("代四"));
        // The agent screen lists the isAgent 1 application with its label and none of the platform
        // ones.
        assertTrue(Busi.shows("办签证"));
        assertFalse(Busi.shows("张一"));
    }

    @Test
    public void serviceFeeClearingShowsItsTabsAndList() {
        AppDriver.loggedIn(3, "fee1");
        MainBusiActivity home = Busi.home().get();
        Activity fees = Busi.row(home, "服务费结算");
        // Waits until the fee screen has loaded before its texts are collected.
        AppDriver.until(() -> Busi.shows("服务费"));
        List<String> texts = AppDriver.texts(fees);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("服务费结算", "全部", "待结算", "已结算")));
        // Switching to the settled tab keeps the screen's fee texts in view.
        Busi.click("已结算");
        assertTrue(Busi.shows("服务费"));
    }

    @Test
    public void vipTiersChangeQuotasAndPriceAndPayShowsTheAmount() {
        AppDriver.loggedIn(3, "vip1");
        MainBusiActivity home = Busi.home().get();
        Activity vip = Busi.row(home, "购买VIP");
        // The default tier's five quotas and its price, shown on the pay button.
        assertTrue(AppDriver.texts(vip).containsAll(Arrays.asList("10个", "30个", "100个", "5个", "50个", "立即支付2800元")));
        // A tier button's text is its name and price on two lines. Choosing the 1800 tier changes
        // every quota and the button's amount.
        Busi.click("套餐一\n1800元");
        assertTrue(AppDriver.texts(vip).containsAll(Arrays.asList("5个", "20个", "50个", "3个", "30个", "立即支付1800元")));
        Busi.click("立即支付1800元");
        // The pay screen opened from the button shows the chosen tier's amount.
        Activity pay = Busi.opened(vip);
        assertEquals("1800元", Busi.text(pay.findViewById(R.id.tv_money)));
    }
}
