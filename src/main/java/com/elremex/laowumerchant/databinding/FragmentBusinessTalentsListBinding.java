/*
 * Binds fragment_business_talents_list and wires its city and filter texts to a
 * TalentsListFragment. setFragment stores the fragment, sets a dirty bit and requests a rebind.
 * The next executeBindings then builds or reuses two listener stubs pointed at that fragment and
 * installs them on the texts. invalidateAll sets a separate bit that forces the same listener
 * pass. The empty-state, refresh and recycler views are only exposed. The static factories inflate
 * or bind a root only when it carries this layout's tag.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.fragment.TalentsListFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the fragment_business_talents_list layout and routes clicks on the city and filter texts
 * to the fragment's chooseCity and chooseFilter handlers while a fragment is set.
 */
public class FragmentBusinessTalentsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final View listNoData;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Created on the first pass with a non-null fragment and reused afterwards. Each pass
     * re-points it at the current fragment.
     */
    private OnClickListenerImpl mFragmentChooseCityAndroidViewViewOnClickListener;
    /**
     * The filter-click stub, cached on the same terms as the city stub.
     */
    private OnClickListenerImpl1 mFragmentChooseFilterAndroidViewViewOnClickListener;
    /**
     * The fragment whose handlers receive the clicks. It stays null until setFragment or
     * setVariable sets it.
     */
    @Nullable
    private TalentsListFragment mFragment;
    /**
     * Starts with all bits set. Afterwards 0x1 means the fragment changed and 0x2 means a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final PtrFrameLayout refresh;
    @NonNull
    public final TextView tvCity;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are the two clickable texts, found through their binding tags; the rest
        // are found by id.
        sViewsWithIds.put(R.id.list_no_data, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    public FragmentBusinessTalentsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields. The fragment is a plain variable, not an observable.
        super(bindingComponent, root, 0);
        // Six slots, one past the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Typed as plain View, so any view type carrying list_no_data fits the cast.
        this.listNoData = (View) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // The binding tag on the filter text is cleared now that the text is mapped.
        this.mboundView2.setTag(null);
        this.recycler = (RecyclerView) bindings[5];
        this.refresh = (PtrFrameLayout) bindings[4];
        this.tvCity = (TextView) bindings[1];
        // The city text's binding tag is cleared the same way, and setRootTag then attaches this
        // binding to the root.
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces the listener pass even if the fragment is unchanged. The 0x3 mask in
            // executeBindings covers both bits.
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
            // Any object that is not a TalentsListFragment fails this cast with a
            // ClassCastException.
            setFragment((TalentsListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable TalentsListFragment Fragment) {
        // The field is written before the flag. The pass reads mFragment only after it takes the
        // flags, so it sees this fragment or a newer one.
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records that the fragment changed, so the next executeBindings rebinds the
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that the fragment variable changed.
        notifyPropertyChanged(BR.fragment);
        // Schedules the pass that applies the new listeners.
        super.requestRebind();
    }

    @Nullable
    public TalentsListFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentChooseCityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentChooseFilterAndroidViewViewOnClickListener = null;
        // Taken once into a local, so both listeners in this pass point at the same fragment.
        com.elremex.laowumerchant.fragment.TalentsListFragment fragment = mFragment;

        // After construction the flags are 0x2, and 0x2 & 0x3 is 2. After setFragment alone they
        // are 0x1, and 0x1 & 0x3 is 1. Both cases are nonzero and rebind the listeners.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null fragment both listeners stay null, so the click listeners are cleared.
            if (fragment != null) {
                // read fragment::chooseCity
                if (mFragmentChooseCityAndroidViewViewOnClickListener == null) {
                    mFragmentChooseCityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null fragment, setValue returns the stub itself.
                fragmentChooseCityAndroidViewViewOnClickListener = mFragmentChooseCityAndroidViewViewOnClickListener.setValue(fragment);
                // read fragment::chooseFilter
                if (mFragmentChooseFilterAndroidViewViewOnClickListener == null) {
                    mFragmentChooseFilterAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                fragmentChooseFilterAndroidViewViewOnClickListener = mFragmentChooseFilterAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // Same mask as above, so the listeners are installed exactly when they were just computed.
        // Null values remove the old listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // The unnamed second text in slot 2 receives the filter handler.
            this.mboundView2.setOnClickListener(fragmentChooseFilterAndroidViewViewOnClickListener);
            this.tvCity.setOnClickListener(fragmentChooseCityAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The fragment that receives clicks. It is replaced on every pass with a non-null
         * fragment.
         */
        private com.elremex.laowumerchant.fragment.TalentsListFragment value;

        public OnClickListenerImpl setValue(com.elremex.laowumerchant.fragment.TalentsListFragment value) {
            this.value = value;
            // A null value yields null, so a listener never holds a null fragment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's chooseCity.
            this.value.chooseCity(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.elremex.laowumerchant.fragment.TalentsListFragment value;

        /**
         * Same contract as the city stub's setValue, but clicks go to chooseFilter.
         */
        public OnClickListenerImpl1 setValue(com.elremex.laowumerchant.fragment.TalentsListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's chooseFilter.
            this.value.chooseFilter(arg0);
        }
    }

    @NonNull
    public static FragmentBusinessTalentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusinessTalentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns this binding
        // class.
        return (FragmentBusinessTalentsListBinding) DataBindingUtil.<FragmentBusinessTalentsListBinding>inflate(inflater, R.layout.fragment_business_talents_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBusinessTalentsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentBusinessTalentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_business_talents_list, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentBusinessTalentsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBusinessTalentsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/fragment_business_talents_list_0 throws here, and no
        // binding is created.
        if (!"layout/fragment_business_talents_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.elremex.laowumerchant.databinding.FragmentBusinessTalentsListBinding(bindingComponent, view);
    }
}
