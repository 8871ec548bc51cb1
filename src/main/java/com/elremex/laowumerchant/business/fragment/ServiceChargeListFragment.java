/*
 * Shows a list of service charge rows in a pull-to-refresh RecyclerView. The data is a local list
 * of ten empty strings built when the view is created, and the adapter renders from that same
 * list. The pull header is attached and allowed to start only while the layout is enabled and the
 * list is at its top.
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
import com.elremex.laowumerchant.business.adapter.ServiceChargeListAdapter;
import com.elremex.laowumerchant.databinding.FragmentServiceChargeListBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class ServiceChargeListFragment extends BaseLasyFragment {
    private FragmentServiceChargeListBinding binding;
    /**
     * Passed to the adapter by reference, so its size sets the row count the adapter reports.
     */
    private List<String>                     data = new ArrayList<>();
    private ServiceChargeListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_charge_list, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Fill the list with placeholder rows
        for (int i = 0; i < 10; i++) {
            data.add("");
        }
        adapter = new ServiceChargeListAdapter(getActivity(), data, R.layout.item_service_charge);
        // The LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.setAdapter(adapter);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only while the refresh layout is enabled and the list is
                // scrolled to its top.
                return binding.refresh.isEnabled() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
    }
}
