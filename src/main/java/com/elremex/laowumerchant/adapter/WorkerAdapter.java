/*
 * Lists workers with a status label and a per-row more menu; tapping a row opens the worker info
 * screen for that item. The more icon opens a popup with info, delete and recover entries, each
 * showing a dialog that cannot be cancelled. Delete and recover go through one WorkerFragmentVM
 * built from the adapter's context. Delete removes the row from the shared data list and redraws
 * once the view model calls back.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.business.bean.UserList;
import com.elremex.laowumerchant.business.router.WorkerInfoActivityRouter;
import com.elremex.laowumerchant.business.vm.WorkerFragmentVM;
import com.elremex.laowumerchant.databinding.ItemWorkerBinding;

import java.util.List;

public class WorkerAdapter extends BaseBindingAdapter<UserList.RetValBean> {

    private ItemWorkerBinding binding;
    /**
     * Created once per adapter and shared by every row's delete and recover actions.
     */
    private WorkerFragmentVM vm;

    public WorkerAdapter(Context context, List<UserList.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
        vm = new WorkerFragmentVM(context);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, UserList.RetValBean item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setBean(item);
        // The popup receives the position from bind time, and every dialog reads data at that
        // index.
        binding.ivMore.setOnClickListener(view -> showPop(view, position));
        binding.rlAll.setOnClickListener(view -> new WorkerInfoActivityRouter().open(context, item));
        // Status codes map to labels: 0 normal, 1 under review, 2 disabled, 3 not passed. Any
        // other code clears the text, so a recycled row keeps no stale label.
        switch (item.getStatus()) {
            case 0:
                binding.tvState.setText("正常");
                break;
            case 1:
                binding.tvState.setText("审核中");
                break;
            case 2:
                binding.tvState.setText("禁用");
                break;
            case 3:
                binding.tvState.setText("未通过");
                break;
            default:
                binding.tvState.setText("");
                break;
        }
        binding.executePendingBindings();
    }

    /**
     * Builds a new popup from the pop_worker layout on every tap and anchors it below the tapped
     * icon.
     */
    private void showPop(View view, int position) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_worker, null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(view);

        // The entries are looked up in this popup's content, so each tap's handlers capture this
        // popup and this row's position.
        TextView tvInfo = popupWindow.getContentView().findViewById(R.id.tv_info);
        TextView tvDelete = popupWindow.getContentView().findViewById(R.id.tv_delete);
        TextView tvRecover = popupWindow.getContentView().findViewById(R.id.tv_recover);

        // The info dialog fills in name, phone, login name and creation date from the row's data;
        // both of its buttons only dismiss it.
        tvInfo.setOnClickListener(v -> {
            //信息框
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_worker_details, false)
                    .cancelable(false)
                    .show();
            TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
            TextView tvPhone = (TextView) dialog.findViewById(R.id.tv_phone);
            TextView tvLoginName = (TextView) dialog.findViewById(R.id.tv_login_name);
            TextView tvCreateTime = (TextView) dialog.findViewById(R.id.tv_create_time);

            tvName.setText("姓名:" + data.get(position).getRealName());
            tvPhone.setText("手机:" + data.get(position).getTelephone());
            tvLoginName.setText("登录名:" + data.get(position).getUserName());
            // Only the date part is shown; a worker with a null createTime would throw here.
            tvCreateTime.setText("创建时间:" + Utils.getDateByTemplate(data.get(position).getCreateTime().getTime(), "yyyy-MM-dd"));

            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView go = (TextView) dialog.findViewById(R.id.go);
            cancel.setOnClickListener( v1 -> dialog.dismiss());
            go.setOnClickListener( v1 -> dialog.dismiss());

        });
        // Delete closes the popup first, then asks for confirmation; confirming sends the delete
        // request with the row's id.
        tvDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_worker_delete, false)
                    .cancelable(false)
                    .show();
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView go = (TextView) dialog.findViewById(R.id.go);
            cancel.setOnClickListener( v1 -> dialog.dismiss());
            go.setOnClickListener( v1 -> {
                dialog.dismiss();
                vm.deleteWorker(data.get(position).getId());
                // The listener ignores its url and payload. When called, it removes the entry at
                // the bind-time position and redraws every row.
                vm.setOnWindowDataListener((url, object) -> {
                    data.remove(position);
                    notifyDataSetChanged();
                });
            });
        });
        // Recover asks for confirmation and sends the recover request with the row's id, leaving
        // the row list as it is.
        tvRecover.setOnClickListener(v -> {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_worker_recover, false)
                    .cancelable(false)
                    .show();
            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
            TextView go = (TextView) dialog.findViewById(R.id.go);
            cancel.setOnClickListener( v1 -> dialog.dismiss());
            go.setOnClickListener( v1 -> {
                vm.recover(data.get(position).getId());
                dialog.dismiss();
            });
        });
    }
}
