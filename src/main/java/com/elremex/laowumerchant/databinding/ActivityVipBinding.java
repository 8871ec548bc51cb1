/*
 * Binds the activity_vip layout, which includes a tool_bar layout, to a VipActivity.VipInfo. It
 * shows the bean's phone, job, resume, worker and agency counts, each followed by the unit_ge
 * string. setBean registers the bean as observed field 1, so later property changes arrive through
 * onFieldChange and set one dirty bit per count. executeBindings copies and clears those bits
 * under the lock, rebuilds and sets only the texts whose bits are on, then rebinds the included
 * toolbar. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the toolbar
 * binding, which keeps parent and child in step.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.actitvty.VipActivity;

public class ActivityVipBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 includes tool_bar at slot 6, so mapBindings places a ToolBarBinding
        // there instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{6}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_vip1, 7);
        sViewsWithIds.put(R.id.rl_vip2, 8);
        sViewsWithIds.put(R.id.tv_vip_price, 9);
        sViewsWithIds.put(R.id.im_1, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.tv5, 15);
    }

    @NonNull
    public final ImageView im1;
    /**
     * Bits: 0x1 toolbar changed, 0x2 bean replaced or wholly changed, 0x4 phoneCount, 0x8
     * jobCount, 0x10 resumeCount, 0x20 workerCount, 0x40 agencyCount, 0x80 invalidateAll. Each
     * text's mask in executeBindings is its own bit plus 0x2 and 0x80, so 0x86 is the mask for
     * phone.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VipActivity.VipInfo mBean;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RelativeLayout rlVip1;
    @NonNull
    public final RelativeLayout rlVip2;
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvVipPrice;

    public ActivityVipBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Declares two observed fields: id 0 is dispatched as the toolbar, and id 1 is the bean
        // that setBean registers.
        super(component, root, 2);
        final Object[] bindings = ActivityVipBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds);
        this.im1 = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlVip1 = (RelativeLayout) bindings[7];
        this.rlVip2 = (RelativeLayout) bindings[8];
        this.toolbar = (ToolBarBinding) bindings[6];
        // Attaches the included binding as a child of this one.
        this.setContainedBinding(this.toolbar);
        this.tv1 = (TextView) bindings[11];
        this.tv2 = (TextView) bindings[12];
        this.tv3 = (TextView) bindings[13];
        this.tv4 = (TextView) bindings[14];
        this.tv5 = (TextView) bindings[15];
        this.tvVipPrice = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every text mask contains, so all five texts are rebuilt. The
            // toolbar keeps its own flags, so it is invalidated separately.
            this.mDirtyFlags = 128L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            this.setBean((VipActivity.VipInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable final VipActivity.VipInfo Bean) {
        // Watches the new bean as field 1, so its property notifications reach onChangeBean.
        this.updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x2 is in every text mask, so a new bean redraws all five counts.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public VipActivity.VipInfo getBean() {
        return this.mBean;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolBarBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeBean((VipActivity.VipInfo)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeToolbar(final ToolBarBinding Toolbar, final int fieldId) {
        // No mask in executeBindings tests bit 0x1 on its own. The toolbar is rebound through
        // executeBindingsOn on every pass regardless.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives each bean property its own bit, so a change to one count redraws only its TextView.
     * BR._all, meaning every property changed, sets 0x2 just as a new bean does. Unknown property
     * ids return false and mark nothing.
     */
    private boolean onChangeBean(final VipActivity.VipInfo Bean, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.phoneCount) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.jobCount) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.resumeCount) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.workerCount) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.agencyCount) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VipActivity.VipInfo Bean = this.mBean;
        String jobCountText = null;
        String resumeCountText = null;
        String phoneCountText = null;
        String agencyCountText = null;
        String workerCountText = null;
        // 0xFE is every bit except the toolbar's 0x1, so a toolbar-only change skips all string
        // building.
        if ((dirtyFlags & 0xFEL) != 0x0L) {
            if ((dirtyFlags & 0xA2L) != 0x0L) {
                // Example: a workerCount notification sets 0x20, and 0x20 & 0xA2 is nonzero, so
                // with a count of 5 the text becomes "5" followed by the unit_ge string. 0x20
                // misses the other four masks, so those texts are left alone. A null bean shows 0.
                workerCountText = String.valueOf((Bean == null) ? 0 : Bean.getWorkerCount()) + this.mboundView4.getResources().getString(R.string.unit_ge);
            }
            if ((dirtyFlags & 0x8AL) != 0x0L) {
                jobCountText = String.valueOf((Bean == null) ? 0 : Bean.getJobCount()) + this.mboundView2.getResources().getString(R.string.unit_ge);
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                agencyCountText = String.valueOf((Bean == null) ? 0 : Bean.getAgencyCount()) + this.mboundView5.getResources().getString(R.string.unit_ge);
            }
            if ((dirtyFlags & 0x92L) != 0x0L) {
                resumeCountText = String.valueOf((Bean == null) ? 0 : Bean.getResumeCount()) + this.mboundView3.getResources().getString(R.string.unit_ge);
            }
            if ((dirtyFlags & 0x86L) != 0x0L) {
                phoneCountText = String.valueOf((Bean == null) ? 0 : Bean.getPhoneCount()) + this.mboundView1.getResources().getString(R.string.unit_ge);
            }
        }
        // Uses the same masks as the string building above, so a text is set only when its string
        // was built in this pass; otherwise null would overwrite the current text.
        if ((dirtyFlags & 0x86L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, phoneCountText);
        }
        if ((dirtyFlags & 0x8AL) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, jobCountText);
        }
        if ((dirtyFlags & 0x92L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, resumeCountText);
        }
        if ((dirtyFlags & 0xA2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, workerCountText);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView5, agencyCountText);
        }
        // Rebinds the included toolbar last, after this binding's own views.
        this.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar, so both bindings share one lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityVipBinding)DataBindingUtil.inflate(inflater, R.layout.activity_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.activity_vip, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_vip root tag by throwing a
        // RuntimeException.
        if (!"layout/activity_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipBinding(bindingComponent, view);
    }
}
