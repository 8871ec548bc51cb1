/*
 * Puts a work type's name into the single text view of a list row. The constructor captures the
 * root and the name view from their binding tags and marks the binding fully dirty. setBean stores
 * the type and sets bit 0x1. The framework later calls executeBindings, which takes and clears the
 * mask under a lock and writes the name when either bit is set. The static inflate and bind
 * helpers create instances, and bind rejects a root that lacks this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.WorkType;

/**
 * Binds a WorkType.RetValBean into item_work_type, showing its name in tv_name. The row colour
 * and click are set by WorkTypeAdapter.
 */
public class ItemWorkTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id: the root is slot 0 and tv_name is found through its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private WorkType.RetValBean mBean;

    /**
     * 0x1 tracks setBean and 0x2 a full refresh; the constructor replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;
    public ItemWorkTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, both matched by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlAll = (RelativeLayout) bindings[0];
        this.rlAll.setTag(null);
        this.tvName = (TextView) bindings[1];
        // Clearing the tag removes the binding marker now that the view is held.
        this.tvName.setTag(null);
        setRootTag(root);
        // Queues the first pass before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1; executeBindings treats both the same.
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
        // A different id returns false and leaves the bean as it was.
        if (BR.bean == variableId) {
            setBean((WorkType.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable WorkType.RetValBean Bean) {
        // Stored before the flag so the queued pass reads the new type.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public WorkType.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock lets a setBean during the pass mark the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String beanName = null;
        com.elremex.laowumerchant.bean.WorkType.RetValBean bean = mBean;

        // Example: a mask of 0x1 or 0x2 ANDed with 0x3 is non-zero, so the name is read; a mask of
        // 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, and tv_name is cleared.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, beanName);
        }
    }
    @NonNull
    public static ItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the class from the layout id and attaches to root only when
        // asked.
        return DataBindingUtil.<ItemWorkTypeBinding>inflate(inflater, R.layout.item_work_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.item_work_type, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWorkTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWorkTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged layout/item_work_type_0, including one with no tag, causes a
        // RuntimeException that names the tag.
        if (!"layout/item_work_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWorkTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
