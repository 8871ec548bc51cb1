/*
 * Binds the wallet screen's layout to a WalletActivityVM. It watches four view-model observables
 * (isOpen, balance, lockNum and type) plus the included toolbar binding, and pushes their values
 * into three text views, and into one row's visibility and click listener. Each observable change,
 * or a new view model, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose masks they hit. The static inflate
 * and bind methods create instances; bind checks the root view's tag first.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.vm.WalletActivityVM;

public class ActivityWalletBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits: 1 isOpen, 2 balance, 4 lockNum, 8 toolbar, 16 type, 64 view model
     * replaced, 128 full invalidation. Every write, and the read-and-clear in executeBindings,
     * happens under synchronized(this), so a bit set as a pass starts is either taken by that pass
     * or left for the next.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView imArrow;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Set by setView and returned by getView; executeBindings never reads it.
     */
    @Nullable
    private View mView;
    /**
     * Cached across passes so that swapping the view model retargets one listener object instead
     * of creating a new one.
     */
    private ActivityWalletBinding.OnClickListenerImpl mViewModelBindCardAndroidViewViewOnClickListener;
    @Nullable
    private WalletActivityVM mViewModel;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tvCount;

    public ActivityWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of local observable slots, matching ids 0 to 4 that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5);
        // All bits set here, then invalidateAll narrows them to 128; either way the first pass
        // sees every mask as dirty.
        this.mDirtyFlags = -1L;
        // mapBindings fills 10 slots: 0 to 4 are views with binding expressions, 5 is the included
        // toolbar, and 6 to 9 are the id-only views listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imArrow = (ImageView)bindings[6];
        this.llList = (LinearLayout)bindings[7];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Each bound view's tag is reset to null once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.recycler = (RecyclerView)bindings[9];
        this.toolbar = (ToolBarBinding)bindings[5];
        // Registers the toolbar as a child binding so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.toolbar);
        this.tvCount = (TextView)bindings[8];
        this.setRootTag(root);
        // Schedules the first binding pass; no view shows view-model data until executeBindings
        // runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
        // 128 is part of every mask tested in executeBindings, so the next pass refreshes every
        // view.
        this.mDirtyFlags = 128L;}
        // The included toolbar keeps its own flags and must be invalidated separately.
        this.toolbar.invalidateAll();

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending toolbar work counts too, because executeBindings ends by running the toolbar's
        // bindings.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, telling the caller the variable was
        // ignored.
        switch(variableId) {
        case BR.view:
            this.setView((View)variable);
            break;
        case BR.viewModel:
            this.setViewModel((WalletActivityVM)variable);
            break;
        default:
            return false;
        }

        return true;
    }

    public void setView(@Nullable View View) {
        // Only stores the view; it sets no dirty bit and requests no rebind, since no binding
        // expression here reads it.
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setViewModel(@Nullable WalletActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 64 is in every mask, so a new or null view model re-reads all four observables
            // and re-registers their listeners.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public WalletActivityVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included toolbar follows the same lifecycle.
        this.toolbar.setLifecycleOwner(owner);
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot passed to
     * updateRegistration (0 isOpen, 1 balance, 2 lockNum, 4 type), and slot 3 is the toolbar. A
     * true return makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeViewModelIsOpen((ObservableBoolean)object, fieldId);
        case 1:
            return this.onChangeViewModelBalance((ObservableField)object, fieldId);
        case 2:
            return this.onChangeViewModelLockNum((ObservableField)object, fieldId);
        case 3:
            return this.onChangeToolbar((ToolBarBinding)object, fieldId);
        case 4:
            return this.onChangeViewModelType((ObservableInt)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeViewModelIsOpen(ObservableBoolean ViewModelIsOpen, int fieldId) {
        // Only a BR._all notification, which an observable raises on any change of its value, sets
        // the bit; other field ids are ignored.
        if(fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelBalance(ObservableField<String> ViewModelBalance, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelLockNum(ObservableField<String> ViewModelLockNum, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                // Bit 8 is in no mask below, but the rebind it triggers still reaches
                // executeBindingsOn for the toolbar.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelType(ObservableInt ViewModelType, int fieldId) {
        if(fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a change arriving after this point sets a fresh bit
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewModelTypeGet = 0;
        WalletActivityVM viewModel = this.mViewModel;

        String viewModelIsOpenText = null;
        String viewModelBalanceGet = null;
        ObservableInt viewModelType = null;
        int viewModelTypeVisibility = 0;
        String viewModelLockNumGet = null;
        ActivityWalletBinding.OnClickListenerImpl viewModelBindCardAndroidViewViewOnClickListener = null;
        // 215 is 1 + 2 + 4 + 16 + 64 + 128. Example: only balance changed, so dirtyFlags is 2.
        // Then 2 & 215 passes; 2 & 193, 2 & 192 and 2 & 208 fail; 2 & 194 passes; so only
        // mboundView3 gets new text.
        if((dirtyFlags & 215L) != 0L) {
            boolean viewModelIsOpenGet = false;
            if((dirtyFlags & 193L) != 0L) {
                ObservableBoolean viewModelIsOpen = null;
                if(viewModel != null) {
                    viewModelIsOpen = viewModel.isOpen;
                }

                // Moves the slot-0 listener onto the current isOpen observable and drops the old
                // one; with a null view model slot 0 is left unregistered.
                this.updateRegistration(0, viewModelIsOpen);
                if(viewModelIsOpen != null) {
                    viewModelIsOpenGet = viewModelIsOpen.get();
                }

                if((dirtyFlags & 193L) != 0L) {
                    if(viewModelIsOpenGet) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // A null view model or null isOpen leaves viewModelIsOpenGet false, so the close
                // string is shown.
                if(viewModelIsOpenGet) {
                    viewModelIsOpenText = this.mboundView4.getResources().getString(R.string.open);
                } else {
                    viewModelIsOpenText = this.mboundView4.getResources().getString(R.string.close);
                }
            }

            // Only a new view model or a full invalidation touches the listener; with a null view
            // model it stays null and mboundView1 loses its click handler below.
            if((dirtyFlags & 192L) != 0L && viewModel != null) {
                if(this.mViewModelBindCardAndroidViewViewOnClickListener == null) {
                    // Created on the first pass with a non-null view model; later passes only
                    // retarget it through setValue.
                    viewModelBindCardAndroidViewViewOnClickListener = new ActivityWalletBinding.OnClickListenerImpl();
                    this.mViewModelBindCardAndroidViewViewOnClickListener = viewModelBindCardAndroidViewViewOnClickListener;
                } else {
                    viewModelBindCardAndroidViewViewOnClickListener = this.mViewModelBindCardAndroidViewViewOnClickListener;
                }

                viewModelBindCardAndroidViewViewOnClickListener.setValue(viewModel);
            }

            if((dirtyFlags & 194L) != 0L) {
                ObservableField<String> viewModelBalance = null;
                if(viewModel != null) {
                    viewModelBalance = viewModel.balance;
                }

                // Same pattern as isOpen, for slot 1: re-register, then read; a missing view model
                // or field leaves the text null.
                this.updateRegistration(1, viewModelBalance);
                if(viewModelBalance != null) {
                    viewModelBalanceGet = viewModelBalance.get();
                }
            }

            if((dirtyFlags & 196L) != 0L) {
                ObservableField<String> viewModelLockNum = null;
                if(viewModel != null) {
                    viewModelLockNum = viewModel.lockNum;
                }

                this.updateRegistration(2, viewModelLockNum);
                if(viewModelLockNum != null) {
                    viewModelLockNumGet = viewModelLockNum.get();
                }
            }

            if((dirtyFlags & 208L) != 0L) {
                if(viewModel != null) {
                    viewModelType = viewModel.type;
                }

                // Slot 4 follows type, so a later change to it sets bit 16 through
                // onChangeViewModelType.
                this.updateRegistration(4, viewModelType);
                if(viewModelType != null) {
                    viewModelTypeGet = viewModelType.get();
                }

                // viewModelTypeInt4 is true when type equals 4. Then mboundView1 gets 8
                // (View.GONE); otherwise it gets 0 (View.VISIBLE). A null type reads as 0 and is
                // shown.
                boolean viewModelTypeInt4 = viewModelTypeGet == 4;
                if((dirtyFlags & 208L) != 0L) {
                    if(viewModelTypeInt4) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if(viewModelTypeInt4) {
                    viewModelTypeVisibility = View.GONE;
                } else {
                    viewModelTypeVisibility = View.VISIBLE;
                }
            }
        }

        ActivityWalletBinding.OnClickListenerImpl finalViewModelBindCardAndroidViewViewOnClickListener = viewModelBindCardAndroidViewViewOnClickListener;
        String finalViewModelIsOpenText = viewModelIsOpenText;
        String finalViewModelLockNumGet = viewModelLockNumGet;
        String finalViewModelBalanceGet = viewModelBalanceGet;
        int finalViewModelTypeVisibility = viewModelTypeVisibility;

        // The listener is reassigned only under mask 192, so isOpen, balance, lockNum or type
        // changes never reset it.
        if((dirtyFlags & 192L) != 0L) {
            this.mboundView1.setOnClickListener(finalViewModelBindCardAndroidViewViewOnClickListener);
        }

        if((dirtyFlags & 208L) != 0L) {
            this.mboundView1.setVisibility(finalViewModelTypeVisibility);
        }

        if((dirtyFlags & 196L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, finalViewModelLockNumGet);
        }

        if((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, finalViewModelBalanceGet);
        }

        if((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, finalViewModelIsOpenText);
        }

        // The toolbar's pending bindings run after this layout's own views are updated.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the result.
        return (ActivityWalletBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound through the tag-checked bind below.
        return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies which layout the view came from; any other view is rejected with
        // a RuntimeException.
        if(!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityWalletBinding(bindingComponent, view);
        }
    }

    static {
        // Layout 0 includes tool_bar into slot 5; the id-only views map to slots 6 to 9 so
        // mapBindings can store them without expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{5}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_arrow, 6);
        sViewsWithIds.put(R.id.ll_list, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }

    /**
     * Holds the view model in a field, so one listener instance is reused when the view model is
     * swapped.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private WalletActivityVM value;

        public ActivityWalletBinding.OnClickListenerImpl setValue(WalletActivityVM value) {
            this.value = value;
            // Returns null for a null view model and this otherwise.
            return value == null?null:this;
        }

        public void onClick(View view) {
            // Forwards the clicked view to the view model's bindCard.
            this.value.bindCard(view);
        }
    }
}
