/*
 * Binds an ApplyRecordList.RetValBean onto the item_paltform_business layout: a portrait image, a
 * name and a telephone line. Construction maps a 6-slot view array, clears the tags of the bound
 * views and requests a full pass. setBean ORs in bit 0x1 and schedules a rebind. executeBindings
 * then takes and zeroes the flags under the lock and writes three values from one read of the
 * bean. The dirty flags are the only state shared between setter and pass, and they are guarded by
 * synchronizing on this.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.bean.ApplyRecordList;

public class ItemPaltformBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 3 hold the bound views, so these two id-only views take 4 and 5, which is why
        // mapBindings gets 6.
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }
    // views
    @NonNull
    public final ImageView imHead;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private ApplyRecordList.RetValBean mBean;

    private long mDirtyFlags = -1L;
    public ItemPaltformBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // rlAll is the root at slot 0; it and the other bound views lose their lookup tags, while
        // tvStatus and tvTime keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[1];
        this.imHead.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlAll = (RelativeLayout) bindings[0];
        this.rlAll.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings treats it like a bean change
                // because both fall in the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted; other ids return false. A value of another type throws
        // ClassCastException.
        if (BR.bean == variableId) {
            setBean((ApplyRecordList.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable ApplyRecordList.RetValBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any pending 0x2, so setting a bean before the first pass still triggers a
            // full write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // Repeated setBean calls before the pass collapse into one write using the latest bean.
        super.requestRebind();
    }
    @Nullable
    public ApplyRecordList.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the bean show only after setBean or invalidateAll
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock that setBean uses means a bean set mid-pass raises a new
            // bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanUserHeadPortrait = null;
        java.lang.String beanTelephone = null;
        java.lang.String beanRealName = null;
        com.elremex.laowumerchant.bean.ApplyRecordList.RetValBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three strings stay null, so the texts are cleared and the
                // loader receives null.
                if (bean != null) {
                    // read bean.userHeadPortrait
                    beanUserHeadPortrait = bean.getUserHeadPortrait();
                    // read bean.telephone
                    beanTelephone = bean.getTelephone();
                    // read bean.realName
                    beanRealName = bean.getRealName();
                }
        }
        // Same mask as the read block, so the three views are written only in a pass that computed
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingImage.loadImage(this.imHead, beanUserHeadPortrait);
            // The slot-3 view, which has no public field, receives the telephone string.
            TextViewBindingAdapter.setText(this.mboundView3, beanTelephone);
            TextViewBindingAdapter.setText(this.tvName, beanRealName);
        }
    }
    @NonNull
    public static ItemPaltformBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPaltformBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPaltformBusinessBinding>inflate(inflater, R.layout.item_paltform_business, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPaltformBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPaltformBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then passes the view
        // through bind.
        return bind(inflater.inflate(R.layout.item_paltform_business, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPaltformBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPaltformBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag throws RuntimeException instead of having its
        // children cast as this layout's views.
        if (!"layout/item_paltform_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPaltformBusinessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
