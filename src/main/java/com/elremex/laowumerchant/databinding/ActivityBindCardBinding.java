/*
 * Binds the bank-card form screen: six EditTexts under a root LinearLayout, plus an included
 * toolbar binding, all driven by one BindCardActivityVM. Setting the view model, or changing one
 * of its six ObservableField<String> values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, moves listeners to the fields that changed,
 * and pushes only those values into their views. A new view model or a full invalidation also
 * re-reads the model's six TextWatchers and installs them on the edit texts. The included toolbar
 * is invalidated, queried and executed together with this binding.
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

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingText;
import com.elremex.laowumerchant.business.vm.BindCardActivityVM;

public class ActivityBindCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public final ToolBarRightStringBinding toolbar;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final EditText mboundView6;
    /**
     * One bit per change source: 1, 2, 4, 8, 16 and 64 for the view model's fields in slots 0 to 4
     * and 6, and 32 for the toolbar. Starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces it with 256.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BindCardActivityVM mViewModel;
    /**
     * Watchers installed by the previous pass, one per edit text. They are kept so the next pass
     * can hand them to BindingText.setTextWatcher as the old value.
     */
    private TextWatcher mOldInputName;
    private TextWatcher mOldInputWxAccount;
    private TextWatcher mOldInputAliAccount;
    private TextWatcher mOldInputBankAccount;
    private TextWatcher mOldInputCardName;
    private TextWatcher mOldInputBankName;

    static {
        // The include sits under root index 0: layout tool_bar_right_string becomes binding index
        // 7.
        sIncludes.setIncludes(0, new String[]{"tool_bar_right_string"}, new int[]{7}, new int[]{R.layout.tool_bar_right_string});
        sViewsWithIds = null;
    }

    public ActivityBindCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, local field ids 0 to 6, shared by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Each array slot holds the object at that view index, and index 7 holds the toolbar's
        // binding rather than a View. The casts below must follow the layout's index order.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the view is captured.
        // The same applies to each edit text below.
        mboundView0.setTag(null);
        mboundView1 = (EditText) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (EditText) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (EditText) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (EditText) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (EditText) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (EditText) bindings[6];
        mboundView6.setTag(null);
        toolbar = (ToolBarRightStringBinding) bindings[7];
        this.setContainedBinding(toolbar);
        // Stores this binding on the root view so it can be fetched from that view later.
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first pass reads every value and watcher from the view
        // model.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: every mask in executeBindings includes 256, so any older
            // bits would add nothing.
            mDirtyFlags = 256L;
        }

        toolbar.invalidateAll();
        // Schedules executeBindings to run later rather than running it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear, so the answer depends only on the included toolbar.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            this.setViewModel((BindCardActivityVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable BindCardActivityVM viewModel) {
        // The field is set before bit 128, so the pass that sees the bit reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }

        // Observers of this binding's viewModel property hear the change before the rebind is
        // scheduled.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public BindCardActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot numbers given to updateRegistration in executeBindings. Slot 5
        // is the toolbar, which is why bankAccount sits in slot 6.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWxAccount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAliAccount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelCardName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelBankName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeToolbar((ToolBarRightStringBinding) object, fieldId);
            case 6:
                return onChangeViewModelBankAccount((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelWxAccount(ObservableField<String> viewModelWxAccount, int fieldId) {
        // ObservableField reports set() with BR._all, so only that id marks bit 1. Returning true
        // asks the base class for a rebind; any other id is ignored.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelAliAccount(ObservableField<String> viewModelAliAccount, int fieldId) {
        // Same rule as the wxAccount handler, marking bit 2, which refreshes view 3.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        // Marks bit 4, which refreshes view 1.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelCardName(ObservableField<String> viewModelCardName, int fieldId) {
        // Marks bit 8, which refreshes view 5.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelBankName(ObservableField<String> viewModelBankName, int fieldId) {
        // Marks bit 16, which refreshes view 6.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    private boolean onChangeToolbar(ToolBarRightStringBinding Toolbar, int fieldId) {
        // Bit 32 is outside every mask in executeBindings, so a toolbar change reaches the toolbar
        // only through executeBindingsOn at the end of the pass.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelBankAccount(ObservableField<String> viewModelBankAccount, int fieldId) {
        // Marks bit 64, which refreshes view 4.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets a
        // fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String aliAccount = null;
        TextWatcher inputWxAccount = null;
        String cardName = null;
        String bankName = null;
        TextWatcher inputName = null;
        String bankAccount = null;
        TextWatcher inputBankName = null;
        TextWatcher inputCardName = null;
        String viewModelWxAccount = null;
        TextWatcher inputBankAccount = null;
        // Read once, so the whole pass works from this snapshot even if setViewModel runs
        // meanwhile.
        BindCardActivityVM viewModel = mViewModel;
        String viewModelName = null;
        TextWatcher inputAliAccount = null;
        // Bit 0x80 marks a new view model, bit 0x100 a full invalidation; lower bits mark single fields.
        if ((dirtyFlags & 479L) != 0L) {
            // Watchers are re-read only for a new model or a full rebind; a change to a single
            // field keeps the installed ones.
            if ((dirtyFlags & 384L) != 0L && viewModel != null) {
                inputName = viewModel.inputName;
                inputWxAccount = viewModel.inputWxAccount;
                inputBankName = viewModel.inputBankName;
                inputBankAccount = viewModel.inputBankAccount;
                inputCardName = viewModel.inputCardName;
                inputAliAccount = viewModel.inputAliAccount;
            }

            // Example: after wxAccount.set(...), dirtyFlags is 1. Since 1 & 385 is nonzero, this
            // block and the matching setText on view 2 run. Since 1 & 384 is zero, the watchers
            // stay as they are.
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField<String> wxAccount = null;
                if (viewModel != null) {
                    wxAccount = viewModel.wxAccount;
                }

                // Moves slot 0's listener onto this field and drops the one on any previous field.
                // With a null model the slot is just emptied and the text stays null.
                this.updateRegistration(0, wxAccount);
                if (wxAccount != null) {
                    viewModelWxAccount = wxAccount.get();
                }
            }

            if ((dirtyFlags & 386L) != 0L) {
                ObservableField<String> aliAccountOb = null;
                if (viewModel != null) {
                    aliAccountOb = viewModel.aliAccount;
                }

                this.updateRegistration(1, aliAccountOb);
                if (aliAccountOb != null) {
                    aliAccount = aliAccountOb.get();
                }
            }

            if ((dirtyFlags & 388L) != 0L) {
                ObservableField<String> nameOb = null;
                if (viewModel != null) {
                    nameOb = viewModel.name;
                }

                this.updateRegistration(2, nameOb);
                if (nameOb != null) {
                    viewModelName = nameOb.get();
                }
            }

            if ((dirtyFlags & 392L) != 0L) {
                ObservableField<String> cardNameOb = null;
                if (viewModel != null) {
                    cardNameOb = viewModel.cardName;
                }

                this.updateRegistration(3, cardNameOb);
                if (cardNameOb != null) {
                    cardName = cardNameOb.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                ObservableField<String> bankNameOb = null;
                if (viewModel != null) {
                    bankNameOb = viewModel.bankName;
                }

                this.updateRegistration(4, bankNameOb);
                if (bankNameOb != null) {
                    bankName = bankNameOb.get();
                }
            }

            // Mask 448 is 256 + 128 + 64: bankAccount's own bit is 64, because bit 32 belongs to
            // the toolbar slot.
            if ((dirtyFlags & 448L) != 0L) {
                ObservableField<String> bankAccountOb = null;
                if (viewModel != null) {
                    bankAccountOb = viewModel.bankAccount;
                }

                this.updateRegistration(6, bankAccountOb);
                if (bankAccountOb != null) {
                    bankAccount = bankAccountOb.get();
                }
            }
        }

        if ((dirtyFlags & 384L) != 0L) {
            // Views map by index: 1 name, 2 wxAccount, 3 aliAccount, 4 bankAccount, 5 cardName, 6
            // bankName. The setText blocks below use the same pairing. The watchers of the
            // previous pass are swapped for the new ones, not added to.
            BindingText.setTextWatcher(mboundView1, mOldInputName, inputName);
            BindingText.setTextWatcher(mboundView2, mOldInputWxAccount, inputWxAccount);
            BindingText.setTextWatcher(mboundView3, mOldInputAliAccount, inputAliAccount);
            BindingText.setTextWatcher(mboundView4, mOldInputBankAccount, inputBankAccount);
            BindingText.setTextWatcher(mboundView5, mOldInputCardName, inputCardName);
            BindingText.setTextWatcher(mboundView6, mOldInputBankName, inputBankName);
        }

        if ((dirtyFlags & 388L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the view already shows equal
            // text, so writing back a value the user just typed leaves the view untouched.
            TextViewBindingAdapter.setText(mboundView1, viewModelName);
        }

        if ((dirtyFlags & 385L) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, viewModelWxAccount);
        }

        if ((dirtyFlags & 386L) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, aliAccount);
        }

        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindingAdapter.setText(mboundView4, bankAccount);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText(mboundView5, cardName);
        }

        if ((dirtyFlags & 400L) != 0L) {
            TextViewBindingAdapter.setText(mboundView6, bankName);
        }

        if ((dirtyFlags & 384L) != 0L) {
            // Saved only after the swap above, so that call received the previous watchers as the
            // old ones.
            mOldInputName = inputName;
            mOldInputWxAccount = inputWxAccount;
            mOldInputAliAccount = inputAliAccount;
            mOldInputBankAccount = inputBankAccount;
            mOldInputCardName = inputCardName;
            mOldInputBankName = inputBankName;
        }

        // Runs the toolbar's pending bindings on every pass, whatever this binding's own flags
        // were.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which honours attachToRoot.
        return (ActivityBindCardBinding) DataBindingUtil.<ActivityBindCardBinding>inflate(inflater, R.layout.activity_bind_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_bind_card, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException
        // that names the tag found.
        if (!"layout/activity_bind_card_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityBindCardBinding(bindingComponent, view);
    }
}
