/*
 * Lets the user pick one of their job postings and link it to the video whose id came in the
 * intent. GetJobListByConditionRequest fetches pages of jobs and reports back through getData and
 * refreshEnd. getData fills the shared data list that AddPositionAdapter displays. Pull-to-refresh
 * goes back to page 0, scrolling to the last row asks for the next page while canLoadMore allows
 * it, and tapping a row makes it the single selection. The toolbar save button sends the chosen
 * job id and the video id to UpdateInfoRequest.link2Job.
 */
package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.AddPositionAdapter;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.ActivityMyPositionBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.interfaces.RefreshEndListener;
import com.elremex.laowumerchant.request.GetJobListByConditionRequest;
import com.elremex.laowumerchant.request.UpdateInfoRequest;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MyPositionActivity extends BaseActivity implements OnGetDataListener, RefreshEndListener{

    private ActivityMyPositionBinding binding;
    private List<JobListByCondition.RetValBean> data = new ArrayList<>();
    private AddPositionAdapter adapter;
    /**
     * Index of the page last requested; 0 is the first page, which getData treats as a full
     * replacement.
     */
    private int page;
    /**
     * False while a page request is pending; getData turns it back on.
     */
    private boolean canLoadMore = false;
    /**
     * 0 means no job is chosen; toolbarRightText will not save while it holds 0.
     */
    private int selectJobId = 0;
    /**
     * Falls back to 0 when the intent has no videoId extra.
     */
    private int videoId;
    private GetJobListByConditionRequest getJobListByCondition;
    private UpdateInfoRequest updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_position);
        initView();
    }

    private void initView() {
        videoId = getIntent().getIntExtra("videoId", 0);
        binding.toolbar.title.setText("我的岗位");
        binding.toolbar.toolbarRightText.setText("保存");

        updateInfo = new UpdateInfoRequest(this);
        getJobListByCondition = new GetJobListByConditionRequest(this);
        getJobListByCondition.setOnGetDataListener(this);
        getJobListByCondition.setRefreshEndListener(this);
        // The first load runs with page still at its default of 0.
        getJobListByCondition.getJobListByCondition(page);

        adapter = new AddPositionAdapter(this, data, R.layout.item_add_position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.refresh.setHeaderView(header);
        binding.refresh.addPtrUIHandler(header);
        binding.refresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the layout is enabled and the list is scrolled to its
                // top.
                return binding.refresh.isEnabled() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Setting page back to 0 makes getData clear and replace the list rather than
                // append to it.
                page = 0;
                canLoadMore = false;
                getJobListByCondition.getJobListByCondition(page);
            }
        });
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the last adapter row visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    if (canLoadMore) {
                        // page is advanced before the response comes back; no further page is asked
                        // for until getData, and after a failed request only a refresh loads again.
                        canLoadMore = false;
                        page++;
                        getJobListByCondition.getJobListByCondition(page);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(position -> {
            // Clearing every row's flag before setting one keeps exactly one row checked.
            for (JobListByCondition.RetValBean retValBean : data) {
                retValBean.setChecked(false);
            }
            data.get(position).setChecked(true);
            selectJobId = data.get(position).getId();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void getData(String type, Object body) {
        JobListByCondition jobListByCondition = (JobListByCondition) body;
        // Paging is switched back on here; the branches below switch it off when the data runs
        // out.
        canLoadMore = true;
        // For later pages an empty result ends paging, and a non-empty one is appended to the rows
        // already shown.
        if (page > 0) {
            if (jobListByCondition.getRetVal().size() != 0) {
                data.addAll(jobListByCondition.getRetVal());
            } else {
                //没有数据
                canLoadMore = false;
            }
        } else {
            data.clear();
            data.addAll(jobListByCondition.getRetVal());
            // A first page of fewer than 15 rows is taken as the whole list: 12 rows leaves paging
            // off, while 15 or more turns it on.
            canLoadMore = data.size() >= 15;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshEnd() {
        // Stops the pull-to-refresh header once the request has ended.
        binding.refresh.refreshComplete();
    }

    public void toolbarRightText(View v) {
        // With no row tapped, a toast asks the user to pick a job instead of sending the link
        // request.
        if (selectJobId == 0) {
            Toast.makeText(this, "请选择关联职位", Toast.LENGTH_SHORT).show();
        } else {
            updateInfo.link2Job(videoId, selectJobId);
        }
    }
}
