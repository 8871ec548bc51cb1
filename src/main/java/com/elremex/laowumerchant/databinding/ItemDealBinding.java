/*
 * Holds the views of the item_deal layout and accepts a
 * RecordDetailBean.RetValBean.ExchangeInfoBean, but writes none of the bean's data into any view.
 * inflate() or bind() checks the root tag, and then the constructor maps seven slots and keeps the
 * six named views. setBean only stores the bean, and executeBindings only clears the dirty mask,
 * so code using the binding fills tvKind, tvTime, tvState, tvLeft and tvRight itself.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.RecordDetailBean;

public class ItemDealBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Only stored by setBean and returned by getBean. No method here reads it to update a view.
     */
    @Nullable
    private RecordDetailBean.RetValBean.ExchangeInfoBean mBean;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final LinearLayout rlButton;
    /**
     * All bits set at construction, narrowed to 0x2 by invalidateAll, and emptied by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvKind;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTime;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 cover every named view. Slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.tv_kind, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.rl_button, 4);
        sViewsWithIds.put(R.id.tv_left, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
    }

    public ItemDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its tag cleared. None of the named views are data-bound.
        this.mboundView0.setTag(null);
        this.rlButton = (LinearLayout) bindings[4];
        this.tvKind = (TextView) bindings[1];
        this.tvLeft = (TextView) bindings[5];
        this.tvRight = (TextView) bindings[6];
        this.tvState = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Requests a rebind that, when it runs, only empties the mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run at least once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false. A value of the wrong type for bean throws at the
        // cast.
        if (BR.bean == variableId) {
            setBean((com.elremex.laowumerchant.bean.RecordDetailBean.RetValBean.ExchangeInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable RecordDetailBean.RetValBean.ExchangeInfoBean Bean) {
        // Only assigns the field. No dirty bit, notification or rebind follows, so
        // hasPendingBindings does not change.
        this.mBean = Bean;
    }

    @Nullable
    public RecordDetailBean.RetValBean.ExchangeInfoBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the mask under the lock. With nothing to bind, the only effect is that
        // hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The overloads without a component use DataBindingUtil's default component.
        return (ItemDealBinding) DataBindingUtil.<ItemDealBinding>inflate(inflater, R.layout.item_deal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind() for the tag check.
        return bind(inflater.inflate(R.layout.item_deal, null, false), bindingComponent);
    }


    @NonNull
    public static ItemDealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws a RuntimeException that quotes the tag found.
        if (!"layout/item_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemDealBinding(bindingComponent, view);
    }
}
