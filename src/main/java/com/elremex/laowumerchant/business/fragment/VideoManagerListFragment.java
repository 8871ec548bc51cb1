/*
 * Shows a paged list of videos with pull-to-refresh, for the isAgent value passed to newInstance.
 * The first page is requested from onFragmentFirstVisible, not during view creation. Later pages
 * come from a scroll listener, and pulling down on the refresh layout restarts at page 0. Every
 * reply goes to getData, which replaces the list for page 0 and appends for later pages, and the
 * request's refresh-end callback closes the pull-down header. page and canLoadMore are shared by
 * these three paths.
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

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.business.adapter.VideoManagerListAdapter;
import com.elremex.laowumerchant.business.request.GetVideoListRequest;
import com.elremex.laowumerchant.databinding.FragmentVideoManagerListBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class VideoManagerListFragment extends BaseLasyFragment implements OnGetDataListener {

    private List<VideoListBean.RetValBean> data = new ArrayList<>();
    private VideoManagerListAdapter adapter;
    private FragmentVideoManagerListBinding binding;
    private GetVideoListRequest getVideoList;
    private int page = 0;
    private boolean canLoadMore = true;
    /**
     * Read from the arguments in onCreate, or -1 when there are none, and sent unchanged with
     * every request.
     */
    private int isAgent;

    public static VideoManagerListFragment newInstance(int isAgent){
        VideoManagerListFragment fragment = new VideoManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isAgent", isAgent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        isAgent = bundle != null ? bundle.getInt("isAgent") : -1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_manager_list, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Uses the request built in initView, so onCreateView must have run before this hook is
        // called.
        getVideoList.getVideoList(page, isAgent);
    }

    private void initView() {
        getVideoList = new GetVideoListRequest(getActivity());
        getVideoList.setOnGetDataListener(this);
        // Ends the pull-to-refresh animation once the request reports that it has finished.
        getVideoList.setRefreshEndListener(() -> binding.refresh.refreshComplete());
        adapter = new VideoManagerListAdapter(getActivity(), data, R.layout.item_video_manager_list);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(layout);
        binding.recycler.setAdapter(adapter);
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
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
                // Resetting page to 0 makes getData clear and replace the list instead of
                // appending to it.
                page = 0;
                getVideoList.getVideoList(page, isAgent);
            }
        });
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layout.findLastVisibleItemPosition();
                    // Load-more only when idle at the last row and paging is open; it stays closed
                    // until the reply, and page is advanced before the request so getData sees the
                    // new value.
                    if (lastVisibleItemPosition == layout.getItemCount() - 1 && canLoadMore) {
                        canLoadMore = false;
                        page++;
                        getVideoList.getVideoList(page, isAgent);
                    }
                }
            }
        });
    }

    @Override
    public void getData(String tag, Object object) {
        // Reopens paging on every reply; the branches below may close it again.
        canLoadMore = true;
        VideoListBean videoList = (VideoListBean) object;
        // Example: page 2 with an empty reply adds nothing and stops further loads, while page 0
        // with 10 items replaces the list and also stops paging, because it holds fewer than 15.
        if (page > 0) {
            if (videoList.getRetVal().size() != 0) {
                data.addAll(videoList.getRetVal());
            } else {
                canLoadMore = false;
            }
        }else {
            data.clear();
            data.addAll(videoList.getRetVal());
            if (data.size() < 15) {
                canLoadMore = false;
            }else {
                canLoadMore = true;
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-list view reflects the merged list, so a later empty page does not hide rows
        // that were already loaded.
        binding.listNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
