/*
 * Connects the send-video screen to a SendVideoActivityVM and to an included toolbar binding. The
 * constructor maps ten slots, slot 9 being the included tool_bar layout held as a ToolBarBinding.
 * setViewModel, invalidateAll and changes to the model's three ObservableField<String> values set
 * bits in mDirtyFlags. executeBindings then reads and clears those bits and updates only the views
 * they cover. Two text watchers go onto the two EditTexts, three cached listener objects forward
 * clicks to the model's chooseCover, preview and send, the cover URL is loaded into imCover, and
 * two TextViews show the title and info counts. The toolbar is invalidated, checked for pending
 * work, given the lifecycle owner and executed along with this binding.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.vm.SendVideoActivityVM;

public class ActivitySendVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots; slot 0, the root, includes the tool_bar layout, whose binding fills slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {9},
            new int[] { com.elremex.laowumerchant.R.layout.tool_bar});
        // No views are mapped by id; every slot is found by tag or through the include.
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView imCover;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Binding of the included layout; it keeps its own dirty flags, and this class forwards
     * invalidation, the lifecycle owner and execution to it.
     */
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tvInfoNumber;
    @NonNull
    public final TextView tvTitleNumber;
    // variables
    @Nullable
    private SendVideoActivityVM mViewModel;
    /**
     * Watchers applied in the last pass, handed back as the old ones so that a new pass swaps them
     * rather than stacking them.
     */
    private android.text.TextWatcher mOldViewModelInputTitleAndroidTextAttrChanged;
    private android.text.TextWatcher mOldViewModelInputInfoAndroidTextAttrChanged;
    // listeners
    private OnClickListenerImpl2 mViewModelChooseCoverAndroidViewViewOnClickListener;
    private ActivitySendVideoBinding.OnClickListenerImpl mViewModelPreviewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSendAndroidViewViewOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivitySendVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 titleCount, 1 coverUrl, 2 infoCount and 3 the toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imCover = (ImageView) bindings[1];
        this.imCover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toolbar = (ToolBarBinding) bindings[9];
        // Attaches the included binding to this one as its container, instead of clearing a tag as
        // with the plain views.
        setContainedBinding(this.toolbar);
        this.tvInfoNumber = (TextView) bindings[6];
        this.tvInfoNumber.setTag(null);
        this.tvTitleNumber = (TextView) bindings[4];
        this.tvTitleNumber.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 flags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bits are 0x1 titleCount, 0x2 coverUrl, 0x4 infoCount, 0x8 toolbar, 0x10 new model and 0x20
     * full invalidation. Every mask below includes 0x10 and 0x20, so a new model or invalidateAll
     * refreshes all views. A field change hits only its own mask: a coverUrl change gives 0x2,
     * which passes 0x37 and 0x32 but fails 0x30, 0x31 and 0x34, so only the image is reloaded.
     */
    @Override
    protected void executeBindings() {
        ActivitySendVideoBinding.OnClickListenerImpl viewModelPreviewAndroidViewViewOnClickListener = null;
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so bits set during the pass wait for the
        // next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingObservableFieldsStringViewModelInfoCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelInfoCount = null;
        android.text.TextWatcher viewModelInputInfoAndroidTextAttrChanged = null;
        OnClickListenerImpl1 viewModelSendAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelCoverUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleCount = null;
        java.lang.String androidDatabindingObservableFieldsStringViewModelCoverUrlGet = null;
        OnClickListenerImpl2 viewModelChooseCoverAndroidViewViewOnClickListener = null;
        java.lang.String androidDatabindingObservableFieldsStringViewModelTitleCountGet = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.elremex.laowumerchant.vm.SendVideoActivityVM viewModel = mViewModel;
        android.text.TextWatcher viewModelInputTitleAndroidTextAttrChanged = null;

        // 0x37 covers every bit except 0x8, so a toolbar-only change skips all model reads and
        // goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                // With a null model the watchers and listeners stay null, so the blocks below pass
                // null to setOnClickListener and to the text watcher helper.
                if (viewModel != null) {
                    // read viewModel.inputTitle
                    viewModelInputTitleAndroidTextAttrChanged = viewModel.inputTitle;
                    // viewModel::send
                    viewModelSendAndroidViewViewOnClickListener = mViewModelSendAndroidViewViewOnClickListener;
                    // Each listener object is built on first use and then reused, only repointed
                    // at the current model through setValue.
                    if (viewModelSendAndroidViewViewOnClickListener == null) {
                        viewModelSendAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelSendAndroidViewViewOnClickListener = viewModelSendAndroidViewViewOnClickListener;
                    }
                    viewModelSendAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::chooseCover
                    viewModelChooseCoverAndroidViewViewOnClickListener = mViewModelChooseCoverAndroidViewViewOnClickListener;
                    if (viewModelChooseCoverAndroidViewViewOnClickListener == null) {
                        viewModelChooseCoverAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mViewModelChooseCoverAndroidViewViewOnClickListener = viewModelChooseCoverAndroidViewViewOnClickListener;
                    }
                    viewModelChooseCoverAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.inputInfo
                    viewModelInputInfoAndroidTextAttrChanged = viewModel.inputInfo;
                    // viewModel::preview
                    viewModelPreviewAndroidViewViewOnClickListener = mViewModelPreviewAndroidViewViewOnClickListener;
                    if (viewModelPreviewAndroidViewViewOnClickListener == null) {
                        viewModelPreviewAndroidViewViewOnClickListener = new ActivitySendVideoBinding.OnClickListenerImpl();
                        mViewModelPreviewAndroidViewViewOnClickListener = viewModelPreviewAndroidViewViewOnClickListener;
                    }
                    viewModelPreviewAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleCount
                        viewModelTitleCount = viewModel.titleCount;
                    }
                    // Keeps slot 0 watching the current model's titleCount; this runs even when
                    // the field or model is null.
                    updateRegistration(0, viewModelTitleCount);

                    // A missing field leaves the count text null.
                    if (viewModelTitleCount != null) {
                        // read viewModel.titleCount.get()
                        androidDatabindingObservableFieldsStringViewModelTitleCountGet = viewModelTitleCount.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coverUrl
                        viewModelCoverUrl = viewModel.coverUrl;
                    }
                    // Keeps slot 1 watching the current model's coverUrl, so a new URL sets bit
                    // 0x2 through onFieldChange.
                    updateRegistration(1, viewModelCoverUrl);

                    if (viewModelCoverUrl != null) {
                        // read viewModel.coverUrl.get()
                        androidDatabindingObservableFieldsStringViewModelCoverUrlGet = viewModelCoverUrl.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoCount
                        viewModelInfoCount = viewModel.infoCount;
                    }
                    // Keeps slot 2 watching the current model's infoCount, so a new count sets bit
                    // 0x4.
                    updateRegistration(2, viewModelInfoCount);

                    if (viewModelInfoCount != null) {
                        // read viewModel.infoCount.get()
                        androidDatabindingObservableFieldsStringViewModelInfoCountGet = viewModelInfoCount.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Called on every pass with 0x2, 0x10 or 0x20, also with a null URL when the model or
            // field is missing.
            com.elremex.laowumerchant.Utils.BindingImage.loadNormalImage(this.imCover, androidDatabindingObservableFieldsStringViewModelCoverUrlGet);
        }
        // These click targets and watchers change only with a new model or a full invalidation,
        // never with any of the three field changes.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setOnClickListener(viewModelChooseCoverAndroidViewViewOnClickListener);
            // The watchers of the previous pass are swapped for the new ones, not added to.
            com.elremex.laowumerchant.Utils.BindingText.setTextWatcher(this.mboundView3, this.mOldViewModelInputTitleAndroidTextAttrChanged, viewModelInputTitleAndroidTextAttrChanged);
            com.elremex.laowumerchant.Utils.BindingText.setTextWatcher(this.mboundView5, this.mOldViewModelInputInfoAndroidTextAttrChanged, viewModelInputInfoAndroidTextAttrChanged);
            this.mboundView7.setOnClickListener(viewModelPreviewAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelSendAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The count texts are set independently, so a change to infoCount leaves tvTitleNumber
            // untouched.
            TextViewBindingAdapter.setText(this.tvInfoNumber, androidDatabindingObservableFieldsStringViewModelInfoCountGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleNumber, androidDatabindingObservableFieldsStringViewModelTitleCountGet);
        }
        // Saved after the swaps above, so these are the watchers the next pass with 0x10 or 0x20
        // removes.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mOldViewModelInputTitleAndroidTextAttrChanged = viewModelInputTitleAndroidTextAttrChanged;
            this.mOldViewModelInputInfoAndroidTextAttrChanged = viewModelInputInfoAndroidTextAttrChanged;
        }
        // Runs the toolbar's own pending bindings after this binding's views are set, on every
        // pass.
        executeBindingsOn(toolbar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // A full refresh of this screen also refreshes the toolbar, which keeps separate flags.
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
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only viewModel is declared; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SendVideoActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SendVideoActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in every model mask, so the next pass rebinds all views, watchers and
            // listeners from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public SendVideoActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observable slot n to dirty bit 1 shifted left by n: slot 0 sets 0x1, slot 1 sets
     * 0x2, slot 2 sets 0x4 and slot 3 sets 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCoverUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInfoCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbar((ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleCount(android.databinding.ObservableField<java.lang.String> ViewModelTitleCount, int fieldId) {
        // ObservableField signals a new value with BR._all; only that id is accepted, and true
        // asks the framework for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(android.databinding.ObservableField<java.lang.String> ViewModelCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoCount(android.databinding.ObservableField<java.lang.String> ViewModelInfoCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change marks 0x8, which no model mask contains, so that pass only reaches
     * executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
    public static ActivitySendVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySendVideoBinding)DataBindingUtil.<ActivitySendVideoBinding>inflate(inflater, com.elremex.laowumerchant.R.layout.activity_send_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.elremex.laowumerchant.R.layout.activity_send_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySendVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendVideoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout is rejected before any
        // slot is cast.
        if (!"layout/activity_send_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySendVideoBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SendVideoActivityVM value;
        public OnClickListenerImpl2 setValue(SendVideoActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls chooseCover on the model stored by the latest pass that saw 0x10 or 0x20; this
            // listener is attached to mboundView2.
            this.value.chooseCover(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SendVideoActivityVM value;
        public OnClickListenerImpl1 setValue(SendVideoActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls send on the current model; this listener is attached to mboundView8.
            this.value.send(view);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SendVideoActivityVM value;
        public OnClickListenerImpl setValue(SendVideoActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls preview on the current model; this listener is attached to mboundView7.
            this.value.preview(view);
        }
    }
}
