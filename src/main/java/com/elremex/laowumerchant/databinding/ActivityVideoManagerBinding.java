/*
 * Exposes the video-manager layout's views as fields: the root, a back area, a back icon, a
 * MagicIndicator tab strip and a ViewPager. None of them is bound to a variable or an expression.
 * The constructor resolves the views through the id-to-slot map and calls invalidateAll, which
 * sets a single dirty bit. executeBindings only clears that bit, so hasPendingBindings turns false
 * after the first pass and stays false until invalidateAll is called again.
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

public class ActivityVideoManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below, which runs after this initializer, so the map is never
     * null when it is used.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlBack;
    @NonNull
    public final MagicIndicator tabLayout;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final ViewPager viewPage;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rl_back, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_page, 4);
    }

    public ActivityVideoManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, and 1 to 4 are the views mapped in the static block, 5 slots in
        // all.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since no child view takes bound values.
        this.rootLayout.setTag(null);
        this.rlBack = (RelativeLayout) bindings[1];
        this.tabLayout = (MagicIndicator) bindings[3];
        this.toolbarBack = (ImageView) bindings[2];
        this.viewPage = (ViewPager) bindings[4];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit only records that a pass is pending; no view depends on it.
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
        // Accepts any id and always returns true without storing anything, because this layout
        // declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clears the flag and nothing else; no view is updated here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityVideoManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVideoManagerBinding) DataBindingUtil.inflate(inflater, R.layout.activity_video_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_video_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws.
        if (!"layout/activity_video_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityVideoManagerBinding(bindingComponent, view);
        }
    }
}
