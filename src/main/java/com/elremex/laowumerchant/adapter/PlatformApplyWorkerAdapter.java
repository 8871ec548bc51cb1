/*
 * Binds application records into expandable rows whose radio group both shows and edits the bean's
 * apply status. The expand icon flips the bean's open flag and rebinds the row, and radio changes
 * write status 1 to 4 back into the bean. The confirm button only sends the row's position to the
 * item click listener, and tapping the row itself opens the application details by id.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.databinding.ItemPaltformBinding;
import com.elremex.laowumerchant.router.ApplyDetailsActivityRouter;

import java.util.List;

public class PlatformApplyWorkerAdapter extends BaseBindingAdapter<ApplyRecordList.RetValBean> {
    private ItemPaltformBinding binding;

    public PlatformApplyWorkerAdapter(Context context, List<ApplyRecordList.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ApplyRecordList.RetValBean bean, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setBean(bean);
        binding.imOpen.setOnClickListener(view ->
        {
            // The flag lives on the bean, so the expanded state survives recycling.
            // notifyItemChanged reruns this method, which picks the icon below from the new flag,
            // and the position used is the one captured at bind time.
            bean.setOpen(!bean.isOpen());
            notifyItemChanged(position);
        });
        if (bean.isOpen()) {
            binding.imOpen.setImageResource(R.mipmap.more_2);
        } else {
            binding.imOpen.setImageResource(R.mipmap.more);
        }
        // updateTime must not be null. It is shown as a two-digit month and a two-digit day.
        binding.tvTime.setText(Utils.getDateByTemplate(bean.getUpdateTime().getTime(), "MM-dd"));

        // Checks the radio button for status 1 to 4; status 0 clears a check a recycled view may
        // keep. The previous row's listener is dropped first, so these checks do not rewrite that
        // row's bean.
        binding.radioGroup.setOnCheckedChangeListener(null);
        switch (bean.getApplyStatus()) {
            case 0:
                binding.radioGroup.clearCheck();
                binding.tvState.setText("待处理");
                break;
            case 1:
                binding.rb1.setChecked(true);
                binding.tvState.setText("面试");
                break;
            case 2:
                binding.rb2.setChecked(true);
                binding.tvState.setText("办签证");
                break;
            case 3:
                binding.rb3.setChecked(true);
                binding.tvState.setText("已完结");
                break;
            case 4:
                binding.rb4.setChecked(true);
                binding.tvState.setText("不合适");
                break;
            default:
                break;
        }
        // This listener is installed only after the status is applied, so only user changes reach
        // it. A checked id other than rb_1 to rb_4 leaves the status unchanged.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    bean.setApplyStatus(1);
                    break;
                case R.id.rb_2:
                    bean.setApplyStatus(2);
                    break;
                case R.id.rb_3:
                    bean.setApplyStatus(3);
                    break;
                case R.id.rb_4:
                    bean.setApplyStatus(4);
                    break;
                default:
                    break;
            }
        });
        binding.rlAll.setOnClickListener(view -> {
            new ApplyDetailsActivityRouter().open(context, bean.getId());
        });
        // The layout position is read at tap time, not captured at bind.
        binding.tvSure.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }
}
