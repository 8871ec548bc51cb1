/*
 * Gives typed access to the tab indicator and view pager of activity_service_clear after one
 * mapBindings pass over the inflated tree. The binding has no includes, no variables and no
 * observed fields, so the dirty flag only records that a rebind was asked for. A binding pass just
 * resets that flag. The static inflate and bind factories build instances, and bind rejects any
 * root without this layout's tag.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elremex.laowumerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_service_clear with three slots: the root, the tab indicator and
 * the view pager. It declares no variables and observes nothing.
 */
public class ActivityServiceClearBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MagicIndicator magicTab;
    @NonNull
    public final ViewPager viewPage;
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings gets a null includes table.
        ViewDataBinding.IncludedLayouts _ls = null;
        sIncludes = _ls;
        SparseIntArray _sv = new SparseIntArray();
        // Ids map to slots 1 and 2, and 0 is the root. These numbers must match the casts in the
        // constructor.
        _sv.put(R.id.magic_tab, 1);
        _sv.put(R.id.view_page, 2);
        sViewsWithIds = _sv;
    }

    public ActivityServiceClearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, so there is nothing to register for change callbacks.
        super(bindingComponent, root, 0);
        // Three slots cover the root, indicator and pager.
        Object[] _bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        mboundView0 = ((LinearLayout) _bindings[0]);
        // Clears the root's mapping tag before setRootTag attaches this binding.
        mboundView0.setTag(null);
        magicTab = ((MagicIndicator) _bindings[1]);
        viewPage = ((ViewPager) _bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit, 0x1, marks the whole layout for rebinding.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass resets the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every callback is ignored.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting the flags under the lock is the whole pass, because there are no
            // expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityServiceClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the optional parent and returns the binding mapped to
        // this layout.
        return DataBindingUtil.<ActivityServiceClearBinding>inflate(inflater, R.layout.activity_service_clear, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_service_clear, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityServiceClearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServiceClearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_service_clear_0 is accepted. Any other tag throws
        // before construction.
        if (!"layout/activity_service_clear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceClearBinding(bindingComponent, view);
    }
}
