/*
 * Binds the merchant's own job postings. Each row shows the bean through data binding plus a pay
 * range, a total fee and a state badge, and tapping the row opens the posting's details through
 * PostDetailsActivityRouter with false as the last argument. The badge is set in two steps: first
 * from the bean's state code, then overridden when the posting has a parent id.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.ItemMyPositionBinding;
import com.elremex.laowumerchant.router.PostDetailsActivityRouter;

import java.util.List;

public class MyPositionAdapter extends BaseBindingAdapter<JobListByCondition.RetValBean> {
    private ItemMyPositionBinding binding;

    public MyPositionAdapter(Context context, List<JobListByCondition.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, JobListByCondition.RetValBean bean, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);

        binding.setBean(bean);
        // Pay 8 and 12 gives "8万-12万/年". The total fee is appended as it is.
        binding.tvPrice.setText(bean.getPayStartYear() + "万-" + bean.getPayEndYear() + "万/年");
        binding.tvAll.setText("总服务费:" + bean.getConsulteFee());
        // States 0, 2 and 3 share the red style and differ only in text. State 1 uses its own
        // background and the price color. Any other code leaves the badge unchanged.
        switch (bean.getState()) {
            case 0:
                binding.tvState.setText("未审核");
                binding.tvState.setBackground(context.getResources().getDrawable(R.mipmap.bg_position_button2));
                binding.tvState.setTextColor(context.getResources().getColor(R.color.text_red));
                break;
            case 1:
                binding.tvState.setText("已发布");
                binding.tvState.setBackground(context.getResources().getDrawable(R.mipmap.bg_position_button3));
                binding.tvState.setTextColor(context.getResources().getColor(R.color.text_price));
                break;
            case 2:
                binding.tvState.setText("停止招聘");
                binding.tvState.setBackground(context.getResources().getDrawable(R.mipmap.bg_position_button2));
                binding.tvState.setTextColor(context.getResources().getColor(R.color.text_red));
                break;
            case 3:
                binding.tvState.setText("未通过审核");
                binding.tvState.setBackground(context.getResources().getDrawable(R.mipmap.bg_position_button2));
                binding.tvState.setTextColor(context.getResources().getColor(R.color.text_red));

                break;
            default:
                break;
        }

        // This comes after the switch so a non-zero parent id wins over any state. For example,
        // state 1 with parent id 7 shows "已代理" in the primary color.
        if(bean.getParentId()!=0){
            binding.tvState.setText("已代理");
            binding.tvState.setBackground(context.getResources().getDrawable(R.mipmap.bg_position_button));
            binding.tvState.setTextColor(context.getResources().getColor(  R.color.colorPrimary));
        }




        binding.all.setOnClickListener(view -> {
            new PostDetailsActivityRouter().open(context, bean.getId(), false);

        });
        binding.executePendingBindings();
    }

}
