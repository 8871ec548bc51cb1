/*
 * Shows the business's job positions in a pull-to-refresh list. A GetJobListBusinessRequest does
 * the loading and calls back here in two ways: getData with the reply, tagged by a type string,
 * and refreshEnd to close the pull header. Only replies tagged positionList are handled. The
 * shared data list is replaced when page is 0 and appended to otherwise, and the adapter redraws
 * from that same list.
 */
package com.elremex.laowumerchant.business.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.adapter.PositionBusinessListAdapter;
import com.elremex.laowumerchant.business.bean.JobListBusi;
import com.elremex.laowumerchant.business.request.GetJobListBusinessRequest;
import com.elremex.laowumerchant.databinding.FragmentPositionBusinessListBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class PositionBusinessListFragment extends BaseLasyFragment implements OnGetDataListener, RefreshEndListener {

    private FragmentPositionBusinessListBinding binding;
    private GetJobListBusinessRequest           getJobList;
    private List<JobListBusi.RetValBean>        data        = new ArrayList<>();
    private PositionBusinessListAdapter         adapter;
    /**
     * Set to true on each positionList reply and to false when a later page comes back empty.
     */
    private boolean                             canLoadMore = true;
    /**
     * Starts at 0, so a reply replaces the list instead of appending to it.
     */
    private int                                 page        = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_business_list, container, false);
        initView();
        return binding.getRoot();
    }


    private void initView() {
        getJobList = new GetJobListBusinessRequest(getActivity());
        getJobList.getPositionList();
        getJobList.setOnGetDataListener(this);
        // This fragment implements RefreshEndListener, so the request calls refreshEnd on it to
        // stop the pull header.
        getJobList.setRefreshEndListener(this);
        adapter = new PositionBusinessListAdapter(getActivity(), data, R.layout.item_position_business);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Unlike the apply list, this check does not test whether the refresh layout is
                // enabled; it only requires the list to be at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh requests the list again without changing page, so the reply follows
                // the same replace-or-append branch as the first load.
                getJobList.getPositionList();
            }
        });
    }

    @Override
    public void getData(String type, Object object) {
        // Replies with any other type string fall through, and the list is left as it was.
        switch (type) {
            case "positionList":
                canLoadMore = true;
                JobListBusi positionInfo = (JobListBusi) object;
                // For example, with page 0 and a reply of 3 jobs, data is cleared and then holds
                // exactly those 3.
                if (page > 0) {
                    if (positionInfo.getRetVal().size() != 0) {
                        data.addAll(positionInfo.getRetVal());
                    } else {
                        canLoadMore = false;
                    }
                } else {
                    data.clear();
                    data.addAll(positionInfo.getRetVal());
                }
                adapter.notifyDataSetChanged();
                binding.listNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void refreshEnd() {
        binding.refresh.refreshComplete();
    }
}
