/*
 * Shows one record in a list row: an avatar image, a real name, a telephone and the update time
 * formatted as a year-month-day string. The constructor captures five views from their binding
 * tags and calls invalidateAll. setBean stores the record and sets a dirty bit. executeBindings,
 * run later by the binding framework, takes and clears the dirty mask under a lock and writes
 * every view. The static inflate and bind helpers create instances, and bind refuses a root
 * without this layout's tag.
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
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.bean.ApplyRecordList;

/**
 * Binds one completed deal, an ApplyRecordList.RetValBean, into item_wallet_list: avatar, real
 * name, telephone and the date of the last update.
 */
public class ItemWalletListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the root and the four bound views are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private ApplyRecordList.RetValBean mBean;

    /**
     * Bit 0x1 means a new bean and bit 0x2 a full refresh; invalidateAll in the constructor
     * overwrites the -1 start.
     */
    private long mDirtyFlags = -1L;

    public ItemWalletListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the bound avatar, name, telephone and date at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[1];
        // Each captured view's binding tag is cleared once it has been read, and the same holds
        // for the other views below.
        this.imHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the row starts with cleared texts even before setBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending 0x1; the pass tests both bits, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 maps to the bean; other ids return false.
        if (BR.bean == variableId) {
            setBean((ApplyRecordList.RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable ApplyRecordList.RetValBean Bean) {
        // Field first and flag second, so the queued pass sees this record.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified, then requestRebind schedules the pass rather than running it.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public ApplyRecordList.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so this reports nothing handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and zeroed in one locked step; a setBean during the pass then
            // schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanUserHeadPortrait = null;
        java.lang.String beanRealName = null;
        java.lang.String beanTelephone = null;
        // Kept as a Date so it can be null-checked before formatting.
        java.util.Date beanUpdateTime = null;
        java.lang.String utilsGetDateByTemplateBeanUpdateTime = null;
        ApplyRecordList.RetValBean bean = mBean;

        // Example: 0x1 after setBean or 0x2 after invalidateAll both give a non-zero result when
        // ANDed with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all values null, and they are still pushed to the views below.
            if (bean != null) {
                // read bean.userHeadPortrait
                beanUserHeadPortrait = bean.getUserHeadPortrait();
                // read bean.realName
                beanRealName = bean.getRealName();
                // read bean.telephone
                beanTelephone = bean.getTelephone();
                // read bean.updateTime
                beanUpdateTime = bean.getUpdateTime();
            }
            // A record without an update time shows no date.
            if (beanUpdateTime != null) {
                // read Utils.getDateByTemplate(bean.updateTime.time, "yyyy-MM-dd")
                utilsGetDateByTemplateBeanUpdateTime = Utils.getDateByTemplate(beanUpdateTime.getTime(), "yyyy-MM-dd");
            }
        }
        // All four views are written on every dirty pass, so texts from a previous record are
        // replaced even when the new values are null.
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar path is handed to BindingImage.loadImage even when it is null.
            BindingImage.loadImage(this.imHead, beanUserHeadPortrait);
            TextViewBindingAdapter.setText(this.tvName, beanRealName);
            TextViewBindingAdapter.setText(this.tvPhone, beanTelephone);
            TextViewBindingAdapter.setText(this.tvTime, utilsGetDateByTemplateBeanUpdateTime);
        }
    }

    @NonNull
    public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding from the layout id; root is attached only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemWalletListBinding>inflate(inflater, R.layout.item_wallet_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, and bind then validates the root tag.
        return bind(inflater.inflate(R.layout.item_wallet_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWalletListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root must carry layout/item_wallet_list_0; any other tag, a missing one
        // included, throws.
        if (!"layout/item_wallet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
