/*
 * Binds the change-info screen: a root LinearLayout with an included tool_bar_right_string
 * toolbar, plus a tip TextView, a name EditText and a clear ImageView. Those three views are
 * exposed as public fields; nothing in this binding writes to them. No variables are bound. The
 * toolbar in slot 0 is the only observed source, and invalidation, the pending check, the
 * lifecycle owner and execution are all forwarded to it. Instances come from inflate or bind,
 * which check the root tag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;

public class ActivityChangeInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public final ToolBarRightStringBinding toolbar;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView imClear;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvTip;
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"tool_bar_right_string"}, new int[]{1}, new int[]{R.layout.tool_bar_right_string});
        // Maps view ids to binding indices, so mapBindings locates tvTip, etName and imClear by
        // id. Unlike the root, these views keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.im_clear, 4);
    }

    public ActivityChangeInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, id 0, used by the toolbar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The casts rely on the id map above: index 3 is the name field, 4 the clear icon and 2
        // the tip.
        etName = (EditText) bindings[3];
        imClear = (ImageView) bindings[4];
        mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared after mapping.
        mboundView0.setTag(null);
        toolbar = (ToolBarRightStringBinding) bindings[1];
        this.setContainedBinding(toolbar);
        tvTip = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; assignment drops a pending toolbar bit 1, which the
            // rebind already covers.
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

        // With own flags clear, the result comes from the toolbar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, as there is no variable here.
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
                return onChangeToolbar((ToolBarRightStringBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolBarRightStringBinding Toolbar, int fieldId) {
        // Only BR._all sets bit 1, and returning true asks for a rebind.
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
        synchronized (this) {
            // Flags are cleared under the lock, and the pass only runs the toolbar's bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which honours attachToRoot.
        return (ActivityChangeInfoBinding) DataBindingUtil.<ActivityChangeInfoBinding>inflate(inflater, R.layout.activity_change_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_change_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // A view not tagged as this layout's root is rejected with a RuntimeException that names
        // its tag.
        if (!"layout/activity_change_info_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityChangeInfoBinding(bindingComponent, view);
    }
}
