/*
 * Binds the login fragment layout to a LoginPasswordFragmentVM and keeps its views in step with
 * that view model. The static inflate and bind methods create the binding, and the constructor
 * pulls twelve views out of the inflated tree. setViewModel, invalidateAll and changes to the view
 * model's observable type each set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under a lock, rebuilds click listeners and text watchers only when the
 * view model itself may have changed, and recomputes the tip texts and SMS-button visibility
 * whenever the type or the view model changed. Four small listener classes forward clicks to the
 * view model's getCode, changeType, login and forgetPass methods.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.vm.LoginPasswordFragmentVM;

public class FragmentLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText et1;
    @NonNull
    public final EditText etSmsCode;
    @NonNull
    public final ImageView gouxuan;
    @NonNull
    public final ImageView gouxuan2;
    /**
     * Bit 0x1 means the type field changed, 0x4 means the view model was replaced, and 0x8 means
     * everything must be rebound; read and written only while holding this object's lock.
     */
    private long mDirtyFlags;
    /**
     * Kept only for getView; setting it marks no dirty bit, so it never triggers a rebind.
     */
    @Nullable
    private View mView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * The four listener objects are cached across passes and re-pointed with setValue instead of
     * being created anew each time.
     */
    private OnClickListenerImpl mViewModelGetCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelChangeTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelForgetPassAndroidViewViewOnClickListener;
    @Nullable
    private LoginPasswordFragmentVM mViewModel;
    /**
     * The watchers applied in the last pass, handed to BindingText.setTextWatcher as the old value
     * when the next pass installs new ones.
     */
    private TextWatcher mOldViewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged;
    private TextWatcher mOldViewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged;
    @NonNull
    public final TextView textFu;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvGetSms;
    @NonNull
    public final TextView tvTip;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which executeBindings uses for the
        // view model's type field.
        super(bindingComponent, root, 1);
        // Starts with every bit set so hasPendingBindings reports true until invalidateAll below
        // narrows the flags to 8.
        this.mDirtyFlags = -1;
        // Fills a 12-slot array with the tree's views, located either by binding tag or through
        // sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.divider = (View)bindings[8];
        this.et1 = (EditText)bindings[2];
        // Clears the binding tag once the view has been located; views found through sViewsWithIds
        // keep their tags.
        this.et1.setTag(null);
        this.etSmsCode = (EditText)bindings[3];
        this.etSmsCode.setTag(null);
        this.gouxuan = (ImageView)bindings[9];
        this.gouxuan2 = (ImageView)bindings[10];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.textFu = (TextView)bindings[11];
        this.tvForget = (TextView)bindings[7];
        this.tvForget.setTag(null);
        this.tvGetSms = (TextView)bindings[4];
        this.tvGetSms.setTag(null);
        this.tvTip = (TextView)bindings[1];
        this.tvTip.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later look it up from that
        // view.
        this.setRootTag(root);
        // Schedules the first full bind, so the views show view-model state before any variable is
        // set again.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the invalidate-all bit, which the 0xc and 0xd masks in executeBindings
            // catch.
            this.mDirtyFlags = 8;
        }
        // Schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including a type change whose texts have not yet been
            // applied.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for the view and viewModel ids; any other id returns false, so the caller
     * can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.view: {
                this.setView((View)variable);
                return true;
            }
            case BR.viewModel: {
                this.setViewModel((LoginPasswordFragmentVM)variable);
                return true;
            }
        }
        return false;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setViewModel(@Nullable LoginPasswordFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass rebuild listeners and watchers as well as the
            // type-driven texts.
            this.mDirtyFlags |= 4;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is requested.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public LoginPasswordFragmentVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Local field id 0 is the slot that executeBindings registers with updateRegistration(0, ...);
     * returning true lets the base class request a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelType((ObservableInt)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelType(ObservableInt viewModelType, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change, which ObservableInt.set reports as BR._all, sets bit 0x1;
            // other field ids are ignored and return false.
            case BR._all: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelGetCodeAndroidViewViewOnClickListener = null;
        String viewModelTypeTipViewAndroidStringFragmentTvTipTextViewStringLoginLoginPhone = null;
        OnClickListenerImpl2 viewModelLoginAndroidViewViewOnClickListener = null;
        TextWatcher viewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged = null;
        OnClickListenerImpl1 viewModelChangeTypeAndroidViewViewOnClickListener = null;
        String viewModelTypeTipViewAndroidStringFragmentMboundView5TextViewStringLoginPassword = null;
        ObservableInt viewModelType = null;
        int viewModelTypeGet = 0;
        TextWatcher viewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged = null;
        OnClickListenerImpl3 viewModelForgetPassAndroidViewViewOnClickListener = null;
        int viewModelTypeInt2ViewVISIBLEViewGONE = 0;
        // Read once so the entire pass works against the same view model even if setViewModel runs
        // concurrently.
        LoginPasswordFragmentVM viewModel = this.mViewModel;
        // Bits 0x1 (type changed), 0x4 (view model replaced) and 0x8 (invalidate all) all affect
        // the type-driven text and visibility, so 0xd gates that work.
        if ((dirtyFlags & 0xdL) != 0L) {
            // Listeners and text watchers depend only on which view model is set, so they are
            // rebuilt only for flag 0x4 (from setViewModel) or 0x8 (from invalidateAll).
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model every listener and watcher local stays null, so the later
                // setters remove the click listeners and pass null watchers.
                if (viewModel != null) {
                    viewModelGetCodeAndroidViewViewOnClickListener = this.mViewModelGetCodeAndroidViewViewOnClickListener;
                    if (viewModelGetCodeAndroidViewViewOnClickListener == null) {
                        viewModelGetCodeAndroidViewViewOnClickListener = (this.mViewModelGetCodeAndroidViewViewOnClickListener = new OnClickListenerImpl());
                    }
                    // setValue returns null only for a null view model; here the view model is
                    // non-null, so the cached instance comes back.
                    viewModelGetCodeAndroidViewViewOnClickListener = viewModelGetCodeAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelChangeTypeAndroidViewViewOnClickListener = this.mViewModelChangeTypeAndroidViewViewOnClickListener;
                    if (viewModelChangeTypeAndroidViewViewOnClickListener == null) {
                        viewModelChangeTypeAndroidViewViewOnClickListener = (this.mViewModelChangeTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1());
                    }
                    viewModelChangeTypeAndroidViewViewOnClickListener = viewModelChangeTypeAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelLoginAndroidViewViewOnClickListener = this.mViewModelLoginAndroidViewViewOnClickListener;
                    if (viewModelLoginAndroidViewViewOnClickListener == null) {
                        viewModelLoginAndroidViewViewOnClickListener = (this.mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2());
                    }
                    viewModelLoginAndroidViewViewOnClickListener = viewModelLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelForgetPassAndroidViewViewOnClickListener = this.mViewModelForgetPassAndroidViewViewOnClickListener;
                    if (viewModelForgetPassAndroidViewViewOnClickListener == null) {
                        viewModelForgetPassAndroidViewViewOnClickListener = (this.mViewModelForgetPassAndroidViewViewOnClickListener = new OnClickListenerImpl3());
                    }
                    viewModelForgetPassAndroidViewViewOnClickListener = viewModelForgetPassAndroidViewViewOnClickListener.setValue(viewModel);
                    // The password watcher ends up on etSmsCode and the phone watcher on et1.
                    viewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged = viewModel.inputPassword;
                    viewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged = viewModel.inputPhone;
                }
            }
            if (viewModel != null) {
                viewModelType = viewModel.type;
            }
            // Points slot 0 at the current type field, so the field of a replaced view model no
            // longer drives onChangeViewModelType; a null here drops the registration.
            this.updateRegistration(0, viewModelType);
            if (viewModelType != null) {
                // A missing view model or type field leaves the value 0, which matches neither 1
                // nor 2.
                viewModelTypeGet = viewModelType.get();
            }
            // For example, type 1 gives tvTip text_login_password, mboundView5 text_login_phone
            // and a hidden tvGetSms; type 2 swaps both texts and shows tvGetSms; type 0 shows the
            // type-2 texts but keeps tvGetSms hidden.
            boolean typeIsOne = viewModelTypeGet == 1;
            boolean typeIsTwo = viewModelTypeGet == 2;
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= typeIsOne ? 0x80L | 0x200L : 0x40L | 0x100L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= typeIsTwo ? 32L : 16L;
            }
            // Strings are looked up through each view's own resources, so they follow that view's
            // configuration.
            viewModelTypeTipViewAndroidStringFragmentTvTipTextViewStringLoginLoginPhone = typeIsOne ? this.tvTip.getResources().getString(R.string.text_login_password) : this.tvTip.getResources().getString(R.string.text_login_phone);
            viewModelTypeTipViewAndroidStringFragmentMboundView5TextViewStringLoginPassword = typeIsOne ? this.mboundView5.getResources().getString(R.string.text_login_phone) : this.mboundView5.getResources().getString(R.string.text_login_password);
            viewModelTypeInt2ViewVISIBLEViewGONE = typeIsTwo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The watchers of the previous pass are swapped for the new ones, not added to.
            BindingText.setTextWatcher(this.et1, this.mOldViewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged, viewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged);
            BindingText.setTextWatcher(this.etSmsCode, this.mOldViewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged, viewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged);
            // mboundView5 switches the type, mboundView6 logs in, tvForget opens the
            // forgotten-password path and tvGetSms requests a code.
            this.mboundView5.setOnClickListener(viewModelChangeTypeAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
            this.tvForget.setOnClickListener(viewModelForgetPassAndroidViewViewOnClickListener);
            this.tvGetSms.setOnClickListener(viewModelGetCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on a type-only change too, so switching the type updates texts and visibility
            // without touching listeners or watchers.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTypeTipViewAndroidStringFragmentMboundView5TextViewStringLoginPassword);
            this.tvGetSms.setVisibility(viewModelTypeInt2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTip, viewModelTypeTipViewAndroidStringFragmentTvTipTextViewStringLoginLoginPhone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Saved after setTextWatcher has run, so the next pass treats this pass's watchers as
            // the old ones.
            this.mOldViewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged = viewModelInputPhoneAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged;
            this.mOldViewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged = viewModelInputPasswordAndroidDatabindingAdapterTextViewBindingAdapterBeforeTextChanged;
        }
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which the four-argument form otherwise takes
        // explicitly.
        return FragmentLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the fragment_login layout and returns it as this binding type,
        // optionally attaching it to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root's layout
        // tag.
        return FragmentLoginBinding.bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return FragmentLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the fragment_login layout tag is accepted; any other view,
        // including one with no tag, throws.
        if ("layout/fragment_login_0".equals(view.getTag())) {
            return new FragmentLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.gouxuan, 9);
        sViewsWithIds.put(R.id.gouxuan2, 10);
        sViewsWithIds.put(R.id.text_fu, 11);
    }

    /**
     * Each listener class holds one view model; setValue returns null for a null view model, so
     * the binding then sets no click listener on its view.
     */
    public static class OnClickListenerImpl
    implements View.OnClickListener {
        private LoginPasswordFragmentVM value;

        public OnClickListenerImpl setValue(LoginPasswordFragmentVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // Forwards the clicked view to getCode on the view model stored by the most recent
            // setValue.
            this.value.getCode(view);
        }
    }

    public static class OnClickListenerImpl1
    implements View.OnClickListener {
        private LoginPasswordFragmentVM value;

        public OnClickListenerImpl1 setValue(LoginPasswordFragmentVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // Forwards the click to changeType, which the type-driven texts and tvGetSms
            // visibility react to through the type field.
            this.value.changeType(view);
        }
    }

    public static class OnClickListenerImpl2
    implements View.OnClickListener {
        private LoginPasswordFragmentVM value;

        public OnClickListenerImpl2 setValue(LoginPasswordFragmentVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // Forwards the clicked view to login on the view model stored by the most recent
            // setValue.
            this.value.login(view);
        }
    }

    public static class OnClickListenerImpl3
    implements View.OnClickListener {
        private LoginPasswordFragmentVM value;

        public OnClickListenerImpl3 setValue(LoginPasswordFragmentVM value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // Forwards the clicked view to forgetPass on the view model stored by the most recent
            // setValue.
            this.value.forgetPass(view);
        }
    }

}
