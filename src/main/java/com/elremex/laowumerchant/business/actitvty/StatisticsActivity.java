package com.elremex.laowumerchant.business.actitvty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.business.fragment.StatisticsFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Work statistics: three totals on top and one StatisticsFragment per period (week, month, year)
 * below. Each fragment calls setData with the totals of its period, so only the shown period's
 * fragment is added and visible; pages are created on first selection and kept (hidden) after.
 */
public class StatisticsActivity extends BaseActivity {

    /**
     * Tab order matches the ids StatisticsFragment.newInstance takes: 0 week, 1 month, 2 year.
     */
    private List<String> mTitle = Arrays.asList("本周", "本月", "本年");
    /**
     * Indexed by tab position; an entry stays null until that tab is first selected or its page is
     * restored.
     */
    private Fragment[] fragments = new Fragment[3];
    /**
     * Last totals received for each period, shown again when its tab is selected again.
     */
    private String[][] totals = new String[3][];
    /**
     * Starts at -1 so the first select(0) is not skipped by the same-tab check.
     */
    private int current = -1;
    private MagicIndicator magicTab;
    private TextView tvViewResumeTotal;
    private TextView tvTelephoneTotal;
    private TextView tvRecvApplyTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("工作统计");
        tvViewResumeTotal = findViewById(R.id.tv_view_resume_total);
        tvTelephoneTotal = findViewById(R.id.tv_telephone_total);
        tvRecvApplyTotal = findViewById(R.id.tv_recv_apply_total);
        magicTab = findViewById(R.id.magic_tab);
        // Pages restored by the fragment manager after a re-creation are reused, not added twice.
        for (int i = 0; i < fragments.length; i++) {
            // Null when no page was restored; the tag must match the one used when the page was
            // added.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(tag(i));
        }
        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle);
        adapter.setOnItemClickListener(this::select);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(adapter);
        magicTab.setNavigator(commonNavigator);
        select(0);
    }

    private void select(int position) {
        // Tapping the tab already shown does nothing, so the page is neither added nor shown
        // twice.
        if (position == current) {
            return;
        }
        current = position;
        // No pager drives the indicator, so it is told of the selection here.
        magicTab.onPageSelected(position);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != position && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[position] == null) {
            fragments[position] = StatisticsFragment.newInstance(position);
            transaction.add(R.id.fl_content, fragments[position], tag(position));
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commit();
        // Cached totals show at once, or zeros if that period has none yet.
        showTotals(totals[position]);
    }

    private String tag(int position) {
        // Must stay the same across re-creations; the year page, for example, is "statistics2".
        return "statistics" + position;
    }

    /**
     * Totals of the period whose list is shown: resumes viewed, phone numbers viewed and
     * applications received. Called by StatisticsFragment on each reply.
     */
    public void setData(String viewResumeTotal, String telephoneTotal, String recvApplyTotal) {
        // Stored under current, the tab shown when the reply arrives.
        totals[current] = new String[]{viewResumeTotal, telephoneTotal, recvApplyTotal};
        showTotals(totals[current]);
    }

    private void showTotals(String[] values) {
        // A period not loaded yet shows zeros until its first reply.
        tvViewResumeTotal.setText(values == null ? "0" : values[0]);
        tvTelephoneTotal.setText(values == null ? "0" : values[1]);
        tvRecvApplyTotal.setText(values == null ? "0" : values[2]);
    }
}
