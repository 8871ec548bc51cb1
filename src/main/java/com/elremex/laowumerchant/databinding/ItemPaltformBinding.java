/*
 * Binds an ApplyRecordList.RetValBean onto the item_paltform layout, and also accepts a View
 * variable that it stores. The constructor picks views out of a 15-slot array and requests a full
 * pass. setBean marks bit 0x2 and schedules a rebind. executeBindings takes and clears the bits
 * under the lock and reads the bean once. It loads the portrait, writes realName and telephone,
 * and shows or hides rlAdd from isOpen. Layout tag checks in bind keep the casts in the
 * constructor matched to the right view tree.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.bean.ApplyRecordList;

public class ItemPaltformBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views driven by expressions use slots 0 to 4, so these id-only views run from 5 to 14,
        // and 14 is why mapBindings is asked for 15 slots.
        sViewsWithIds.put(R.id.rl_all, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
        sViewsWithIds.put(R.id.im_open, 8);
        sViewsWithIds.put(R.id.radio_group, 9);
        sViewsWithIds.put(R.id.rb_1, 10);
        sViewsWithIds.put(R.id.rb_2, 11);
        sViewsWithIds.put(R.id.rb_3, 12);
        sViewsWithIds.put(R.id.rb_4, 13);
        sViewsWithIds.put(R.id.tv_sure, 14);
    }
    // views
    @NonNull
    public final ImageView imHead;
    @NonNull
    public final ImageView imOpen;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rb1;
    @NonNull
    public final RadioButton rb2;
    @NonNull
    public final RadioButton rb3;
    @NonNull
    public final RadioButton rb4;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlAll;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTime;
    // variables
    @Nullable
    private View mView;
    @Nullable
    private ApplyRecordList.RetValBean mBean;

    private long mDirtyFlags = -1L;
    public ItemPaltformBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Bound views (imHead, mboundView0, rlAdd, tvAddress, tvName) get setTag(null) after
        // lookup; the id-only views keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[1];
        this.imHead.setTag(null);
        this.imOpen = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup = (RadioGroup) bindings[9];
        this.rb1 = (RadioButton) bindings[10];
        this.rb2 = (RadioButton) bindings[11];
        this.rb3 = (RadioButton) bindings[12];
        this.rb4 = (RadioButton) bindings[13];
        this.rlAdd = (RelativeLayout) bindings[4];
        this.rlAdd.setTag(null);
        this.rlAll = (RelativeLayout) bindings[5];
        this.tvAddress = (TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvState = (TextView) bindings[7];
        this.tvSure = (TextView) bindings[14];
        this.tvTime = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit in this class, since 0x1 and 0x2 belong to the two
                // variables.
                mDirtyFlags = 0x4L;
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
        // Checks the view id before the bean id; any other id leaves variableSet false. A value of
        // the wrong type throws ClassCastException on the cast.
        if (BR.view == variableId) {
            setView((View) variable);
        }
        else if (BR.bean == variableId) {
            setBean((ApplyRecordList.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set and no rebind is requested here.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    @Nullable
    public View getView() {
        return mView;
    }

    public void setBean(@Nullable ApplyRecordList.RetValBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 is the bean bit, one of the two bits in the 0x6 mask that executeBindings
            // tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public ApplyRecordList.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a setBean made during the
            // pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanUserHeadPortrait = null;
        boolean beanIsOpen = false;
        int beanIsOpenViewVISIBLEViewGONE = 0;
        java.lang.String beanTelephone = null;
        java.lang.String beanRealName = null;
        com.elremex.laowumerchant.bean.ApplyRecordList.RetValBean bean = mBean;

        // The mask 0x6 matches the bean bit and the refresh bit; bit 0x1 by itself does not
        // trigger a write.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the strings stay null and beanIsOpen stays false.
                if (bean != null) {
                    // read bean.userHeadPortrait
                    beanUserHeadPortrait = bean.getUserHeadPortrait();
                    // read bean.isOpen
                    beanIsOpen = bean.isOpen();
                    // read bean.telephone
                    beanTelephone = bean.getTelephone();
                    // read bean.realName
                    beanRealName = bean.getRealName();
                }
            // These extra bits change only the local copy and record which branch of the isOpen
            // choice applies. The writes below do not test them.
            if ((dirtyFlags & 0x6L) != 0) {
                // Example: isOpen true sets 0x10 and gives VISIBLE; false, including the null-bean
                // case, sets 0x8 and gives GONE.
                if(beanIsOpen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read bean.isOpen ? View.VISIBLE : View.GONE
            beanIsOpenViewVISIBLEViewGONE = ((beanIsOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the read block, so all four views are written together or not at all.
        if ((dirtyFlags & 0x6L) != 0) {

            // The user portrait string goes to BindingImage.loadImage as is, null when there is no
            // bean.
            BindingImage.loadImage(this.imHead, beanUserHeadPortrait);
            // GONE removes rlAdd from layout entirely, so the row shrinks when isOpen is false
            // rather than leaving a blank gap.
            this.rlAdd.setVisibility(beanIsOpenViewVISIBLEViewGONE);
            // tvAddress shows the bean's telephone value, not an address field.
            TextViewBindingAdapter.setText(this.tvAddress, beanTelephone);
            TextViewBindingAdapter.setText(this.tvName, beanRealName);
        }
    }
    @NonNull
    public static ItemPaltformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPaltformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves item_paltform to this class, so the returned binding is typed
        // without a cast here.
        return DataBindingUtil.<ItemPaltformBinding>inflate(inflater, R.layout.item_paltform, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPaltformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPaltformBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.item_paltform, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPaltformBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPaltformBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else throws
        // RuntimeException before any cast runs.
        if (!"layout/item_paltform_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPaltformBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): bean.isOpen ? View.VISIBLE : View.GONE
        flag 4 (0x10L): bean.isOpen ? View.VISIBLE : View.GONE
    flag mapping end*/
}
