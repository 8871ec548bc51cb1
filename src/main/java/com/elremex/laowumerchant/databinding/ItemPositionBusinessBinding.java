/*
 * Fills an item_position_business row from one RetValBean. The bean's head portrait, company name
 * and name go to the image view and two text views, while the sender, price, total and state views
 * are only exposed for callers to set. setBean, or setVariable with BR.bean, stores the bean, sets
 * a dirty bit and requests a rebind. The library later runs executeBindings, which takes the flags
 * under the lock and pushes the values. Two dirty bits are used: 1 for a new bean and 2 for
 * invalidateAll. Either one makes executeBindings rewrite all three bound views.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.business.bean.JobListBusi.RetValBean;

public class ItemPositionBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private RetValBean mBean;
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView imHead;
    @NonNull
    public final LinearLayout rlAll;
    @NonNull
    public final TextView tvAllMoney;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvPositionName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSender;
    @NonNull
    public final TextView tvState;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to the views that executeBindings writes, so these four IDs take slots 4
        // to 7.
        sViewsWithIds.put(R.id.tv_sender, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_all_money, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
    }

    public ItemPositionBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the three bound views and the four IDs listed in the static
        // block.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) mapBindings[2];
        this.imHead.setTag(null);
        this.rlAll = (LinearLayout) mapBindings[0];
        this.rlAll.setTag(null);
        this.tvAllMoney = (TextView) mapBindings[6];
        this.tvCompanyName = (TextView) mapBindings[3];
        this.tvCompanyName.setTag(null);
        this.tvPositionName = (TextView) mapBindings[1];
        this.tvPositionName.setTag(null);
        this.tvPrice = (TextView) mapBindings[5];
        this.tvSender = (TextView) mapBindings[4];
        this.tvState = (TextView) mapBindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything. It replaces the initial -1 rather than adding to it.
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
            // An object passed with BR.bean that is not a RetValBean throws ClassCastException
            // here. Any other id returns false without storing anything.
            setBean((RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable RetValBean Bean) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of this binding hear of the new bean first. requestRebind then schedules
        // executeBindings instead of updating views now, so the views show whatever bean is stored
        // when that pass runs.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public RetValBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setBean racing with this pass sets
            // bit 1 again and gets a pass of its own.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RetValBean bean = this.mBean;
        String head = null;
        String company = null;
        String position = null;
        // Values are read only when a flag is set and a bean exists. Example: after invalidateAll
        // with no bean, flags are 2 and 2 & 3 is 2, but the null check fails, so all three values
        // stay null.
        if (!((dirtyFlags & 3) == 0 || bean == null)) {
            head = bean.getHeadPortrait();
            company = bean.getCompanyName();
            position = bean.getName();
        }
        // The views are written even with a null bean, so clearing the bean sets the company and
        // position text to null and passes null to the image call.
        if ((dirtyFlags & 3) != 0) {
            BindingImage.loadImage(this.imHead, head);
            TextViewBindingAdapter.setText(this.tvCompanyName, company);
            TextViewBindingAdapter.setText(this.tvPositionName, position);
        }
    }

    @NonNull
    public static ItemPositionBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPositionBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil lets a given parent receive the row. The cast relies on
        // this layout resource producing this binding type.
        return (ItemPositionBusinessBinding) DataBindingUtil.inflate(inflater, R.layout.item_position_business, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPositionBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPositionBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_position_business, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPositionBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPositionBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with the item_position_business layout marker, throwing with
        // the tag that was found.
        if ("layout/item_position_business_0".equals(view.getTag())) {
            return new ItemPositionBusinessBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a RetValBean reach the views only
        // through another setBean or invalidateAll.
        return false;
    }
}
