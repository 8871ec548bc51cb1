/*
 * Wraps the item_position_agency row layout. It looks up the root layout and five text views by ID
 * once and exposes them as final fields. It binds no data itself, so callers fill the text views
 * directly. Each static inflate and bind method ends in the constructor, which maps the views and
 * then marks the binding dirty so the library schedules one binding pass. The dirty flag is the
 * only mutable state, and it is read and written under the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

public class ItemPositionAgencyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout all;
    @NonNull
    public final TextView tvAgency;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvBond;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    
    static {
        sIncludes = null;
        // Maps view IDs to slots of the array that mapBindings fills. Slot 0 holds the top view,
        // so these five IDs take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        ItemPositionAgencyBinding.sViewsWithIds.put(R.id.tv_name, 1);
        ItemPositionAgencyBinding.sViewsWithIds.put(R.id.tv_all, 2);
        ItemPositionAgencyBinding.sViewsWithIds.put(R.id.tv_bond, 3);
        ItemPositionAgencyBinding.sViewsWithIds.put(R.id.tv_price, 4);
        ItemPositionAgencyBinding.sViewsWithIds.put(R.id.tv_agency, 5);
    }
    
    public ItemPositionAgencyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The count 6 must equal the top view plus the five mapped IDs. Each cast below reads the
        // slot given to its ID in the static table, so moving an ID's slot there means changing
        // the matching cast here.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemPositionAgencyBinding.sIncludes, ItemPositionAgencyBinding.sViewsWithIds);
        this.all = (RelativeLayout)mapBindings[0];
        // Clears the root's layout marker tag, the same tag that bind compares before
        // constructing.
        this.all.setTag(null);
        this.tvAgency = (TextView)mapBindings[5];
        this.tvAll = (TextView)mapBindings[2];
        this.tvBond = (TextView)mapBindings[3];
        this.tvName = (TextView)mapBindings[1];
        this.tvPrice = (TextView)mapBindings[4];
        this.setRootTag(root);
        // Overwrites the initial -1 with the single all-dirty bit and requests a rebind.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run once after the last
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // No variables are declared for this layout, so the id and value are ignored.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under the lock pairs with invalidateAll, so a request made
            // during a pass sets the flag again for the next pass. No view is updated because no
            // variable exists.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
    
    @NonNull
    public static ItemPositionAgencyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemPositionAgencyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.item_position_agency, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ItemPositionAgencyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemPositionAgencyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent. bind then checks the layout tag.
        return bind(layoutInflater.inflate(R.layout.item_position_agency, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ItemPositionAgencyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemPositionAgencyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view carrying the item_position_agency layout tag passes. Any other view throws,
        // with the tag it had in the message.
        if ("layout/item_position_agency_0".equals(view.getTag())) {
            return new ItemPositionAgencyBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, since the super constructor was given a count of 0,
        // so no field change triggers a rebind.
        return false;
    }
}
