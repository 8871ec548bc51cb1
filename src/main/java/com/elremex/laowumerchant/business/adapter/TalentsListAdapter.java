/*
 * Binds each job-seeker profile to a row: sex and age, address with education level, and wanted
 * job are set as text before the bean is bound, and tapping the row opens the profile detail with
 * the whole item.
 */
package com.elremex.laowumerchant.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.bean.TalentsBean;
import com.elremex.laowumerchant.business.router.TalentsInfoActivityRouter;
import com.elremex.laowumerchant.databinding.ItemTalentsBusinessBinding;

import java.util.List;

/**
 * 人才
 *
 */

public class TalentsListAdapter extends BaseBindingAdapter<TalentsBean.RetValBean> {

    private ItemTalentsBusinessBinding binding;
    public TalentsListAdapter(Context context, List<TalentsBean.RetValBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * SetTextI18n is suppressed because the row texts are built by joining Chinese literals with
     * values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(RecyclerViewHolder holder, TalentsBean.RetValBean item, int position) {
        binding = (ItemTalentsBusinessBinding) DataBindingUtil.getBinding(holder.itemView);
        // Sex 1 is shown as male and 2 as female, so sex 2 with age 30 gives "女 30岁"; any other
        // value sets no text.
        switch (item.getSex()){
            case 1:
                binding.tvInfo.setText("男 "+item.getAge()+"岁");
                break;
            case 2:
                binding.tvInfo.setText("女 "+item.getAge()+"岁");
                break;
        }
        // Education levels 0 to 3 append junior high or below, high school, college or bachelor to
        // the address; any other level sets no address text.
        switch (item.getCulturalLevel()){
            case 0:
                binding.tvAddress.setText(item.getAddress()+" 初中及以下");
                break;
            case 1:
                binding.tvAddress.setText(item.getAddress()+" 高中");
                break;
            case 2:
                binding.tvAddress.setText(item.getAddress()+" 大专");
                break;
            case 3:
                binding.tvAddress.setText(item.getAddress()+" 本科");
                break;
        }
        binding.tvPosition.setText(item.getWantJobName());
        // The listener captures this row's item and passes the whole bean to the detail screen
        // rather than just an id.
        binding.rlAll.setOnClickListener(v -> {
            new TalentsInfoActivityRouter().open(context,item);
        });
        binding.setBean(item);
        binding.executePendingBindings();
    }
}
