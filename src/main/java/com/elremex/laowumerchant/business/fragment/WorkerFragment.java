/*
 * Lists workers with pull-to-refresh and scroll paging, and opens AddWorkerActivity so a new
 * worker can be added. initView creates the user-list request and sets this fragment as both its
 * data listener and its refresh-end listener. onResume requests page 0 each time the fragment
 * resumes, and a pull-down also restarts at page 0, while the scroll listener moves page forward.
 * Replies tagged "getWorkerList" reach getData, which replaces or extends the shared data list and
 * sets canLoadMore, and refreshEnd closes the pull-down header.
 */
package com.elremex.laowumerchant.business.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.AddWorkerActivity;
import com.elremex.laowumerchant.adapter.WorkerAdapter;
import com.elremex.laowumerchant.business.bean.UserList;
import com.elremex.laowumerchant.business.request.GetUserListRequest;
import com.elremex.laowumerchant.business.vm.WorkerFragmentVM;
import com.elremex.laowumerchant.databinding.FragmentWorkerBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class WorkerFragment extends BaseLasyFragment implements OnGetDataListener, RefreshEndListener {

    private FragmentWorkerBinding binding;

    private WorkerAdapter adapter;

    private WorkerFragmentVM vm;

    private GetUserListRequest getUserList;

    private List<UserList.RetValBean> data = new ArrayList<>();

    /**
     * Starts at 0; onResume and pull-to-refresh reset it, and the scroll listener increments it.
     */
    private int page;

    private boolean canLoadMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_worker, container, false);
        initView();
        // Gives the layout's bindings access to this fragment, including the public
        // addWorker(View) method.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so getData replaces the list rather than
        // appending a page it already holds.
        page = 0;
        // getUserList is available here because onCreateView, which calls initView, runs before
        // onResume.
        getUserList.getUserList(page);
    }

    private void initView() {
        vm = new WorkerFragmentVM(getActivity());
        getUserList = new GetUserListRequest(getActivity());
        getUserList.setRefreshEndListener(this);
        getUserList.setOnGetDataListener(this);
        adapter = new WorkerAdapter(getActivity(), data, R.layout.item_worker);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(linearLayout);
        binding.recycler.setAdapter(adapter);
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Unlike the video list, there is no isEnabled check, so a pull depends only on
                // the list being at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 0;
                getUserList.getUserList(page);
            }
        });
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayout.findLastVisibleItemPosition();
                    // Next page only when idle at the last row and the last reply left paging
                    // open; paging stays closed until this page's reply.
                    if (lastVisibleItemPosition == linearLayout.getItemCount() - 1 && canLoadMore) {
                        canLoadMore = false;
                        page++;
                        getUserList.getUserList(page);
                    }
                }
            }
        });
    }

    @Override
    public void getData(String tag, Object object) {
        // Only the "getWorkerList" tag is handled; replies with any other tag leave the list and
        // paging unchanged.
        switch (tag) {
            case "getWorkerList" :
                canLoadMore = true;
                UserList userList = (UserList) object;
                // page decides how the reply is merged: above 0 a non-empty page is appended and
                // an empty one closes paging, while at 0 the list is cleared and refilled.
                // Example: a first page of 20 workers keeps paging open, and a first page of 8
                // closes it.
                if (page > 0) {
                    if (userList.getRetVal().size() != 0) {
                        data.addAll(userList.getRetVal());
                    } else {
                       canLoadMore = false;
                    }
                }else {
                    data.clear();
                    data.addAll(userList.getRetVal());
                    if (data.size() < 15) {
                        canLoadMore = false;
                    }else {
                        canLoadMore = true;
                    }
                }
                adapter.notifyDataSetChanged();
                binding.listNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public void addWorker(View view){
        // Opens the add-worker screen; when the user returns, onResume fetches page 0 again, so
        // the list is reloaded.
        getActivity().startActivity(new Intent(getActivity(), AddWorkerActivity.class));
    }

    @Override
    public void refreshEnd() {
        // Called by the request when it finishes, which ends the pull-down animation.
        binding.refresh.refreshComplete();
    }
}
