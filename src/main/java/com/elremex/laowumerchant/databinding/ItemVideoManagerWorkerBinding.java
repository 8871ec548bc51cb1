/*
 * Connects a video list entry to one list row: the constructor captures seven views from the
 * inflated tree and schedules a first bind, setBean stores the entry and marks it dirty, and
 * executeBindings later copies its image path, title and summary onto the row. A long bit mask,
 * guarded by synchronizing on the binding, records what changed between the setter and the pass
 * that applies it, and that pass clears the mask. The static inflate and bind helpers create
 * instances, and bind refuses a view whose root tag does not name this layout.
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
 * Binds a VideoListBean.RetValBean into item_video_manager_worker: cover image, title and
 * summary. The audit state and the add-work / sync actions are exposed for
 * VideoManagerWorkerAdapter to set.
 */
public class ItemVideoManagerWorkerBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_state, tv_add_work and tv_sync are id-only and take slots 4 to 6 after the three
        // bound views.
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.tv_add_work, 5);
        sViewsWithIds.put(R.id.tv_sync, 6);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvAddWork;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvSync;
    // variables
    @Nullable
    private VideoListBean.RetValBean mBean;

    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh; invalidateAll in the constructor
     * replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;
    public ItemVideoManagerWorkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Seven slots: 0 to 3 hold the bound views, with root rl_all at 0, and 4 to 6 the id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        // Clearing the tag once the view is held removes the binding marker that mapBindings
        // matched.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlAll = (RelativeLayout) bindings[0];
        this.rlAll.setTag(null);
        // The id-only views were found by id, not tag, and their tags are not touched here.
        this.tvAddWork = (TextView) bindings[5];
        this.tvState = (TextView) bindings[4];
        this.tvSync = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty so the first pass fills the row even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 alone is enough because executeBindings acts on
                // either bit of 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false without touching state, so the caller can tell the
        // variable is not declared here.
        if (BR.bean == variableId) {
            setBean((VideoListBean.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable VideoListBean.RetValBean Bean) {
        // The bean is stored before the flag is set, so the pass requested below reads the new
        // value.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first; requestRebind then schedules executeBindings rather
        // than running it here.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public VideoListBean.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a setBean arriving during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanImgPath = null;
        java.lang.String beanTitle = null;
        java.lang.String beanSummary = null;
        com.elremex.laowumerchant.bean.VideoListBean.RetValBean bean = mBean;

        // Example: after setBean the mask is 0x1 and 0x1 & 0x3 is non-zero; after invalidateAll it
        // is 0x2 and the test also passes; only a cleared mask of 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three values null; the texts are cleared and the cover
                // keeps its picture.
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

            // Even a null path is passed on to BindingImage.loadNormalImage.
            BindingImage.loadNormalImage(this.mboundView1, beanImgPath);
            TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView3, beanSummary);
        }
    }
    @NonNull
    public static ItemVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and attaches the row to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemVideoManagerWorkerBinding>inflate(inflater, R.layout.item_video_manager_worker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoManagerWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, so the tag check there
        // applies.
        return bind(inflater.inflate(R.layout.item_video_manager_worker, null, false), bindingComponent);
    }
    @NonNull
    public static ItemVideoManagerWorkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoManagerWorkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written by the layout must read layout/item_video_manager_worker_0; any
        // other view, including one with no tag, is rejected with a RuntimeException naming its
        // tag.
        if (!"layout/item_video_manager_worker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoManagerWorkerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
