/*
 * Wraps one inflated item_flow_recommend_work row, exposing its text view and keeping the root
 * private, with both found once by id. Every inflate path ends in the constructor, through
 * DataBindingUtil or through bind's check of the layout tag. The constructor maps the views,
 * records this binding on the root and requests a first rebind. Afterwards the dirty flag, guarded
 * by the object lock, is the only state that moves, and executeBindings only resets it.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

/**
 * Holds the item_flow_recommend_work view, one recommended work type. There are no variables;
 * RecommendWorkAdapter sets the text, colour and click of tv_work itself.
 */
public class ItemFlowRecommendWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_work is id-only and takes slot 1; the root LinearLayout is slot 0.
        sViewsWithIds.put(R.id.tv_work, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvWork;

    /**
     * All bits are set at first; the constructor's invalidateAll lowers the value to 1.
     */
    private long mDirtyFlags = -1L;
    public ItemFlowRecommendWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and tv_work at 1. The casts depend on the view types declared
        // in the XML.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root so it can carry this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.tvWork = (TextView) bindings[1];
        setRootTag(root);
        // Makes a rebind pending; hasPendingBindings is true until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag is set under the lock that executeBindings takes when it clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means the pass requested by invalidateAll has not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // With no expressions, swapping the flags to 0 is the entire bind pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemFlowRecommendWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowRecommendWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params and does not receive the row.
        return DataBindingUtil.<ItemFlowRecommendWorkBinding>inflate(inflater, R.layout.item_flow_recommend_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFlowRecommendWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowRecommendWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_flow_recommend_work, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFlowRecommendWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowRecommendWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout lacks this tag and is rejected with its actual tag
        // in the message.
        if (!"layout/item_flow_recommend_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFlowRecommendWorkBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
