/*
 * Lists talent resumes for a business, with paging, pull-to-refresh, and popups for choosing a
 * city and filtering. GetResumeList fetches pages and reports to this fragment through getData and
 * refreshEnd. The scroll listener, the refresh handler and getData coordinate through `page`,
 * `data` and `canLoadMore`. When `page` is 0 the list is replaced, and when it is above 0 the list
 * is appended. The layout reaches this fragment through its binding so that the popup handlers can
 * be called.
 */
package com.elremex.laowumerchant.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.TalentsBean;
import com.elremex.laowumerchant.business.adapter.TalentsListAdapter;
import com.elremex.laowumerchant.databinding.FragmentBusinessTalentsListBinding;
import com.elremex.laowumerchant.dialog.PopCity;
import com.elremex.laowumerchant.dialog.PopTalentsFilter;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;
import com.elremex.laowumerchant.request.GetResumeList;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业中心人才页的列表
 */

public class TalentsListFragment extends BaseLasyFragment implements OnGetDataListener, RefreshEndListener {

    private FragmentBusinessTalentsListBinding binding;

    private TalentsListAdapter adapter;

    /**
     * A new popup is created each time its handler runs, so these fields hold only the most recent
     * one.
     */
    private PopCity popCity;
    private PopTalentsFilter popFilter;

    /**
     * Sends the page requests and delivers results to getData and refreshEnd.
     */
    private GetResumeList getResumeList;

    private int page = 0;
    /**
     * False while a page request is pending, the first one included; getData turns it back on.
     */
    private boolean canLoadMore = false;


    /**
     * Backing list for the adapter; edited in place and never reassigned.
     */
    private List<TalentsBean.RetValBean> data = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_talents_list, container, false);

        // Lets the layout call chooseCity and chooseFilter through the binding.
        binding.setFragment(this);

        initView();
        return binding.getRoot();
    }

    private void initView() {

        getResumeList = new GetResumeList(getActivity());
        // `page` is 0 here, so this first result replaces the list.
        getResumeList.getTalentsList(page);
        getResumeList.setOnGetDataListener(this);
        // Lets the request end the refresh header animation through refreshEnd.
        getResumeList.setRefreshEndListener(this);


        adapter = new TalentsListAdapter(getActivity(), data, R.layout.item_talents_business);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is accepted only when the layout is enabled and the list is at its top.
                return binding.refresh.isEnabled()
                        && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                page = 0;
                // Blocks scroll paging until the reload of page 0 returns.
                canLoadMore = false;

                getResumeList.getTalentsList(page);
            }
        });

        // An exception thrown while adding the scroll listener is logged. View setup then
        // continues without paging.
        try {
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                     @Override
                                                     public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                         // Loads more only after scrolling stops with the
                                                         // last row visible and paging allowed. For example,
                                                         // with 15 rows the last visible index must be 14.
                                                         if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                                                                 layout.findLastVisibleItemPosition() == layout.getItemCount() - 1 && canLoadMore) {

                                                             // Advanced before the request so the reply is
                                                             // appended; no further page until the reply.
                                                             canLoadMore = false;
                                                             page = page + 1;

                                                             getResumeList.getTalentsList(page);

                                                         }
                                                     }
                                                 }

            );
        }catch (Exception e){
            Log.e("TalentsListFragment",e.toString());
        }

    }


    @Override
    public void getData(String TAG, Object obj) {

        // Re-enabled for every reply, so the request that was pending is finished.
        canLoadMore = true;

        TalentsBean bean = (TalentsBean) obj;

        if (page > 0) {

            // An empty later page ends paging. For example, page 2 with 0 rows adds nothing and
            // clears `canLoadMore`.
            if(bean.getRetVal().size() != 0){
                data.addAll(bean.getRetVal());
            }
            else {
                canLoadMore = false;
            }

        } else {
            data.clear();
            data.addAll(bean.getRetVal());
            // A first page with fewer than 15 rows, say 7, is taken as complete, so scrolling
            // loads nothing more.
            if (data.size() < 15) {
                canLoadMore = false;
            }
        }

        adapter.notifyDataSetChanged();

        // The no-data view is visible only when the list ends up empty.
        binding.listNoData.setVisibility(data.size() != 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void refreshEnd() {
        // Hides the pull-to-refresh header once the request reports that it has finished.
        binding.refresh.refreshComplete();
    }



    //选择城市
    public void chooseCity(View view) {

        // The city popup uses `tvCity` as its anchor view.
        popCity = new PopCity(getActivity(), binding.tvCity, R.layout.pop_city);
        popCity.showPop();
    }


    //筛选
    public void chooseFilter(View view) {

        // The filter popup is also given `tvCity`, not a separate view.
        popFilter = new PopTalentsFilter(getActivity(), binding.tvCity, R.layout.pop_talents_filter);
        popFilter.showPop();
    }
}
