/*
 * Shows a staff member's real name and telephone in a list row, and exposes a more icon and a
 * status label that nothing here writes. The constructor captures five views, three from binding
 * tags and two by id, then marks the binding fully dirty. setBean stores the user and sets bit
 * 0x1. executeBindings, run later by the framework, reads and clears the mask under a lock and
 * writes both texts when either bit is set. The static inflate and bind helpers create instances
 * after checking the root tag.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.bean.UserList;

/**
 * Binds a UserList.RetValBean into item_worker: the staff member's real name and telephone. The
 * status label and the more button are exposed for WorkerAdapter to fill and wire.
 */
public class ItemWorkerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_more and tv_state are id-only and take slots 3 and 4.
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
    }
    // views
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvState;
    // variables
    @Nullable
    private UserList.RetValBean mBean;

    /**
     * Bit 0x1 stands for a new user and 0x2 for a full refresh; invalidateAll overwrites the -1
     * start value.
     */
    private long mDirtyFlags = -1L;

    public ItemWorkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 to 2 hold the bound views, with root rl_all at 0, and 3 and 4 the id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // ivMore and tvState, found by id, keep their tags; only the tagged views below are
        // cleared.
        this.ivMore = (ImageView) bindings[3];
        this.rlAll = (RelativeLayout) bindings[0];
        this.rlAll.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        this.tvState = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending 0x1, because either bit triggers the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 maps to the bean; other ids return false.
        if (BR.bean == variableId) {
            setBean((UserList.RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable UserList.RetValBean Bean) {
        // The field is set before the flag so the queued pass reads this user.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first; requestRebind then schedules the pass instead of running it.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public UserList.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed in one locked step so a setBean during the pass is kept for the
            // next.
            mDirtyFlags = 0;
        }
        java.lang.String beanRealName = null;
        java.lang.String beanTelephone = null;
        UserList.RetValBean bean = mBean;

        // Example: 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, so any pending change reads the
        // bean.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both values null, and they are still pushed to the views below.
            if (bean != null) {
                // read bean.realName
                beanRealName = bean.getRealName();
                // read bean.telephone
                beanTelephone = bean.getTelephone();
            }
        }
        // tvState and ivMore are not written here, so whatever a caller sets on them survives
        // every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, beanRealName);
            TextViewBindingAdapter.setText(this.tvPhone, beanTelephone);
        }
    }

    @NonNull
    public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; DataBindingUtil picks the class from
        // the layout id.
        return DataBindingUtil.<ItemWorkerBinding>inflate(inflater, R.layout.item_worker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then validated by bind.
        return bind(inflater.inflate(R.layout.item_worker, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWorkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWorkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_worker_0 passes; any other tag, or none, throws with the
        // tag in the message.
        if (!"layout/item_worker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWorkerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
