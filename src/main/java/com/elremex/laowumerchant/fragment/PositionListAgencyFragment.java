/*
 * Shows the job postings list for the agency tab, loads it page by page, and lets the user act as
 * agent for a posting by tapping a row. onCreateView builds the views, and the first page request
 * waits for onFragmentFirstVisible. Later requests come from pull-to-refresh (page 0) and from
 * scrolling to the last row (next page). Every reply reaches getData, which shares `page`, `data`
 * and `canLoadMore` with the scroll listener. Those three fields decide whether a reply replaces
 * or extends the list.
 */
package com.elremex.laowumerchant.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.PositionAgencyAdapter;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.FragmentPositionAgencyBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.AgentJobRequest;
import com.elremex.laowumerchant.request.GetJobListByConditionRequest;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位管理
 */

public class PositionListAgencyFragment extends BaseLasyFragment implements OnGetDataListener {


    private FragmentPositionAgencyBinding binding;

    /**
     * The list backing the adapter. It is never reassigned; getData changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<JobListByCondition.RetValBean> data = new ArrayList<>();

    private GetJobListByConditionRequest getJobListByCondition;

    private PositionAgencyAdapter adapter;

    /**
     * Starts false, so nothing is loaded on scroll until the first reply. getData sets it true,
     * then clears it on an empty later page or a short first page.
     */
    private boolean canLoadMore;

    /**
     * Zero-based page index; 0 means the next reply replaces the list, anything above 0 means it
     * is appended.
     */
    private int page;

    private AgentJobRequest agentJob;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_position_agency,container,false);
        initView();
        return binding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // `page` is still 0 here, so the reply to this first request fills the list from scratch.
        getJobListByCondition.getJobListAgent(page);
    }

    private void initView(){

        getJobListByCondition = new GetJobListByConditionRequest(getActivity());
        // The listener is registered before any request is sent, so no reply can arrive without a
        // receiver.
        getJobListByCondition.setOnGetDataListener(this);
        // Stops the pull-to-refresh header animation when the request reports that it has
        // finished.
        getJobListByCondition.setRefreshEndListener(() -> binding.refresh.refreshComplete());

        agentJob = new AgentJobRequest(getActivity());

        adapter = new PositionAgencyAdapter(getActivity(),data,R.layout.item_position_agency);
        adapter.setOnItemClickListener(position -> {
            // The click position indexes `data` directly, so it relies on the adapter showing
            // `data` in the same order.
            agentJob.agentJob(data.get(position).getId());
        });


        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh can only start when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Resetting to 0 makes getData clear the list and replace it with the reply.
                page = 0;
                getJobListByCondition.getJobListAgent(page);


            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A next page is fetched only when scrolling has stopped, the last row is on
                // screen and more pages are possible. For example, with 15 rows, the last visible
                // index 14 equals 15 - 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layout.findLastVisibleItemPosition() == layout.getItemCount() - 1 && canLoadMore) {

                    // `canLoadMore` is not cleared here. Until a reply comes back, another idle
                    // scroll at the bottom can advance `page` again.
                    page = page + 1;

                    getJobListByCondition.getJobListAgent(page);

                }
            }
        });
    }

    @Override
    public void getData(String TAG, Object obj) {
        // Set first so that only the cases below can turn paging off.
        canLoadMore = true;

        JobListByCondition response = (JobListByCondition) obj;

        // Example: page 2 returns no rows, so nothing is added and paging stops.
        if (page > 0) {

            if(response.getRetVal().size() != 0){
                data.addAll(response.getRetVal());
            }
            else {
                canLoadMore = false;
            }

        } else {
            data.clear();
            data.addAll(response.getRetVal());
            // A first page with fewer than 15 rows, say 12, is treated as the whole list, so no
            // scroll paging follows.
            if (data.size() < 15) {
                canLoadMore = false;
            }
        }

        adapter.notifyDataSetChanged();

        // The empty-list view shows only when no rows are left after the update.
        binding.listNoData.setVisibility(data.size() != 0 ? View.GONE : View.VISIBLE);
    }


}
