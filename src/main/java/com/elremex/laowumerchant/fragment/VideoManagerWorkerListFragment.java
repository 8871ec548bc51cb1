/*
 * Shows a paged list of VideoListBean entries in a RecyclerView inside a pull-to-refresh frame.
 * Page 0 is requested on every resume and every pull, and a further page is requested when
 * scrolling stops with the last row visible; each request also carries the isAgent flag from the
 * arguments. Replies arrive in getData, which replaces the list for page 0, appends for later
 * pages, and then redraws the adapter. The page counter and canLoadMore are shared by these entry
 * points, and they stop scrolling from asking for another page while a reply is pending.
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
import com.elremex.laowumerchant.adapter.VideoManagerWorkerAdapter;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.databinding.FragmentVideoManagerListBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetInfoListRequest;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class VideoManagerWorkerListFragment extends BaseLasyFragment implements OnGetDataListener {

    /**
     * The adapter gets this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<VideoListBean.RetValBean> data = new ArrayList<>();
    private VideoManagerWorkerAdapter adapter;
    /**
     * Zero-based page index, which resume and pull both set back to 0.
     */
    private int page = 0;
    // False while a page request is pending; getData turns it back on.
    private boolean canLoadMore = false;
    private FragmentVideoManagerListBinding binding;
    private int isAgent;
    private GetInfoListRequest getInfoList;

    public VideoManagerWorkerListFragment() {
    }

    public static VideoManagerWorkerListFragment newInstance(int isAgent) {
        VideoManagerWorkerListFragment fragment = new VideoManagerWorkerListFragment();
        Bundle args = new Bundle();
        args.putInt("isAgent", isAgent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // This is -1 when the fragment was built without arguments, for example through the empty
        // constructor rather than newInstance.
        isAgent = arguments != null ? arguments.getInt("isAgent") : -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_manager_list,
                container, false);
        // initView has to run here, before onResume, because onResume uses the request object that
        // initView creates.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page, so pages appended earlier are
        // dropped when the reply replaces the list.
        page = 0;
        canLoadMore = false;
        getInfoList.getInfoList(isAgent, page);
    }

    private void initView() {
        getInfoList = new GetInfoListRequest(getActivity());
        getInfoList.setOnGetDataListener(this);
        // Ends the header's refreshing state when a request reports that it has finished.
        getInfoList.setRefreshEndListener(() -> binding.refresh.refreshComplete());
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                canLoadMore = false;
                getInfoList.getInfoList(isAgent, page);
            }
        });
        adapter = new VideoManagerWorkerAdapter(getActivity(), data, R.layout.item_video_manager_worker);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With an empty list both sides are -1, so this check passes; canLoadMore, which
                // is false after a short first page, then blocks the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layout.findLastVisibleItemPosition() == layout.getItemCount() - 1) {
                    if (canLoadMore) {
                        // The page is advanced before the reply arrives; getData then reads it to
                        // decide between append and replace. No further page until that reply.
                        canLoadMore = false;
                        page++;
                        getInfoList.getInfoList(isAgent, page);
                    }
                }
            }
        });
    }

    @Override
    public void getData(String tag, Object data) {
        VideoListBean bean = (VideoListBean) data;
        // Any reply reopens paging, and the branches below close it again when no further page is
        // expected.
        canLoadMore = true;
        if (page > 0) {
            if (bean.getRetVal().size() != 0) {
                this.data.addAll(bean.getRetVal());
            } else {
                // An empty later page ends paging; page keeps its advanced value until the next
                // reset to 0.
                canLoadMore = false;
            }
        } else {
            this.data.clear();
            this.data.addAll(bean.getRetVal());
            // A first page shorter than 15 entries is taken as the whole list: 12 entries leave
            // paging off, while 15 or more turn it on.
            canLoadMore = this.data.size() >= 15;
        }
        // Redraws every row, because both append and replace change the shared list in place.
        adapter.notifyDataSetChanged();
    }
}
