/*
 * Shows one paged list of apply records, filtered by the status and agent flag passed in through
 * newInstance. Each page is requested from HomeBusinessFragmentRequest, and this fragment, as its
 * OnGetDataListener, merges the reply into the data list that the adapter renders. The page field
 * and the canLoadMore flag tie together three request paths: the first load at page 0,
 * pull-to-refresh resetting to page 0, and scroll-to-end moving forward one page. getData reads
 * page to decide between replacing and appending, so it assumes each reply belongs to the page
 * most recently requested.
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

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.business.adapter.PlatformApplyAdapter;
import com.elremex.laowumerchant.business.request.HomeBusinessFragmentRequest;
import com.elremex.laowumerchant.databinding.FragmentBusinessPlatformListBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformApplyBusinessListFragment extends BaseLasyFragment implements OnGetDataListener {

    private FragmentBusinessPlatformListBinding binding;
    private PlatformApplyAdapter                adapter;
    private HomeBusinessFragmentRequest         getApplyRecordList;
    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private List<ApplyRecordList.RetValBean>    data            = new ArrayList<>();
    private boolean                             canLoadMore     = true;
    /**
     * Defaults to 0, so the request made in initView asks for the first page.
     */
    private int                                 page;
    private int                                 status;
    private int                                 isAgent;

    /**
     * Arguments travel in a Bundle so they are restored when the system recreates the fragment.
     */
    public static PlatformApplyBusinessListFragment newInstance(int status, int isAgent) {
        PlatformApplyBusinessListFragment fregment = new PlatformApplyBusinessListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("isAgent", isAgent);
        fregment.setArguments(bundle);
        return fregment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Without arguments, status falls back to -1 and isAgent falls back to 0.
        status = arg != null ? arg.getInt("status") : -1;
        isAgent = arg != null ? arg.getInt("isAgent") : 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_platform_list, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getApplyRecordList = new HomeBusinessFragmentRequest(getActivity());
        getList(page);
        getApplyRecordList.setOnGetDataListener(this);
        // Hands the request a callback that completes the pull-to-refresh header when a load ends.
        getApplyRecordList.setRefreshEndListener(() -> binding.refresh.refreshComplete());
        adapter = new PlatformApplyAdapter(getActivity(), data, R.layout.item_paltform_business);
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
                // Resetting page before the call makes getData clear the list instead of appending
                // to it.
                page = 0;
                getList(page);
            }
        });
        // Load the next page when scrolling stops on the last item
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // canLoadMore stops repeat requests after the end of the list and while a page
                    // is pending. The page is bumped before its reply arrives.
                    if (lastPosition == linearLayoutManager.getItemCount() - 1 && canLoadMore) {
                        canLoadMore = false;
                        page++;
                        getList(page);
                    }
                }
            }
        });
    }

    private void getList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("isAgent", isAgent);
        map.put("applyStatus", status);
        // For isAgent 0 the receiving company id is sent as -1; for any other value the logged-in
        // company's id from MyApplication is sent.
        if (isAgent==0){
            map.put("recvCompanyId",-1);
        }else{
            map.put("recvCompanyId", MyApplication.getCompanyId());
        }
        getApplyRecordList.getApplyRecordList(map, page);
    }

    @Override
    public void getData(String type, Object object) {
        // Set back to true on every reply, which releases the lock the scroll listener sets while
        // a page is pending.
        canLoadMore = true;
        ApplyRecordList list = (ApplyRecordList) object;
        // For example, with page 2, a reply of 15 items is appended, while a reply of 0 items
        // leaves data unchanged and keeps canLoadMore false so no more pages are asked for.
        if (page > 0) {
            if (list.getRetVal().size() != 0) {
                data.addAll(list.getRetVal());
            } else {
                canLoadMore = false;
            }
        } else {
            data.clear();
            data.addAll(list.getRetVal());
            // A first page with fewer than 15 items has nothing more to load
            canLoadMore = data.size() >= 15;
        }
        adapter.notifyDataSetChanged();
        // The empty view is shown only when the list has no rows after the merge.
        binding.listNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
