/*
 * Connects the company-details layout to a CompanyDetailsActivityVM. The model's observable
 * strings fill the phone, address and email fields, the name label, the info hint and the head
 * image, and the model's text watchers are attached to the four edit fields. Each ObservableField
 * is registered under a local id, so a change sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the flags under the lock and refreshes only the views whose
 * bits are set. Setting the model or calling invalidateAll marks everything, and the nested
 * toolbar binding is invalidated and executed together with this one.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.business.vm.CompanyDetailsActivityVM;

public class ActivityCompanyDetailsBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, tool_bar_right_string, which sits inside the root view
     * (index 0) and takes binding slot 7 of the 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 8 to 10 so mapBindings can
     * find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etInfo;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final GridView gridViewImage;
    @NonNull
    public final ImageView ivHead;
    /**
     * Bit layout: 0x1 phone, 0x2 address, 0x4 info, 0x8 email, 0x10 toolbar, 0x20 name, 0x40 head,
     * 0x80 view model replaced, 0x100 full invalidation. Setters and change handlers write it
     * inside synchronized(this), and executeBindings reads and clears it under the same lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private CompanyDetailsActivityVM mViewModel;
    /**
     * Watchers attached in the last pass. They are kept so the next pass can detach them before it
     * attaches the model's current watchers.
     */
    private TextWatcher mOldViewModelInputAddress;
    private TextWatcher mOldViewModelInputEmail;
    private TextWatcher mOldViewModelInputInfo;
    private TextWatcher mOldViewModelInputPhone;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final ToolBarRightStringBinding toolbar;
    @NonNull
    public final TextView tvTips;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        String[] includeNames = {"tool_bar_right_string"};
        int[] includeIndexes = {7};
        int[] includeLayoutIds = {R.layout.tool_bar_right_string};
        includedLayouts.setIncludes(0, includeNames, includeIndexes, includeLayoutIds);
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        ActivityCompanyDetailsBinding.sViewsWithIds.put(R.id.tv_tips, 8);
        ActivityCompanyDetailsBinding.sViewsWithIds.put(R.id.recycler, 9);
        ActivityCompanyDetailsBinding.sViewsWithIds.put(R.id.gridView_image, 10);
    }

    /**
     * Pulls all 11 views out of the inflated tree in one pass. setTag(null) clears the tags
     * mapBindings used to find the bound views. tvTips, recycler and gridViewImage keep theirs
     * because they were found by id. The count of 7 passed to super reserves the local ids used by
     * updateRegistration and onFieldChange.
     */
    public ActivityCompanyDetailsBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        super(component, root, 7);
        // All bits are set so nothing counts as clean before the first pass. invalidateAll below
        // then replaces this with the single 0x100 bit.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(component, root, 11, ActivityCompanyDetailsBinding.sIncludes, ActivityCompanyDetailsBinding.sViewsWithIds);
        this.etAddress = (EditText)bindings[4];
        this.etAddress.setTag(null);
        this.etEmail = (EditText)bindings[6];
        this.etEmail.setTag(null);
        this.etInfo = (EditText)bindings[3];
        this.etInfo.setTag(null);
        this.etPhone = (EditText)bindings[5];
        this.etPhone.setTag(null);
        this.gridViewImage = (GridView)bindings[10];
        this.ivHead = (ImageView)bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.recycler = (RecyclerView)bindings[9];
        this.toolbar = (ToolBarRightStringBinding)bindings[7];
        // Links the included toolbar binding to this binding as its parent.
        this.setContainedBinding((ViewDataBinding)this.toolbar);
        this.tvTips = (TextView)bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only the 0x100 bit is needed, because every mask tested in executeBindings includes it. The
     * next pass therefore refreshes every view and reattaches the watchers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Also reports pending work when only the toolbar has changes that have not been applied.
     */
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
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type fails in the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((CompanyDetailsActivityVM)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x80, which every mask in executeBindings includes, so a new model refreshes all
     * views and swaps the text watchers. With null, every observable is unregistered, each view is
     * given a null value, and null is passed as each new watcher.
     */
    public void setViewModel(@Nullable final CompanyDetailsActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CompanyDetailsActivityVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the local id given to updateRegistration in executeBindings.
     * Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelCompanyPhone((ObservableField<String>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelCompanyAddress((ObservableField<String>)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelCompanyInfo((ObservableField<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelCompanyEmail((ObservableField<String>)object, fieldId);
            }
            // The toolbar's bit 0x10 is in none of the masks of executeBindings. A change to it
            // updates no view here; the pass only runs executeBindingsOn for the toolbar.
            case 4: {
                return this.onChangeToolbar((ToolBarRightStringBinding)object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelCompanyName((ObservableField<String>)object, fieldId);
            }
            case 6: {
                return this.onChangeViewModelCompanyHead((ObservableField<String>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Reacts only to BR._all, the id an ObservableField reports when its value is set. Any other
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelCompanyPhone(final ObservableField<String> ViewModelCompanyPhone, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCompanyAddress(final ObservableField<String> ViewModelCompanyAddress, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCompanyInfo(final ObservableField<String> ViewModelCompanyInfo, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCompanyEmail(final ObservableField<String> ViewModelCompanyEmail, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbar(final ToolBarRightStringBinding Toolbar, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCompanyName(final ObservableField<String> ViewModelCompanyName, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCompanyHead(final ObservableField<String> ViewModelCompanyHead, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works on a snapshot: the flags are copied and cleared under the lock, so changes that arrive
     * during the pass set fresh bits for the next one. Example: after only companyPhone changes,
     * dirtyFlags is 0x1. Both 0x1 & 0x1EF and 0x1 & 0x181 are non-zero, so phone is re-read,
     * re-registered and written to etPhone. Every other mask, 0x180 included, gives zero, so the
     * other views and watchers stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String viewModelCompanyNameGet = null;
        TextWatcher viewModelInputEmail = null;
        ObservableField<String> viewModelCompanyHead = null;
        TextWatcher viewModelInputInfo = null;
        TextWatcher viewModelInputAddress = null;
        String viewModelCompanyAddressGet = null;
        String viewModelCompanyEmailGet = null;
        TextWatcher viewModelInputPhone = null;
        ObservableField<String> viewModelCompanyPhone = null;
        ObservableField<String> viewModelCompanyAddress = null;
        String viewModelCompanyHeadGet = null;
        String viewModelCompanyInfoGet = null;
        ObservableField<String> viewModelCompanyName = null;
        ObservableField<String> viewModelCompanyEmail = null;
        String viewModelCompanyPhoneGet = null;
        ObservableField<String> viewModelCompanyInfo = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CompanyDetailsActivityVM viewModel = this.mViewModel;
        // 0x1EF covers every bit except the toolbar's 0x10, so a change to the toolbar alone skips
        // reading the model.
        if ((dirtyFlags & 0x1EFL) != 0x0L) {
            // The watchers are plain model fields, read only when the model is set or everything
            // is invalidated. A watcher replaced on the same model is not picked up by a later
            // field change.
            if ((dirtyFlags & 0x180L) != 0x0L && viewModel != null) {
                viewModelInputEmail = viewModel.inputEmail;
                viewModelInputInfo = viewModel.inputInfo;
                viewModelInputAddress = viewModel.inputAddress;
                viewModelInputPhone = viewModel.inputPhone;
            }
            if ((dirtyFlags & 0x181L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCompanyPhone = viewModel.companyPhone;
                }
                else {
                    viewModelCompanyPhone = null;
                }
                // Registers again under id 0 on each such pass, so the listener follows whichever
                // ObservableField the current model holds. Passing null drops the old
                // registration.
                this.updateRegistration(0, viewModelCompanyPhone);
                if (viewModelCompanyPhone != null) {
                    viewModelCompanyPhoneGet = viewModelCompanyPhone.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCompanyAddress = viewModel.companyAddress;
                }
                else {
                    viewModelCompanyAddress = null;
                }
                this.updateRegistration(1, viewModelCompanyAddress);
                if (viewModelCompanyAddress != null) {
                    viewModelCompanyAddressGet = viewModelCompanyAddress.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCompanyInfo = viewModel.companyInfo;
                }
                else {
                    viewModelCompanyInfo = null;
                }
                this.updateRegistration(2, viewModelCompanyInfo);
                if (viewModelCompanyInfo != null) {
                    viewModelCompanyInfoGet = viewModelCompanyInfo.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCompanyEmail = viewModel.companyEmail;
                }
                else {
                    viewModelCompanyEmail = null;
                }
                this.updateRegistration(3, viewModelCompanyEmail);
                if (viewModelCompanyEmail != null) {
                    viewModelCompanyEmailGet = viewModelCompanyEmail.get();
                }
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCompanyName = viewModel.companyName;
                }
                else {
                    viewModelCompanyName = null;
                }
                this.updateRegistration(5, viewModelCompanyName);
                if (viewModelCompanyName != null) {
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                }
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                if (viewModel != null) {
                    viewModelCompanyHead = viewModel.companyHead;
                }
                this.updateRegistration(6, viewModelCompanyHead);
                if (viewModelCompanyHead != null) {
                    viewModelCompanyHeadGet = viewModelCompanyHead.get();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0x0L) {
            // This runs only when the model is set or on a full invalidation, never on a single
            // field change. The watchers of the previous pass are swapped for the new ones, not
            // added to.
            BindingText.setTextWatcher(this.etAddress, this.mOldViewModelInputAddress, viewModelInputAddress);
            BindingText.setTextWatcher(this.etEmail, this.mOldViewModelInputEmail, viewModelInputEmail);
            BindingText.setTextWatcher(this.etInfo, this.mOldViewModelInputInfo, viewModelInputInfo);
            BindingText.setTextWatcher(this.etPhone, this.mOldViewModelInputPhone, viewModelInputPhone);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etAddress, viewModelCompanyAddressGet);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etEmail, viewModelCompanyEmailGet);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            // The info value goes into the hint, not the text, unlike the other three edit fields.
            this.etInfo.setHint((CharSequence)viewModelCompanyInfoGet);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelCompanyPhoneGet);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            // The image string, which may be null, is handed to BindingImage.loadImage for ivHead.
            BindingImage.loadImage(this.ivHead, viewModelCompanyHeadGet);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x180L) != 0x0L) {
            // Stored after the swap so the next pass detaches exactly these watchers.
            this.mOldViewModelInputAddress = viewModelInputAddress;
            this.mOldViewModelInputEmail = viewModelInputEmail;
            this.mOldViewModelInputInfo = viewModelInputInfo;
            this.mOldViewModelInputPhone = viewModelInputPhone;
        }
        // Runs the toolbar's own pending bindings at the end of every pass, even when no bit of
        // this binding was set.
        this.executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityCompanyDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityCompanyDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_company_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyDetailsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root view through bind.
        return bind(inflater.inflate(R.layout.activity_company_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyDetailsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. Any other view, or one with no tag, gets a
        // RuntimeException naming the tag it found.
        if ("layout/activity_company_details_0".equals(view.getTag())) {
            return new ActivityCompanyDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
