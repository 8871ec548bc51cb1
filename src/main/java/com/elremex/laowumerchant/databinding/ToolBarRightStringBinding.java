/*
 * Wraps an inflated tool_bar_right_string view tree and exposes its title and right text views as
 * public fields. Each of the inflate and bind overloads ends in the constructor, which maps the
 * views into a three-slot array, attaches this binding to the root and schedules one bind. That
 * bind has no data to apply and only clears the pending mark. All flag access goes through the
 * object's lock, shared by invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

/**
 * Binding for the tool_bar_right_string include: the title text and the right-hand text button,
 * found by id. No data is bound; the hosts set both texts themselves.
 */
public class ToolBarRightStringBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView toolbarRightText;
    /**
     * All bits set at start, so a pending bind is reported before the constructor's invalidateAll;
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // No include. Slot 0 is the root, 1 the title and 2 the right text.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.toolbar_right_text, 2);
    }

    public ToolBarRightStringBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are watched, hence the count of 0 and an onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0);
        // Slot 0 comes from the root's layout tag, slots 1 and 2 from the ids put in
        // sViewsWithIds; the size 3 must exceed the highest slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the layout tag gone, calling bind() on this root a second time fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.toolbarRightText = (TextView) bindings[2];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the single flag and requests a rebind, which runs executeBindings later.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only flag marks the first bind as due; no view depends on data here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // No includes means no child bindings, so only this binding's flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock; an invalidateAll after this point sets them
        // again and requests a new rebind. There are no views to update.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ToolBarRightStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which stays null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBarRightStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout into root, attaching only if attachToRoot is true,
        // then binds it with this layout's mapping.
        return DataBindingUtil.<ToolBarRightStringBinding>inflate(inflater, R.layout.tool_bar_right_string, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ToolBarRightStringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBarRightStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's XML layout params are dropped; bind() then
        // verifies the root's tag.
        return bind(inflater.inflate(R.layout.tool_bar_right_string, null, false), bindingComponent);
    }

    @NonNull
    public static ToolBarRightStringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolBarRightStringBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of tool_bar_right_string carries this tag; any other view, or a null tag, throws.
        if (!"layout/tool_bar_right_string_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolBarRightStringBinding(bindingComponent, view);
    }
}
