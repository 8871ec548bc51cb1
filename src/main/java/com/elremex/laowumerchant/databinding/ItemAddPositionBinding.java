/*
 * Shows a JobListByCondition.RetValBean in a position list item by writing the bean's name and
 * country code into two text views. inflate() or bind() checks the root tag, and then the
 * constructor maps eight slots and keeps the views. A dirty mask with 0x1 for a new bean and 0x2
 * for full invalidation is raised by setBean and invalidateAll. executeBindings reads and clears
 * the mask under the lock, then reads the bean's getters and sets both texts. The slide layout,
 * price, tag and divider views are exposed but never written here.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.JobListByCondition;

public class ItemAddPositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Read only in executeBindings. onFieldChange ignores changes, so editing the bean in place
     * shows nothing until setBean or invalidateAll runs again.
     */
    @Nullable
    private JobListByCondition.RetValBean mBean;
    @NonNull
    public final LinearLayout rlAll;
    @NonNull
    public final RelativeLayout rlSlide;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * All bits set until the constructor's invalidateAll narrows the mask to 0x2, so a rebind is
     * pending from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final View view;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Covers slots 3 to 7. Slots 0, 1 and 2 hold the root, tvName and the unnamed text view
        // that shows the country code.
        sViewsWithIds.put(R.id.rl_slide, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.rl_all, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
    }

    public ItemAddPositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // This view has no id in the table, so it is kept private and only receives the country
        // code.
        this.mboundView2.setTag(null);
        this.rlAll = (LinearLayout) bindings[5];
        this.rlSlide = (RelativeLayout) bindings[3];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPrice = (TextView) bindings[7];
        this.tvTag = (TextView) bindings[6];
        this.view = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit, and 0x2 alone still passes the 0x3 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false. A value of another type for bean throws
        // ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((com.elremex.laowumerchant.bean.JobListByCondition.RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable JobListByCondition.RetValBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public JobListByCondition.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a concurrent setBean's 0x1 bit for the next
        // pass instead of erasing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanBeanCountryCode = null;
        java.lang.String beanBeanName = null;
        com.elremex.laowumerchant.bean.JobListByCondition.RetValBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves both strings null, and those nulls are still passed to both text
            // views.
            if (bean != null) {
                // read bean.countryCode
                beanBeanCountryCode = bean.getCountryCode();
                // read bean.name
                beanBeanName = bean.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For a bean with name "Welder" and country code "VN", tvName shows "Welder" and the
            // unnamed view shows "VN".
            TextViewBindingAdapter.setText(this.mboundView2, beanBeanCountryCode);
            TextViewBindingAdapter.setText(this.tvName, beanBeanName);
        }
    }

    @NonNull
    public static ItemAddPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The overloads without a component use DataBindingUtil's default component.
        return (ItemAddPositionBinding) DataBindingUtil.<ItemAddPositionBinding>inflate(inflater, R.layout.item_add_position, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAddPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemAddPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and reuses bind(), so the tag check still applies.
        return bind(inflater.inflate(R.layout.item_add_position, null, false), bindingComponent);
    }


    @NonNull
    public static ItemAddPositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that quotes the tag found.
        if (!"layout/item_add_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemAddPositionBinding(bindingComponent, view);
    }
}
