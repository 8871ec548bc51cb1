/*
 * Binds each progress entry of a record detail to a row through the layout's bean variable. It
 * then replaces the time text with the entry's timestamp, split over two lines.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.bean.RecordDetailBean;
import com.elremex.laowumerchant.databinding.ItemRecordBinding;

import java.util.List;

public class RecordAdapter extends BaseBindingAdapter<RecordDetailBean.RetValBean.ProgressListBean> {

    private ItemRecordBinding binding;

    public RecordAdapter(Context context, List<RecordDetailBean.RetValBean.ProgressListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, RecordDetailBean.RetValBean.ProgressListBean item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setBean(item);
        // The newline in the template puts the date on the first line and hours and minutes on the
        // second. getTime() is dereferenced, so an entry with no time throws here.
        binding.tvTime.setText(Utils.getDateByTemplate(item.getTime().getTime(), "yyyy-MM-dd\nHH:mm"));
        binding.executePendingBindings();
    }
}
