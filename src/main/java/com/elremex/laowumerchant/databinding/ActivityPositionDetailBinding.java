/*
 * Binds the views of the position-detail layout to a PositionDetailActivityVM and keeps them in
 * step with its observable string fields. The constructor maps the inflated view tree into fields,
 * then invalidateAll marks the binding dirty and asks for a rebind. setViewModel and the onChange
 * handlers set bits in mDirtyFlags. executeBindings later reads and clears those bits under the
 * lock, re-registers listeners on the fields it reads, and writes text only to views whose bits
 * were set. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * along with this one, and the static inflate and bind methods are the ways to get an instance.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.vm.PositionDetailActivityVM;

/**
 * Holds one slot per view in a 17-slot binding array, and a bitmask of pending changes shared by
 * the setters, the change handlers and executeBindings.
 */
public class ActivityPositionDetailBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots; slot 0 (the root) contains the tool_bar layout, whose binding
        // lands in slot 8 and becomes the toolbar field.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {8},
            new int[] {com.elremex.laowumerchant.R.layout.tool_bar});
        // Views with ids but no expressions take slots 9 to 16 so mapBindings can place them.
        // Slots 1 to 7 are not listed here; those are the bound views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.tv_price, 9);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.flow_recycle, 10);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.tv, 11);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.tv2, 12);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.tv_kind, 13);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.tv3, 14);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.recycler, 15);
        sViewsWithIds.put(com.elremex.laowumerchant.R.id.tv_4, 16);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView flowRecycle;
    /**
     * Root RelativeLayout at slot 0. It receives no text and is kept only so its tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Unnamed TextView at slot 7 that executeBindings fills with the view model's companyName.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * Child binding for the included tool_bar layout. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final com.elremex.laowumerchant.databinding.ToolBarBinding toolbar;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tvBasic;
    @NonNull
    public final android.widget.TextView tvBond;
    @NonNull
    public final android.widget.TextView tvCountry;
    @NonNull
    public final android.widget.TextView tvCycle;
    @NonNull
    public final android.widget.TextView tvKind;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvServiceFee;
    @NonNull
    public final android.widget.TextView tvWorkName;
    // variables
    @Nullable
    private PositionDetailActivityVM mViewModel;

    /**
     * Only bind calls this, after it has checked the root tag; mapping, tag clearing and the first
     * invalidation must happen in this order before any binding runs.
     */
    public ActivityPositionDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of listener ids, 0 to 7, that updateRegistration uses and onFieldChange
        // switches on.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.flowRecycle = (android.support.v7.widget.RecyclerView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[15];
        this.toolbar = (com.elremex.laowumerchant.databinding.ToolBarBinding) bindings[8];
        // Registering the toolbar as a contained binding links its changes to this binding;
        // onChangeToolbar handles them under id 3.
        setContainedBinding(this.toolbar);
        this.tv = (android.widget.TextView) bindings[11];
        this.tv2 = (android.widget.TextView) bindings[12];
        this.tv3 = (android.widget.TextView) bindings[14];
        this.tv4 = (android.widget.TextView) bindings[16];
        this.tvBasic = (android.widget.TextView) bindings[3];
        this.tvBasic.setTag(null);
        this.tvBond = (android.widget.TextView) bindings[5];
        this.tvBond.setTag(null);
        this.tvCountry = (android.widget.TextView) bindings[2];
        this.tvCountry.setTag(null);
        this.tvCycle = (android.widget.TextView) bindings[4];
        this.tvCycle.setTag(null);
        this.tvKind = (android.widget.TextView) bindings[13];
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvServiceFee = (android.widget.TextView) bindings[6];
        this.tvServiceFee.setTag(null);
        this.tvWorkName = (android.widget.TextView) bindings[1];
        this.tvWorkName.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces the first pass: without it the views would keep their layout text until some
        // field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The child is invalidated as well, so the toolbar rebinds in the same pass that
        // executeBindings runs.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PositionDetailActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 8 (0x100), which every mask in executeBindings contains. The next pass therefore
     * re-reads all seven fields from the new view model and moves the listeners onto them.
     */
    public void setViewModel(@Nullable PositionDetailActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding first, then schedules the rebind that applies the new
        // model to the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public PositionDetailActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWorkName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceFee((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSummary((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeToolbar((com.elremex.laowumerchant.databinding.ToolBarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCountry((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCompanyName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBond((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCycle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the field dirty, as flag 0; any other fieldId is ignored
     * and returns false. The six handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelWorkName(android.databinding.ObservableField<java.lang.String> ViewModelWorkName, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceFee(android.databinding.ObservableField<java.lang.String> ViewModelServiceFee, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(android.databinding.ObservableField<java.lang.String> ViewModelSummary, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8. No mask in executeBindings includes this bit, so it only affects
     * hasPendingBindings; the toolbar rebinds itself through executeBindingsOn.
     */
    private boolean onChangeToolbar(com.elremex.laowumerchant.databinding.ToolBarBinding Toolbar, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(android.databinding.ObservableField<java.lang.String> ViewModelCountry, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyName(android.databinding.ObservableField<java.lang.String> ViewModelCompanyName, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBond(android.databinding.ObservableField<java.lang.String> ViewModelBond, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCycle(android.databinding.ObservableField<java.lang.String> ViewModelCycle, int fieldId) {
        if (fieldId == com.elremex.laowumerchant.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelWorkName = null;
        java.lang.String viewModelWorkNameGet = null;
        java.lang.String viewModelServiceFeeGetAndtextServiceFee = null;
        com.elremex.laowumerchant.business.vm.PositionDetailActivityVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelSummary = null;
        java.lang.String viewModelSummaryGet = null;
        java.lang.String viewModelServiceFeeGetAndtextServiceFeeAndtextUnit = null;
        java.lang.String viewModelCycleGetAndtextProcessingCycleAndunitDay = null;
        android.databinding.ObservableField<java.lang.String> viewModelCountry = null;
        java.lang.String viewModelCountryGet = null;
        java.lang.String viewModelBondGetAndtextBond = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyName = null;
        java.lang.String viewModelCompanyNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelServiceFee = null;
        android.databinding.ObservableField<java.lang.String> viewModelCycle = null;
        java.lang.String viewModelCycleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBond = null;
        java.lang.String viewModelCycleGetAndtextProcessingCycle = null;
        java.lang.String viewModelBondGet = null;
        java.lang.String viewModelBondAndtextUnit = null;

        // 0x3f7 is the union of every field mask below; it leaves out only the toolbar bit 0x8. If
        // nothing but the toolbar changed, all reads are skipped.
        if ((dirtyFlags & 0x3f7L) != 0) {


                // 0x301 is the workName bit plus the viewModel and invalidateAll bits. Either of
                // the last two makes every block below run as well.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.workName
                            viewModelWorkName = viewModel.workName;
                        }
                        // Re-points listener id 0 at the field read just now, so later changes to
                        // it reach onChangeViewModelWorkName after a view model swap.
                        updateRegistration(0, viewModelWorkName);


                        if (viewModelWorkName != null) {
                            // read viewModel.workName.get()
                            viewModelWorkNameGet = viewModelWorkName.get();
                        }
                }
                // Builds text_service_fee + value + text_unit, using resources taken from
                // tvServiceFee. With a value of 200 the text is the fee label, then 200, then the
                // unit string. A null field or value is concatenated as the literal text null.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceFee
                            viewModelServiceFee = viewModel.serviceFee;
                        }
                        updateRegistration(1, viewModelServiceFee);


                        if (viewModelServiceFee != null) {
                            // read viewModel.serviceFee.get()
                            viewModelServiceFeeGetAndtextServiceFee = viewModelServiceFee.get();
                        }


                        // read @string/text_service_fee + viewModel.serviceFee.get()
                        viewModelServiceFeeGetAndtextServiceFee = ((tvServiceFee.getResources().getString(R.string.text_service_fee)) + (viewModelServiceFeeGetAndtextServiceFee));


                        // read (@string/text_service_fee + viewModel.serviceFee.get()) + @string/text_unit
                        viewModelServiceFeeGetAndtextServiceFeeAndtextUnit = ((viewModelServiceFeeGetAndtextServiceFee) + (tvServiceFee.getResources().getString(R.string.text_unit)));
                }
                // The summary field feeds tvBasic, not a view named after summary.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.summary
                            viewModelSummary = viewModel.summary;
                        }
                        updateRegistration(2, viewModelSummary);


                        if (viewModelSummary != null) {
                            // read viewModel.summary.get()
                            viewModelSummaryGet = viewModelSummary.get();
                        }
                }
                // Country is shown unchanged: no prefix or unit is added, so a null value is
                // passed straight to setText.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.country
                            viewModelCountry = viewModel.country;
                        }
                        updateRegistration(4, viewModelCountry);


                        if (viewModelCountry != null) {
                            // read viewModel.country.get()
                            viewModelCountryGet = viewModelCountry.get();
                        }
                }
                // Builds text_bond + value + text_unit through the resources of tvBond. As with
                // the fee, a missing value is concatenated as null.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bond
                            viewModelBond = viewModel.bond;
                        }
                        updateRegistration(6, viewModelBond);


                        if (viewModelBond != null) {
                            // read viewModel.bond.get()
                            viewModelBondGet = viewModelBond.get();
                        }


                        // read @string/text_bond + viewModel.bond.get()
                        viewModelBondGetAndtextBond = ((tvBond.getResources().getString(R.string.text_bond)) + (viewModelBondGet));


                        // read (@string/text_bond + viewModel.bond.get()) + @string/text_unit
                        viewModelBondAndtextUnit = ((viewModelBondGetAndtextBond) + (tvBond.getResources().getString(R.string.text_unit)));
                }
                // companyName goes to the unnamed mboundView7 under listener id 5.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.companyName
                            viewModelCompanyName = viewModel.companyName;
                        }
                        updateRegistration(5, viewModelCompanyName);


                        if (viewModelCompanyName != null) {
                            // read viewModel.companyName.get()
                            viewModelCompanyNameGet = viewModelCompanyName.get();
                        }
                }
                // Builds text_processing_cycle + value + unit_day. For a cycle of 7, the text is
                // the cycle label, then 7, then the day unit string.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cycle
                            viewModelCycle = viewModel.cycle;
                        }
                        updateRegistration(7, viewModelCycle);


                        if (viewModelCycle != null) {
                            // read viewModel.cycle.get()
                            viewModelCycleGet = viewModelCycle.get();
                        }


                        // read @string/text_processing_cycle + viewModel.cycle.get()
                        viewModelCycleGetAndtextProcessingCycle = ((tvCycle.getResources().getString(R.string.text_processing_cycle)) + (viewModelCycleGet));


                        // read (@string/text_processing_cycle + viewModel.cycle.get()) + @string/unit_day
                        viewModelCycleGetAndtextProcessingCycleAndunitDay = ((viewModelCycleGetAndtextProcessingCycle) + (tvCycle.getResources().getString(R.string.unit_day)));
                }
        }
        // The view writes reuse the same masks as the reads above. A view is set only when its
        // value was just computed, so stale locals are never written.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.tvBasic, viewModelSummaryGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.tvBond, viewModelBondAndtextUnit);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.tvCountry, viewModelCountryGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.tvCycle, viewModelCycleGetAndtextProcessingCycleAndunitDay);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.tvServiceFee, viewModelServiceFeeGetAndtextServiceFeeAndtextUnit);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvWorkName, viewModelWorkNameGet);
        }
        // Binding Childs.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root; attachToRoot
        // decides whether the view is added to root.
        return (ActivityPositionDetailBinding) DataBindingUtil.inflate(inflater, com.elremex.laowumerchant.R.layout.activity_position_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.elremex.laowumerchant.R.layout.activity_position_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPositionDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPositionDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_position_detail_0; any other tag, or none,
        // throws before construction.
        if (!"layout/activity_position_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPositionDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.workName
        flag 1 (0x2L): viewModel.serviceFee
        flag 2 (0x4L): viewModel.summary
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel.country
        flag 5 (0x20L): viewModel.companyName
        flag 6 (0x40L): viewModel.bond
        flag 7 (0x80L): viewModel.cycle
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
