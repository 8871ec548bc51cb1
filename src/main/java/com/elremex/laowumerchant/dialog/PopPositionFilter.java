/*
 * Drops a three-column grid of work types under the anchor and toggles a checked mark on each
 * tapped type. The data list is shared by the adapter and the request callback: the window is
 * shown at once with whatever the list holds, and the server reply replaces its contents and
 * redraws the grid. Marks live in the beans themselves, so a reload loses them.
 */
package com.elremex.laowumerchant.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.adapter.WorkTypeAdapter;
import com.elremex.laowumerchant.bean.WorkType;
import com.elremex.laowumerchant.request.GetWorkTypeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter for the positions and talents lists, dropping down under the anchor: the work types come
 * from the server and each tap marks or unmarks one; 确定 closes the filter.
 */
public class PopPositionFilter {
    private Activity activity;
    private View anchor;
    private int layoutId;

    /**
     * The same list object stays in use, so the adapter sees each refill without being replaced.
     */
    private List<WorkType.RetValBean> data = new ArrayList<>();

    public PopPositionFilter(Activity activity, View anchor, int layoutId) {
        this.activity = activity;
        this.anchor = anchor;
        this.layoutId = layoutId;
    }

    public void showPop() {
        View contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        RecyclerView recycler = contentView.findViewById(R.id.recycler);
        // Three columns: for example, 7 work types fill rows of 3, 3 and 1.
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        WorkTypeAdapter adapter = new WorkTypeAdapter(activity, data, R.layout.item_work_type);
        adapter.setOnItemClickListener(position -> {
            WorkType.RetValBean bean = data.get(position);
            // Flips the mark in the bean; notifyItemChanged redraws only that cell.
            bean.setChecked(!bean.isChecked());
            adapter.notifyItemChanged(position);
        });
        recycler.setAdapter(adapter);
        // Only closes the window; the marks stay in the beans of data.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(v -> popupWindow.dismiss());

        GetWorkTypeRequest getWorkType = new GetWorkTypeRequest(activity);
        getWorkType.setOnGetDataListener((flag, result) -> {
            // Clearing first drops the beans, and with them the marks, from an earlier load before
            // the new types are added.
            data.clear();
            // Assumes the request hands back a WorkType; the flag argument is not read.
            data.addAll(((WorkType) result).getRetVal());
            adapter.notifyDataSetChanged();
        });
        getWorkType.getWorkType();

        // Shown before the reply arrives, so the grid may be empty until the request callback
        // fills it.
        popupWindow.showAsDropDown(anchor);
    }
}
