/*
 * Shows a paged list of work statistics for one period, chosen by the id given to newInstance: 0
 * asks by the current week, 1 by the current month, and 2 sends a fixed 1 in the third slot.
 * initView builds the request, sends page 0 through load and adds a scroll listener that asks for
 * the next page. Each reply arrives in getData, which passes three totals to the host
 * StatisticsActivity and then replaces or extends the shared data list. page and canLoadMore are
 * shared by the scroll listener and getData, and together they decide whether another page may be
 * requested.
 */
package com.elremex.laowumerchant.business.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.WorkStatisticsBean;
import com.elremex.laowumerchant.business.actitvty.StatisticsActivity;
import com.elremex.laowumerchant.business.adapter.StatisticsBusinessAdapter;
import com.elremex.laowumerchant.business.request.GetWorkStatisticsRequest;
import com.elremex.laowumerchant.databinding.FragmentStatisticsBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticsFragment extends BaseLasyFragment implements OnGetDataListener {

    /**
     * The values 0, 1 and 2 each pick a period in load; any other value makes load send no request
     * at all.
     */
    private int currentId = 0;
    private List<WorkStatisticsBean.RetValBean.ListBean> data = new ArrayList<>();
    private StatisticsBusinessAdapter adapter;
    private FragmentStatisticsBinding binding;
    private int page = 0;
    private boolean canLoadMore = true;
    private GetWorkStatisticsRequest getWorkStatistics;

    /**
     * Stores the id in the arguments Bundle so that onCreate can read it back into currentId.
     */
    public static StatisticsFragment newInstance(int id){
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the fragment falls back to 0, the weekly view.
        currentId = bundle != null ? bundle.getInt("currentId") : 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistics, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getWorkStatistics = new GetWorkStatisticsRequest(getActivity());
        getWorkStatistics.setOnGetDataListener(this);
        // The first request goes out here on every view creation, using the current value of page.
        load(page);
        adapter = new StatisticsBusinessAdapter(getActivity(), data, R.layout.item_statiscs_business);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layout.findLastVisibleItemPosition();
                    // Only fires when the list rests with its last row visible and the previous
                    // response left paging open; it stays closed until this page's response.
                    if (lastVisibleItemPosition == layout.getItemCount() - 1 && canLoadMore) {
                        canLoadMore = false;
                        page++;
                        load(page);
                    }
                }
            }
        });
    }

    @Override
    public void getData(String tag, Object object) {
        canLoadMore = true;
        WorkStatisticsBean statistics = (WorkStatisticsBean) object;
        ((StatisticsActivity)getActivity()).setData(statistics.getRetVal().getTotalViewResumeCount() + ""
                , statistics.getRetVal().getTotalTelephoneCount() + ""
                , statistics.getRetVal().getTotalRecvApplyCount() + "");
        // A later page is appended only when it is non-empty; an empty page closes paging, so the
        // scroll listener sends no further requests.
        if (page > 0) {
            if (statistics.getRetVal().getList().size() != 0) {
                data.addAll(statistics.getRetVal().getList());
            } else {
                canLoadMore = false;
            }
        }else {
            data.clear();
            data.addAll(statistics.getRetVal().getList());
            // A first page of fewer than 15 rows is treated as the whole list: 12 rows close
            // paging, while 15 rows leave it open.
            if (data.size() < 15) {
                canLoadMore = false;
            }else {
                canLoadMore = true;
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-list view is shown only when the list is still empty after the merge.
        binding.listNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Unused period parameters are sent as -1, so in each case only one of the three arguments
     * carries a value.
     */
    private void load(int page){
        switch (currentId){
            case 0 :
                getWorkStatistics.getWorkStatistics(getWeek(), -1, -1, page);
                break;
            case 1 :
                getWorkStatistics.getWorkStatistics(-1, getMonth(), -1, page);
                break;
            case 2 :
                getWorkStatistics.getWorkStatistics(-1, -1, 1, page);
                break;
        }
    }

    /**
     * Example: on a Sunday in week 10 this returns 9, and on a Sunday where WEEK_OF_YEAR is 1 it
     * returns 0.
     */
    public int getWeek() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday is counted as part of the previous week
        if (day == 1) {
            week = week - 1;
        }
        return week;
    }

    public int getMonth(){
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added: January gives 1 and December 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }
}
