/*
 * Fills one list row with a job's name, its company name and a total-fee label built from its fee.
 * The constructor captures four tagged views and marks the binding dirty. setBean and
 * invalidateAll set bits in a mask under a lock on the binding. executeBindings takes and clears
 * that mask and writes all three texts whenever any bit is set. Instances come from the static
 * inflate and bind helpers, and bind checks the root tag first.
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
import com.elremex.laowumerchant.bean.JobListByCondition;

/**
 * Binds a JobListByCondition.RetValBean into item_wallet2: job name, company name and total
 * service fee, in three text views. Wallet2Adapter sets nothing by hand.
 */
public class ItemWallet2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id: the root is slot 0 and the three text views are found through
     * their tags.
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
    // variables
    @Nullable
    private JobListByCondition.RetValBean mBean;

    /**
     * 0x1 follows setBean and 0x2 follows invalidateAll; the initial -1 is overwritten before any
     * bind.
     */
    private long mDirtyFlags = -1L;
    public ItemWallet2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, all matched by tag: the root at 0 and the three texts at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so even an unset bean yields the default texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask; an earlier 0x1 is covered because the pass tests both bits.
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
        // Other ids return false and leave the bean unchanged.
        if (BR.bean == variableId) {
            setBean((JobListByCondition.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable JobListByCondition.RetValBean Bean) {
        // Stored before the flag so the scheduled pass reads this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        // requestRebind queues executeBindings instead of running it now.
        super.requestRebind();
    }
    @Nullable
    public JobListByCondition.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps a concurrent setBean from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        java.lang.String beanCompanyName = null;
        // The fee defaults to 0, so a missing bean still yields a full label.
        int beanConsulteFee = 0;
        java.lang.String javaLangStringBeanConsulteFee = null;
        com.elremex.laowumerchant.bean.JobListByCondition.RetValBean bean = mBean;

        // Either dirty bit, 0x1 or 0x2, triggers the reads and the writes below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name and company null and the fee at 0.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.companyName
                    beanCompanyName = bean.getCompanyName();
                    // read bean.consulteFee
                    beanConsulteFee = bean.getConsulteFee();
                }


                // read ("总服务费:") + (bean.consulteFee)
                javaLangStringBeanConsulteFee = ("总服务费:") + (beanConsulteFee);
        }
        // Example: a fee of 150 puts the label prefix followed by 150 in the third view; a null
        // bean shows the prefix followed by 0, because the int default is concatenated, never
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanName);
            TextViewBindingAdapter.setText(this.mboundView2, beanCompanyName);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringBeanConsulteFee);
        }
    }
    @NonNull
    public static ItemWallet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWallet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id and attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemWallet2Binding>inflate(inflater, R.layout.item_wallet2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWallet2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWallet2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_wallet2, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWallet2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWallet2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_wallet2_0 is accepted; other views throw a
        // RuntimeException carrying the tag found.
        if (!"layout/item_wallet2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWallet2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
