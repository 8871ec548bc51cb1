/*
 * Shows the details of one job posting. The id and agent flag from the intent go into
 * PostDetailsActivityVM, which loads the job and passes the result back to getData. getData fills
 * the salary line, the tag flow list and a horizontal strip of workplace images that open
 * ShowImageActivity. For non-agent views a toolbar menu icon is shown, and rightIcon opens a popup
 * whose edit and delete actions call the view model.
 */
package com.elremex.laowumerchant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.flowlayout.FlowLayoutManager;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.adapter.FlowGrayAdapter;
import com.elremex.laowumerchant.adapter.ImageAdapter;
import com.elremex.laowumerchant.bean.JobDetails;
import com.elremex.laowumerchant.databinding.ActivityPostDetailsBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.vm.PostDetailsActivityVM;

import java.util.ArrayList;
import java.util.List;

public class PostDetailsActivity extends BaseActivity implements OnGetDataListener {

    private ActivityPostDetailsBinding binding;
    private PostDetailsActivityVM vm;
    private FlowGrayAdapter flowAdapter;
    private List<String> tags = new ArrayList<>();
    private List<String> environment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_details);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("岗位详情");
        vm = new PostDetailsActivityVM(this);
        binding.setViewModel(vm);

        vm.setOnGetDataListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing id becomes -1 and a missing agent flag becomes false.
            vm.id.set(intent.getIntExtra("id", -1));
            vm.isAgent.set(intent.getBooleanExtra("isAgent", false));
        }
        // The menu icon that opens rightIcon's popup is set only for non-agent views.
        if (!vm.isAgent.get()) {
            binding.toolbar.toolbarRightIcon.setImageResource(R.mipmap.set_more);
        }
        // The listener is registered above, before this request, so that the loaded job reaches
        // getData.
        vm.getJobDetails();
        flowAdapter = new FlowGrayAdapter(this, tags, R.layout.item_flow_gray);
        binding.flowRecycle.setLayoutManager(new FlowLayoutManager());
        binding.flowRecycle.setAdapter(flowAdapter);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getData(String type, Object body) {
        JobDetails.RetValBean retValBean = (JobDetails.RetValBean) body;
        // Built as start + "万-" + end + "万/年"; for example 10 and 20 give "10万-20万/年".
        binding.tvPrice.setText(retValBean.getPayStartYear() + "万-" + retValBean.getPayEndYear() + "万/年");
        String tag = retValBean.getTag();
        // tags is the list that flowAdapter holds, so it is cleared and refilled in place rather
        // than replaced.
        tags.clear();
        tags.addAll(Utils.getList(tag, ","));
        flowAdapter.notifyDataSetChanged();
        // With no workplace images the method stops here, and the image strip gets no adapter.
        if (TextUtils.isEmpty(retValBean.getWorkEnvironment())) return;
        // The last character is dropped before Utils.getList splits on ";", so a value such as
        // "a.jpg;b.jpg;" loses its trailing separator first.
        environment = Utils.getList(retValBean.getWorkEnvironment().substring(0, retValBean.getWorkEnvironment().length()-1), ";");
        ImageAdapter imageAdapter = new ImageAdapter(this, environment, R.layout.item_image_show);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(position -> {
            Intent imageIntent = new Intent(this, ShowImageActivity.class);
            // The list shown in the strip is sent along with the tapped position, so the viewer
            // opens at that image.
            imageIntent.putStringArrayListExtra("imageList", (ArrayList<String>) environment);
            imageIntent.putExtra("start_item_position",position);
            startActivity(imageIntent);
        });
    }

    @Override
    public void rightIcon(View v) {
        PopupWindow mPopWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_set_position, null);
        mPopWindow.setContentView(contentView);
        //设置可取消
        mPopWindow.setOutsideTouchable(true);
        // Anchored below the icon and shifted 120 px left and 20 px up.
        mPopWindow.showAsDropDown(v, -120, -20);
        TextView tvEdit = mPopWindow.getContentView().findViewById(R.id.tv_edit);
        TextView tvRubbish = mPopWindow.getContentView().findViewById(R.id.tv_rubbish);
        // Each action calls the view model first and then dismisses the popup.
        tvEdit.setOnClickListener(v1 -> {
            vm.editJob();
            mPopWindow.dismiss();
        });
        tvRubbish.setOnClickListener(v1 -> {
            vm.delecteJob();
            mPopWindow.dismiss();
        });
    }
}
