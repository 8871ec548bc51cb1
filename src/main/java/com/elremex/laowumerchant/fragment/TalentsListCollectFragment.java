/*
 * Shows a pull-to-refresh list of collected talents. The view is built from a RecyclerView over
 * `data` and a classic refresh header. Nothing in this fragment adds to `data`, and a refresh runs
 * no loading code. As a result, the list shows whatever `data` holds, which is nothing here.
 */
package com.elremex.laowumerchant.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.TalentsCollectAdapter;
import com.elremex.laowumerchant.databinding.FragmentTalentsCollectBinding;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 人才 列表的收藏fragment
 */

public class TalentsListCollectFragment extends BaseLasyFragment {

    private FragmentTalentsCollectBinding binding;
    private TalentsCollectAdapter adapter;

    /**
     * Backing list for the adapter; it starts empty and stays empty here.
     */
    private List<String> data = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_talents_collect, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        // Each row uses the `item_talents_collect` layout over `data`.
        adapter = new TalentsCollectAdapter(getActivity(), data, R.layout.item_talents_collect);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A vertical linear layout manager gives one row per entry.
        binding.recycler.setLayoutManager(manager);
        binding.recycler.setAdapter(adapter);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // The header is registered both as the header view and as a UI handler, so it tracks the
        // pull and refresh states.
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may begin only when the layout is enabled and the list is scrolled to
                // its top.
                return binding.refresh.isEnabled()
                        && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
    }
}
