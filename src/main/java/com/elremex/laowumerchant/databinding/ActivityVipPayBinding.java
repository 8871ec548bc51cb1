/*
 * Binds the activity_vip_pay layout, holding its root, a tvMoney TextView and an included tool_bar
 * binding, with no variables of its own. All of its binding work is delegated to the toolbar:
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each forward to it.
 * tvMoney has no binding expression, so nothing here writes to it.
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
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;

public class ActivityVipPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots in all: the root at 0, the included tool_bar at 1, and tv_money at 2 through
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_money, 2);
    }

    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full invalidation; no expression reads either bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tvMoney;

    public ActivityVipPayBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Declares one observed field, id 0, which onFieldChange dispatches to onChangeToolbar.
        super(component, root, 1);
        final Object[] bindings = ActivityVipPayBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolBarBinding) bindings[1];
        this.setContainedBinding(this.toolbar);
        this.tvMoney = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The toolbar keeps its own flags, so it is invalidated explicitly as well.
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included toolbar has some.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolBarBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbar(final ToolBarBinding Toolbar, final int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and reads nothing else, since no view here has a binding expression.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Rebinding the toolbar is the only view update this layout performs.
        this.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and value without storing either.
        return true;
    }

    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityVipPayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_vip_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipPayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_vip_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipPayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipPayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_vip_pay root tag by throwing a
        // RuntimeException.
        if (!"layout/activity_vip_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipPayBinding(bindingComponent, view);
    }
}
