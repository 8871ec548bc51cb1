/*
 * Shows one job position's details. The id from the launching intent is set on
 * PositionDetailActivityVM, which loads the details and calls back getData. getData fills in the
 * yearly pay range and feeds the comma-separated tags into a horizontal list. When a
 * work-environment string is present, getData also turns it into a horizontal image strip whose
 * taps open ShowImageActivity at the tapped index.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.activity.ShowImageActivity;
import com.elremex.laowumerchant.adapter.FlowGrayAdapter;
import com.elremex.laowumerchant.adapter.ImageAdapter;
import com.elremex.laowumerchant.business.bean.JobDetailsBusi;
import com.elremex.laowumerchant.business.vm.PositionDetailActivityVM;
import com.elremex.laowumerchant.databinding.ActivityPositionDetailBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailActivity extends BaseActivity implements OnGetDataListener{

    private ActivityPositionDetailBinding binding;
    /**
     * Handed to flowAdapter in initView; getData appends to it and then notifies the adapter.
     */
    List<String> tags = new ArrayList<>();
    private FlowGrayAdapter flowAdapter;
    private List<String> environment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_position_detail);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("职位详情");
        PositionDetailActivityVM vm = new PositionDetailActivityVM(this);
        binding.setViewModel(vm);
        Intent intent = getIntent();
        if (intent != null) {
           // A missing id extra gives -1.
           vm.id.set(intent.getIntExtra("id", -1));
        }
        vm.getPositionDetails();
        vm.setOnGetDataListener(this);
        flowAdapter = new FlowGrayAdapter(this, tags, R.layout.item_flow_gray);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.flowRecycle.setLayoutManager(manager);
        binding.flowRecycle.setAdapter(flowAdapter);

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getData(String type, Object data) {
       JobDetailsBusi busi = (JobDetailsBusi) data;
        // Pay is shown as a start to end range in units of ten thousand per year; for example, 10
        // and 20 give 10万-20万/年.
        binding.tvPrice.setText(busi.getRetVal().getPayStartYear() + "万-" + busi.getRetVal().getPayEndYear() + "万/年");
        String tag = busi.getRetVal().getTag();
        // Splits the tag string on commas and appends the parts to tags.
        tags.addAll(Utils.getList(tag, ","));
        flowAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(busi.getRetVal().getWorkEnvironment())) {
            // The last character is dropped before splitting on semicolons, so "a.jpg;b.jpg;"
            // becomes two entries.
            environment = Utils.getList(busi.getRetVal().getWorkEnvironment().substring(0, busi.getRetVal().getWorkEnvironment().length() - 1), ";");
            ImageAdapter adapter = new ImageAdapter(this, environment, R.layout.item_image_show);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recycler.setLayoutManager(manager);
            binding.recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(this, ShowImageActivity.class);
                // Passes the whole list with the tapped index, so the viewer opens at that image.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) environment);
                intent.putExtra("start_item_position", position);
                startActivity(intent);
            });
        }
    }
}
