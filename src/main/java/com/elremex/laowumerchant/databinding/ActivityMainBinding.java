/*
 * Binds the main screen layout: a LinearLayout root holding an included bottom_item layout and a
 * view pager. The screen has no variables of its own, so its binding work consists of forwarding
 * to the included BottomItemBinding. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * reach bottom, and each executeBindings pass clears this binding's flags and then runs bottom's
 * pending bindings. A change reported by bottom sets bit 1 and schedules such a pass.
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

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BottomItemBinding bottom;
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final ViewPager viewPage;
    /**
     * Bit 1 means bottom reported a change and bit 2 means a full invalidate; -1 marks both
     * pending until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 3 slots: the root's include bottom_item goes to slot 1 from R.layout.bottom_item, and
        // view_page is found by id at slot 2.
        ViewDataBinding.IncludedLayouts _ls = new ViewDataBinding.IncludedLayouts(3);
        String[] _iS0 = {"bottom_item"};
        int[] _iI0 = {1};
        int[] _iL0 = {R.layout.bottom_item};
        _ls.setIncludes(0, _iS0, _iI0, _iL0);
        sIncludes = _ls;
        SparseIntArray _sv = new SparseIntArray();
        _sv.put(R.id.view_page, 2);
        sViewsWithIds = _sv;
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable: the included binding at local id 0, matching onFieldChange.
        super(bindingComponent, root, 1);
        Object[] _bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        bottom = ((BottomItemBinding) _bindings[1]);
        // Registers bottom so that its change notices come back through onFieldChange.
        setContainedBinding(this.bottom);
        mainView = ((LinearLayout) _bindings[0]);
        mainView.setTag(null);
        viewPage = ((ViewPager) _bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // A full invalidate cascades to the included binding.
        bottom.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if the included binding still has work, even when this binding's flags
        // are clear.
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle owner.
        bottom.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottom((BottomItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottom(BottomItemBinding Bottom, int fieldId) {
        // Only a whole-binding notice (BR._all) is acted on; true schedules a rebind, which here
        // just runs executeBindingsOn(bottom).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirtyFlags is not consulted; bottom is handed its pass every time, whichever bit was
        // set.
        executeBindingsOn(bottom);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks that the root came from activity_main; any other view throws before construction.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
