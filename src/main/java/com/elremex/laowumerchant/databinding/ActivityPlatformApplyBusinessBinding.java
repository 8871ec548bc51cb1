/*
 * Holds the views of the platform apply business layout: the root LinearLayout, an included
 * toolbar binding, and a MagicIndicator tab strip and a ViewPager that are exposed for callers to
 * set up. It binds no variables or expressions of its own. Its dirty flags only track full
 * invalidation and toolbar changes, and each executeBindings pass hands off to the toolbar's
 * bindings. The static inflate and bind methods build an instance, and bind rejects views that
 * lack this layout's root tag.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityPlatformApplyBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final MagicIndicator magicTab;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewPager viewPage;


    /**
     * Bits: 1 means the toolbar changed, 2 full invalidation. The value starts with all bits set
     * until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: the root is 0 and the included tool_bar layout is 1, while magic_tab (2) and
        // view_page (3) are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_tab, 2);
        sViewsWithIds.put(R.id.view_page, 3);
    }

    public ActivityPlatformApplyBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange uses for the toolbar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.magicTab = (MagicIndicator) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.viewPage = (ViewPager) bindings[3];
        // Stores this binding on the root view so it can be found from the view again.
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The toolbar keeps its own flags and is invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included toolbar binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are reset under the lock, so hasPendingBindings reports nothing pending for
            // this binding after a pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All binding work for this layout happens in the included toolbar.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityPlatformApplyBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlatformApplyBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil does the inflating and optional attaching.
        return (ActivityPlatformApplyBusinessBinding) DataBindingUtil.<ActivityPlatformApplyBusinessBinding>inflate(inflater, R.layout.activity_platform_apply_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlatformApplyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlatformApplyBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind(), which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_platform_apply_business, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlatformApplyBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlatformApplyBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_platform_apply_business tag, so a view from any other
        // layout throws here instead of being cast wrongly.
        if (!"layout/activity_platform_apply_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlatformApplyBusinessBinding(bindingComponent, view);
    }
}
