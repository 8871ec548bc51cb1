/*
 * Binds the business wallet screen's layout to a WalletBusinessActivityVM. It watches three
 * view-model observables (isOpen, balance and lockNum) plus the included toolbar binding, and
 * pushes them into three text views, one section's visibility and one row's click listener.
 * Observable changes and view-model replacement OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views whose masks match. isOpen
 * drives both the open or close label and whether mboundView5 is shown. The static inflate and
 * bind methods create instances; bind checks the root view's tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.vm.WalletBusinessActivityVM;

public class ActivityWalletBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-update bits: 1 isOpen, 2 balance, 4 lockNum, 8 toolbar, 32 view model replaced, 64
     * full invalidation. Reads and writes stay under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView imArrow;
    @Nullable
    public final View listNoData;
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
    @NonNull
    private final LinearLayout mboundView5;
    @Nullable
    private View mView;
    /**
     * Cached across passes so a swapped view model retargets the same listener object.
     */
    private OnClickListenerImpl mViewModelBindCardAndroidViewViewOnClickListener;
    @Nullable
    private WalletBusinessActivityVM mViewModel;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tvCount;

    public ActivityWalletBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 local observable slots, ids 0 to 3 as dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1L;
        // 11 slots: 0 to 5 are bound views, 6 is list_no_data, 7 is the included toolbar, and 8 to
        // 10 are the remaining id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imArrow = (ImageView)bindings[8];
        this.listNoData = (View)bindings[6];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout)bindings[5];
        this.mboundView5.setTag(null);
        this.recycler = (RecyclerView)bindings[10];
        this.toolbar = (ToolBarBinding)bindings[7];
        // Makes the toolbar a child binding so its rebind requests go through this binding.
        this.setContainedBinding(this.toolbar);
        this.tvCount = (TextView)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
        // 64 is part of every mask in executeBindings, so everything refreshes on the next pass.
        this.mDirtyFlags = 64L;}

        this.toolbar.invalidateAll();

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Toolbar work counts as pending because executeBindings ends by running the toolbar's
        // bindings.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
        case BR.view:
            this.setView((View)variable);
            break;
        case BR.viewModel:
            this.setViewModel((WalletBusinessActivityVM)variable);
            break;
        default:
            return false;
        }

        return true;
    }

    public void setView(@Nullable View View) {
        // Only stores the view; no dirty bit is set, since no expression here reads it.
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setViewModel(@Nullable WalletBusinessActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 is in every view-model mask, so replacing the view model re-reads and
            // re-registers all three observables.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public WalletBusinessActivityVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included toolbar follows the same lifecycle.
        this.toolbar.setLifecycleOwner(owner);
    }

    /**
     * Slots are 0 isOpen, 1 balance, 2 lockNum and 3 toolbar; a true return makes the base class
     * schedule a rebind.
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
        default:
            return false;
        }
    }

    private boolean onChangeViewModelIsOpen(ObservableBoolean ViewModelIsOpen, int fieldId) {
        // Only a BR._all notification, raised when the observable's value changes, marks the bit.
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
                // Bit 8 gates no view update below, but the rebind it triggers still reaches
                // executeBindingsOn for the toolbar.
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that lands during the pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewModelIsOpenVisibility = 0;

        String viewModelLockNumGet = null;
        String viewModelBalanceGet = null;
        String viewModelIsOpenText = null;
        WalletBusinessActivityVM viewModel = this.mViewModel;

        ActivityWalletBusinessBinding.OnClickListenerImpl viewModelBindCardAndroidViewViewOnClickListener = null;
        // 103 is 1 + 2 + 4 + 32 + 64. Example: isOpen turns true, so dirtyFlags is 1. Then 1 & 97
        // passes, the open string is chosen and isOpenVisibility becomes VISIBLE, while 1 & 96, 1
        // & 98 and 1 & 100 fail and leave the other views untouched.
        if((dirtyFlags & 103L) != 0L) {
            boolean viewModelIsOpenGet = false;
            // Starts at 0 (VISIBLE), but it is applied only under mask 97, where it has been set
            // from isOpen.
            int isOpenVisibility = 0;
            if((dirtyFlags & 97L) != 0L) {
                ObservableBoolean viewModelIsOpen = null;
                if(viewModel != null) {
                    viewModelIsOpen = viewModel.isOpen;
                }

                // Moves the slot-0 listener onto the current isOpen observable; with a null view
                // model slot 0 is left unregistered.
                this.updateRegistration(0, viewModelIsOpen);
                if(viewModelIsOpen != null) {
                    viewModelIsOpenGet = viewModelIsOpen.get();
                }

                if((dirtyFlags & 97L) != 0L) {
                    if(viewModelIsOpenGet) {
                        dirtyFlags = dirtyFlags | 256L | 1024L;
                    } else {
                        dirtyFlags = dirtyFlags | 128L | 512L;
                    }
                }

                // A null view model or null isOpen reads as false: close text is shown and the
                // section is hidden.
                if(viewModelIsOpenGet) {
                    viewModelIsOpenText = this.mboundView4.getResources().getString(R.string.open);
                } else {
                    viewModelIsOpenText = this.mboundView4.getResources().getString(R.string.close);
                }

                // mboundView5 is shown only while isOpen is true.
                if(viewModelIsOpenGet) {
                    isOpenVisibility = View.VISIBLE;
                } else {
                    isOpenVisibility = View.GONE;
                }
            }

            // Only a new view model or a full invalidation touches the listener, and only when a
            // view model is present.
            if((dirtyFlags & 96L) != 0L && viewModel != null) {
                if(this.mViewModelBindCardAndroidViewViewOnClickListener == null) {
                    viewModelBindCardAndroidViewViewOnClickListener = new ActivityWalletBusinessBinding.OnClickListenerImpl();
                    this.mViewModelBindCardAndroidViewViewOnClickListener = viewModelBindCardAndroidViewViewOnClickListener;
                } else {
                    viewModelBindCardAndroidViewViewOnClickListener = this.mViewModelBindCardAndroidViewViewOnClickListener;
                }

                viewModelBindCardAndroidViewViewOnClickListener.setValue(viewModel);
            }

            if((dirtyFlags & 98L) != 0L) {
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

            if((dirtyFlags & 100L) != 0L) {
                ObservableField<String> viewModelLockNum = null;
                if(viewModel != null) {
                    viewModelLockNum = viewModel.lockNum;
                }

                // Slot 2 follows lockNum, so its later changes set bit 4 through
                // onChangeViewModelLockNum.
                this.updateRegistration(2, viewModelLockNum);
                if(viewModelLockNum != null) {
                    viewModelLockNumGet = viewModelLockNum.get();
                }
            }

            viewModelIsOpenVisibility = isOpenVisibility;
        }

        // This is the listener actually set on mboundView1; it stays null when the view model is
        // null, which clears the row's click handler.
        ActivityWalletBusinessBinding.OnClickListenerImpl finalViewModelBindCardAndroidViewViewOnClickListener = null;
        if((dirtyFlags & 96L) != 0L) {
            if(viewModel != null) {
                if(this.mViewModelBindCardAndroidViewViewOnClickListener == null) {
                    finalViewModelBindCardAndroidViewViewOnClickListener = new ActivityWalletBusinessBinding.OnClickListenerImpl();
                    this.mViewModelBindCardAndroidViewViewOnClickListener = finalViewModelBindCardAndroidViewViewOnClickListener;
                } else {
                    finalViewModelBindCardAndroidViewViewOnClickListener = this.mViewModelBindCardAndroidViewViewOnClickListener;
                }

                finalViewModelBindCardAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }

        if((dirtyFlags & 96L) != 0L) {
            // Mask 96 limits listener updates to a new view model or a full invalidation.
            this.mboundView1.setOnClickListener(finalViewModelBindCardAndroidViewViewOnClickListener);
        }

        if((dirtyFlags & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLockNumGet);
        }

        if((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBalanceGet);
        }

        if((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelIsOpenText);
            // Text and visibility share mask 97 because both are derived from isOpen.
            this.mboundView5.setVisibility(viewModelIsOpenVisibility);
        }

        // The toolbar's pending bindings run after this layout's own views.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityWalletBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the result.
        return (ActivityWalletBusinessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wallet_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound through the tag-checked bind below.
        return bind(inflater.inflate(R.layout.activity_wallet_business, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWalletBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from; any other view is rejected with a
        // RuntimeException.
        if(!"layout/activity_wallet_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityWalletBusinessBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Layout 0 includes tool_bar into slot 7; the id-only views take slots 6 and 8 to 10.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{7}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_no_data, 6);
        sViewsWithIds.put(R.id.im_arrow, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.recycler, 10);
    }

    /**
     * Holds the view model in a field, so one listener instance is reused when the view model
     * changes.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private WalletBusinessActivityVM value;

        public ActivityWalletBusinessBinding.OnClickListenerImpl setValue(
                WalletBusinessActivityVM value) {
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
