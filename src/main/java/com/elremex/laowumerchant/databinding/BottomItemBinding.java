/*
 * Binds the bottom_item layout, a root LinearLayout holding four ImageViews, four label TextViews
 * and one more TextView, allUnreadNumber. It finds those nine child views once by id and exposes
 * them as public final fields, so callers set images and text on them directly. There are no
 * variables or observed fields, so the dirty flag only marks that a pass is pending, and
 * executeBindings just clears it. The static inflate and bind methods build instances after
 * checking the root's layout tag.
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

public class BottomItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView allUnreadNumber;
    @NonNull
    public final ImageView imHome;
    @NonNull
    public final ImageView imMessage;
    @NonNull
    public final ImageView imPosition;
    @NonNull
    public final ImageView imTalent;
    /**
     * Only bit 0x1, from invalidateAll, is ever set; the value -1 lasts until the constructor
     * calls it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvTalent;

    static {
        // There are no included layouts; each id below gets a slot from 1 to 9 in the bindings
        // array, and the root takes slot 0.
        sIncludes =null;
        sViewsWithIds = new SparseIntArray();
        // Each slot here must agree with the index the constructor reads. For example,
        // R.id.im_home goes to slot 1 and imHome is read from bindings[1], so changing one number
        // needs the other changed too.
        sViewsWithIds.put(R.id.im_home, 1);
        sViewsWithIds.put(R.id.tv_home, 2);
        sViewsWithIds.put(R.id.im_talent, 3);
        sViewsWithIds.put(R.id.tv_talent, 4);
        sViewsWithIds.put(R.id.im_position, 5);
        sViewsWithIds.put(R.id.tv_position, 6);
        sViewsWithIds.put(R.id.all_unread_number, 7);
        sViewsWithIds.put(R.id.im_message, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
    }

    public BottomItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares zero observed local fields, so there is nothing for onFieldChange to react to.
        super(bindingComponent, root, 0);
        // Fills ten slots, the root plus nine id-mapped views; each cast assumes the widget type
        // the layout gives that id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.allUnreadNumber = (TextView) bindings[7];
        this.imHome = (ImageView) bindings[1];
        this.imMessage = (ImageView) bindings[8];
        this.imPosition = (ImageView) bindings[5];
        this.imTalent = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is found by its tag, and clearing the tag afterwards frees it for the app's
        // use.
        this.mboundView0.setTag(null);
        this.tvHome = (TextView) bindings[2];
        this.tvMessage = (TextView) bindings[9];
        this.tvPosition = (TextView) bindings[6];
        this.tvTalent = (TextView) bindings[4];
        setRootTag(root);
        // Leaves a pass pending, so hasPendingBindings is true until executeBindings has run once.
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
        // Always returns false, since no fields are observed.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound here; the pass only resets the flag under the lock, so
        // hasPendingBindings turns false.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BottomItemBinding>inflate(inflater, R.layout.bottom_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.bottom_item, null, false), bindingComponent);
    }
    @NonNull
    public static BottomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BottomItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged anything other than layout/bottom_item_0, or not tagged at all, throws
        // RuntimeException with the tag it found.
        if (!"layout/bottom_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomItemBinding(bindingComponent, view);
    }

}
