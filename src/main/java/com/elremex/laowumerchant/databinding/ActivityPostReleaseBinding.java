/*
 * Connects the post-release form layout to a PostReleaseActivityVM. It looks up the layout's views
 * once, then on each binding pass attaches the view model's text watchers and click handlers and
 * copies four text values from its showBean. Changes arrive as bits in mDirtyFlags, which are set
 * by setViewModel, invalidateAll and the showBean and toolbar change callbacks. executeBindings
 * takes and clears those bits under the object lock and touches only the views whose masks they
 * hit. The included toolbar binding is driven alongside it, sharing invalidation, pending state
 * and lifecycle owner.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.library.flowlayout.NestedRecyclerView;
import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.beanData.MyPostReleaseBean;
import com.elremex.laowumerchant.customView.GridViewForScrollView;
import com.elremex.laowumerchant.vm.MyTextWatcher;
import com.elremex.laowumerchant.vm.PostReleaseActivityVM;

/**
 * Built by bind or DataBindingUtil from a root view tagged for activity_post_release; after that,
 * callers set the view model and lifecycle owner and let rebinding run.
 */
public class ActivityPostReleaseBinding extends ViewDataBinding {
    /**
     * Records that the root view, slot 0, includes the tool_bar layout, whose binding lands in
     * slot 19.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bindings of their own to slots 20 to 24, so mapBindings
     * can place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * flowRecycle, gridViewImage, scrollView, switcher and tvLabel are only looked up by id; this
     * class binds no data or listeners into them.
     */
    @NonNull
    public final NestedRecyclerView flowRecycle;
    @NonNull
    public final GridViewForScrollView gridViewImage;
    /**
     * Pending-update bits, read and written only inside synchronized (this). Bit 1 means showBean
     * reported BR._all and bit 2 means the toolbar did; the rest are as noted in executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The numbered EditTexts only receive text watchers from the view model; this binding never
     * writes text into them.
     */
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final EditText mboundView11;
    @NonNull
    private final EditText mboundView12;
    /**
     * TextViews 3, 5, 7 and 14 show workName, countryName, cutOffTime and range, and are the only
     * views whose text this binding sets.
     */
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final EditText mboundView15;
    @NonNull
    private final EditText mboundView16;
    @NonNull
    private final EditText mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * One listener object per view model action, created on the first pass that needs it and
     * reused afterwards; each pass only points it at the current view model.
     */
    private OnClickListenerImpl2 mViewModelAddJobInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelCountryAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelCutOffTimeAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelDescriptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelRangeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelWorkTypeAndroidViewViewOnClickListener;
    @Nullable
    private PostReleaseActivityVM mViewModel;
    /**
     * Watchers attached in the previous pass, one per EditText, kept so each setTextWatcher call
     * can be given the outgoing watcher next to the new one.
     */
    private MyTextWatcher mOldViewModelInputName;
    private MyTextWatcher mOldViewModelInputAgent;
    private MyTextWatcher mOldViewModelInputStartYear;
    private MyTextWatcher mOldViewModelInputEndYear;
    private MyTextWatcher mOldViewModelInputDay;
    private MyTextWatcher mOldViewModelInputBond;
    private MyTextWatcher mOldViewModelInputServiceFee;
    private MyTextWatcher mOldViewModelInputYear;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Switch switcher;
    /**
     * Binding of the included tool_bar layout; invalidation, pending checks, lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tvLabel;

    /**
     * Forwards clicks to the view model's range method and is set on mboundView13.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PostReleaseActivityVM value;

        public OnClickListenerImpl setValue(PostReleaseActivityVM value) {
            this.value = value;
            // Returning null for a null view model makes setOnClickListener remove the listener,
            // so no click can reach a null value.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.range(arg0);
        }
    }

    /**
     * Same pattern, forwarding to country; set on mboundView4.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PostReleaseActivityVM value;

        public OnClickListenerImpl1 setValue(PostReleaseActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.country(arg0);
        }
    }

    /**
     * Same pattern, forwarding to addJobInfo; set on mboundView18.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PostReleaseActivityVM value;

        public OnClickListenerImpl2 setValue(PostReleaseActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.addJobInfo(arg0);
        }
    }

    /**
     * Same pattern, forwarding to description; set on mboundView9.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private PostReleaseActivityVM value;

        public OnClickListenerImpl3 setValue(PostReleaseActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.description(arg0);
        }
    }

    /**
     * Same pattern, forwarding to cutOffTime; set on mboundView6.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private PostReleaseActivityVM value;

        public OnClickListenerImpl4 setValue(PostReleaseActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.cutOffTime(arg0);
        }
    }

    /**
     * Same pattern, forwarding to workType; set on mboundView2.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private PostReleaseActivityVM value;

        public OnClickListenerImpl5 setValue(PostReleaseActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.workType(arg0);
        }
    }

    static {
        // There are 25 slots in total: bound views 0 to 18, the include at 19, and the id-only
        // views 20 to 24.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{19}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 20);
        sViewsWithIds.put(R.id.switcher, 21);
        sViewsWithIds.put(R.id.tv_label, 22);
        sViewsWithIds.put(R.id.flow_recycle, 23);
        sViewsWithIds.put(R.id.gridView_image, 24);
    }

    /**
     * The 2 passed to super is the number of observed objects: showBean uses local id 0 and the
     * toolbar id 1, matching onFieldChange. mapBindings fills the slot array from the view tree
     * using the two static tables.
     */
    public ActivityPostReleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // All bits are set first; invalidateAll at the end narrows this to 128.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.flowRecycle = (NestedRecyclerView) bindings[23];
        this.gridViewImage = (GridViewForScrollView) bindings[24];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag drops the layout's binding marker once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView = (NestedScrollView) bindings[20];
        this.switcher = (Switch) bindings[21];
        this.toolbar = (ToolBarBinding) bindings[19];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.tvLabel = (TextView) bindings[22];
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    /**
     * Sets only bit 128, which every mask in executeBindings contains, so the next pass rebinds
     * each view; the toolbar is invalidated as well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any of this binding's own bits is set or the toolbar still has work, so a toolbar
     * change alone still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel, and a value of another type there fails the cast with
     * ClassCastException. Any other id returns false, telling the caller this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PostReleaseActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4, so the next pass re-fetches every watcher, listener and showBean text.
     * requestRebind schedules that pass instead of running it now. Null is allowed: the pass then
     * removes all listeners and watchers, drops the showBean registration and passes null as each
     * of the four texts.
     */
    public void setViewModel(@Nullable PostReleaseActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PostReleaseActivityVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Forwarded so the toolbar follows the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the showBean registered in executeBindings and id 1 is the toolbar; a true
     * result asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowBean((MyPostReleaseBean) object, fieldId);
            case 1:
                return onChangeToolbar((ToolBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a showBean property id into its own bit, so a change to one property refreshes one
     * TextView. For example, BR.cutOffTime sets 32, and the pass then writes only mboundView7. Any
     * other property id returns false and triggers nothing.
     */
    private boolean onChangeViewModelShowBean(MyPostReleaseBean ViewModelShowBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.workName) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.countryName) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.cutOffTime) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != BR.range) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * Only a whole-object change counts. Bit 2 lies outside the 253 mask, so such a pass skips
     * this layout's views and only runs executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Snapshots the bits and clears them under the lock, so changes that arrive during the pass
     * set fresh bits for the next one. Values are first gathered into locals, then written to the
     * views, and the watchers just attached are recorded last.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelShowBeanRange = null;
        String viewModelShowBeanCutOffTime = null;
        String viewModelShowBeanCountryName = null;
        String viewModelShowBeanWorkName = null;
        MyTextWatcher viewModelInputServiceFee = null;
        OnClickListenerImpl viewModelRangeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelCountryAndroidViewViewOnClickListener = null;
        MyTextWatcher viewModelInputName = null;
        MyTextWatcher viewModelInputBond = null;
        OnClickListenerImpl2 viewModelAddJobInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelDescriptionAndroidViewViewOnClickListener = null;
        MyPostReleaseBean viewModelShowBean = null;
        MyTextWatcher viewModelInputStartYear = null;
        MyTextWatcher viewModelInputDay = null;
        MyTextWatcher viewModelInputEndYear = null;
        MyTextWatcher viewModelInputAgent = null;
        OnClickListenerImpl4 viewModelCutOffTimeAndroidViewViewOnClickListener = null;
        MyTextWatcher viewModelInputYear = null;
        OnClickListenerImpl5 viewModelWorkTypeAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PostReleaseActivityVM viewModel = this.mViewModel;
        // Bit 4 marks a new view model, bits 8..64 single show bean fields, 128 a full rebind.
        if ((253 & dirtyFlags) != 0) {
            // 132 is 128 | 4. Watchers and listeners depend only on the view model itself, so
            // showBean property bits never re-fetch them.
            if ((132 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelInputServiceFee = viewModel.inputServiceFee;
                }
                if (this.mViewModelRangeAndroidViewViewOnClickListener == null) {
                    viewModelRangeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mViewModelRangeAndroidViewViewOnClickListener = viewModelRangeAndroidViewViewOnClickListener;
                } else {
                    viewModelRangeAndroidViewViewOnClickListener = this.mViewModelRangeAndroidViewViewOnClickListener;
                }
                // This yields null when viewModel is null, and that null is later set as the click
                // listener.
                viewModelRangeAndroidViewViewOnClickListener = viewModelRangeAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelCountryAndroidViewViewOnClickListener == null) {
                    viewModelCountryAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mViewModelCountryAndroidViewViewOnClickListener = viewModelCountryAndroidViewViewOnClickListener;
                } else {
                    viewModelCountryAndroidViewViewOnClickListener = this.mViewModelCountryAndroidViewViewOnClickListener;
                }
                viewModelCountryAndroidViewViewOnClickListener = viewModelCountryAndroidViewViewOnClickListener.setValue(viewModel);
                if (viewModel != null) {
                    viewModelInputName = viewModel.inputName;
                }
                if (viewModel != null) {
                    viewModelInputBond = viewModel.inputBond;
                }
                if (this.mViewModelAddJobInfoAndroidViewViewOnClickListener == null) {
                    viewModelAddJobInfoAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    this.mViewModelAddJobInfoAndroidViewViewOnClickListener = viewModelAddJobInfoAndroidViewViewOnClickListener;
                } else {
                    viewModelAddJobInfoAndroidViewViewOnClickListener = this.mViewModelAddJobInfoAndroidViewViewOnClickListener;
                }
                viewModelAddJobInfoAndroidViewViewOnClickListener = viewModelAddJobInfoAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelDescriptionAndroidViewViewOnClickListener == null) {
                    viewModelDescriptionAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    this.mViewModelDescriptionAndroidViewViewOnClickListener = viewModelDescriptionAndroidViewViewOnClickListener;
                } else {
                    viewModelDescriptionAndroidViewViewOnClickListener = this.mViewModelDescriptionAndroidViewViewOnClickListener;
                }
                viewModelDescriptionAndroidViewViewOnClickListener = viewModelDescriptionAndroidViewViewOnClickListener.setValue(viewModel);
                if (viewModel != null) {
                    viewModelInputYear = viewModel.inputYear;
                }
                if (viewModel != null) {
                    viewModelInputDay = viewModel.inputDay;
                }
                if (viewModel != null) {
                    viewModelInputEndYear = viewModel.inputEndYear;
                }
                if (viewModel != null) {
                    viewModelInputAgent = viewModel.inputAgent;
                }
                if (viewModel != null) {
                    viewModelInputStartYear = viewModel.inputStartYear;
                }
                if (this.mViewModelCutOffTimeAndroidViewViewOnClickListener == null) {
                    viewModelCutOffTimeAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    this.mViewModelCutOffTimeAndroidViewViewOnClickListener = viewModelCutOffTimeAndroidViewViewOnClickListener;
                } else {
                    viewModelCutOffTimeAndroidViewViewOnClickListener = this.mViewModelCutOffTimeAndroidViewViewOnClickListener;
                }
                viewModelCutOffTimeAndroidViewViewOnClickListener = viewModelCutOffTimeAndroidViewViewOnClickListener.setValue(viewModel);
                if (this.mViewModelWorkTypeAndroidViewViewOnClickListener == null) {
                    viewModelWorkTypeAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    this.mViewModelWorkTypeAndroidViewViewOnClickListener = viewModelWorkTypeAndroidViewViewOnClickListener;
                } else {
                    viewModelWorkTypeAndroidViewViewOnClickListener = this.mViewModelWorkTypeAndroidViewViewOnClickListener;
                }
                viewModelWorkTypeAndroidViewViewOnClickListener = viewModelWorkTypeAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // showBean is read whenever any bit other than 2 is set, and is re-registered as local
            // id 0 each time. If it is null, the registration is dropped and no bean changes are
            // heard.
            if (viewModel != null) {
                viewModelShowBean = viewModel.showBean;
            }
            updateRegistration(0, viewModelShowBean);
            // 197 is 128 | 64 | 4 | 1. Trace: showBean reports BR.range, so dirtyFlags is 64. Then
            // 64 & 132 is 0, so no listener is touched; 64 & 197 is 64, so range is read; and 64
            // with 165, 149 or 141 gives 0, so the other three getters are skipped.
            if (!((197 & dirtyFlags) == 0 || viewModelShowBean == null)) {
                viewModelShowBeanRange = viewModelShowBean.getRange();
            }
            // 165 is 128 | 32 | 4 | 1, and 149 and 141 use 16 and 8 in place of 32. Each text
            // reloads on its own bit, a new view model, a whole-bean change or a full rebind.
            if (!((165 & dirtyFlags) == 0 || viewModelShowBean == null)) {
                viewModelShowBeanCutOffTime = viewModelShowBean.getCutOffTime();
            }
            if (!((149 & dirtyFlags) == 0 || viewModelShowBean == null)) {
                viewModelShowBeanCountryName = viewModelShowBean.getCountryName();
            }
            if (!((141 & dirtyFlags) == 0 || viewModelShowBean == null)) {
                viewModelShowBeanWorkName = viewModelShowBean.getWorkName();
            }
        }
        // Same 132 mask as above, so the locals written there are the ones applied here. Under any
        // other mask they would still be null. The watchers of the previous pass are swapped for
        // the new ones, not added to.
        if ((132 & dirtyFlags) != 0) {
            // Pairs each EditText with its watcher: 1 name, 10 agent, 11 start year, 12 end year,
            // 15 day, 16 bond, 17 service fee and 8 year.
            BindingText.setTextWatcher(this.mboundView1, this.mOldViewModelInputName, viewModelInputName);
            BindingText.setTextWatcher(this.mboundView10, this.mOldViewModelInputAgent, viewModelInputAgent);
            BindingText.setTextWatcher(this.mboundView11, this.mOldViewModelInputStartYear, viewModelInputStartYear);
            BindingText.setTextWatcher(this.mboundView12, this.mOldViewModelInputEndYear, viewModelInputEndYear);
            this.mboundView13.setOnClickListener(viewModelRangeAndroidViewViewOnClickListener);
            BindingText.setTextWatcher(this.mboundView15, this.mOldViewModelInputDay, viewModelInputDay);
            BindingText.setTextWatcher(this.mboundView16, this.mOldViewModelInputBond, viewModelInputBond);
            BindingText.setTextWatcher(this.mboundView17, this.mOldViewModelInputServiceFee, viewModelInputServiceFee);
            this.mboundView18.setOnClickListener(viewModelAddJobInfoAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelWorkTypeAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelCountryAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelCutOffTimeAndroidViewViewOnClickListener);
            BindingText.setTextWatcher(this.mboundView8, this.mOldViewModelInputYear, viewModelInputYear);
            this.mboundView9.setOnClickListener(viewModelDescriptionAndroidViewViewOnClickListener);
        }
        // Uses the same mask as the getter call, so the local here is null only when showBean was
        // null or getRange returned null, and that null is passed as the text.
        if ((197 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelShowBeanRange);
        }
        if ((141 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelShowBeanWorkName);
        }
        if ((149 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelShowBeanCountryName);
        }
        if ((165 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelShowBeanCutOffTime);
        }
        // Runs after every setTextWatcher call above, because those calls still need the previous
        // watchers in these fields.
        if ((132 & dirtyFlags) != 0) {
            this.mOldViewModelInputName = viewModelInputName;
            this.mOldViewModelInputAgent = viewModelInputAgent;
            this.mOldViewModelInputStartYear = viewModelInputStartYear;
            this.mOldViewModelInputEndYear = viewModelInputEndYear;
            this.mOldViewModelInputDay = viewModelInputDay;
            this.mOldViewModelInputBond = viewModelInputBond;
            this.mOldViewModelInputServiceFee = viewModelInputServiceFee;
            this.mOldViewModelInputYear = viewModelInputYear;
        }
        // The toolbar runs its own pending bindings on every pass, including one triggered only by
        // bit 2.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityPostReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPostReleaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_post_release, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPostReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_post_release, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPostReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostReleaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with no tag, raises
        // RuntimeException.
        if ("layout/activity_post_release_0".equals(view.getTag())) {
            return new ActivityPostReleaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
