/*
 * Binds the post details screen's views to a PostDetailsActivityVM, turning its observable strings
 * and agent flag into text, visibility and a click handler. The constructor finds the views, then
 * invalidateAll marks everything dirty and asks for a rebind. setViewModel and each observable
 * change set bits in mDirtyFlags. executeBindings takes a snapshot of those bits and refreshes
 * only the views whose bits are set. Observable changes come in through onFieldChange, routed by
 * the local ids given to updateRegistration, and the contained toolbar binding is invalidated,
 * executed and given a lifecycle owner in step with this one.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.flowlayout.NestedRecyclerView;
import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.vm.PostDetailsActivityVM;

public class ActivityPostDetailsBinding
  extends ViewDataBinding
{
  /**
   * Tells mapBindings that root index 0 includes the tool_bar layout, whose binding is stored at
   * bindings index 9.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view resource ids to bindings indices 10 to 13. These views have ids but no expressions,
   * so they are found by id rather than by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final NestedRecyclerView flowRecycle;
  /**
   * Dirty bits: 0x1 to 0x100 are the observables with local ids 0 to 8 (0x10 is the toolbar),
   * 0x400 is a new view model and 0x800 is a full invalidate. Starting at -1 marks every bit.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private View mView;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @Nullable
  private PostDetailsActivityVM mViewModel;
  /**
   * Reused across passes, so rebinding a view model repoints this one listener instead of
   * allocating a new one.
   */
  private OnClickListenerImpl mViewModelAgentPositionAndroidViewViewOnClickListener;
  @NonNull
  public final RecyclerView recycler;
  @Nullable
  public final ToolBarBinding toolbar;
  @NonNull
  public final TextView tvBasic;
  @NonNull
  public final TextView tvBond;
  @NonNull
  public final TextView tvCountry;
  @NonNull
  public final TextView tvKind;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvServiceFee;
  @NonNull
  public final TextView tvWorkName;
  
  static
  {
    // The array holds 14 slots: indices 0 to 8 are tagged views, 9 is the include and 10 to 13 are
    // id-only views.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] { "tool_bar" }, new int[] { 9 }, new int[] { R.layout.tool_bar });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_price, 10);
    sViewsWithIds.put(R.id.flow_recycle, 11);
    sViewsWithIds.put(R.id.tv_kind, 12);
    sViewsWithIds.put(R.id.recycler, 13);
  }
  
  public ActivityPostDetailsBinding(@NonNull DataBindingComponent component, @NonNull View view)
  {
    // The 9 reserves observable slots for local field ids 0 through 8 used in onFieldChange.
    super(component, view, 9);
    Object[] bindings = mapBindings(component, view, 14, sIncludes, sViewsWithIds);
    this.flowRecycle = ((NestedRecyclerView)bindings[11]);
    this.mboundView0 = ((RelativeLayout)bindings[0]);
    // Tagged views have their binding tags cleared after lookup. The id-only views at indices 10
    // to 13 keep theirs.
    this.mboundView0.setTag(null);
    this.mboundView4 = ((TextView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView7 = ((TextView)bindings[7]);
    this.mboundView7.setTag(null);
    this.mboundView8 = ((TextView)bindings[8]);
    this.mboundView8.setTag(null);
    this.recycler = ((RecyclerView)bindings[13]);
    this.toolbar = ((ToolBarBinding)bindings[9]);
    setContainedBinding(this.toolbar);
    this.tvBasic = ((TextView)bindings[3]);
    this.tvBasic.setTag(null);
    this.tvBond = ((TextView)bindings[5]);
    this.tvBond.setTag(null);
    this.tvCountry = ((TextView)bindings[2]);
    this.tvCountry.setTag(null);
    this.tvKind = ((TextView)bindings[12]);
    this.tvPrice = ((TextView)bindings[10]);
    this.tvServiceFee = ((TextView)bindings[6]);
    this.tvServiceFee.setTag(null);
    this.tvWorkName = ((TextView)bindings[1]);
    this.tvWorkName.setTag(null);
    setRootTag(view);
    // Ends construction with every view dirty, so the first pass fills all text, visibility and
    // listener values.
    invalidateAll();
  }
  
  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    // Refuses a view that was not inflated from this layout, because the bindings indices assume
    // its exact structure.
    if (!"layout/activity_post_details_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPostDetailsBinding(component, view);
  }
  
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
  {
    // Inflates without a parent, then validates the root tag through bind.
    return bind(inflater.inflate(R.layout.activity_post_details, null, false), component);
  }
  
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component)
  {
    return (ActivityPostDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_post_details, parent, attachToParent, component);
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Reads and clears the flags under the lock. A change that arrives while views are being
    // updated sets fresh bits for the next pass instead of being lost.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PostDetailsActivityVM viewModel = this.mViewModel;
    int agentVisibility = 0;
    String cycleText = null;
    String bondText = null;
    String workNameText = null;
    String serviceFeeText = null;
    String summaryText = null;
    OnClickListenerImpl agentClickListener = null;
    String countryText = null;
    String companyNameText = null;
    // 0xDEF is the union of every observable bit except the toolbar's 0x10, plus 0x400 and 0x800.
    // A toolbar-only change skips all value reads.
    if ((0xDEFL & dirtyFlags) != 0L)
    {
      // Each 0xC.. mask means this field's own bit, a new view model (0x400) or a full invalidate
      // (0x800). For example, a summary change sets only 0x8, which passes 0xC08 but fails 0xC00,
      // so the click listener is left as it is.
      if ((dirtyFlags & 0xC01L) != 0L)
      {
        ObservableField<String> workName = viewModel != null ? viewModel.workName : null;
        // Ties local id 0 to the current observable, replacing the one from any earlier view
        // model, so later changes reach onChangeViewModelWorkName.
        updateRegistration(0, workName);
        if (workName != null) {
          workNameText = workName.get();
        }
      }
      if ((dirtyFlags & 0xC02L) != 0L)
      {
        ObservableField<String> serviceFee = viewModel != null ? viewModel.serviceFee : null;
        updateRegistration(1, serviceFee);
        String serviceFeeValue = serviceFee != null ? serviceFee.get() : null;
        // Wraps the value in prefix and unit strings. A null view model or null value is joined in
        // as the text null rather than leaving the view empty.
        serviceFeeText = this.tvServiceFee.getResources().getString(R.string.text_service_fee) + serviceFeeValue + this.tvServiceFee.getResources().getString(R.string.text_unit);
      }
      if ((dirtyFlags & 0xC04L) != 0L)
      {
        ObservableBoolean isAgent = viewModel != null ? viewModel.isAgent : null;
        updateRegistration(2, isAgent);
        boolean agent = false;
        if (isAgent != null) {
          agent = isAgent.get();
        }
        if (agent) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
        // A missing view model or isAgent field counts as false, which hides the agent view with
        // GONE.
        agentVisibility = agent ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xC08L) != 0L)
      {
        ObservableField<String> summary = viewModel != null ? viewModel.summary : null;
        updateRegistration(3, summary);
        if (summary != null) {
          summaryText = summary.get();
        }
      }
      // With no view model the listener stays null, and the later setOnClickListener(null) removes
      // any earlier click handling.
      if ((dirtyFlags & 0xC00L) != 0L && viewModel != null)
      {
        if (this.mViewModelAgentPositionAndroidViewViewOnClickListener == null) {
          this.mViewModelAgentPositionAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        agentClickListener = this.mViewModelAgentPositionAndroidViewViewOnClickListener.setValue(viewModel);
      }
      if ((dirtyFlags & 0xC20L) != 0L)
      {
        ObservableField<String> country = viewModel != null ? viewModel.country : null;
        updateRegistration(5, country);
        if (country != null) {
          countryText = country.get();
        }
      }
      if ((dirtyFlags & 0xC40L) != 0L)
      {
        ObservableField<String> companyName = viewModel != null ? viewModel.companyName : null;
        updateRegistration(6, companyName);
        if (companyName != null) {
          companyNameText = companyName.get();
        }
      }
      if ((dirtyFlags & 0xC80L) != 0L)
      {
        ObservableField<String> bond = viewModel != null ? viewModel.bond : null;
        updateRegistration(7, bond);
        String bondValue = bond != null ? bond.get() : null;
        bondText = this.tvBond.getResources().getString(R.string.text_bond) + bondValue + this.tvBond.getResources().getString(R.string.text_unit);
      }
      // The cycle uses 0xD00 because its own bit is 0x100. The result goes to mboundView4 with a
      // day unit.
      if ((dirtyFlags & 0xD00L) != 0L)
      {
        ObservableField<String> cycle = viewModel != null ? viewModel.cycle : null;
        updateRegistration(8, cycle);
        String cycleValue = cycle != null ? cycle.get() : null;
        cycleText = this.mboundView4.getResources().getString(R.string.text_processing_cycle) + cycleValue + this.mboundView4.getResources().getString(R.string.unit_day);
      }
    }
    // The write phase reuses the same masks as the read phase, so a view is touched only when its
    // value was recomputed.
    if ((dirtyFlags & 0xD00L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView4, cycleText);
    }
    if ((dirtyFlags & 0xC40L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView7, companyNameText);
    }
    if ((dirtyFlags & 0xC00L) != 0L) {
      this.mboundView8.setOnClickListener(agentClickListener);
    }
    if ((dirtyFlags & 0xC04L) != 0L) {
      this.mboundView8.setVisibility(agentVisibility);
    }
    if ((dirtyFlags & 0xC08L) != 0L) {
      TextViewBindingAdapter.setText(this.tvBasic, summaryText);
    }
    if ((dirtyFlags & 0xC80L) != 0L) {
      TextViewBindingAdapter.setText(this.tvBond, bondText);
    }
    if ((dirtyFlags & 0xC20L) != 0L) {
      TextViewBindingAdapter.setText(this.tvCountry, countryText);
    }
    if ((dirtyFlags & 0xC02L) != 0L) {
      TextViewBindingAdapter.setText(this.tvServiceFee, serviceFeeText);
    }
    if ((dirtyFlags & 0xC01L) != 0L) {
      TextViewBindingAdapter.setText(this.tvWorkName, workNameText);
    }
    // Runs the included toolbar's pending bindings in the same pass as this binding's own.
    executeBindingsOn(this.toolbar);
  }
  
  @Nullable
  public View getView()
  {
    return this.mView;
  }
  
  @Nullable
  public PostDetailsActivityVM getViewModel()
  {
    return this.mViewModel;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Pending work is either dirty bits here or dirty bits in the included toolbar.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces all bits with 0x800 alone. Because 0x800 is part of every mask, the next pass
      // refreshes every field.
      this.mDirtyFlags = 2048L;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Dispatches on the local id passed to updateRegistration. Returning true marks the binding
    // dirty, and ids not handled here report no change.
    switch (localFieldId)
    {
    case 0:
      return onChangeViewModelWorkName((ObservableField<String>)object, fieldId);
    case 1:
      return onChangeViewModelServiceFee((ObservableField<String>)object, fieldId);
    case 2:
      return onChangeViewModelIsAgent((ObservableBoolean)object, fieldId);
    case 3:
      return onChangeViewModelSummary((ObservableField<String>)object, fieldId);
    case 4:
      return onChangeToolbar((ToolBarBinding)object, fieldId);
    case 5:
      return onChangeViewModelCountry((ObservableField<String>)object, fieldId);
    case 6:
      return onChangeViewModelCompanyName((ObservableField<String>)object, fieldId);
    case 7:
      return onChangeViewModelBond((ObservableField<String>)object, fieldId);
    case 8:
      return onChangeViewModelCycle((ObservableField<String>)object, fieldId);
    default:
      return false;
    }
  }
  
  private boolean onChangeViewModelWorkName(ObservableField<String> workName, int fieldId)
  {
    // Only a whole-object change (BR._all) sets the bit. Any other property id returns false.
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelServiceFee(ObservableField<String> serviceFee, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelIsAgent(ObservableBoolean isAgent, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelSummary(ObservableField<String> summary, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeToolbar(ToolBarBinding toolbar, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        // Bit 0x10 is outside every mask in executeBindings. The toolbar refreshes through its own
        // binding, run by executeBindingsOn.
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelCountry(ObservableField<String> country, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelCompanyName(ObservableField<String> companyName, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelBond(ObservableField<String> bond, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelCycle(ObservableField<String> cycle, int fieldId)
  {
    if (fieldId == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner)
  {
    super.setLifecycleOwner(owner);
    // Passes the owner to the included toolbar so both bindings share one lifecycle.
    this.toolbar.setLifecycleOwner(owner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object value)
  {
    // Handles only the view and viewModel variables. Any other id returns false, leaving it for
    // other handlers.
    if (BR.view == variableId) {
      setView((View)value);
    } else if (BR.viewModel == variableId) {
      setViewModel((PostDetailsActivityVM)value);
    } else {
      return false;
    }
    return true;
  }
  
  public void setView(@Nullable View view)
  {
    // Only stored and returned by getView. No expression in executeBindings reads it, so it sets
    // no dirty bit and requests no rebind.
    this.mView = view;
  }
  
  public void setViewModel(@Nullable PostDetailsActivityVM viewModel)
  {
    // The field is assigned before the lock, and the 0x400 bit makes the next pass re-read and
    // re-register all nine view model observables.
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  public static class OnClickListenerImpl
    implements View.OnClickListener
  {
    private PostDetailsActivityVM value;
    
    /**
     * Returns null for a null view model so the caller sets no listener. Otherwise it returns this
     * instance, now pointing at the new view model.
     */
    public OnClickListenerImpl setValue(PostDetailsActivityVM value)
    {
      this.value = value;
      if (value == null) {
        return null;
      }
      return this;
    }
    
    @Override
    public void onClick(View view)
    {
      // Forwards the click and its view to the view model last given to setValue.
      this.value.agentPosition(view);
    }
  }
}
