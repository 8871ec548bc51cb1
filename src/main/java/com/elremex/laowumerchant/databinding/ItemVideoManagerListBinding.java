/*
 * Shows one video in item_video_manager_list: the cover is loaded through
 * BindingImage.loadNormalImage, and the title and summary are set as text. The constructor maps
 * four tagged views and marks a full rebind. setBean stores the video and schedules a rebind.
 * executeBindings then reads the image path, title and summary from the stored bean and writes all
 * three views together. The views are public fields, so callers can reach them directly as well.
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
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.bean.VideoListBean;

/**
 * Binds a VideoListBean.RetValBean into item_video_manager_list: cover image, title and summary.
 * The row itself (rl_all) is exposed for VideoManagerListAdapter's click.
 */
public class ItemVideoManagerListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the root and the three bound views are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imCover;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private VideoListBean.RetValBean mBean;

    /**
     * Bit 0x1 marks a new bean and 0x2 a full rebind. Starting at -1 sets every bit, so the
     * binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoManagerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root rl_all at 0 and the bound cover, title and summary at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imCover = (ImageView) bindings[1];
        // Each view was found by its binding tag, so each tag is cleared once the view is held in
        // a field.
        this.imCover.setTag(null);
        this.rlAll = (RelativeLayout) bindings[0];
        this.rlAll.setTag(null);
        this.tvSummary = (TextView) bindings[3];
        this.tvSummary.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Links this binding to the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Forces the first pass to load the cover and set both texts even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so all three views are rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set and not yet consumed by executeBindings.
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
            setBean((VideoListBean.RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable VideoListBean.RetValBean Bean) {
        // Stores the video even if null, sets bit 0x1, notifies listeners and schedules a rebind.
        // The views change only when executeBindings runs.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public VideoListBean.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setBean during the update
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanImgPath = null;
        java.lang.String beanTitle = null;
        java.lang.String beanSummary = null;
        // One read of the field keeps the cover, title and summary from the same video in this
        // pass.
        VideoListBean.RetValBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean all three values stay null, and those nulls are still written
            // below, clearing a reused row.
            if (bean != null) {
                // read bean.imgPath
                beanImgPath = bean.getImgPath();
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.summary
                beanSummary = bean.getSummary();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover goes through loadNormalImage with the path read above, which is null when
            // no bean is set.
            BindingImage.loadNormalImage(this.imCover, beanImgPath);
            TextViewBindingAdapter.setText(this.tvSummary, beanSummary);
            TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }

    @NonNull
    public static ItemVideoManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoManagerListBinding>inflate(inflater, R.layout.item_video_manager_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then routes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.item_video_manager_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoManagerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoManagerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_video_manager_list carries this tag. Any other view
        // throws before its children are cast.
        if (!"layout/item_video_manager_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoManagerListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
