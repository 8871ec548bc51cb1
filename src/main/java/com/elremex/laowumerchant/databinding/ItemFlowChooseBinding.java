/*
 * Wraps one inflated item_flow_choose row and gives direct references to its text and its delete
 * icon, each found once by id. Every inflate overload reaches the constructor, either through
 * DataBindingUtil or through the tag check in bind. The constructor maps the views, marks the root
 * as bound and queues a first rebind. A single dirty bit, read and written under the object lock,
 * is all that changes afterwards, and executeBindings only clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

/**
 * Holds the item_flow_choose views, one chosen work type with its delete icon. There are no
 * variables; FlowChooseWorkAdapter fills tv_work and wires im_delete itself.
 */
public class ItemFlowChooseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both views are id-only and take slots 1 and 2; the root LinearLayout is slot 0.
        sViewsWithIds.put(R.id.tv_work, 1);
        sViewsWithIds.put(R.id.im_delete, 2);
    }
    // views
    @NonNull
    public final ImageView imDelete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvWork;

    /**
     * All bits start set; the constructor's invalidateAll narrows this to 1, the one flag listed
     * in the mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;
    public ItemFlowChooseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, tv_work at 1 and im_delete at 2. The casts must agree with
        // the view types in the XML.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imDelete = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root so that setRootTag can record this binding on
        // it.
        this.mboundView0.setTag(null);
        this.tvWork = (TextView) bindings[1];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings stays true until executeBindings has run
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same lock as executeBindings, which swaps this field back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means the queued pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and the value is dropped. The true result
        // tells the caller nothing about whether anything was bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change does not request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; there is nothing to apply to the
            // views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemFlowChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params; with true, the row is added
        // to root.
        return DataBindingUtil.<ItemFlowChooseBinding>inflate(inflater, R.layout.item_flow_choose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFlowChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.item_flow_choose, null, false), bindingComponent);
    }
    @NonNull
    public static ItemFlowChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFlowChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of this layout, which carries this tag; any other view throws, and
        // the message shows the tag it had.
        if (!"layout/item_flow_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFlowChooseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
