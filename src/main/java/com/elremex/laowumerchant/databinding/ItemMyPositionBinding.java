/*
 * Binds a JobListByCondition.RetValBean onto the item_my_position layout. bind or inflate checks
 * the root tag, the constructor takes views from the array that mapBindings fills, and
 * invalidateAll marks everything dirty so the first pass writes every bound view. setBean sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits, reads the
 * bean's fields once and writes the image and texts. mDirtyFlags is the state shared between the
 * setter and that pass, and every access to it synchronizes on this.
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
import com.elremex.laowumerchant.bean.JobListByCondition;

public class ItemMyPositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The views driven by expressions fill slots 0 to 5, so these id-only views take slots 6,
        // 7 and 8 of the 9-slot array that the constructor reads.
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
    }
    // views
    @NonNull
    public final LinearLayout all;
    @NonNull
    public final ImageView imHead;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvState;
    // variables
    @Nullable
    private JobListByCondition.RetValBean mBean;

    /**
     * Starts with every bit set; the invalidateAll at the end of the constructor then narrows it
     * to 0x2, which still counts as pending.
     */
    private long mDirtyFlags = -1L;
    public ItemMyPositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 9 must exceed the highest slot used, 8. Each bound view then gets setTag(null)
        // so its lookup tag does not linger, while tvAll, tvPrice and tvState keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.all = (LinearLayout) bindings[0];
        this.all.setTag(null);
        this.imHead = (ImageView) bindings[3];
        this.imHead.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAll = (TextView) bindings[7];
        this.tvCompanyName = (TextView) bindings[4];
        this.tvCompanyName.setTag(null);
        this.tvPrice = (TextView) bindings[6];
        this.tvState = (TextView) bindings[8];
        // Runs after every view field is assigned, since invalidateAll next schedules a pass that
        // reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 means a full refresh, and because
                // executeBindings tests the mask 0x3, it alone rewrites all bound views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 left by the constructor, counts as pending until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 maps to the bean, matching notifyPropertyChanged(BR.bean); any other id returns
        // false. A value of another type throws ClassCastException on the cast.
        if (BR.bean == variableId) {
            setBean((JobListByCondition.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable JobListByCondition.RetValBean Bean) {
        // A null bean is accepted; the next pass then writes null to each bound text view and
        // passes null to the image loader.
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps a 0x2 still pending from invalidateAll, so a bean set right after
            // construction still gets a full write.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the bean id first, then requestRebind schedules executeBindings.
        // Several setBean calls before that pass collapse into one write using the last bean.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public JobListByCondition.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing bound here is observed, so edits inside the bean reach the views only after
        // another setBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setBean arriving during the pass sets a
            // fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHeadPortrait = null;
        java.lang.String beanCountryCode = null;
        java.lang.String stringSender = null;
        java.lang.String beanCompanyName = null;
        java.lang.String beanName = null;
        java.lang.String beanRealName = null;
        com.elremex.laowumerchant.bean.JobListByCondition.RetValBean bean = mBean;

        // True for dirtyFlags 0x1 (bean set), 0x2 (invalidate) or 0x3 (both). Each local starts as
        // null and is filled only when a bean exists.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all five strings stay null.
                if (bean != null) {
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                    // read bean.countryCode
                    beanCountryCode = bean.getCountryCode();
                    // read bean.companyName
                    beanCompanyName = bean.getCompanyName();
                    // read bean.name
                    beanName = bean.getName();
                    // read bean.realName
                    beanRealName = bean.getRealName();
                }


                // read @{@string/tv_sender} + bean.realName
                stringSender = mboundView5.getResources().getString(R.string.tv_sender) + beanRealName;
        }
        // Uses the same mask as the read block, so views are written only in the pass that
        // computed the values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The head portrait string goes to BindingImage.loadImage as is, null when there is no
            // bean.
            BindingImage.loadImage(this.imHead, beanHeadPortrait);
            TextViewBindingAdapter.setText(this.mboundView1, beanName);
            TextViewBindingAdapter.setText(this.mboundView2, beanCountryCode);
            // With a null bean, beanRealName is null and Java string concatenation appends the
            // word "null" after the tv_sender text, so this view is never empty.
            TextViewBindingAdapter.setText(this.mboundView5, stringSender);
            TextViewBindingAdapter.setText(this.tvCompanyName, beanCompanyName);
        }
    }
    @NonNull
    public static ItemMyPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class and returns the binding typed as it.
        return DataBindingUtil.<ItemMyPositionBinding>inflate(inflater, R.layout.item_my_position, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and hands the view to bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.item_my_position, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyPositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string. A view from another layout, or a
        // null tag, throws RuntimeException instead of casting the wrong views.
        if (!"layout/item_my_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyPositionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
