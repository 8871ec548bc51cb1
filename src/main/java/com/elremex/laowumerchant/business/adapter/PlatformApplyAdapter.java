/*
 * Binds each merchant application record to a recycled row: it formats the update time, turns the
 * numeric apply status into a Chinese label, then sets the record as the layout's bean and flushes
 * the binding at once.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.databinding.ItemPaltformBusinessBinding;

import java.util.List;

/**
 * 商家报名
 *
 */
public class PlatformApplyAdapter extends BaseBindingAdapter<ApplyRecordList.RetValBean> {

    /**
     * Holds the binding of the row bound most recently; it is reassigned on every bind.
     */
    private ItemPaltformBusinessBinding binding;
    public PlatformApplyAdapter(Context context, List<ApplyRecordList.RetValBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ApplyRecordList.RetValBean item, int position) {
        binding = (ItemPaltformBusinessBinding) DataBindingUtil.getBinding(holder.itemView);
        // A record with no update time shows "未知" (unknown) instead of a date; otherwise only
        // month and day are shown, using the MM-dd pattern.
        if (item.getUpdateTime()!=null){
            binding.tvTime.setText(Utils.getDateByTemplate(item.getUpdateTime().getTime(),"MM-dd"));
        }else {
            binding.tvTime.setText("未知");
        }
        // Statuses 0 to 4 map to pending, interview, visa processing, finished and unsuitable; any
        // other value matches no case and sets no status text.
        switch (item.getApplyStatus()){
            case 0:
                binding.tvStatus.setText("待处理");
                break;
            case 1:
                binding.tvStatus.setText("面试");
                break;
            case 2:
                binding.tvStatus.setText("办签证");
                break;
            case 3:
                binding.tvStatus.setText("已完结");
                break;
            case 4:
                binding.tvStatus.setText("不合适");
                break;

        }
        // The bean is set after the manual texts, and executePendingBindings applies it before the
        // row is drawn.
        binding.setBean(item);
        binding.executePendingBindings();
    }
}
