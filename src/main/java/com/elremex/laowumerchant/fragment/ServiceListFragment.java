/*
 * Shows a pull-to-refresh list of services. The list is filled with ten placeholder entries as
 * soon as the view is built. Each entry is an empty string, so the rows depend only on the item
 * layout and the adapter. The refresh header is attached, but starting a refresh runs no code in
 * this fragment. No data request is made.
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
import com.elremex.laowumerchant.adapter.ServiceListAdapter;
import com.elremex.laowumerchant.databinding.FragmentServiceChargeListBinding;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表fragment
 */

public class ServiceListFragment extends BaseLasyFragment {

    private FragmentServiceChargeListBinding binding;

    /**
     * List handed to the adapter; it holds only the placeholders added in initView.
     */
    private List<String> data = new ArrayList<>();

    private ServiceListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_charge_list, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        // Adds ten empty strings so that the adapter has ten rows to lay out.
        for (int i = 0; i < 10; i++) {
            data.add("");
        }

        // Each row uses the `item_service` layout.
        adapter = new ServiceListAdapter(getActivity(), data, R.layout.item_service);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setAdapter(adapter);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        // The classic header is both the visible header view and a UI handler, so it follows the
        // pull and refresh states.
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A pull counts only when the refresh layout is enabled and the content is already
                // at its top.
                return binding.refresh.isEnabled()
                        && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
    }
}
