/*
 * Connects the registration screen's views to a RegisterActivityViewModel. The constructor maps
 * the ten slots of the inflated layout into fields. setViewModel, invalidateAll or a change to the
 * model's observable type sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * reads and clears those bits and pushes only the affected values onto the views. The model's type
 * decides whether the checkbox, the business field and one plain view are shown, while its five
 * text watchers go onto the five inputs and its register method handles clicks on one TextView.
 * mDirtyFlags is shared between the setters and the binding pass, so each access to it is
 * synchronized.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.vm.RegisterActivityViewModel;

public class ActivityRegistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title view is found by id rather than by a binding tag; 9 is the slot it fills
        // in the bindings array, after the root and the eight bound views at 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
    }
    /**
     * Views with ids are public fields; mboundView0, 2 and 8 are private and are reached only
     * through the binding pass.
     */
    @NonNull
    public final CheckBox cbHave;
    @NonNull
    public final EditText etBusiness;
    @NonNull
    public final EditText etBusinessPhone;
    @NonNull
    public final EditText etLoginName;
    @NonNull
    public final EditText etLoginPassword;
    @NonNull
    public final EditText etLoginPassword2;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private View mView;
    /**
     * Read once into a local at the start of each pass, so the whole pass works with a single
     * model even if setViewModel runs meanwhile.
     */
    @Nullable
    private RegisterActivityViewModel mViewModel;
    /**
     * Watchers applied in the previous pass, kept so the next pass can hand them to
     * BindingText.setTextWatcher as the ones to remove.
     */
    private TextWatcher mOldViewModelInputCompanyNameAndroidTextAttrChanged;
    private TextWatcher mOldViewModelInputTelephoneAndroidTextAttrChanged;
    private TextWatcher mOldViewModelInputUserNameAndroidTextAttrChanged;
    private TextWatcher mOldViewModelInputPasswdAndroidTextAttrChanged;
    private TextWatcher mOldViewModelInputMakeSurepasswdAndroidTextAttrChanged;
    // listeners
    private OnClickListenerImpl mViewModelRegisterAndroidViewViewOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Bit 0x1 marks a change to viewModel.type, 0x4 a new model and 0x8 a full invalidation. Mask
     * 0xd (0x1|0x4|0x8) guards the visibility work, and 0xc (0x4|0x8) guards the watchers and the
     * click listener. If only type changed, the flags are 0x1: 0x1 & 0xd is nonzero and 0x1 & 0xc
     * is zero, so only the three visibilities are updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextWatcher viewModelInputCompanyNameAndroidTextAttrChanged = null;
        android.databinding.ObservableInt viewModelType = null;
        boolean viewModelTypeIsOne = false;
        com.elremex.laowumerchant.vm.RegisterActivityViewModel viewModel = mViewModel;
        int viewModelTypeGet = 0;
        TextWatcher viewModelInputTelephoneAndroidTextAttrChanged = null;
        int androidViewVISIBLEAndroidViewViewGONE = 0;
        OnClickListenerImpl viewModelRegisterAndroidViewViewOnClickListener = null;
        TextWatcher viewModelInputPasswdAndroidTextAttrChanged = null;
        TextWatcher viewModelInputUserNameAndroidTextAttrChanged = null;
        TextWatcher viewModelInputMakeSurepasswdAndroidTextAttrChanged = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.type;
                }
                // Registers the current ObservableInt under local id 0 so its changes come back
                // through onFieldChange; it runs even when the model or the field is null.
                updateRegistration(0, viewModelType);

                // With no model or no type field the value stays 0, so viewModelTypeIsOne is false
                // and the three views below become GONE; type 1 shows them, while type 2 hides
                // them.
                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }

                // read viewModel.type.get() == 1
                viewModelTypeIsOne = viewModelTypeGet == 1;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelTypeIsOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.type.get() == 1 ? View.VISIBLE : View.GONE
                androidViewVISIBLEAndroidViewViewGONE = ((viewModelTypeIsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null model all five watchers and the listener stay null, so the click
                // listener set below is null and mboundView8 loses its click handling.
                if (viewModel != null) {
                    // read viewModel.inputCompanyName
                    viewModelInputCompanyNameAndroidTextAttrChanged = viewModel.inputCompanyName;
                    // viewModel::register
                    viewModelRegisterAndroidViewViewOnClickListener = mViewModelRegisterAndroidViewViewOnClickListener;
                    // One listener instance is created on first use and kept; later passes only
                    // repoint it at the current model through setValue.
                    if (viewModelRegisterAndroidViewViewOnClickListener == null) {
                        viewModelRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelRegisterAndroidViewViewOnClickListener = viewModelRegisterAndroidViewViewOnClickListener;
                    }
                    viewModelRegisterAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.inputTelephone
                    viewModelInputTelephoneAndroidTextAttrChanged = viewModel.inputTelephone;
                    // read viewModel.inputPasswd
                    viewModelInputPasswdAndroidTextAttrChanged = viewModel.inputPasswd;
                    // read viewModel.inputUserName
                    viewModelInputUserNameAndroidTextAttrChanged = viewModel.inputUserName;
                    // read viewModel.inputMakeSurepasswd
                    viewModelInputMakeSurepasswdAndroidTextAttrChanged = viewModel.inputMakeSurepasswd;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // All three views share one visibility value, so they are always shown or hidden
            // together.
            this.cbHave.setVisibility(androidViewVISIBLEAndroidViewViewGONE);
            this.etBusiness.setVisibility(androidViewVISIBLEAndroidViewViewGONE);
            this.mboundView2.setVisibility(androidViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The watchers of the previous pass are swapped for the new ones, not added to.
            BindingText.setTextWatcher(this.etBusiness, this.mOldViewModelInputCompanyNameAndroidTextAttrChanged, viewModelInputCompanyNameAndroidTextAttrChanged);
            BindingText.setTextWatcher(this.etBusinessPhone, this.mOldViewModelInputTelephoneAndroidTextAttrChanged, viewModelInputTelephoneAndroidTextAttrChanged);
            BindingText.setTextWatcher(this.etLoginName, this.mOldViewModelInputUserNameAndroidTextAttrChanged, viewModelInputUserNameAndroidTextAttrChanged);
            BindingText.setTextWatcher(this.etLoginPassword, this.mOldViewModelInputPasswdAndroidTextAttrChanged, viewModelInputPasswdAndroidTextAttrChanged);
            BindingText.setTextWatcher(this.etLoginPassword2, this.mOldViewModelInputMakeSurepasswdAndroidTextAttrChanged, viewModelInputMakeSurepasswdAndroidTextAttrChanged);
            this.mboundView8.setOnClickListener(viewModelRegisterAndroidViewViewOnClickListener);
        }
        // Stored only after the swap above, so the watchers just applied become the ones removed
        // on the next pass that sees 0x4 or 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mOldViewModelInputCompanyNameAndroidTextAttrChanged = viewModelInputCompanyNameAndroidTextAttrChanged;
            this.mOldViewModelInputTelephoneAndroidTextAttrChanged = viewModelInputTelephoneAndroidTextAttrChanged;
            this.mOldViewModelInputUserNameAndroidTextAttrChanged = viewModelInputUserNameAndroidTextAttrChanged;
            this.mOldViewModelInputPasswdAndroidTextAttrChanged = viewModelInputPasswdAndroidTextAttrChanged;
            this.mOldViewModelInputMakeSurepasswdAndroidTextAttrChanged = viewModelInputMakeSurepasswdAndroidTextAttrChanged;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterActivityViewModel value;
        public OnClickListenerImpl setValue(RegisterActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to register on the model given to setValue in the latest pass
            // that saw 0x4 or 0x8.
            this.value.register(view);
        }
    }

    public ActivityRegistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0, viewModel.type, is used.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the views in a ten-entry array, indices 0 to 9,
        // which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbHave = (CheckBox) bindings[7];
        // Clears the binding tag once the view has been mapped.
        this.cbHave.setTag(null);
        this.etBusiness = (EditText) bindings[1];
        this.etBusiness.setTag(null);
        this.etBusinessPhone = (EditText) bindings[3];
        this.etBusinessPhone.setTag(null);
        this.etLoginName = (EditText) bindings[4];
        this.etLoginName.setTag(null);
        this.etLoginPassword = (EditText) bindings[5];
        this.etLoginPassword.setTag(null);
        this.etLoginPassword2 = (EditText) bindings[6];
        this.etLoginPassword2.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.title = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Setting 0x8 alone redoes everything, because both masks in executeBindings include it; it
     * also replaces the initial -1 flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the pass that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, leaving the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RegisterActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view: no bit is set and executeBindings never reads mView, so setting it
     * causes no rebind.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * Bit 0x4 falls inside both masks, so the next pass rereads type, all five watchers and the
     * register listener from the new model.
     */
    public void setViewModel(@Nullable RegisterActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public RegisterActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Slot 0 is the only registered observable; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelType((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableInt signals a new value with BR._all; returning true makes the framework request a
     * rebind, and bit 0x1 limits that pass to the visibility block.
     */
    private boolean onChangeViewModelType(android.databinding.ObservableInt ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overloads without a component use the default DataBindingComponent; those given a parent go
     * through DataBindingUtil, the others inflate detached and call bind.
     */
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegistBinding)DataBindingUtil.<ActivityRegistBinding>inflate(inflater, R.layout.activity_regist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_regist, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegistBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout is rejected before
        // the constructor can cast its children.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistBinding(bindingComponent, view);
    }
}
