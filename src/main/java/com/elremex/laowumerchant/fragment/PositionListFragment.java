/*
 * Shows the merchant's own job postings in a list that reloads on pull-to-refresh and loads the
 * next page when scrolled to the bottom. The first page is requested while the view is still being
 * built. GetJobListByConditionRequest reports back through this fragment, acting both as its data
 * listener and as its refresh-end listener. The scroll listener, the refresh handler and getData
 * share `page`, `data` and `canLoadMore`. Because `canLoadMore` stays false while a request is
 * pending, only one page request is outstanding from scrolling.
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
import com.elremex.laowumerchant.adapter.MyPositionAdapter;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.FragmentPositionWorkerListBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;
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

public class PositionListFragment extends BaseLasyFragment implements OnGetDataListener, RefreshEndListener {


    private FragmentPositionWorkerListBinding binding;

    /**
     * The list is never reassigned; getData edits it in place and then notifies the adapter.
     */
    private List<JobListByCondition.RetValBean> data = new ArrayList<>();

    private GetJobListByConditionRequest getJobListByCondition;

    private MyPositionAdapter adapter;

    /**
     * False while a page request is pending, the first one included; getData turns it back on.
     */
    private boolean canLoadMore = false;

    /**
     * Zero-based; 0 tells getData to replace the list, a higher value tells it to append.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_worker_list, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        getJobListByCondition = new GetJobListByConditionRequest(getActivity());
        getJobListByCondition.setOnGetDataListener(this);
        // This fragment ends the refresh header animation through refreshEnd.
        getJobListByCondition.setRefreshEndListener(this);
        // `page` is 0 here, so this first reply replaces the list.
        getJobListByCondition.getJobListByCondition(page);

        adapter = new MyPositionAdapter(getActivity(), data, R.layout.item_my_position);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list content is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                // Cleared so that scroll paging cannot start while the page-0 reload is pending.
                canLoadMore = false;
                getJobListByCondition.getJobListByCondition(page);
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // All three conditions are needed: scrolling has stopped, the last row is visible,
                // and another page is possible. For example, with 20 rows the last visible index
                // must be 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layout.findLastVisibleItemPosition() == layout.getItemCount() - 1 && canLoadMore) {

                    // Advanced before the request so getData sees page above zero and appends; no
                    // further page until the reply.
                    canLoadMore = false;
                    page = page + 1;

                    getJobListByCondition.getJobListByCondition(page);

                }
            }
        });


    }


    @Override
    public void getData(String TAG, Object obj) {

        JobListByCondition response = (JobListByCondition) obj;

        // Turned back on for every reply; the branches below switch it off when the list is known
        // to be complete.
        canLoadMore = true;

        if (page > 0) {

            // An empty later page marks the end. For example, page 3 with 0 rows leaves `data`
            // unchanged and stops paging.
            if(response.getRetVal().size() != 0){
                data.addAll(response.getRetVal());
            }
            else {
                canLoadMore = false;
            }

        } else {
            data.clear();
            data.addAll(response.getRetVal());
            // A first page shorter than 15 rows is taken as the complete list. For example, 9 rows
            // means no scroll paging.
            if (data.size() < 15) {
                canLoadMore = false;
            }
        }

        adapter.notifyDataSetChanged();

        // The no-data view is shown only when the list is empty after the update.
        binding.listNoData.setVisibility(data.size() != 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void refreshEnd() {
        // Called by the request when it finishes, which hides the pull-to-refresh header.
        binding.refresh.refreshComplete();
    }
}
