/*
 * Binds the authentication screen's twelve views to an AuthenticationActivityViewModel. Three
 * ObservableField<String> values feed image loaders, an ObservableInt platType switches titles,
 * labels and visibility between a platType==3 variant and every other value, and a click listener
 * forwards to the view model's submit. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes those bits, re-registers observers on the
 * current view model's fields and pushes just the affected values into the views. The static
 * inflate and bind helpers build instances, and bind rejects a root whose tag does not match this
 * layout.
 */
package com.elremex.laowumerchant.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.vm.AuthenticationActivityViewModel;

public class ActivityAuthenticationBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both lookup tables stay null, so mapBindings gets no included layouts and no id-only views;
     * every bound view is found through its own tag.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView imSecond;
    /**
     * Private views are reached only through their slot in the bindings array; the public ones
     * (imSecond, title, tvSTip, tvSecond) are the only ones callers can touch directly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvSTip;
    @NonNull
    public final TextView tvSecond;
    // variables
    @Nullable
    private View mView;
    /**
     * Source of every bound value; null leaves the text bindings null, passes null to the image
     * loaders and treats platType as 0.
     */
    @Nullable
    private AuthenticationActivityViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelSubmitAndroidViewViewOnClickListener;

    // runtime flag: bits 0-3 viewModel.first/second/third/platType, bit 5 viewModel, bit 6 invalidate all
    private long mDirtyFlags = -1;

    /**
     * The 4 passed to super reserves one observer slot per observable field, matching local field
     * ids 0 to 3 in onFieldChange.
     */
    public ActivityAuthenticationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Collects the 12 tagged views into an array indexed by their tag number, so slot 6 is
        // imSecond and slot 1 is title.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imSecond = (android.widget.ImageView) bindings[6];
        this.imSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.tvSTip = (TextView) bindings[7];
        this.tvSTip.setTag(null);
        this.tvSecond = (TextView) bindings[5];
        this.tvSecond.setTag(null);
        // Each view's binding tag is cleared after capture, and the root gets this binding as its
        // tag so a later lookup on the root returns this instance.
        setRootTag(root);
        // Forces a first full pass: mDirtyFlags starts at -1 (all bits) and is narrowed here to
        // the invalidate-all bit before a rebind is requested.
        invalidateAll();
    }

    /**
     * Sets only bit 6; every mask tested in executeBindings includes 0x40, so this one bit
     * refreshes all bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which resets the field to 0.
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
     * Routes a variable by its BR id; any id other than view or viewModel is reported as not
     * handled by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AuthenticationActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }
    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * A new view model dirties bit 5, which every mask in executeBindings also includes, so all
     * fields are re-read and re-registered against the new object.
     */
    public void setViewModel(@Nullable AuthenticationActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock keeps this update from racing the read-and-clear in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's own viewModel property react before the views are
        // refreshed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public AuthenticationActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called through the observers registered by updateRegistration; the slot number picks which
     * dirty bit to set, and a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecond((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThird((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPlatType((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when its value is set; any other
     * id returns false and schedules nothing.
     */
    private boolean onChangeViewModelFirst(android.databinding.ObservableField<java.lang.String> viewModelFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(android.databinding.ObservableField<java.lang.String> viewModelSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThird(android.databinding.ObservableField<java.lang.String> viewModelThird, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlatType(android.databinding.ObservableInt viewModelPlatType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes on the binding pass; it reads only view model state selected by the
     * dirty bits and writes only the views those bits cover.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFirstGet = null;
        java.lang.String viewModelThirdGet = null;
        java.lang.String viewModelSecondGet = null;
        boolean viewModelPlatTypeInt3 = false;
        AuthenticationActivityViewModel viewModel = mViewModel;
        int viewModelPlatTypeInt3ViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPlatTypeInt3AndroidStringCredentialsAndroidStringIdCard = null;
        java.lang.String viewModelPlatTypeInt3AndroidStringBusinessAuthenticationAndroidStringIdCardAuthentication = null;
        java.lang.String viewModelPlatTypeInt3AndroidStringBusinessFirstImageAndroidStringAgentFirstImage = null;
        java.lang.String viewModelPlatTypeInt3AndroidStringBusinessSecondImageAndroidStringAgentSecondImage = null;
        java.lang.String viewModelPlatTypeInt3AndroidStringBusinessLicenseAndroidStringTheFrondOfIDCard = null;
        android.databinding.ObservableField<java.lang.String> viewModelFirst = null;
        android.databinding.ObservableField<java.lang.String> viewModelSecond = null;
        android.databinding.ObservableField<java.lang.String> viewModelThird = null;
        android.view.View.OnClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt viewModelPlatType = null;
        int viewModelPlatTypeGet = 0;

        // 0x6f is bits 0-3, 5 and 6 together; if none are set there is nothing to recompute and
        // all the locals keep their defaults.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 is bit 0 plus the view model and invalidate-all bits, e.g. a first.set() alone
            // gives 0x01 and enters here.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.first
                        viewModelFirst = viewModel.first;
                    }
                    // Moves observer slot 0 onto the current first field, dropping any observer
                    // left on an earlier view model's field; a null field just unregisters.
                    updateRegistration(0, viewModelFirst);


                    if (viewModelFirst != null) {
                        // read viewModel.first.get()
                        viewModelFirstGet = viewModelFirst.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecond = viewModel.second;
                    }
                    updateRegistration(1, viewModelSecond);


                    if (viewModelSecond != null) {
                        // read viewModel.second.get()
                        viewModelSecondGet = viewModelSecond.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.third
                        viewModelThird = viewModel.third;
                    }
                    updateRegistration(2, viewModelThird);


                    if (viewModelThird != null) {
                        // read viewModel.third.get()
                        viewModelThirdGet = viewModelThird.get();
                    }
            }
            // The submit listener depends only on the view model reference, so only bits 5 and 6
            // (0x60) rebuild it.
            if ((dirtyFlags & 0x60L) != 0) {



                        // One listener object is reused across passes; setValue returns null for a
                        // null view model, which clears the click handler.
                        if (viewModel != null) {
                            // read BindingMethod.view(viewModel::submit)
                            viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                        }
            }
            // For 0x68 the platType value decides six view values at once, all recomputed
            // together.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.platType
                        viewModelPlatType = viewModel.platType;
                    }
                    // Moves observer slot 3 onto the current platType so later set() calls arrive
                    // as field id 3.
                    updateRegistration(3, viewModelPlatType);


                if (viewModelPlatType != null) {
                    // read viewModel.platType.get()
                    viewModelPlatTypeGet = viewModelPlatType.get();
                }


                // read ViewModel.platType == 3
                viewModelPlatTypeInt3 = viewModelPlatTypeGet == 3;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPlatTypeInt3) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read ViewModel.platType == 3 ? @string/credentials : @string/the_ID_card
                    viewModelPlatTypeInt3AndroidStringCredentialsAndroidStringIdCard = ((viewModelPlatTypeInt3) ? (tvSecond.getResources().getString(R.string.credentials)) : (tvSecond.getResources().getString(R.string.the_ID_card)));
                    // read ViewModel.platType == 3 ? @string/business_authentication : @string/id_card_authentication
                    viewModelPlatTypeInt3AndroidStringBusinessAuthenticationAndroidStringIdCardAuthentication = ((viewModelPlatTypeInt3) ? (title.getResources().getString(R.string.business_authentication)) : (title.getResources().getString(R.string.id_card_authentication)));
                    // read ViewModel.platType == 3 ? @string/business_first_image : @string/agent_first_image
                    viewModelPlatTypeInt3AndroidStringBusinessFirstImageAndroidStringAgentFirstImage = ((viewModelPlatTypeInt3) ? (mboundView4.getResources().getString(R.string.business_first_image)) : (mboundView4.getResources().getString(R.string.agent_first_image)));
                    // read ViewModel.platType == 3 ? View.GONE : View.VISIBLE
                    viewModelPlatTypeInt3ViewGONEViewVISIBLE = ((viewModelPlatTypeInt3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.platType == 3 ? @string/business_second_image : @string/agent_second_image
                    viewModelPlatTypeInt3AndroidStringBusinessSecondImageAndroidStringAgentSecondImage = ((viewModelPlatTypeInt3) ? (tvSTip.getResources().getString(R.string.business_second_image)) : (tvSTip.getResources().getString(R.string.agent_second_image)));
                    // read ViewModel.platType == 3 ? @string/business_license : @string/the_frond_of_ID_card
                    viewModelPlatTypeInt3AndroidStringBusinessLicenseAndroidStringTheFrondOfIDCard = ((viewModelPlatTypeInt3) ? (mboundView2.getResources().getString(R.string.business_license)) : (mboundView2.getResources().getString(R.string.the_frond_of_ID_card)));
            }
        }

        // Each block below applies only the results whose bits fired; for example a lone
        // second.set() (0x02) reloads imSecond and touches nothing else.
        if ((dirtyFlags & 0x62L) != 0) {

            BindingImage.loadSecond(this.imSecond, viewModelSecondGet);
        }
        // With platType 3, views 8, 9 and 10 are GONE and the business strings are shown; with any
        // other value, including 0 from a null view model, they are VISIBLE and the ID card
        // strings are shown.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView10.setVisibility(viewModelPlatTypeInt3ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlatTypeInt3AndroidStringBusinessLicenseAndroidStringTheFrondOfIDCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPlatTypeInt3AndroidStringBusinessFirstImageAndroidStringAgentFirstImage);
            this.mboundView8.setVisibility(viewModelPlatTypeInt3ViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelPlatTypeInt3ViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelPlatTypeInt3AndroidStringBusinessAuthenticationAndroidStringIdCardAuthentication);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSTip, viewModelPlatTypeInt3AndroidStringBusinessSecondImageAndroidStringAgentSecondImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, viewModelPlatTypeInt3AndroidStringCredentialsAndroidStringIdCard);
        }
        // Assigned even when the listener is null, so removing the view model also removes the
        // click handler.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView11.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        // loadFirst receives null when either the view model or its first field is null.
        if ((dirtyFlags & 0x61L) != 0) {

            BindingImage.loadFirst(this.mboundView3, viewModelFirstGet);
        }
        // mboundView9 gets its image from third here and its visibility from platType above, under
        // separate bits.
        if ((dirtyFlags & 0x64L) != 0) {

            BindingImage.loadThird(this.mboundView9, viewModelThirdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; setValue replaces it on each rebind.
         */
        private AuthenticationActivityViewModel value;
        public OnClickListenerImpl setValue(AuthenticationActivityViewModel value) {
            this.value = value;
            // Returning null rather than this lets the caller clear the click handler in the same
            // expression when value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to submit on the view model set during the last binding
            // pass.
            this.value.submit(arg0); 
        }
    }
    /**
     * Uses the app-wide default DataBindingComponent; the overloads below differ only in whether a
     * component and parent are supplied.
     */
    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil creates this binding from
        // R.layout.activity_authentication, optionally attaching it to root.
        return android.databinding.DataBindingUtil.<ActivityAuthenticationBinding>inflate(inflater, R.layout.activity_authentication, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, then binds
        // the resulting root.
        return bind(inflater.inflate(R.layout.activity_authentication, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a binding around an existing view hierarchy instead of inflating one.
     */
    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, failing early instead of casting
        // unrelated views from the bindings array.
        if (!"layout/activity_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationBinding(bindingComponent, view);
    }
}
