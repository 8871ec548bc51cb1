/*
 * Binds the address_picker_view layout. It finds the root LinearLayout, a RecyclerView, a
 * TabLayout and an ImageView once, and exposes the three child views as public final fields for
 * callers to drive directly. The layout binds no variables and observes no fields, so the dirty
 * flag only records that a pass is pending, and executeBindings just clears it. Instances come
 * from the static inflate and bind methods, which check the root view's layout tag before building
 * the binding.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elremex.laowumerchant.R;

public class AddressPickerViewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TabLayout tlTabLayout;
    @NonNull
    public final ImageView tvSure;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the value -1 lasts until the constructor calls
     * it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // There are no includes: the three child views are found by id into slots 1 to 3, and the
        // root takes slot 0.
        sIncludes =null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSure, 1);
        sViewsWithIds.put(R.id.tlTabLayout, 2);
        sViewsWithIds.put(R.id.rvList, 3);
    }

    public AddressPickerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observed local fields, which is why onFieldChange can answer false to
        // every call.
        super(bindingComponent, root, 0);
        // Fills four slots, the root and the three id-mapped views; each cast assumes the widget
        // type the layout uses for that id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[3];
        this.tlTabLayout = (TabLayout) bindings[2];
        this.tvSure = (ImageView) bindings[1];
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, since no view here takes a bound
        // value.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AddressPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The default-component overloads lead either here or to the parentless inflate below.
        return DataBindingUtil.<AddressPickerViewBinding>inflate(inflater, R.layout.address_picker_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddressPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.address_picker_view, null, false), bindingComponent);
    }
    @NonNull
    public static AddressPickerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressPickerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/address_picker_view_0, including one with a null tag,
        // throws RuntimeException showing the tag it found.
        if (!"layout/address_picker_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressPickerViewBinding(bindingComponent, view);
    }

}
