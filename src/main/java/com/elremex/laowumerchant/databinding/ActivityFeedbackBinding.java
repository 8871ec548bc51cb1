/*
 * Binds the feedback screen to a FeedbackActivityViewModel and drives an included tool_bar binding
 * alongside it. The view model supplies three things: contentCount, an ObservableField whose text
 * fills one TextView; inputContent, a text watcher placed on the EditText; and submit, which is
 * called when the other TextView is clicked. Changes arrive as bits in mDirtyFlags from
 * setViewModel, invalidateAll, the registered contentCount field and the toolbar binding.
 * executeBindings takes and clears those bits, updates only the views whose mask matches, and then
 * always lets the toolbar run its own pending bindings. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the toolbar, so the two act as one.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.customView.GridViewForScrollView;
import com.elremex.laowumerchant.vm.FeedbackActivityViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GridViewForScrollView gridViewImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RadioGroup rg;
    @Nullable
    public final ToolBarBinding toolbar;
    private FeedbackActivityViewModel mViewModel;
    /**
     * Holds the last watcher put on mboundView1, so the next pass can pass it to BindingText
     * together with the new one.
     */
    private com.elremex.laowumerchant.vm.MyTextWatcher mOldViewModelInputContent;
    /**
     * A single listener object is reused across passes; only the view model it points at is
     * replaced.
     */
    private OnClickListenerImpl mViewModelSubmitAndroidViewViewOnClickListener;
    /**
     * Bits: 1 means contentCount changed, 2 the toolbar changed, 4 the view model was set and 8 a
     * full invalidate; -1 marks all of them pending until the constructor runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // 11 slots. The include inside the root (slot 0) is tool_bar, placed at slot 4 and
        // inflated from R.layout.tool_bar, so mapBindings puts a ToolBarBinding there.
        ViewDataBinding.IncludedLayouts _ls = new ViewDataBinding.IncludedLayouts(11);
        String[] _iS0 = {"tool_bar"};
        int[] _iI0 = {4};
        int[] _iL0 = {R.layout.tool_bar};
        _ls.setIncludes(0, _iS0, _iI0, _iL0);
        sIncludes = _ls;
        SparseIntArray _sv = new SparseIntArray();
        // Slots 5 to 10 are found by id; slots 1 to 3 are the bound EditText and TextViews, whose
        // tags the constructor clears.
        _sv.put(R.id.rg, 5);
        _sv.put(R.id.rb_1, 6);
        _sv.put(R.id.rb_2, 7);
        _sv.put(R.id.rb_3, 8);
        _sv.put(R.id.rb_4, 9);
        _sv.put(R.id.gridView_image, 10);
        sViewsWithIds = _sv;
    }

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of local observable slots: 0 for contentCount and 1 for the toolbar
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] _bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        gridViewImage = ((GridViewForScrollView) _bindings[10]);
        mboundView0 = ((LinearLayout) _bindings[0]);
        mboundView0.setTag(null);
        mboundView1 = ((EditText) _bindings[1]);
        mboundView1.setTag(null);
        mboundView2 = ((TextView) _bindings[2]);
        mboundView2.setTag(null);
        mboundView3 = ((TextView) _bindings[3]);
        mboundView3.setTag(null);
        rb1 = ((RadioButton) _bindings[6]);
        rb2 = ((RadioButton) _bindings[7]);
        rb3 = ((RadioButton) _bindings[8]);
        rb4 = ((RadioButton) _bindings[9]);
        rg = ((RadioGroup) _bindings[5]);
        toolbar = ((ToolBarBinding) _bindings[4]);
        // Registers the toolbar so that its change notices reach onFieldChange as local field 1.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The toolbar is invalidated too, so a full pass also redraws the included bar.
        toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar still has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FeedbackActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedbackActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps any other pending bits. Bit 4 falls in both mask 13 and mask 12, so every
            // view tied to the model is refreshed.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedbackActivityViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The casts depend on the slot numbers: updateRegistration(0, ...) puts
                // contentCount in slot 0, and the toolbar is in slot 1.
                return onChangeViewModelContentCount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContentCount(ObservableField<String> ViewModelContentCount, int fieldId) {
        // Only a notice for the whole field (BR._all) is acted on; returning true is what makes
        // the base class schedule a rebind, and any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in neither mask 13 nor mask 12, so no local view changes; the pass only
                // reaches executeBindingsOn(toolbar).
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContentCountGet = null;
        com.elremex.laowumerchant.vm.MyTextWatcher viewModelInputContent = null;
        OnClickListenerImpl viewModelSubmitAndroidViewViewOnClickListener = null;
        com.elremex.laowumerchant.vm.FeedbackActivityViewModel viewModel = mViewModel;
        // 13 covers bits 1, 4 and 8. Example: a contentCount change sets bit 1, and 1 & 13 = 1, so
        // the count text is read again; 1 & 12 = 0, so the watcher and listener are left alone.
        if ((dirtyFlags & 13) != 0) {
            ObservableField<String> viewModelContentCount = null;

            if (viewModel != null) {
                // read viewModel.contentCount
                viewModelContentCount = viewModel.contentCount;
            }
            // Registering on every pass moves listening to the current field, and passing null
            // when there is no view model drops the earlier registration.
            updateRegistration(0, viewModelContentCount);
            if (viewModelContentCount != null) {
                viewModelContentCountGet = viewModelContentCount.get();
            }
        }
        if ((dirtyFlags & 12) != 0) {


            if (viewModel != null) {
                // read viewModel.inputContent
                viewModelInputContent = viewModel.inputContent;
                // Created on first need and kept afterwards.
                if (mViewModelSubmitAndroidViewViewOnClickListener == null) {
                    mViewModelSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // When viewModel is null this block is skipped and the local listener stays null,
                // so the click listener on mboundView3 is cleared below.
                mViewModelSubmitAndroidViewViewOnClickListener.setValue(viewModel);
                viewModelSubmitAndroidViewViewOnClickListener = mViewModelSubmitAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 12) != 0) {
            // The watcher of the previous pass is swapped for the new one, not added to.
            BindingText.setTextWatcher(this.mboundView1, this.mOldViewModelInputContent, viewModelInputContent);
            this.mboundView3.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // Sets null text when there is no view model or no field.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelContentCountGet);
        }
        if ((dirtyFlags & 12) != 0) {
            this.mOldViewModelInputContent = viewModelInputContent;
        }
        // Runs after the local views on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the held view model's submit. setValue returns null for a null model, so
     * a caller using its return value would install no listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private FeedbackActivityViewModel value;
        /**
         * Needs value to be set. executeBindings installs this listener only after setValue has
         * been called with a non-null model.
         */
        @Override public void onClick(View view) {
            this.value.submit(view); 
        }
    
        public OnClickListenerImpl setValue(FeedbackActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
