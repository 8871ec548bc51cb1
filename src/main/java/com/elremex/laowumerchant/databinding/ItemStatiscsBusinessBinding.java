/*
 * Shows one day of work statistics as a four-column row: the date, then three counts turned into
 * text. inflate and bind build the binding after checking the root tag. The constructor maps five
 * tagged views and marks a full rebind. setBean stores the day and schedules a rebind.
 * executeBindings reads the date and the three counts from the stored day, converts each count
 * with String.valueOf and writes them to the four text views in one pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.WorkStatisticsBean;

/**
 * Binds one day of WorkStatisticsBean.RetValBean.ListBean into item_statiscs_business: the date,
 * then the resume views, telephone views and received applications of that day.
 */
public class ItemStatiscsBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all four columns are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private WorkStatisticsBean.RetValBean.ListBean mBean;

    /**
     * Bit 0x1 marks a new bean and 0x2 a full rebind. Starting at -1 sets every bit, so the
     * binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemStatiscsBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four bound columns at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // All five views were found by their binding tags, so each tag is cleared once its view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Forces the first pass to write all four columns even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 0x2, which alone passes the 0x3 mask in executeBindings and
            // rewrites every column.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is set, i.e. until executeBindings has consumed the latest
            // change.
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
            setBean((WorkStatisticsBean.RetValBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the day even if null, sets bit 0x1, notifies listeners of the bean property and then
     * schedules a rebind. The views are not touched until executeBindings runs.
     */
    public void setBean(@Nullable WorkStatisticsBean.RetValBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public WorkStatisticsBean.RetValBean.ListBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a setBean during the
            // update raises new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanDate = null;
        java.lang.String stringValueOfBeanViewResumeCount = null;
        java.lang.String stringValueOfBeanTelephoneCount = null;
        java.lang.String stringValueOfBeanRecvApplyCount = null;
        // The field is read once into a local, so all four columns in this pass come from the same
        // day object.
        WorkStatisticsBean.RetValBean.ListBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all four values null, so a recycled row is cleared.
            if (bean != null) {
                // read bean.date
                beanDate = bean.getDate();
                // read String.valueOf(bean.viewResumeCount)
                stringValueOfBeanViewResumeCount = String.valueOf(bean.getViewResumeCount());
                // read String.valueOf(bean.telephoneCount)
                stringValueOfBeanTelephoneCount = String.valueOf(bean.getTelephoneCount());
                // read String.valueOf(bean.recvApplyCount)
                stringValueOfBeanRecvApplyCount = String.valueOf(bean.getRecvApplyCount());
            }
        }
        // Counts reach the views as their String.valueOf text; for example, a count of 12 shows as
        // "12".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanDate);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfBeanViewResumeCount);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfBeanTelephoneCount);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfBeanRecvApplyCount);
        }
    }

    @NonNull
    public static ItemStatiscsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStatiscsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemStatiscsBusinessBinding>inflate(inflater, R.layout.item_statiscs_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStatiscsBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStatiscsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then routes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.item_statiscs_business, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStatiscsBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStatiscsBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_statiscs_business carries this tag. Any other view throws
        // before its children are cast.
        if (!"layout/item_statiscs_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStatiscsBusinessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
