/*
 * Binds the business-setting screen: a root LinearLayout with an included tool_bar layout, and no
 * variables. The only observed source is the toolbar binding in slot 0. Invalidation, the pending
 * check, the lifecycle owner and each execution pass are forwarded to it, and executeBindings does
 * no other work. Instances come from inflate or bind, which check the root view's tag first.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;

public class ActivityBusinessSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    public final ToolBarBinding toolbar;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 marks a toolbar change and bit 2 a full rebind. Starts at -1 until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{R.layout.tool_bar});
        sViewsWithIds = null;
    }

    public ActivityBusinessSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, id 0, used by the toolbar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to locate the root view.
        mboundView0.setTag(null);
        toolbar = (ToolBarBinding) bindings[1];
        // The included toolbar's binding is taken from index 1.
        this.setContainedBinding(toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending toolbar bit, because a full rebind already covers it.
            mDirtyFlags = 2L;
        }

        toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear, so the answer rests on the toolbar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing; this binding has no variable to set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar dirty, and returning true asks the base class for a
        // rebind.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are cleared under the lock; the pass then runs only the toolbar's bindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityBusinessSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which honours attachToRoot.
        return (ActivityBusinessSettingBinding) DataBindingUtil.<ActivityBusinessSettingBinding>inflate(inflater, R.layout.activity_business_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_business_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBusinessSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Any view not tagged as this layout's root makes bind throw a RuntimeException that names
        // the tag it found.
        if (!"layout/activity_business_setting_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBusinessSettingBinding(bindingComponent, view);
    }
}
