/*
 * Shows one talent as a row in item_talents_business: the head portrait is loaded through
 * BindingImage.loadImage and the real name is set as text. The constructor maps six views; the
 * root and the image and name views are found by binding tag, and the three info views by id.
 * setBean stores the talent and schedules a rebind, and executeBindings later reads the portrait
 * path and name and writes both. tvInfo, tvAddress and tvPosition are public and never written by
 * this class, so their content comes from whoever holds the binding.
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
import com.elremex.laowumerchant.bean.TalentsBean;

/**
 * Binds a TalentsBean.RetValBean into item_talents_business: head portrait and real name. The
 * info, address and wanted-job views are exposed for TalentsListAdapter to fill.
 */
public class ItemTalentsBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_info, tv_address and tv_position are id-only and take slots 3 to 5 after the two
        // bound views.
        sViewsWithIds.put(R.id.tv_info, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_position, 5);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvPosition;
    // variables
    @Nullable
    private TalentsBean.RetValBean mBean;

    /**
     * Bit 0x1 marks a new bean and 0x2 a full rebind. The initial -1 sets every bit, so the
     * binding starts out pending.
     */
    private long mDirtyFlags = -1L;
    public ItemTalentsBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 2 hold the bound views, with root rl_all at 0, and 3 to 5 the id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 1 is the portrait image and slot 2 the name text. These two are found by binding
        // tag, so their tags are cleared.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 0 is the root, exposed as rlAll so a caller can reach the whole row.
        this.rlAll = (RelativeLayout) bindings[0];
        this.rlAll.setTag(null);
        // The id-only views keep their own tags, since mapBindings found them through
        // sViewsWithIds rather than by tag.
        this.tvAddress = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[3];
        this.tvPosition = (TextView) bindings[5];
        setRootTag(root);
        // Ensures the first pass loads the image and sets the name even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because the 0x3 mask in executeBindings treats it
                // as a reason to rewrite both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains unconsumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean id is accepted. Any other id returns false and leaves the stored bean
        // unchanged.
        if (BR.bean == variableId) {
            setBean((TalentsBean.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the talent even if null, sets bit 0x1, notifies listeners and schedules a rebind. No
     * view is touched until executeBindings.
     */
    public void setBean(@Nullable TalentsBean.RetValBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public TalentsBean.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing but setBean or invalidateAll triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step lets a setBean during the update
            // raise new bits rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHeadPortrait = null;
        java.lang.String beanRealName = null;
        // The field is read once so the image and the name come from the same talent in this pass.
        com.elremex.laowumerchant.bean.TalentsBean.RetValBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both values null; the default head is shown and the name
                // cleared.
                if (bean != null) {
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                    // read bean.realName
                    beanRealName = bean.getRealName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called with a null path when no bean is set, so the image view is updated on every
            // pass that has a dirty bit.
            BindingImage.loadImage(this.mboundView1, beanHeadPortrait);
            TextViewBindingAdapter.setText(this.mboundView2, beanRealName);
        }
    }
    @NonNull
    public static ItemTalentsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTalentsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTalentsBusinessBinding>inflate(inflater, R.layout.item_talents_business, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTalentsBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTalentsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_talents_business, null, false), bindingComponent);
    }
    @NonNull
    public static ItemTalentsBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTalentsBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_talents_business carries this tag. Any other view throws
        // before the constructor casts its children.
        if (!"layout/item_talents_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTalentsBusinessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
