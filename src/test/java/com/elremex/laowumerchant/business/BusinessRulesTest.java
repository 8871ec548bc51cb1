/*
 * Robolectric tests of rules the business screens enforce: a login name already taken and enabling
 * a staff account still under audit are refused with toasts, a wrong SMS code leaves the password
 * as it was, and the talent and staff lists load 15 rows at a time. Each test logs in with
 * AppDriver.loggedIn, seeds the shared store directly, drives the screens through the Busi
 * helpers, then checks toasts, adapter counts or store rows.
 */
package com.elremex.laowumerchant.business;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elremex.laowumerchant.AppDriver;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import platform.Accounts;
import platform.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the business jobs rest on: what the stand-in refuses, and lists paged by 15. */
@RunWith(RobolectricTestRunner.class)
public class BusinessRulesTest {

    @Test
    public void aTakenLoginNameIsRefusedAndAStaffAccountAwaitingAuditCannotBeEnabled() {
        JsonObject me = AppDriver.loggedIn(3, "rule1");
        ActivityController<MainBusiActivity> controller = Busi.home();
        MainBusiActivity home = controller.get();
        // The community tab holds the staff list and its add button.
        Busi.tab(home, R.id.tv_community);
        // The add button is the second child of the row that holds the 员工管理 label.
        Busi.click(((ViewGroup) Busi.find("员工管理").getParent()).getChildAt(1));
        Activity add = Busi.opened(home);
        ((EditText) add.findViewById(R.id.et_name)).setText("重名");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13911113333");
        ((EditText) add.findViewById(R.id.et_login_name)).setText("rule1");
        ((EditText) add.findViewById(R.id.et_password)).setText("abc123");
        Busi.click("添加");
        AppDriver.until(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the add screen stays open, and the store still has exactly one account
        // with that name.
        assertFalse(add.isFinishing());
        assertEquals(1, Busi.store().where(Accounts.TABLE, a -> "rule1".equals(Store.s(a, "userName"))).size());
        add.finish();

        JsonObject staff;
        synchronized (Busi.store()) {
            // A staff account created straight in the store, under the store's lock, and tied to
            // this company by its companyId.
            staff = Accounts.create(Busi.store(), 4, "rule1staff", "", "13911114444", "公司rule1");
            staff.addProperty("companyId", Store.i(me, "companyId"));
        }
        // Pausing and resuming the home makes the staff list reload, so the new account appears.
        controller.pause().resume();
        AppDriver.until(() -> Busi.shows("审核中"));
        // Opens the more menu found from the window that holds the new staff row.
        Busi.click(Busi.find("rule1staff").getRootView().findViewById(R.id.iv_more));
        Busi.click("恢复");
        Busi.click("确定");
        AppDriver.until(() -> "账号审核中".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused enable, the account's status reads 1.
        assertEquals(1, Store.i(staff, "status"));
    }

    @Test
    public void aWrongSmsCodeLeavesTheCompanyPasswordAsItWas() {
        JsonObject me = AppDriver.loggedIn(3, "rule2");
        // A fresh code for this account's phone, timed now. The code typed below differs from it,
        // so the save must fail on the code alone.
        Busi.insert("smsCodes", "telephone", Store.s(me, "telephone"), "code", "123456", "time", System.currentTimeMillis());
        MainBusiActivity home = Busi.home().get();
        Busi.click(home.findViewById(R.id.im_setting));
        Activity settings = Busi.opened(home);
        Busi.click("修改密码");
        Busi.opened(settings);
        Busi.type("请输入手机号", Store.s(me, "telephone"));
        Busi.type("请输入短信验证码", "654321");
        Busi.type("请输入新密码", "newpass8");
        Busi.type("请再次输入新密码", "newpass8");
        Busi.click("保存");
        AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The store's passwd field is expected to still be empty after the refused save.
        assertEquals("", Store.s(me, "passwd"));
    }

    @Test
    public void talentsComeInPagesOfFifteenAndScrollingToTheEndLoadsTheNext() {
        AppDriver.loggedIn(3, "rule3");
        // Sixteen resumes, one more than the first page of 15 holds.
        for (int i = 1; i <= 16; i++) {
            Busi.insert("resumes", "realName", "第" + i + "位", "sex", 2, "age", 20 + i, "culturalLevel", 0, "address", "郑州",
                    "wantJobName", "普工", "telephone", "1370000" + (1000 + i));
        }
        MainBusiActivity home = Busi.home().get();
        Busi.tab(home, R.id.tv_position);
        // The 16th row appears on the first page, and the 1st only after the next page loads.
        AppDriver.until(() -> Busi.shows("第16位"));
        // Each row's text sits two levels under the RecyclerView.
        RecyclerView list = (RecyclerView) Busi.find("第16位").getParent().getParent();
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling to index 14, the last row of the first page, is what asks for the next page.
        // idleFor lets the smooth scroll run to its end.
        list.smoothScrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.until(() -> list.getAdapter().getItemCount() > 15);
        // Scrolls to the first row of the second page, so it gets bound and its text can be found.
        list.scrollToPosition(15);
        AppDriver.until(() -> Busi.find(v -> v instanceof android.widget.TextView && "第1位".equals(Busi.text(v))) != null);
        // Loading the next page never leaves the list holding more rows than the store's resume
        // table.
        assertTrue(list.getAdapter().getItemCount() <= Busi.store().table("resumes").size());
    }

    @Test
    public void staffComeInPagesOfFifteenAndComingBackShowsEachOnce() {
        JsonObject me = AppDriver.loggedIn(3, "rule4");
        synchronized (Busi.store()) {
            // Sixteen staff accounts of this company, created under the store's lock: one page of
            // 15 plus one.
            for (int i = 1; i <= 16; i++) {
                Accounts.create(Busi.store(), 4, "rule4staff" + i, "", "1391111" + (1000 + i), "公司rule4")
                        .addProperty("companyId", Store.i(me, "companyId"));
            }
        }
        ActivityController<MainBusiActivity> controller = Busi.home();
        Busi.tab(controller.get(), R.id.tv_community);
        AppDriver.until(() -> Busi.shows("rule4staff16"));
        View list = Busi.find("rule4staff16");
        // Walks up from the row's text to the list that holds it, however deep the row layout is.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        RecyclerView staff = (RecyclerView) list;
        staff.smoothScrollToPosition(14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Scrolling to the end of the first page brings in the 16th account.
        AppDriver.until(() -> staff.getAdapter().getItemCount() == 16);
        // Resuming reloads from the first page and replaces the rows rather than appending them.
        // Appending would give 31 rows, so 15 shows each account at most once.
        controller.pause().resume();
        AppDriver.until(() -> staff.getAdapter().getItemCount() != 16);
        assertEquals(15, staff.getAdapter().getItemCount());
    }
}
