/*
 * Four Robolectric tests cover the business home screen and its bottom-bar tabs. Each test logs in
 * a kind-3 account, seeds the server's Store with Busi.insert, and opens MainBusiActivity through
 * Busi.home. The tests then check the shown texts and open detail screens with Busi.opened. Rows
 * belonging to another company are seeded alongside to show that lists and counters are limited to
 * the logged-in company. The staff test edits rows through the screens and checks the live Store
 * rows after each step.
 */
package com.elremex.laowumerchant.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.ShowImageActivity;
import com.elremex.laowumerchant.business.actitvty.ChangeInfoActivity;
import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;
import com.elremex.laowumerchant.business.actitvty.PositionDetailActivity;
import com.elremex.laowumerchant.business.actitvty.TalentsInfoActivity;
import com.elremex.laowumerchant.business.actitvty.WorkerInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import platform.Accounts;
import platform.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The business home and its tabs: summary, talents, positions, staff. */
@RunWith(RobolectricTestRunner.class)
public class BusinessHomeTest {

    @Test
    public void homeShowsTheSessionAndTheApplicationCountersOfTheCompany() {
        JsonObject me = AppDriver.loggedIn(3, "home1");
        int companyId = Store.i(me, "companyId");
        // The two rows with isAgent 0 for this company should count 2 under "平台应聘", whether
        // applyStatus is 0 or 1. The isAgent 1 row counts 1 under "代理应聘", and the row for
        // companyId + 1000 counts nowhere.
        Busi.insert("applications", "recvCompanyId", companyId, "isAgent", 0, "applyStatus", 0);
        Busi.insert("applications", "recvCompanyId", companyId, "isAgent", 0, "applyStatus", 1);
        Busi.insert("applications", "recvCompanyId", companyId, "isAgent", 1, "applyStatus", 0);
        Busi.insert("applications", "recvCompanyId", companyId + 1000, "isAgent", 0, "applyStatus", 0);
        MainBusiActivity home = Busi.home().get();

        AppDriver.until(() -> Busi.shows("2"));
        List<String> texts = AppDriver.texts(home);
        // This relies on text order: the phone is the text right after the user name, and each
        // counter is the text right before its label.
        assertEquals(Store.s(me, "telephone"), texts.get(texts.indexOf("home1") + 1));
        assertTrue(texts.contains("公司home1"));
        assertEquals("2", texts.get(texts.indexOf("平台应聘") - 1));
        assertEquals("1", texts.get(texts.indexOf("代理应聘") - 1));
    }

    @Test
    public void aTalentOpensFromTheListAndItsCallButtonDialsThePhoneTheStandInGives() {
        JsonObject me = AppDriver.loggedIn(3, "talent1");
        // sex 1 and culturalLevel 1 are expected to show as "男" and "高中".
        JsonObject resume = Busi.insert("resumes", "realName", "王铁柱", "sex", 1, "age", 31, "culturalLevel", 1,
                "address", "河南郑州", "wantJobName", "电焊工", "nativePlace", "河南", "language", "英语",
                "telephone", "13700001111", "headPortrait", "");
        MainBusiActivity home = Busi.home().get();
        // The tab with id tv_position is the one that lists resumes.
        Busi.tab(home, R.id.tv_position);
        AppDriver.until(() -> Busi.shows("王铁柱"));
        assertTrue(Busi.shows("河南郑州 高中"));

        // Picking a city replaces the default one in the menu header. The filter panel then offers
        // a job option, which closes away on "确定".
        Busi.click("城市");
        Busi.click("上海");
        assertTrue(Busi.shows("上海"));
        assertFalse(Busi.shows("北京"));
        Busi.click("筛选");
        AppDriver.until(() -> Busi.shows("厨师"));
        Busi.click("确定");
        assertFalse(Busi.shows("厨师"));

        Busi.click("王铁柱");
        TalentsInfoActivity info = Busi.opened(home);
        List<String> texts = AppDriver.texts(info);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("性别:男", "年龄:31岁", "地址:河南郑州", "学历:高中", "期望工作:电焊工")));
        Busi.click("拨打电话");
        // The dial intent may follow other started activities or a server call, so the test waits
        // until a DIAL intent is next in line.
        AppDriver.until(() -> shadowOf(info).peekNextStartedActivity() != null && Intent.ACTION_DIAL.equals(shadowOf(info).peekNextStartedActivity().getAction()));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals("tel:13700001111", dial.getDataString());
        // Exactly one phoneViews row must record this account viewing this resume's phone.
        assertEquals(1, Busi.store().where("phoneViews", v -> Store.i(v, "userId") == Store.i(me, "id")
                && Store.i(v, "resumeId") == Store.i(resume, "id")).size());
    }

    @Test
    public void ownPositionsListWithTheirStateAndOneOpensWithPayTagsAndImages() {
        JsonObject me = AppDriver.loggedIn(3, "pos1");
        int companyId = Store.i(me, "companyId");
        // This company's job with state 1, a second own job with state 0, and one job from another
        // company. payStartYear 12 and payEndYear 20 should read "12万-20万".
        Busi.insert("jobs", "userId", Store.i(me, "id"), "companyId", companyId, "name", "悉尼焊工", "countryCode", "澳大利亚",
                "payStartYear", 12, "payEndYear", 20, "consulteFee", 3000, "bond", 500, "dealCycle", 60, "summary", "持证上岗",
                "tag", "包吃住,五险一金", "workEnvironment", "http://127.0.0.1:18080/files/0/a.png;", "state", 1, "parentId", 0);
        Busi.insert("jobs", "userId", Store.i(me, "id"), "companyId", companyId, "name", "东京厨师", "state", 0, "parentId", 0);
        Busi.insert("jobs", "userId", 1, "companyId", companyId + 1000, "name", "别家岗位", "state", 1, "parentId", 0);
        MainBusiActivity home = Busi.home().get();
        Busi.tab(home, R.id.tv_discover);
        AppDriver.until(() -> Busi.shows("悉尼焊工"));
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("东京厨师", "审核中", "已审核", "12万-20万", "总服务费:3000", "发布人:pos1")));
        assertFalse(texts.contains("别家岗位"));

        Busi.click("悉尼焊工");
        PositionDetailActivity detail = Busi.opened(home);
        AppDriver.until(() -> Busi.shows("12万-20万/年"));
        texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("澳大利亚", "持证上岗", "包吃住", "五险一金", "公司pos1")));
        RecyclerView images = detail.findViewById(R.id.recycler);
        // workEnvironment holds one URL with a trailing ";", which must give exactly one image,
        // not an empty second one.
        AppDriver.until(() -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.im_show).performClick();
        Intent show = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        // The image list passed on holds the URL without the separator.
        assertEquals("http://127.0.0.1:18080/files/0/a.png", show.getStringArrayListExtra("imageList").get(0));
    }

    @Test
    public void staffAreAddedEditedDisabledRecoveredAndDeletedFromTheStaffTab() {
        JsonObject me = AppDriver.loggedIn(3, "staff1");
        ActivityController<MainBusiActivity> controller = Busi.home();
        MainBusiActivity home = controller.get();
        Busi.tab(home, R.id.tv_community);
        // The list starts empty, so the staff added below is the only row.
        AppDriver.until(() -> Busi.shows("暂无员工"));

        // The add button is taken to be the second child of the "员工管理" header's parent.
        Busi.click(((ViewGroup) Busi.find("员工管理").getParent()).getChildAt(1));
        Activity add = Busi.opened(home);
        ((EditText) add.findViewById(R.id.et_name)).setText("李小梅");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.et_login_name)).setText("xiaomei");
        ((EditText) add.findViewById(R.id.et_password)).setText("abc123");
        // "女" is stored as sex 2.
        Busi.click("女");
        Busi.click("添加");
        AppDriver.until(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject staff = Busi.store().first(Accounts.TABLE, a -> "xiaomei".equals(Store.s(a, "userName")));
        assertEquals(Utils.String2SHA256("abc123"), Store.s(staff, "passwd"));
        assertEquals(Store.i(me, "companyId"), Store.i(staff, "companyId"));
        assertEquals(2, Store.i(staff, "sex"));

        // The list is checked to reload when the screen resumes, so pause and resume stand in for
        // returning to it.
        controller.pause().resume();
        AppDriver.until(() -> Busi.shows("审核中"));
        // Approval changes the live account row on the server, so the next reload shows the new
        // state.
        Accounts.approve(staff);
        controller.pause().resume();
        AppDriver.until(() -> Busi.shows("正常"));

        Busi.click("李小梅");
        WorkerInfoActivity info = Busi.opened(home);
        Busi.click("李小梅");
        // The edit screen is started for a result. Robolectric does not deliver that result, so
        // the test passes ChangeInfoActivity's result code and intent back to the info screen
        // itself.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        ChangeInfoActivity change = Busi.start(edit.intent);
        ((EditText) change.findViewById(R.id.et_name)).setText("李梅");
        Busi.click("确定");
        shadowOf(info).receiveResult(edit.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        ((Switch) info.findViewById(R.id.switcher)).performClick();
        assertTrue(Busi.shows("禁用"));
        Busi.click("修改");
        AppDriver.until(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李梅", Store.s(staff, "realName"));
        assertEquals(2, Store.i(staff, "status"));

        controller.pause().resume();
        AppDriver.until(() -> Busi.shows("禁用"));
        // getRootView searches the whole window, which works because the staff row is the only one
        // with iv_more.
        Busi.click(Busi.find("李梅").getRootView().findViewById(R.id.iv_more));
        Busi.click("恢复");
        Busi.click("确定");
        // Recovering sets status back to 0.
        AppDriver.until(() -> Store.i(staff, "status") == 0);
        AppDriver.until(() -> "恢复成功".equals(ShadowToast.getTextOfLatestToast()));

        Busi.click(Busi.find("李梅").getRootView().findViewById(R.id.iv_more));
        Busi.click("删除");
        Busi.click("确定");
        AppDriver.until(() -> !Busi.shows("李梅"));
        // Deletion only sets isDelete to 1; the account row stays in the store.
        assertEquals(1, Store.i(staff, "isDelete"));
    }
}
