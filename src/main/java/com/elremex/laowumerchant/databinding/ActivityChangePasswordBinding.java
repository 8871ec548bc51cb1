/*
 * Binds the change-password layout to a ChangePasswordActivityVM and to an included toolbar
 * binding. Three EditTexts get text watchers read from the view model's inputOld, inputNewP and
 * inputMakeSure fields, and a TextView gets a click listener that calls the model's makeSure.
 * setViewModel and invalidateAll only set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and, when a view-model or
 * full-invalidate bit is set, swaps the watchers and the listener onto the views. The toolbar is a
 * contained child binding: its changes set bit 0, and its bindings run at the end of every pass.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.vm.ChangePasswordActivityVM;

public class ActivityChangePasswordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all: slot 0 is the root, and it contains the tool_bar include,
        // whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {5},
            new int[] {R.layout.tool_bar});
        // No view is looked up by ID, so slots 1 to 4 are filled only from the binding tags in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Child binding of the included toolbar, registered as a contained binding so that its pending
     * state, invalidation and lifecycle owner follow this binding.
     */
    @Nullable
    public final ToolBarBinding toolbar;
    // variables
    private OnClickListenerImpl mViewModelMakeSureAndroidViewViewOnClickListener;
    @Nullable
    private ChangePasswordActivityVM mViewModel;
    /**
     * Each watcher installed in the previous pass is kept so that BindingText.setTextWatcher can
     * be given the old watcher to take off the view when the new one goes on.
     */
    private TextWatcher mOldViewModelInputOldAndroidWidgetEditTextTextAttrChanged;
    private TextWatcher mOldViewModelInputNewPAndroidWidgetEditTextTextAttrChanged;
    private TextWatcher mOldViewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed, matching the count of 1 passed to super;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 marks the toolbar as dirty; returning true reports the change to the
                    // base class, which then schedules a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangePasswordActivityVM value;
        public OnClickListenerImpl setValue(ChangePasswordActivityVM value) {
            this.value = value;
            // Returns null for a null model, so binding sets no click listener on the TextView
            // instead of one that would call makeSure on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to whichever view model the last setValue call stored.
            this.value.makeSure(view); 
        }
    }

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, here only the toolbar.
        super(bindingComponent, root, 1);
        // The array comes back with slots 0 to 4 holding this layout's tagged views and slot 5
        // holding the toolbar's binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped to its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (ToolBarBinding) bindings[5];
        // Without this call the toolbar's changes would not reach onFieldChange, and its pending
        // bindings would not be counted.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first pass to bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the flags become bit 2 alone, which lies inside the
                // 0x6 mask in executeBindings (0x4 & 0x6 = 0x4), so the next pass rereads every
                // view-model value.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 30 is the binding id of the viewModel variable
            if (BR.viewModel == variableId) {
                setViewModel((ChangePasswordActivityVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model as changed; only the flag update is inside the lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ChangePasswordActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher viewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged = null;
        TextWatcher viewModelInputNewPAndroidWidgetEditTextTextAttrChanged = null;
        TextWatcher viewModelInputOldAndroidWidgetEditTextTextAttrChanged = null;
        ChangePasswordActivityVM viewModel = mViewModel;
        OnClickListenerImpl viewModelMakeSureAndroidViewViewOnClickListener = null;

        // Mask 0x6 covers bit 1 (view model) and bit 2 (full invalidate). A toolbar-only change,
        // 0x1 & 0x6 = 0, skips these reads.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model all four locals stay null, so the old watchers are
                // removed and the click listener is cleared.
                if (viewModel != null) {
                    // read viewModel.inputMakeSure
                    viewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged = viewModel.inputMakeSure;
                    // read viewModel.inputNewP
                    viewModelInputNewPAndroidWidgetEditTextTextAttrChanged = viewModel.inputNewP;
                    // read viewModel::makeSure
                    viewModelMakeSureAndroidViewViewOnClickListener = (((mViewModelMakeSureAndroidViewViewOnClickListener == null) ? (mViewModelMakeSureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelMakeSureAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.inputOld
                    viewModelInputOldAndroidWidgetEditTextTextAttrChanged = viewModel.inputOld;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The watchers of the previous pass are swapped for the new ones, not added to.
            BindingText.setTextWatcher(this.mboundView1, this.mOldViewModelInputOldAndroidWidgetEditTextTextAttrChanged, viewModelInputOldAndroidWidgetEditTextTextAttrChanged);
            BindingText.setTextWatcher(this.mboundView2, this.mOldViewModelInputNewPAndroidWidgetEditTextTextAttrChanged, viewModelInputNewPAndroidWidgetEditTextTextAttrChanged);
            BindingText.setTextWatcher(this.mboundView3, this.mOldViewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged, viewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged);
            // The listener is null when the model is null, because setValue returns null.
            this.mboundView4.setOnClickListener(viewModelMakeSureAndroidViewViewOnClickListener);
        }
        // The watchers just applied become the old ones that the next pass removes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mOldViewModelInputOldAndroidWidgetEditTextTextAttrChanged = viewModelInputOldAndroidWidgetEditTextTextAttrChanged;
            this.mOldViewModelInputNewPAndroidWidgetEditTextTextAttrChanged = viewModelInputNewPAndroidWidgetEditTextTextAttrChanged;
            this.mOldViewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged = viewModelInputMakeSureAndroidWidgetEditTextTextAttrChanged;
        }
        // The toolbar's bindings run on every pass, whatever the flags are.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
