/*
 * Robolectric tests that drive the app's screens against the platform store and check the rules
 * for agenting posts, listing applications, post images, withdrawals and password changes. Each
 * test logs in an account through AppDriver.loggedIn, seeds rows with the WorkerJobsTest helpers
 * post and resume or with WorkerApi.apply, then builds an activity and taps by visible text. Most
 * outcomes arrive asynchronously, so the tests poll with AppDriver.until for a toast or a view
 * before asserting. Results are checked both on screen and through the rows that store() returns.
 */
package com.elremex.laowumerchant;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.MainActivity;
import com.elremex.laowumerchant.activity.PostDetailsActivity;
import com.elremex.laowumerchant.activity.PostReleaseActivity;
import com.elremex.laowumerchant.activity.WithdrawalAmountActivity;
import com.elremex.laowumerchant.databinding.ActivityPostReleaseBinding;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import platform.Store;
import platform.WorkerApi;

import static com.elremex.laowumerchant.WorkerJobsTest.after;
import static com.elremex.laowumerchant.WorkerJobsTest.click;
import static com.elremex.laowumerchant.WorkerJobsTest.id;
import static com.elremex.laowumerchant.WorkerJobsTest.next;
import static com.elremex.laowumerchant.WorkerJobsTest.post;
import static com.elremex.laowumerchant.WorkerJobsTest.resume;
import static com.elremex.laowumerchant.WorkerJobsTest.shows;
import static com.elremex.laowumerchant.WorkerJobsTest.store;
import static com.elremex.laowumerchant.WorkerJobsTest.tap;
import static com.elremex.laowumerchant.WorkerJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the worker/agent jobs rest on: who may publish and agent, which applications show, what may be withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class WorkerRulesTest {

    @Test
    public void aPostIsAgentedOnceAndTheSecondKindOfAccountPublishesNone() {
        JsonObject owner = AppDriver.loggedIn(4, "rule-owner");
        JsonObject open = post(owner, "水电工", 1, 1);
        // Same as the open post but with 0 as the last argument; the agentable list checked below
        // must leave this one out.
        post(owner, "未开放", 1, 0);
        // The session switches to a platType 5 account before MainActivity is built, so the screen
        // runs as that account and not as the owner.
        AppDriver.loggedIn(5, "rule-agent");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(WorkerJobsTest.bottom(main, R.id.tv_position));
        // For this account the add-position button is gone, which is how the test shows it cannot
        // publish.
        assertEquals(View.GONE, main.findViewById(R.id.rl_add_position).getVisibility());
        tap(main, "可代理岗位");
        // The list loads asynchronously, so the test waits for the open post before checking that
        // the closed one is absent.
        AppDriver.until(() -> shows(main, "水电工"));
        assertFalse(shows(main, "未开放"));
        tap(main, "水电工");
        Activity details = next(main);
        AppDriver.until(() -> shows(details, "水电工"));
        tap(details, "代理该岗位");
        AppDriver.until(() -> "代理成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same post gives a different toast instead of agenting again.
        tap(details, "代理该岗位");
        AppDriver.until(() -> "已代理该岗位".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one job row points back to the open post through parentId, so the repeated tap
        // created no second copy.
        assertEquals(1, store().where("jobs", j -> Store.i(j, "parentId") == id(open)).size());
    }

    @Test
    public void applicationsShowByKindAndStatus() {
        JsonObject owner = AppDriver.loggedIn(4, "rule-recv");
        JsonObject job = post(owner, "司机", 1, 1);
        // The session now belongs to a second platType 4 account that owns the two posts applied
        // to directly.
        JsonObject me = AppDriver.loggedIn(4, "rule-both");
        WorkerApi.apply(store(), id(post(me, "厨师", 1, 0)), id(resume("直接报名")));
        JsonObject interview = WorkerApi.apply(store(), id(post(me, "护理", 1, 0)), id(resume("面试中")));
        // applyStatus 1 puts this application into the second tab of the direct list, checked
        // below as a page holding only "面试中".
        interview.addProperty("applyStatus", 1);
        // A copy of the other owner's job, with userId set to this account and parentId set to the
        // original, stands for a post this account agents; the application to it counts under
        // "代应聘订单".
        JsonObject copy = job.deepCopy();
        copy.remove("id");
        copy.addProperty("userId", id(me));
        copy.addProperty("parentId", id(job));
        WorkerApi.apply(store(), id(store().insert("jobs", copy)), id(resume("代理报名")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Expected counts: 2 direct applications and 1 on the agented post.
        AppDriver.until(() -> "2".equals(after(main, "平台应聘单")) && "1".equals(after(main, "代应聘订单")));

        tap(main, "平台应聘单");
        ViewPager tabs = next(main).findViewById(R.id.view_page);
        // One page must list both direct applicants and another only the one whose applyStatus is
        // 1.
        AppDriver.until(() -> pages(tabs).contains(Arrays.asList("直接报名", "面试中")) && pages(tabs).contains(Arrays.asList("面试中")));
        tap(main, "代应聘订单");
        ViewPager agentTabs = next(main).findViewById(R.id.view_page);
        AppDriver.until(() -> pages(agentTabs).contains(Arrays.asList("代理报名")));

        // A row view bound to one application, then the other, and back shows each one's own status.
        RecyclerView rows = (RecyclerView) AppDriver.views(tabs).stream()
                .filter(v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter().getItemCount() == 2).findFirst().get();
        // One holder is rebound at positions 0, 1, 0, 1. If binding kept state from the previous
        // row, the second pair of statuses would differ from the first.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        List<String> states = new ArrayList<>();
        for (int position : new int[]{0, 1, 0, 1}) {
            rows.getAdapter().bindViewHolder(row, position);
            states.add(((TextView) row.itemView.findViewById(R.id.tv_state)).getText().toString());
        }
        assertTrue(states.containsAll(Arrays.asList("待处理", "面试")));
        assertEquals(states.subList(0, 2), states.subList(2, 4));
    }

    /** The applicants' names each created tab of the list shows (全部, then 面试 beside it). */
    static List<List<String>> pages(ViewPager pager) {
        // Only children the pager has already created are scanned, so the result holds one list
        // per created page in child order. Each list holds the known applicant names found on that
        // page, in fixed order.
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            List<String> names = new ArrayList<>();
            for (String name : new String[]{"直接报名", "面试中", "代理报名"}) {
                // find returns null when the name is not under that page.
                if (WorkerJobsTest.find(pager.getChildAt(i), name) != null) {
                    names.add(name);
                }
            }
            pages.add(names);
        }
        return pages;
    }

    @Test
    public void aPostTakesFiveImagesAtMostAndTheyStayRemovable() throws Exception {
        AppDriver.loggedIn(4, "rule-images");
        Activity form = Robolectric.buildActivity(PostReleaseActivity.class).setup().get();
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = form.findViewById(R.id.gridView_image);
        // Each click on positions 0 to 4 opens the picker, and WorkerJobsTest.pick feeds it a png;
        // the wait afterwards confirms all five reached the view model.
        for (int i = 0; i < 5; i++) {
            grid.performItemClick(null, i, i);
            WorkerJobsTest.pick(form, WorkerJobsTest.png("rule-image" + i + ".png"));
        }
        AppDriver.until(() -> ((ActivityPostReleaseBinding) WorkerJobsTest.binding(form)).getViewModel().imageUrl.size() == 5);

        // With five images in place, position 5 is the trailing cell; clicking it is refused with
        // a toast instead of opening the picker.
        grid.performItemClick(null, 5, 5);
        assertEquals("图片量5张已满", ShadowToast.getTextOfLatestToast());
        // Six cells: five images plus the trailing cell, so the refused click added nothing.
        assertEquals(6, grid.getAdapter().getCount());
        // Clicking an image cell starts no activity and opens a MaterialDialog instead; its
        // positive button removes that image and leaves five cells.
        grid.performItemClick(null, 4, 4);
        assertNull(shadowOf(form).getNextStartedActivity());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(5, grid.getAdapter().getCount());
        // After the removal, position 4 is the trailing cell, so picking again brings the count
        // back to five.
        grid.performItemClick(null, 4, 4);
        WorkerJobsTest.pick(form, WorkerJobsTest.png("rule-image5.png"));
        AppDriver.until(() -> ((ActivityPostReleaseBinding) WorkerJobsTest.binding(form)).getViewModel().imageUrl.size() == 5);
    }

    @Test
    public void aWithdrawalNeedsAPaidPaymentAndAtMostItsAmount() {
        JsonObject me = AppDriver.loggedIn(4, "rule-pay");
        JsonObject application = WorkerApi.apply(store(), id(post(me, "普工", 1, 0)), id(resume("周九")));
        // The jobId extra carries the application's id, not a job's.
        Activity withdraw = Robolectric.buildActivity(WithdrawalAmountActivity.class,
                new android.content.Intent().putExtra("jobId", id(application))).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("100");
        tap(withdraw, "申请提现", 1);
        // With no exchange row for the application, the withdrawal is refused.
        AppDriver.until(() -> "没有可提现的款项".equals(ShadowToast.getTextOfLatestToast()));

        // A payment row for this application and user: feeType 1, amount 50.0, orderStatus 2.
        // Asking for 100 exceeds the 50 it holds.
        JsonObject exchange = new JsonObject();
        exchange.addProperty("jobApplyId", id(application));
        exchange.addProperty("userId", id(me));
        exchange.addProperty("feeType", 1);
        exchange.addProperty("amount", 50.0);
        exchange.addProperty("orderStatus", 2);
        store().insert("exchanges", exchange);
        tap(withdraw, "申请提现", 1);
        AppDriver.until(() -> "提现金额超过可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the payment's orderStatus at 2 and the screen open.
        assertEquals(2, Store.i(exchange, "orderStatus"));
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        JsonObject me = AppDriver.loggedIn(4, "rule-pass");
        // The stored hash is set straight on the account row, so the form must compare against
        // this value.
        me.addProperty("passwd", Utils.String2SHA256("old111"));
        Activity change = Robolectric.buildActivity(com.elremex.laowumerchant.activity.ChangePasswordActivity.class).setup().get();
        type(change, "请输入原密码", "bad111");
        type(change, "请输入新密码", "new222");
        type(change, "请再次输入新密码", "new222");
        tap(change, "确定");
        AppDriver.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The hash is still that of the old password, and the screen still shows its title.
        assertEquals(Utils.String2SHA256("old111"), Store.s(me, "passwd"));
        assertTrue(shows(change, "修改密码"));
    }
}
