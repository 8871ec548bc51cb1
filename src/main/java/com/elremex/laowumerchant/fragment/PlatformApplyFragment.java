/*
 * Shows a paged list of apply records with pull-to-refresh, filtered by the status and isAgent
 * values read from the fragment arguments. Two requests, one to load record pages and one to
 * change a record's state, report back to the same getData method, which tells them apart by key.
 * A page result either replaces or extends the data list that the adapter shares. A state change
 * shows a toast and reloads from page 0. The page and canLoadMore fields are shared by the refresh
 * handler, the scroll listener and getData, and together they keep at most one next-page load
 * running at a time.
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
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.PlatformApplyWorkerAdapter;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.databinding.FragmentBusinessPlatformListBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetApplyRecordListRequest;
import com.elremex.laowumerchant.request.UpdateStateRequest;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformApplyFragment extends BaseLasyFragment implements OnGetDataListener {

    private FragmentBusinessPlatformListBinding binding;
    private int status;
    private int isAgent;
    private PlatformApplyWorkerAdapter adapter;
    private GetApplyRecordListRequest getApplyRecordList;
    private UpdateStateRequest updateState;
    private List<ApplyRecordList.RetValBean> data = new ArrayList<>();
    /**
     * Current page index. It starts at 0, is reset to 0 on refresh and after a state change, and
     * goes up by one for each scroll-triggered load.
     */
    private int page;
    // False while a page request is pending; getData turns it back on.
    private boolean canLoadMore = false;

    public static PlatformApplyFragment newInstance(int status, int agent) {
        PlatformApplyFragment platformApplyFragment = new PlatformApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("isAgent", agent);
        platformApplyFragment.setArguments(bundle);
        return platformApplyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, status falls back to -1 and isAgent to 0, which makes getList send
        // recvId -1.
        status = bundle != null ? bundle.getInt("status") : -1;
        isAgent = bundle != null ? bundle.getInt("isAgent") : 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_platform_list, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        getApplyRecordList = new GetApplyRecordListRequest(getActivity());
        // Both requests call getData on this fragment and are told apart by the key they pass.
        getApplyRecordList.setOnGetDataListener(this);

        getList(page);

        // Ends the pull header's refresh animation when a list request finishes.
        getApplyRecordList.setRefreshEndListener(() -> binding.refresh.refreshComplete());

        updateState = new UpdateStateRequest(getActivity());
        updateState.setOnGetDataListener(this);

        // The adapter holds the same list object that getData clears and fills, so
        // notifyDataSetChanged alone is enough after each change.
        adapter = new PlatformApplyWorkerAdapter(getActivity(), data, R.layout.item_paltform);
        // Sends the record's current applyStatus with its id; a toast confirms the result and the
        // list is reloaded.
        adapter.setOnItemClickListener(position -> updateState.updateState(data.get(position).getId(), data.get(position).getApplyStatus()));
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return binding.refresh.isEnabled() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                // Paging is turned off until the fresh first page arrives, so a scroll to the
                // bottom cannot request a later page of the old list.
                canLoadMore = false;
                getList(page);
            }
        });

        //设置上拉
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped with the last item visible; for example,
                // with 15 items the last visible position must be 14.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layout.findLastVisibleItemPosition() == layout.getItemCount() - 1) {
                    if (canLoadMore) {
                        // Cleared before the request so repeated idle events at the bottom cannot
                        // ask for the same page twice; getData turns it back on.
                        canLoadMore = false;
                        page++;
                        getList(page);
                    }
                }
            }
        });
    }

    /**
     * agentId is always the user id. recvId is -1 when isAgent is 0 and the user id otherwise. The
     * page number is passed to the request separately, not through the map.
     */
    private void getList(int page) {
        Map<String, Object> paras = new HashMap<>();
        paras.put("applyStatus", status);//申请状态
        paras.put("isAgent", isAgent);//代理状态
        paras.put("agentId", MyApplication.getUserId());
        if (isAgent == 0) {
            paras.put("recvId", -1);
        } else {
            paras.put("recvId", MyApplication.getUserId());
        }
        getApplyRecordList.getApplyRecordList(paras, page);
    }

    @Override
    public void getData(String key, Object value) {
        switch (key) {
            case "getData":
                // Turned on first and then cleared again below if the result shows there is
                // nothing more to load.
                canLoadMore = true;
                ApplyRecordList applyRecordList = (ApplyRecordList) value;
                // Checks the page field, which still holds the page that was requested. A later
                // page with no records stops further paging, while a non-empty one is appended.
                if (page > 0) {
                    if (applyRecordList.getRetVal().size() != 0) {
                        data.addAll(applyRecordList.getRetVal());
                    } else {
                        canLoadMore = false;
                    }
                } else {
                    data.clear();
                    data.addAll(applyRecordList.getRetVal());
                    // A first page with fewer than 15 records is taken as the whole list. For
                    // example, 12 records turn paging off, while exactly 15 keep it on.
                    if (data.size() < 15) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty-list view is shown only when no records are held.
                binding.listNoData.setVisibility(data.size() != 0 ? View.GONE : View.VISIBLE);
                break;
            case "updateState":
                Toast.makeText(getActivity(), "状态已改变", Toast.LENGTH_SHORT).show();
                // Reloads from the first page so the list shows the changed state.
                page = 0;
                canLoadMore = false;
                getList(page);
                break;
            default:

        }

    }
}
