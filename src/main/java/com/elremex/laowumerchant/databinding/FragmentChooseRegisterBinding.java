/*
 * Connects the two images of the fragment_choose_register layout to a RegisterChooseFragment.
 * setFragment stores the fragment, sets dirty bit 0x1 and asks for a rebind, and invalidateAll
 * sets bit 0x2 instead. executeBindings then takes and clears the flags under the lock. When
 * either bit is set, it points one cached listener object per image at the current fragment. The
 * view model is kept only for getViewModel, and no binding reads it. The static inflate and bind
 * methods build the binding either from an inflater or from an already inflated view.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.fragment.RegisterChooseFragment;
import com.elremex.laowumerchant.vm.RegisterChooseViewModel;

/**
 * Binds the fragment_choose_register layout: a tap on the company image goes to the fragment's
 * companyButton handler and a tap on the worker image to personButton, while a fragment is set.
 */
public class FragmentChooseRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imBusiness;
    @NonNull
    public final ImageView imWorker;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind that has a fragment and reused afterwards; later binds only point
     * it at the new fragment.
     */
    private OnClickListenerImpl mFragmentCompanyButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentPersonButtonAndroidViewViewOnClickListener;
    @Nullable
    private RegisterChooseViewModel mViewModel;
    @Nullable
    private RegisterChooseFragment mFragment;
    /**
     * All bits are set here, and the constructor's invalidateAll replaces them with 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both images carry binding tags (slots 1 and 2), so no view is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root must come from this layout, as bind checks. The views are taken from the array
     * first, and only then are their binding tags cleared.
     */
    public FragmentChooseRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two images.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imBusiness = (ImageView) bindings[1];
        this.imBusiness.setTag(null);
        this.imWorker = (ImageView) bindings[2];
        this.imWorker.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding, so the listeners are attached when that pending pass runs, not
        // during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
            // executeBindings accepts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until executeBindings clears the flags, and it
            // becomes true again after each setFragment or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30: viewModel, 12: fragment
        if (BR.viewModel == variableId) {
            setViewModel((RegisterChooseViewModel) variable);
        } else if (BR.fragment == variableId) {
            setFragment((RegisterChooseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested and no view changes.
     */
    public void setViewModel(@Nullable RegisterChooseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public RegisterChooseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Example: setFragment(f) sets bit 0x1, and the next executeBindings sees 0x1 & 0x3 != 0 and
     * points both listeners at f. setFragment(null) makes that pass give both images a null
     * listener.
     */
    public void setFragment(@Nullable RegisterChooseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records that the fragment changed, so the next executeBindings rebinds the
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property callbacks that the fragment variable changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public RegisterChooseFragment getFragment() {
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
        // Reading and zeroing the flags under the same lock as the setters means a change made
        // during binding sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentCompanyButtonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentPersonButtonAndroidViewViewOnClickListener = null;
        // Read once, so both listeners are bound to the same fragment within this pass.
        com.elremex.laowumerchant.fragment.RegisterChooseFragment fragment = mFragment;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null fragment both listeners stay null, so the click listeners are cleared.
            if (fragment != null) {
                // read fragment::companyButton
                if (mFragmentCompanyButtonAndroidViewViewOnClickListener == null) {
                    mFragmentCompanyButtonAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // fragment is non-null here, so setValue returns the cached object itself, now
                // pointing at fragment.
                fragmentCompanyButtonAndroidViewViewOnClickListener = mFragmentCompanyButtonAndroidViewViewOnClickListener.setValue(fragment);
                // read fragment::personButton
                if (mFragmentPersonButtonAndroidViewViewOnClickListener == null) {
                    mFragmentPersonButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                fragmentPersonButtonAndroidViewViewOnClickListener = mFragmentPersonButtonAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // Runs on every pass that has a set bit, so a null listener replaces the old one when no
        // fragment is held.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imBusiness.setOnClickListener(fragmentCompanyButtonAndroidViewViewOnClickListener);
            this.imWorker.setOnClickListener(fragmentPersonButtonAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.elremex.laowumerchant.fragment.RegisterChooseFragment value;

        public OnClickListenerImpl setValue(com.elremex.laowumerchant.fragment.RegisterChooseFragment value) {
            this.value = value;
            // A null value yields null, so a listener never holds a null fragment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is the fragment from the last setValue call that returned this object.
            this.value.companyButton(arg0);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks to personButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.elremex.laowumerchant.fragment.RegisterChooseFragment value;

        public OnClickListenerImpl1 setValue(com.elremex.laowumerchant.fragment.RegisterChooseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.personButton(arg0);
        }
    }

    @NonNull
    public static FragmentChooseRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChooseRegisterBinding) DataBindingUtil.<FragmentChooseRegisterBinding>inflate(inflater, R.layout.fragment_choose_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChooseRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentChooseRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting view, so the root gets no layout
        // params from a parent.
        return bind(inflater.inflate(R.layout.fragment_choose_register, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentChooseRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChooseRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of a view inflated from this layout carries this tag, and any other view
        // makes bind throw before construction.
        if (!"layout/fragment_choose_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.elremex.laowumerchant.databinding.FragmentChooseRegisterBinding(bindingComponent, view);
    }
}
