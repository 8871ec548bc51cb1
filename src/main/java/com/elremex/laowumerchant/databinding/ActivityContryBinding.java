/*
 * Binds the country screen's layout to a CountryActivityVM. It maps the inflated view tree into
 * typed view fields once, then on each rebind puts the view model's searchChange watcher on the
 * etKey search box. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and acts only when bit 1
 * (view model set) or bit 2 (full invalidate) is among them. The static inflate and bind helpers
 * build an instance from R.layout.activity_contry or from an already inflated root whose tag must
 * match.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.customView.LetterIndexView;
import com.elremex.laowumerchant.vm.CountryActivityVM;

public class ActivityContryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AutoCompleteTextView etKey;
    @NonNull
    public final ImageView im;
    @NonNull
    public final LetterIndexView letter;
    @NonNull
    private final RelativeLayout mboundView0;
    private CountryActivityVM mViewModel;
    /**
     * Remembers which watcher this binding last put on etKey, so the next pass can hand it to
     * BindingText with the new one; it is null before the first pass and whenever no view model
     * was set.
     */
    private android.text.TextWatcher mOldViewModelSearchChange;
    /**
     * Bit 1 means the view model was set and bit 2 means a full invalidate; -1 marks every bit
     * pending until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView tvHint;

    static {
        // The layout has no included layouts, so null is handed to mapBindings.
        ViewDataBinding.IncludedLayouts _ls = null;
        sIncludes = _ls;
        SparseIntArray _sv = new SparseIntArray();
        sViewsWithIds = _sv;
        // Slots 2 to 9 are found by view id; slot 0 (root) and slot 1 (etKey) are not listed, and
        // those are the two views whose tags the constructor clears.
        _sv.put(R.id.toolbar, 2);
        _sv.put(R.id.rl_back, 3);
        _sv.put(R.id.toolbar_back, 4);
        _sv.put(R.id.rl_search, 5);
        _sv.put(R.id.im, 6);
        _sv.put(R.id.recycler, 7);
        _sv.put(R.id.tv_hint, 8);
        _sv.put(R.id.letter, 9);
    }

    public ActivityContryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count: root at 0, etKey at 1 and the eight id-mapped views at 2 to 9.
        Object[] _bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        etKey = ((AutoCompleteTextView) _bindings[1]);
        etKey.setTag(null);
        im = ((ImageView) _bindings[6]);
        letter = ((LetterIndexView) _bindings[9]);
        mboundView0 = ((RelativeLayout) _bindings[0]);
        mboundView0.setTag(null);
        recycler = ((RecyclerView) _bindings[7]);
        rlBack = ((RelativeLayout) _bindings[3]);
        rlSearch = ((RelativeLayout) _bindings[5]);
        toolbar = ((RelativeLayout) _bindings[2]);
        toolbarBack = ((ImageView) _bindings[4]);
        tvHint = ((TextView) _bindings[8]);
        setRootTag(root);
        // Schedules the first pass, so it runs even if no view model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: mask 3 covers both bits, so one full pass takes
            // care of any pending view model change as well.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is recognised; any other id changes nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CountryActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CountryActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The field is written before the bit is set, so the pass that follows reads the new
            // model.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CountryActivityVM getViewModel() {
        return mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is nothing to
        // react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change made during the pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.TextWatcher viewModelSearchChange = null;
        CountryActivityVM viewModel = mViewModel;
        // Example: after setViewModel dirtyFlags is 1, and 1 & 3 = 1, so the watcher is read; with
        // a null view model it stays null and etKey is left without a watcher from this binding.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                viewModelSearchChange = viewModel.searchChange;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The watcher of the previous pass is swapped for the new one, not added to.
            BindingText.setTextWatcher(this.etKey, this.mOldViewModelSearchChange, viewModelSearchChange);
        }
        if ((dirtyFlags & 3) != 0) {
            this.mOldViewModelSearchChange = viewModelSearchChange;
        }
    }

    @NonNull
    public static ActivityContryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityContryBinding>inflate(inflater, R.layout.activity_contry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_contry, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityContryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_contry carries this tag; any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/activity_contry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContryBinding(bindingComponent, view);
    }
}
