/*
 * Binds the activity_choose_work layout to a ChooseWorkActivityVM. The only bound value is the
 * view model's workSearch text watcher, which is put on the AutoCompleteTextView etKey; the other
 * views are only exposed as public fields. setViewModel sets bit 0 and invalidateAll sets bit 1 of
 * mDirtyFlags under the object lock. executeBindings clears the flags and, when either bit is set,
 * swaps the old watcher for the new one and remembers it for the next pass. Static inflate and
 * bind factories create instances, and bind checks the root tag first.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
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
import com.elremex.laowumerchant.vm.ChooseWorkActivityVM;

public class ActivityChooseWorkBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Thirteen views are found by ID and go into slots 2 to 14; slot 0 (the root) and slot 1
        // (etKey) come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rl_back, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.im, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.rl_show_choose, 8);
        sViewsWithIds.put(R.id.tv, 9);
        sViewsWithIds.put(R.id.recycler_tag, 10);
        sViewsWithIds.put(R.id.rl_recommend, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.recycler_recommend, 13);
        sViewsWithIds.put(R.id.recycler, 14);
    }

    // views
    @NonNull
    public final AutoCompleteTextView etKey;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView im;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView recyclerRecommend;
    @NonNull
    public final RecyclerView recyclerTag;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final RelativeLayout rlRecommend;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlShowChoose;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvSave;
    // variables
    @Nullable
    private ChooseWorkActivityVM mViewModel;
    /**
     * The watcher applied in the previous pass, kept so that it can be removed when a new one is
     * set.
     */
    private TextWatcher mOldViewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no case can match and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    public ActivityChooseWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots, covering slots 0 to 14 named above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etKey = (AutoCompleteTextView) bindings[1];
        // etKey and the root are the views located by binding tag, so only their tags are cleared.
        this.etKey.setTag(null);
        this.im = (ImageView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[14];
        this.recyclerRecommend = (RecyclerView) bindings[13];
        this.recyclerTag = (RecyclerView) bindings[10];
        this.rlBack = (RelativeLayout) bindings[3];
        this.rlRecommend = (RelativeLayout) bindings[11];
        this.rlSearch = (RelativeLayout) bindings[5];
        this.rlShowChoose = (RelativeLayout) bindings[8];
        this.toolbar = (RelativeLayout) bindings[2];
        this.toolbarBack = (ImageView) bindings[4];
        this.tv = (TextView) bindings[9];
        this.tv2 = (TextView) bindings[12];
        this.tvSave = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment leaves only bit 1 set; that bit is inside the 0x3 mask, so the next pass
            // reapplies the watcher.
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
        // With no included bindings, only the local flags decide the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((ChooseWorkActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChooseWorkActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0 marks the view model as changed; the field itself is assigned before the lock
            // is taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is only requested here; the views change later, in executeBindings.
        super.requestRebind();
    }

    @Nullable
    public ChooseWorkActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under one lock means a change made during the pass sets new
            // bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher viewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged = null;
        ChooseWorkActivityVM viewModel = mViewModel;

        // Mask 0x3 covers both bits. For example, after setViewModel alone the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the watcher is reread.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model the new watcher stays null, so the old one is taken off and
            // none replaces it.
            if (viewModel != null) {
                // read viewModel.workSearch
                viewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged = viewModel.workSearch;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The watcher of the previous pass is swapped for the new one, not added to.
            BindingText.setTextWatcher(this.etKey, this.mOldViewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged, viewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stored after it is applied, so the next pass can remove it.
            this.mOldViewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged = viewModelWorkSearchAndroidWidgetAutoCompleteTextViewTextAttrChanged;
        }
    }
    @NonNull
    public static ActivityChooseWorkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_choose_work, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChooseWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseWorkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns its
        // binding cast to this class.
        return (ActivityChooseWorkBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChooseWorkBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_choose_work_0" is accepted; any other tag, or a
        // missing one, throws a RuntimeException.
        if (!"layout/activity_choose_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseWorkBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
