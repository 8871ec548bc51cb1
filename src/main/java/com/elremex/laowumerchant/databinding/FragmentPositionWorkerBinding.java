/*
 * Connects one inflated worker-position layout to a single PositionFragment variable. The
 * constructor resolves four views into fixed slots, the filter and add-position entries by binding
 * tag and the indicator and pager by id, then requests a first pass. setFragment and invalidateAll
 * each set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and, when either bit is set, installs or removes the two click listeners.
 * Each listener object is created once and re-pointed at the current fragment on later passes.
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
import com.elremex.laowumerchant.fragment.PositionFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment_position_worker layout and routes clicks on the filter and add-position
 * entries to the fragment's filter and postRelease handlers while a fragment is set.
 */
public class FragmentPositionWorkerBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slots that mapBindings fills for views found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root of the layout in slot 0; kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached so a later pass re-targets this listener instead of allocating a new one; created on
     * the first pass that has a non-null fragment.
     */
    private OnClickListenerImpl mFragmentFilterAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentPostReleaseAndroidViewViewOnClickListener;
    /**
     * Written by setFragment outside the lock and read once per executeBindings pass.
     */
    @Nullable
    private PositionFragment mFragment;
    /**
     * Bit 0x1 marks a fragment change and bit 0x2 a full invalidation. The constructor's
     * invalidateAll replaces this starting all-ones value with 0x2 before any pass runs, and every
     * access is inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 2; its click listener forwards to postRelease.
     */
    @NonNull
    public final RelativeLayout rlAddPosition;
    @NonNull
    public final RelativeLayout rlFilter;
    /**
     * Slot 3; no binding expression touches it, so it is only looked up.
     */
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ViewPager viewPage;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are the filter and add-position entries, found through their binding
        // tags; the indicator and the pager are found by id.
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_page, 4);
    }

    public FragmentPositionWorkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says no fields are observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Five slots, one past the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view. Only the root, filter and
        // add-position views carry such tags.
        this.mboundView0.setTag(null);
        this.rlAddPosition = (RelativeLayout) bindings[2];
        this.rlAddPosition.setTag(null);
        this.rlFilter = (RelativeLayout) bindings[1];
        this.rlFilter.setTag(null);
        this.tabLayout = (MagicIndicator) bindings[3];
        // Found by id, so there is no binding tag to clear.
        this.viewPage = (ViewPager) bindings[4];
        // Stores this binding on the root view so that DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // The first pass runs even without a fragment, so both entries start with no click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending fragment bit is dropped. That is harmless,
            // because 0x2 is also inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
            // Null is accepted and clears both listeners on the next pass. Any other type makes
            // the cast throw ClassCastException.
            setFragment((PositionFragment) variable);
        } else {
            // Any other id is reported as not set, and nothing changes.
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable PositionFragment Fragment) {
        // Assigned before the dirty bit is set, so the pass that the bit triggers reads the new
        // fragment.
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 records that the fragment changed, so the next executeBindings rebinds the
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the fragment changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public PositionFragment getFragment() {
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
            // Reading and clearing the bits together under the lock means a setFragment that lands
            // after this point sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentFilterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentPostReleaseAndroidViewViewOnClickListener = null;
        // Read once, so both listeners in this pass target the same fragment even if setFragment
        // runs meanwhile.
        com.elremex.laowumerchant.fragment.PositionFragment fragment = mFragment;

        // For example, setFragment alone leaves 0x1 and invalidateAll leaves 0x2. Either gives a
        // non-zero result here.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null fragment both listeners stay null, so the click listeners are cleared.
            if (fragment != null) {
                // read fragment::filter
                if (mFragmentFilterAndroidViewViewOnClickListener == null) {
                    mFragmentFilterAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance, now pointing at this fragment.
                fragmentFilterAndroidViewViewOnClickListener = mFragmentFilterAndroidViewViewOnClickListener.setValue(fragment);
                // read fragment::postRelease
                if (mFragmentPostReleaseAndroidViewViewOnClickListener == null) {
                    mFragmentPostReleaseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                fragmentPostReleaseAndroidViewViewOnClickListener = mFragmentPostReleaseAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // This also runs when the fragment is null. Both views then receive null, which removes
        // any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlAddPosition.setOnClickListener(fragmentPostReleaseAndroidViewViewOnClickListener);
            this.rlFilter.setOnClickListener(fragmentFilterAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.elremex.laowumerchant.fragment.PositionFragment value;

        public OnClickListenerImpl setValue(com.elremex.laowumerchant.fragment.PositionFragment value) {
            this.value = value;
            // A null value yields null, so a listener never holds a null fragment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because a view gets this listener only from a setValue call
            // with a non-null fragment.
            this.value.filter(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.elremex.laowumerchant.fragment.PositionFragment value;

        public OnClickListenerImpl1 setValue(com.elremex.laowumerchant.fragment.PositionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reachable only with a non-null fragment, which receives the clicked view through
            // postRelease.
            this.value.postRelease(arg0);
        }
    }

    @NonNull
    public static FragmentPositionWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPositionWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it when attachToRoot is true,
        // and returns the binding it creates.
        return (FragmentPositionWorkerBinding) DataBindingUtil.<FragmentPositionWorkerBinding>inflate(inflater, R.layout.fragment_position_worker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPositionWorkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentPositionWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params apply. bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_position_worker, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentPositionWorkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPositionWorkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag. A view from another layout, or one with no
        // tag, throws here; a missing tag prints as null in the message.
        if (!"layout/fragment_position_worker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.elremex.laowumerchant.databinding.FragmentPositionWorkerBinding(bindingComponent, view);
    }
}
