/*
 * Binds one ProgressListBean into an item_record row. The bean's progress string goes into an
 * unnamed text view, while the time view is only exposed for callers to fill. setBean and
 * setVariable store the bean, mark dirty bit 1 and request a rebind, and invalidateAll marks bit
 * 2. executeBindings clears the flags under the lock and writes the text when either bit is set.
 * The root and the progress text view stay private, so callers cannot reach them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.RecordDetailBean.RetValBean.ProgressListBean;

public class ItemRecordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private ProgressListBean mBean;
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvTime;

    static {
        // The progress view is bound and takes slot 1, so tv_time, the only ID-mapped view, gets
        // slot 2.
        sViewsWithIds.put(R.id.tv_time, 2);
    }

    public ItemRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the progress view at 1 and the time view at 2.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.tvTime = (TextView) mapBindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the progress text to be rewritten even if no bean was ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            // A BR.bean value that is not a ProgressListBean throws ClassCastException here. Other
            // ids return false and leave the bean unchanged.
            setBean((ProgressListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable ProgressListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding hear of the new bean first. The text view changes only when
        // the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public ProgressListBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reads and clears under the lock, so a setBean arriving mid-pass raises bit 1 again
            // for another pass.
            this.mDirtyFlags = 0;
        }
        String progress = null;
        ProgressListBean bean = this.mBean;
        // Example: setBean(null) leaves the flags at 1, and 1 & 3 is 1. The null check then skips
        // getProgress, so progress stays null.
        if (!((dirtyFlags & 3) == 0 || bean == null)) {
            progress = bean.getProgress();
        }
        // The write happens whenever a bit is set, so a null bean sets the progress text to null
        // rather than keeping the old text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, progress);
        }
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then requires the item_record layout tag.
        return bind(inflater.inflate(R.layout.item_record, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_record marker throws, naming the tag it found.
        if ("layout/item_record_0".equals(view.getTag())) {
            return new ItemRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits inside the bean need another setBean or
        // invalidateAll to show.
        return false;
    }
}
