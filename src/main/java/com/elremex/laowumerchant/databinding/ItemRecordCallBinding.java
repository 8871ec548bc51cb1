/*
 * Wraps the item_record_call row. The root layout is kept private, and the head image, name and
 * phone views are looked up by ID once and exposed for callers to fill. No variable is declared,
 * so executeBindings only clears the dirty flag and never touches a view. Each static inflate and
 * bind method ends in the constructor, which maps the views and requests one binding pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

public class ItemRecordCallBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imHead;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    static {
        // All three child views are ID-mapped, in slots 1 to 3 after the root at 0.
        sViewsWithIds.put(R.id.im_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
    }

    public ItemRecordCallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus the three mapped IDs. Each cast must read the slot its ID
        // was given in the static block.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) mapBindings[1];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Only the root's tag is cleared; the three child views keep theirs.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) mapBindings[2];
        this.tvPhone = (TextView) mapBindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit replaces the initial -1, since there is only the whole binding to
            // invalidate.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Stays true from construction until the first binding pass clears the flag.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every id and value is ignored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does here, and it is what makes hasPendingBindings
            // return false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecordCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecordCallBinding) DataBindingUtil.inflate(inflater, R.layout.item_record_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecordCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_record_call, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecordCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordCallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from other layouts fail this check and cause a RuntimeException naming their tag.
        if ("layout/item_record_call_0".equals(view.getTag())) {
            return new ItemRecordCallBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }
}
