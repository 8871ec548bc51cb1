/*
 * Keeps activity_make_collection in step with a MakeCollectionActivityVM. setViewModel stores the
 * view model and sets a dirty bit, and a change to its observed summary field sets another bit
 * through onFieldChange. executeBindings then takes and clears the bits under the lock. Using the
 * masks, it rebinds the summary text, the amount watcher and the two click listeners, then runs
 * the toolbar's own pass. The listener objects are created once and reused, each pointed at
 * whichever view model is current.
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
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.vm.MakeCollectionActivityVM;

/**
 * Binds activity_make_collection to a MakeCollectionActivityVM: the fee-type row and its label,
 * the amount input, the submit button, and the included tool_bar layout.
 */
public class ActivityMakeCollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The root at slot 0 includes the tool_bar layout, and that layout's
        // binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"tool_bar"},
            new int[] {5},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    public final ToolBarBinding toolbar;
    // variables
    @Nullable
    private MakeCollectionActivityVM mViewModel;
    /**
     * Holds the watcher installed by the last pass, which is handed over as the old watcher when
     * the next pass installs a new one.
     */
    private TextWatcher mOldViewModelInputAmountAndroidTextAttrChanged;
    // listeners
    private OnClickListenerImpl mViewModelChooseFeeTypeAndroidViewViewOnClickListener;
    /**
     * Both cached listener holders are created on first use and reused afterwards. Each pass only
     * points them at the current view model.
     */
    private OnClickListenerImpl1 mViewModelAddExchangeAndroidViewViewOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityMakeCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 is the view model's summary, 1 is the toolbar.
        super(bindingComponent, root, 2);
        // Slots 0 to 4 hold the root, the row with the fee-type click, the summary text, the
        // amount input and the view with the addExchange click.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (ToolBarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask, so all expressions are recomputed. The toolbar keeps
                // its own flags and is invalidated separately.
                mDirtyFlags = 0x8L;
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
        // Pending work in the toolbar also counts, since its flags are separate from these.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((MakeCollectionActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MakeCollectionActivityVM ViewModel) {
        // Null is accepted. The next pass then sets null listeners, passes a null watcher,
        // unregisters the summary and sets null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read the summary, the watcher and the listeners from the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules a
        // pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public MakeCollectionActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is registered in executeBindings through updateRegistration on the
                // view model's summary.
                return onChangeViewModelSummary((ObservableField<String>) object, fieldId);
            case 1 :
                // Local field 1 is the toolbar. Other ids return false.
                return onChangeToolbar((ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSummary(ObservableField<String> ViewModelSummary, int fieldId) {
        // Only fieldId 0 marks the summary dirty, as bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is tested by no mask in executeBindings. The toolbar's own pass runs
                    // through executeBindingsOn instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 summary, 0x2 toolbar, 0x4 view model replaced, 0x8 full invalidate. The
     * summary mask is 0xD; the watcher and the listeners use 0xC.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSummaryGet = null;
        ObservableField<String> viewModelSummary = null;
        TextWatcher viewModelInputAmountAndroidTextAttrChanged = null;
        OnClickListenerImpl viewModelChooseFeeTypeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAddExchangeAndroidViewViewOnClickListener = null;
        // This is a snapshot of the view model, read after the flags were taken and cleared under
        // the lock above.
        MakeCollectionActivityVM viewModel = mViewModel;

        // Some worked cases follow. After setViewModel the flags are 0x4, which hits both masks,
        // so everything below is rebound. A summary change alone leaves 0x1, which hits 0xD but
        // not 0xC, so only the summary text is read and set again. A toolbar change alone leaves
        // 0x2, which hits neither mask, so only the toolbar's pass runs.
        if ((dirtyFlags & 0xDL) != 0) {

            // The watcher and the listeners depend only on which view model is set.
            if ((dirtyFlags & 0xCL) != 0) {

                // With no view model the three locals stay null, so the views get null listeners
                // and a null watcher.
                if (viewModel != null) {
                    // read viewModel.inputAmount
                    viewModelInputAmountAndroidTextAttrChanged = viewModel.inputAmount;
                    // viewModel::chooseFeeType
                    viewModelChooseFeeTypeAndroidViewViewOnClickListener = mViewModelChooseFeeTypeAndroidViewViewOnClickListener;
                    if (viewModelChooseFeeTypeAndroidViewViewOnClickListener == null) {
                        viewModelChooseFeeTypeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelChooseFeeTypeAndroidViewViewOnClickListener = viewModelChooseFeeTypeAndroidViewViewOnClickListener;
                    }
                    // For a non-null view model, setValue returns the holder itself, so the cached
                    // instance becomes the listener.
                    viewModelChooseFeeTypeAndroidViewViewOnClickListener = viewModelChooseFeeTypeAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::addExchange
                    viewModelAddExchangeAndroidViewViewOnClickListener = mViewModelAddExchangeAndroidViewViewOnClickListener;
                    if (viewModelAddExchangeAndroidViewViewOnClickListener == null) {
                        viewModelAddExchangeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelAddExchangeAndroidViewViewOnClickListener = viewModelAddExchangeAndroidViewViewOnClickListener;
                    }
                    viewModelAddExchangeAndroidViewViewOnClickListener = viewModelAddExchangeAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

            // The summary is read here, outside the 0xC block, so a pass with only 0x1 set still
            // fetches it again.
            if (viewModel != null) {
                // read viewModel.summary
                viewModelSummary = viewModel.summary;
            }
            // Observes the current summary object, so replacing the view model moves the
            // registration to the new one.
            updateRegistration(0, viewModelSummary);

            // get() is called on every summary-dirty pass, so the text follows the field's latest
            // value.
            if (viewModelSummary != null) {
                // read viewModel.summary.get()
                viewModelSummaryGet = viewModelSummary.get();
            }
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.mboundView1.setOnClickListener(viewModelChooseFeeTypeAndroidViewViewOnClickListener);
            // The watcher of the previous pass is swapped for the new one, not added to.
            BindingText.setTextWatcher(this.mboundView3, this.mOldViewModelInputAmountAndroidTextAttrChanged, viewModelInputAmountAndroidTextAttrChanged);
            this.mboundView4.setOnClickListener(viewModelAddExchangeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            // Written on any pass with 0x1, 0x4 or 0x8 set. A null value is passed through as it
            // is.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSummaryGet);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            // Stored only after the swap above, so that the swap still receives the previous
            // pass's watcher as the old one.
            this.mOldViewModelInputAmountAndroidTextAttrChanged = viewModelInputAmountAndroidTextAttrChanged;
        }
        // Runs after this layout's own views on every pass, whatever the flags were.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityMakeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag through DataBindingUtil.
        return DataBindingUtil.<ActivityMakeCollectionBinding>inflate(inflater, R.layout.activity_make_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMakeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_make_collection, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMakeCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged exactly layout/activity_make_collection_0.
        if (!"layout/activity_make_collection_0".equals(view.getTag())) {
            // A wrong or null tag throws, with the tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMakeCollectionBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model that receives the fee-type click. It is replaced on each pass that
         * rebinds listeners.
         */
        private MakeCollectionActivityVM value;
        public OnClickListenerImpl setValue(MakeCollectionActivityVM value) {
            this.value = value;
            // Returns null for a null view model, so the view gets no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the view model's chooseFeeType.
            this.value.chooseFeeType(view);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards the click to addExchange for
     * the submit view.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MakeCollectionActivityVM value;
        public OnClickListenerImpl1 setValue(MakeCollectionActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.addExchange(view);
        }
    }
}
