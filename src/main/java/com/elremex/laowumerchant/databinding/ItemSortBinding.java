/*
 * Holds the views of the item_sort row and writes the name of a SortData into tv_province. A
 * caller gets an instance from inflate or bind. The constructor maps three views and marks a full
 * rebind, so the first pending pass writes the text even if setData is never called. setData
 * stores the item, sets a dirty bit and schedules a rebind. executeBindings later takes and clears
 * the bits under the lock and updates the view only if a bit was set; the letter view is never
 * written by this class.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.SortData;

/**
 * Binds a SortData into item_sort, showing its name in tv_province. The letter header is exposed
 * for SortAdapter to show on the first row of each section.
 */
public class ItemSortBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // letter is id-only and comes after the bound tv_province (slot 1), so it takes slot 2.
        sViewsWithIds.put(R.id.letter, 2);
    }
    // views
    @NonNull
    public final TextView letter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvProvince;
    // variables
    @Nullable
    private SortData mData;

    /**
     * Bit 0x1 means a new data item and 0x2 a full rebind. Starting at -1 sets every bit, so the
     * object counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    public ItemSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root layout at 0, tv_province at 1 and letter at 2. Letter is found by
        // id through sViewsWithIds rather than by a binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.letter = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags that mapBindings used to find the root and tv_province are cleared
        // here. Letter, found by id, keeps whatever tag it had.
        this.mboundView0.setTag(null);
        this.tvProvince = (TextView) bindings[1];
        this.tvProvince.setTag(null);
        // Links the binding to its root view, so the standard DataBindingUtil.getBinding lookup
        // can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them. 0x2 alone already passes the 0x3
                // mask in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether data or full rebind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is data; other ids are refused and return false.
        if (BR.data == variableId) {
            setData((SortData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item even when it is null, sets bit 0x1, notifies property listeners and then
     * schedules a rebind. The text view changes only when executeBindings runs, not inside this
     * call.
     */
    public void setData(@Nullable SortData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Nullable
    public SortData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step matters. A setData that arrives
            // during the update sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.elremex.laowumerchant.bean.SortData data = mData;

        // 0x3 means the data changed (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data leaves the name null, and tv_province is cleared.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvProvince, dataName);
        }
    }
    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSortBinding>inflate(inflater, R.layout.item_sort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied. The result then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_sort, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_sort carries this tag. Any other view throws here, before
        // the constructor casts its children.
        if (!"layout/item_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSortBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
