/*
 * Wraps an item_service_charge view tree whose only mapped view is the root LinearLayout, so the
 * binding offers just the root and the factory methods. The inflate overloads reach the
 * constructor through DataBindingUtil or through bind, which accepts only a view carrying this
 * layout's root tag. After construction, the single long dirty field is the only mutable state.
 * invalidateAll sets it and executeBindings clears it, both under the object lock.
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

import com.elremex.laowumerchant.R;

/**
 * Binding for item_service_charge; only the root LinearLayout is held and there are no variables.
 */
public class ItemServiceChargeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view has an id, so mapBindings only fills slot 0 with the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The value -1 sets every bit until invalidateAll in the constructor reduces it to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemServiceChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, for the root alone.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // Clears the root's marker tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that executeBindings uses to reset the field.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both branches return inside the lock, so the read is consistent with a concurrent
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as set and the value is ignored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so resetting the flags is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemServiceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only contributes layout params, and the view is not added
        // to it.
        return (ItemServiceChargeBinding) DataBindingUtil.inflate(inflater, R.layout.item_service_charge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.item_service_charge, null, false), bindingComponent);
    }

    @NonNull
    public static ItemServiceChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServiceChargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged layout/item_service_charge_0 can be bound.
        if ("layout/item_service_charge_0".equals(view.getTag())) {
            return new ItemServiceChargeBinding(bindingComponent, view);
        }
        // Any other view, including one with a null tag, ends here; the message includes the tag
        // that was found.
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    /**
     * No fields are observed, so a change never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
