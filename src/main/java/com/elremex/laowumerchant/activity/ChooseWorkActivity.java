/*
 * Lets the user pick up to six work types from a server-loaded list and returns the picked names
 * and ids to the caller. onCreate reads a comma-separated id string from the launching intent, and
 * initView wires three lists: the full type list (data), the selected chips (choosed) and the
 * recommended tags (tags). It also starts two requests whose results come back through getData.
 * Both click handlers and the "work" response keep each row's checked flag and choosed in step.
 * Each ChooseWork records its row index in data, so a chip can uncheck its row without searching.
 * save joins choosed into two comma-separated extras and finishes with RESULT_OK.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.library.flowlayout.FlowLayoutManager;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.adapter.FlowChooseWorkAdapter;
import com.elremex.laowumerchant.adapter.RecommendWorkAdapter;
import com.elremex.laowumerchant.adapter.WorkTypeAdapter;
import com.elremex.laowumerchant.bean.ChooseWork;
import com.elremex.laowumerchant.bean.RecommendWork;
import com.elremex.laowumerchant.bean.WorkType;
import com.elremex.laowumerchant.databinding.ActivityChooseWorkBinding;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.GetUsedWorkTypeRequest;
import com.elremex.laowumerchant.request.GetWorkTypeRequest;
import com.elremex.laowumerchant.vm.ChooseWorkActivityVM;

import java.util.ArrayList;
import java.util.List;

public class ChooseWorkActivity extends BaseActivity implements OnGetDataListener {

    private ActivityChooseWorkBinding binding;
    private WorkTypeAdapter adapter;
    private FlowChooseWorkAdapter choosedAdapter;
    private GetUsedWorkTypeRequest getUsedWorkType;
    private GetWorkTypeRequest getWorkType;
    private RecommendWorkAdapter tagAdapter;

    /**
     * Rows of the main list, filled by the "work" response; indices into this list are stored in
     * ChooseWork.position, so its order must not change once chips exist.
     */
    private List<WorkType.RetValBean> data = new ArrayList<>();
    /**
     * Currently selected types in selection order; shown as flow chips and joined in save.
     */
    private List<ChooseWork> choosed = new ArrayList<>();
    /**
     * Names backing the etKey autocomplete suggestions, one per loaded row.
     */
    private List<String> workName = new ArrayList<>();
    private List<RecommendWork.RetValBean> tags = new ArrayList<>();
    /**
     * Ids passed in by the caller, used only to pre-check rows when the type list arrives.
     */
    private List<String> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_work);
        Intent intent = getIntent();
        if (intent != null) {
            String chooseWork = intent.getStringExtra("chooseWork");
            // The "chooseWork" extra carries ids, e.g. "3,7" is split on commas into ["3", "7"],
            // later matched against row ids.
            ids = Utils.getList(chooseWork, ",");
        }

        initView();
    }

    private void initView() {
        ChooseWorkActivityVM activityVM = new ChooseWorkActivityVM(this);
        binding.setViewModel(activityVM);
        // The view model and both requests report to this activity, so getData tells them apart
        // only by the type string.
        activityVM.setOnGetDataListener(this);

        getUsedWorkType = new GetUsedWorkTypeRequest(this);
        // The response is handled in getData under "recommend" and appended to tags.
        getUsedWorkType.getRecommendWork();
        getUsedWorkType.setOnGetDataListener(this);

        getWorkType = new GetWorkTypeRequest(this);
        getWorkType.getWorkType();
        getWorkType.setOnGetDataListener(this);

        adapter = new WorkTypeAdapter(this, data, R.layout.item_work_type);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // size > 5 means six chips already exist; the check only blocks rows not yet checked,
            // so with six chips tapping a checked row still unchecks it, while tapping an
            // unchecked row shows the toast.
            if (choosed.size() > 5 && !data.get(position).isChecked()) {
                Toast.makeText(this, "最多选取6个标签", Toast.LENGTH_SHORT).show();
                return;
            }
            // The flag is toggled first, and its new value decides whether to add a chip or remove
            // it.
            data.get(position).setChecked(!data.get(position).isChecked());
            if (data.get(position).isChecked()) {
                ChooseWork chooseWork = new ChooseWork();
                chooseWork.setId(data.get(position).getId());
                chooseWork.setName(data.get(position).getName());
                // Stored so a chip tap can reach its row in data directly.
                chooseWork.setPosition(position);
                choosed.add(chooseWork);
            } else {
                // Removes chips whose id equals the row's id.
                for (int i = 0; i < choosed.size(); i++) {
                    if (choosed.get(i).getId() == data.get(position).getId()) {
                        choosed.remove(i);
                    }
                }
            }

            // Both lists change on a tap: the chip strip and the row's check mark.
            choosedAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        });

        choosedAdapter = new FlowChooseWorkAdapter(this, choosed, R.layout.item_flow_choose);
        binding.recyclerTag.setLayoutManager(new FlowLayoutManager());
        binding.recyclerTag.setAdapter(choosedAdapter);
        choosedAdapter.setOnItemClickListener(position -> {
            // The row's flag is cleared before the chip is removed, because after remove(position)
            // the same index points to a different chip.
            data.get(choosed.get(position).getPosition()).setChecked(false);
            choosed.remove(position);
            adapter.notifyDataSetChanged();
            choosedAdapter.notifyDataSetChanged();
        });

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, workName);
        binding.etKey.setAdapter(stringArrayAdapter);

        tagAdapter = new RecommendWorkAdapter(this, tags, R.layout.item_flow_recommend_work);
        binding.recyclerRecommend.setLayoutManager(new FlowLayoutManager());
        binding.recyclerRecommend.setAdapter(tagAdapter);

        // A recommended tag scrolls to the first row whose name contains the tag name; it does not
        // select that row.
        tagAdapter.setOnItemClickListener(position -> {
            String workTypeName = tags.get(position).getWorkTypeName();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().contains(workTypeName)) {
                    moveToPosition(i);
                    return;
                }
            }
        });
    }

    @Override
    public void getData(String type, Object object) {
        switch (type) {
            case "search":
                // Scrolls to the first row whose name contains the key as a substring; with no
                // match the list stays where it is.
                String key = (String) object;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getName().contains(key)) {
                        moveToPosition(i);
                        return;
                    }
                }
                break;
            case "recommend":
                RecommendWork recommendWork = (RecommendWork) object;
                // Recommended tags are appended to any already shown rather than replacing them.
                if (!recommendWork.getRetVal().isEmpty()) {
                    tags.addAll(recommendWork.getRetVal());
                }
                tagAdapter.notifyDataSetChanged();
                break;
            case "work":
                WorkType workType = (WorkType) object;

                if (workType.getRetVal() != null) {
                    // Each row gets its name added to the suggestions, and is pre-selected if its
                    // id is among the caller's ids.
                    data.addAll(workType.getRetVal());
                    for (int i = 0; i < data.size(); i++) {
                        workName.add(data.get(i).getName());
                        if (!ids.isEmpty()) {
                            for (int j = 0; j < ids.size(); j++) {
                                // Example: with ids ["3", "7"] and a row of id 7, the row is
                                // checked and a chip with position i is added; break stops at the
                                // first match, so a row is added at most once even if ids repeats
                                // its id.
                                if (data.get(i).getId() == Integer.parseInt(ids.get(j))) {
                                    data.get(i).setChecked(true);
                                    ChooseWork chooseWork = new ChooseWork();
                                    chooseWork.setId(data.get(i).getId());
                                    chooseWork.setName(data.get(i).getName());
                                    chooseWork.setPosition(i);
                                    choosed.add(chooseWork);
                                    break;
                                }
                            }
                        }

                    }
                    choosedAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 保存选择工种
     */
    public void save(View view) {


        // With nothing selected a toast is shown and the screen stays open.
        if (choosed == null || choosed.isEmpty()) {
            Toast.makeText(this, "请选择工种", Toast.LENGTH_SHORT).show();
        } else {
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            for (ChooseWork work : choosed) {
                nameBuilder.append(work.getName() + ",");
                idBuilder.append(work.getId() + ",");
            }
            Intent intent = new Intent();
            // The trailing comma is cut off: chips A (id 3) and B (id 7) give "A,B" and "3,7".
            intent.putExtra("chooseWork", nameBuilder.substring(0, nameBuilder.length() - 1));
            intent.putExtra("chooseWorkId", idBuilder.substring(0, idBuilder.length() - 1));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Scrolls the main list so row n sits at the top; -1 means no row and is ignored.
     */
    private void moveToPosition(int n) {
        if (n == -1)
            return;
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        mLayoutManager.scrollToPositionWithOffset(n, 0);
    }
}
