/*
 * Binds the bottom_item_busi layout. Four ImageViews, four label TextViews and one more TextView
 * inside a root LinearLayout are looked up once by id and kept in public final fields for callers
 * to update directly. Nothing is bound by expression: there are no variables or observed fields,
 * so mDirtyFlags only records that a pass is pending, and executeBindings merely clears it. The
 * static inflate and bind methods create instances, and bind first checks the root view's layout
 * tag.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

public class BottomItemBusiBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView allUnreadNumber;
    @NonNull
    public final ImageView imHome;
    @NonNull
    public final ImageView imPosition;
    @NonNull
    public final ImageView imTalents;
    @NonNull
    public final ImageView imWorker;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView tvCommunity;
    @NonNull
    public final TextView tvDiscover;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final TextView tvPosition;

    static {
        // There are no includes, so slot positions come only from this id table plus the root at
        // slot 0.
        sIncludes =null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must agree with the index the constructor reads. For example,
        // R.id.im_worker is put at 8 and imWorker is read from bindings[8], while R.id.tv_mine at
        // 2 becomes tvMine.
        sViewsWithIds.put(R.id.im_home, 1);
        sViewsWithIds.put(R.id.tv_mine, 2);
        sViewsWithIds.put(R.id.im_talents, 3);
        sViewsWithIds.put(R.id.tv_position, 4);
        sViewsWithIds.put(R.id.im_position, 5);
        sViewsWithIds.put(R.id.tv_discover, 6);
        sViewsWithIds.put(R.id.all_unread_number, 7);
        sViewsWithIds.put(R.id.im_worker, 8);
        sViewsWithIds.put(R.id.tv_community, 9);
    }

    public BottomItemBusiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observed local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Fills ten entries, one per slot; each cast below assumes the widget type the layout
        // declares for that id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allUnreadNumber = (TextView) bindings[7];
        this.imHome = (ImageView) bindings[1];
        this.imPosition = (ImageView) bindings[5];
        this.imTalents = (ImageView) bindings[3];
        this.imWorker = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, and it is cleared once the root is found.
        this.mboundView0.setTag(null);
        this.tvCommunity = (TextView) bindings[9];
        this.tvDiscover = (TextView) bindings[6];
        this.tvMine = (TextView) bindings[2];
        this.tvPosition = (TextView) bindings[4];
        setRootTag(root);
        // The first pass is scheduled right away, so hasPendingBindings reports true until it
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // No view takes a bound value, so the pass consists only of resetting the flag under the
        // lock.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BottomItemBusiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomItemBusiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is fixed to bottom_item_busi, and DataBindingUtil attaches the inflated view
        // to root only when attachToRoot is true.
        return DataBindingUtil.<BottomItemBusiBinding>inflate(inflater, R.layout.bottom_item_busi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomItemBusiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomItemBusiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.bottom_item_busi, null, false), bindingComponent);
    }
    @NonNull
    public static BottomItemBusiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomItemBusiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing tag, meaning anything but layout/bottom_item_busi_0, throws
        // RuntimeException reporting the tag it found.
        if (!"layout/bottom_item_busi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomItemBusiBinding(bindingComponent, view);
    }

}
