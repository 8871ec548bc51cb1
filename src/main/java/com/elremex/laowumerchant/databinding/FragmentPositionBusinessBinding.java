/*
 * Links the filter row of the fragment_position_business layout to a PositionBusinessFragment and
 * exposes the tab strip and pager as fields. setFragment stores the fragment, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags, and when bit 0x1 or 0x2 is
 * set it points one cached listener at the current fragment and puts it on the row. With no
 * fragment held, it sets null instead. The static inflate and bind methods build the binding from
 * an inflater or an already inflated view.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.fragment.PositionBusinessFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment_position_business layout: the tab strip, the pager, and the filter row,
 * whose clicks go to the fragment's filter handler while a fragment is set.
 */
public class FragmentPositionBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final MagicIndicator magicTab;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlFilter;
    @NonNull
    public final ViewPager viewPage;
    /**
     * Created on the first bind that has a fragment and reused afterwards by pointing it at the
     * new fragment.
     */
    private OnClickListenerImpl mFragmentFilterAndroidViewViewOnClickListener;
    @Nullable
    private PositionBusinessFragment mFragment;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the filter row, is found by its binding tag; the tab strip and pager by id.
        sViewsWithIds.put(R.id.magic_tab, 2);
        sViewsWithIds.put(R.id.view_page, 3);
    }

    public FragmentPositionBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the filter row, the tab strip and the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.magicTab = (MagicIndicator) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlFilter = (RelativeLayout) bindings[1];
        // Tags are cleared only on the root and the filter row, the two views that are found by
        // binding tag.
        this.rlFilter.setTag(null);
        this.viewPage = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind, accepted by executeBindings through its 0x3 mask, the
            // same as a change of fragment.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 12 is the only one this layout accepts.
        if (BR.fragment == variableId) {
            setFragment((PositionBusinessFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: setFragment(f) sets bit 0x1, and the next executeBindings passes the 0x3 mask and
     * gives the filter row a listener for f. setFragment(null) makes that pass set a null
     * listener.
     */
    public void setFragment(@Nullable PositionBusinessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property callbacks that the fragment variable changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public PositionBusinessFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock as setFragment means a change made
        // during binding sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentFilterAndroidViewViewOnClickListener = null;
        // Read once, so the listener and the null check within this pass use the same fragment.
        PositionBusinessFragment fragment = mFragment;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the listener stays null, so the filter row's click listener is
            // cleared.
            if (fragment != null) {
                // read fragment::filter
                if (mFragmentFilterAndroidViewViewOnClickListener == null) {
                    mFragmentFilterAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // fragment is non-null here, so setValue returns the cached object itself and the
                // field keeps that object.
                mFragmentFilterAndroidViewViewOnClickListener = mFragmentFilterAndroidViewViewOnClickListener.setValue(fragment);
                fragmentFilterAndroidViewViewOnClickListener = mFragmentFilterAndroidViewViewOnClickListener;
            }
        }
        // Runs on every pass that has a set bit, so a null listener replaces the old one when no
        // fragment is held.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlFilter.setOnClickListener(fragmentFilterAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PositionBusinessFragment value;

        public OnClickListenerImpl setValue(PositionBusinessFragment value) {
            this.value = value;
            // A null value yields null, so a listener never holds a null fragment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the last setValue call that returned this object.
            this.value.filter(arg0);
        }
    }

    @NonNull
    public static FragmentPositionBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPositionBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the given component, or the default one when called through the three-argument
        // overload.
        return DataBindingUtil.<FragmentPositionBusinessBinding>inflate(inflater, R.layout.fragment_position_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPositionBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPositionBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting view, so the root gets no layout
        // params from a parent.
        return bind(inflater.inflate(R.layout.fragment_position_business, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPositionBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPositionBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this exact layout carries this tag.
        if (!"layout/fragment_position_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPositionBusinessBinding(bindingComponent, view);
    }
}
