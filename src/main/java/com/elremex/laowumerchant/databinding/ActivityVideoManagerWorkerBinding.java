/*
 * Exposes the worker video-manager layout's views as fields: the root, a back area, a back icon, a
 * MagicIndicator tab strip, an add icon and a ViewPager. None of them takes bound values. The
 * constructor fills the fields from the id-to-slot map and schedules one pass through
 * invalidateAll. That pass only clears the dirty bit, so pending-binding checks report false
 * afterwards until the next invalidateAll.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elremex.laowumerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityVideoManagerWorkerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView imAdd;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final ViewPager viewPage;

    static {
        sViewsWithIds.put(R.id.rl_back, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.im_add, 4);
        sViewsWithIds.put(R.id.view_page, 5);
    }

    public ActivityVideoManagerWorkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 to 5 come from the id map, with imAdd in 4 and the pager in 5, 6
        // slots in all.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imAdd = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared; the children carry no bound expressions.
        this.rootLayout.setTag(null);
        this.rlBack = (RelativeLayout) bindings[1];
        this.tabLayout = (MagicIndicator) bindings[3];
        this.toolbarBack = (ImageView) bindings[2];
        this.viewPage = (ViewPager) bindings[5];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since executeBindings has nothing to decide by it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing; there is no variable to set.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is touched.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ActivityVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVideoManagerWorkerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_manager_worker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_video_manager_worker, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoManagerWorkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoManagerWorkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, makes bind throw.
        if (!"layout/activity_video_manager_worker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityVideoManagerWorkerBinding(bindingComponent, view);
        }
    }
}
