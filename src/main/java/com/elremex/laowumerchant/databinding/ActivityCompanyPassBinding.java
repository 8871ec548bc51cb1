/*
 * Connects the company password layout to a CompanyPassActivityVM. The model's text watchers go on
 * four edit fields (phone, code, new password, confirmation), and two text views get click
 * listeners that call the model's getCode and save. Only a new model (bit 0x2) or a full
 * invalidation (bit 0x4) makes the views be rewired; the toolbar's bit 0x1 changes no view. The
 * watchers are read from plain model fields, not observables, so other changes to them are not
 * seen. The included toolbar binding is invalidated and executed together with this one.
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
import com.elremex.laowumerchant.business.vm.CompanyPassActivityVM;

public class ActivityCompanyPassBinding extends ViewDataBinding {
    /**
     * The one included layout, tool_bar, is nested in the root (index 0) and takes slot 7 of the
     * 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null because every view mapBindings finds here is bound, so no lookup by id alone is
     * needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etMakeSurePass;
    @NonNull
    public final EditText etNewPass;
    /**
     * Bits: 0x1 toolbar, 0x2 view model replaced, 0x4 full invalidation. Written and
     * read-and-cleared under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private CompanyPassActivityVM mViewModel;
    /**
     * Watchers attached in the last pass, kept so the next pass can detach them.
     */
    private TextWatcher mOldViewModelInputMakeSurePass;
    private TextWatcher mOldViewModelInputNewPass;
    private TextWatcher mOldViewModelInputPhone;
    private TextWatcher mOldViewModelInputCode;
    /**
     * One listener of each kind is created on the first pass that has a model and is reused after
     * that. Only the model it holds is replaced.
     */
    private OnClickListenerImpl mViewModelGetCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSaveAndroidViewViewOnClickListener;
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tvGetSms;

    static {
        sViewsWithIds = null;
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        String[] includeNames = {"tool_bar"};
        int[] includeIndexes = {7};
        int[] includeLayoutIds = {R.layout.tool_bar};
        includedLayouts.setIncludes(0, includeNames, includeIndexes, includeLayoutIds);
        sIncludes = includedLayouts;
    }

    public ActivityCompanyPassBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // One local observable slot, which onFieldChange uses for the toolbar.
        super(component, root, 1);
        this.mDirtyFlags = -1L;
        // Slots: 0 root, 1 the phone edit, 2 the code edit, 3 tvGetSms, 4 new password, 5
        // confirmation, 6 the save view, 7 toolbar.
        final Object[] bindings = mapBindings(component, root, 8, ActivityCompanyPassBinding.sIncludes, ActivityCompanyPassBinding.sViewsWithIds);
        this.etMakeSurePass = (EditText)bindings[5];
        this.etMakeSurePass.setTag(null);
        this.etNewPass = (EditText)bindings[4];
        this.etNewPass.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar = (ToolBarBinding)bindings[7];
        this.setContainedBinding((ViewDataBinding)this.toolbar);
        this.tvGetSms = (TextView)bindings[3];
        this.tvGetSms.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 0x4 lies inside the only view mask, 0x6, so the next pass rewires every watcher and
     * listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Other ids return false and change nothing.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((CompanyPassActivityVM)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 starts a full rewire. With null, every watcher and listener local stays null, so
     * null is passed as each new watcher and both click listeners are cleared.
     */
    public void setViewModel(@Nullable final CompanyPassActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CompanyPassActivityVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolBarBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only BR._all sets the toolbar bit. That bit is in no mask of executeBindings, so its only
     * effect is the rebind request that returning true causes.
     */
    private boolean onChangeToolbar(final ToolBarBinding Toolbar, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after setViewModel(vm), dirtyFlags is 0x2, and 0x2 & 0x6 is non-zero. The watchers
     * are read from vm, both listeners point at vm, and all four edit fields and both click
     * targets are rewired. A change to the toolbar alone (0x1) gives zero in both tests and only
     * runs the toolbar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        OnClickListenerImpl viewModelGetCodeAndroidViewViewOnClickListener = null;
        TextWatcher viewModelInputNewPass = null;
        TextWatcher viewModelInputPhone = null;
        TextWatcher viewModelInputCode = null;
        TextWatcher viewModelInputMakeSurePass = null;
        OnClickListenerImpl1 viewModelSaveAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CompanyPassActivityVM viewModel = this.mViewModel;
        // When no model is set, the listener and watcher locals stay null.
        if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
            viewModelInputCode = viewModel.inputCode;
            viewModelInputNewPass = viewModel.inputNewPass;
            if (this.mViewModelGetCodeAndroidViewViewOnClickListener == null) {
                this.mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                viewModelGetCodeAndroidViewViewOnClickListener = this.mViewModelGetCodeAndroidViewViewOnClickListener;
            }
            else {
                viewModelGetCodeAndroidViewViewOnClickListener = this.mViewModelGetCodeAndroidViewViewOnClickListener;
            }
            // setValue returns the listener itself here, because the model was checked non-null in
            // the condition above.
            viewModelGetCodeAndroidViewViewOnClickListener = viewModelGetCodeAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelInputMakeSurePass = viewModel.inputMakeSurePass;
            if (this.mViewModelSaveAndroidViewViewOnClickListener == null) {
                this.mViewModelSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                viewModelSaveAndroidViewViewOnClickListener = this.mViewModelSaveAndroidViewViewOnClickListener;
            }
            else {
                viewModelSaveAndroidViewViewOnClickListener = this.mViewModelSaveAndroidViewViewOnClickListener;
            }
            viewModelSaveAndroidViewViewOnClickListener = viewModelSaveAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelInputPhone = viewModel.inputPhone;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // The watchers of the previous pass are swapped for the new ones, not added to.
            BindingText.setTextWatcher(this.etMakeSurePass, this.mOldViewModelInputMakeSurePass, viewModelInputMakeSurePass);
            BindingText.setTextWatcher(this.etNewPass, this.mOldViewModelInputNewPass, viewModelInputNewPass);
            BindingText.setTextWatcher(this.mboundView1, this.mOldViewModelInputPhone, viewModelInputPhone);
            BindingText.setTextWatcher(this.mboundView2, this.mOldViewModelInputCode, viewModelInputCode);
            // Clicks reach the model only through the listener, whose onClick calls the model it
            // was last given.
            this.mboundView6.setOnClickListener((View.OnClickListener)viewModelSaveAndroidViewViewOnClickListener);
            this.tvGetSms.setOnClickListener((View.OnClickListener)viewModelGetCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Saved after the swap so the next pass detaches exactly these watchers.
            this.mOldViewModelInputMakeSurePass = viewModelInputMakeSurePass;
            this.mOldViewModelInputNewPass = viewModelInputNewPass;
            this.mOldViewModelInputPhone = viewModelInputPhone;
            this.mOldViewModelInputCode = viewModelInputCode;
        }
        // The toolbar's pending bindings run at the end of every pass, whatever bits were set.
        this.executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityCompanyPassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityCompanyPassBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_pass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyPassBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_company_pass, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyPassBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyPassBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException names the tag it
        // found.
        if ("layout/activity_company_pass_0".equals(view.getTag())) {
            return new ActivityCompanyPassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sends a click on tvGetSms to getCode of the model it holds. setValue returns null for a null
     * model, so the caller then attaches no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CompanyPassActivityVM value;

        public OnClickListenerImpl setValue(final CompanyPassActivityVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.getCode(view);
        }
    }

    /**
     * Works the same way for the save view: a click calls save on the model it holds, and setValue
     * returns null for a null model.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CompanyPassActivityVM value;

        public OnClickListenerImpl1 setValue(final CompanyPassActivityVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.save(view);
        }
    }
}
