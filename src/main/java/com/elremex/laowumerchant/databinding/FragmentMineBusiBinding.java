/*
 * Connects one profile screen layout to a MineBusiFragment and a company-info object and keeps the
 * layout's views in step with them. The constructor finds the views and marks everything stale.
 * setBean, setFragment and changes reported by the observed bean each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits and clears them under a
 * lock. It refreshes only the groups of views whose bits are set: the text and image views from
 * the bean, and the eleven click targets from the fragment. Each click target forwards its click
 * through a reusable listener object to one method on the fragment.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.business.fragment.MineBusiFragment;

public class FragmentMineBusiBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rl_info is found by its resource id and put in slot 18, not found through a binding tag.
        // That is why the constructor never clears its tag.
        sViewsWithIds.put(R.id.rl_info, 18);
    }
    // views
    @NonNull
    public final ImageView imHead;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final RelativeLayout mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final RelativeLayout mboundView17;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private MineBusiFragment.ShowCompanyInfo mBean;
    @Nullable
    private MineBusiFragment mFragment;
    /**
     * Each listener object is created on the first bind that has a fragment. Later binds reuse it
     * and only swap its target, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl9 mFragmentBuyVIPAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mFragmentCompanyInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mFragmentFinancialAndroidViewViewOnClickListener;
    private OnClickListenerImpl mFragmentPlatformAgentAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mFragmentPlatformApplyAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mFragmentQrCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentStatisticsAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentToSettingAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentVideoManageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentWalletAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBusiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument 1 is the number of observed local fields. Only the bean is observed,
        // under local id 0 (see setBean and onFieldChange).
        super(bindingComponent, root, 1);
        // The array has 19 slots, indices 0 to 18. Slots 0 to 17 are filled from the layout's
        // binding tags and slot 18 from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[1];
        // The binding tag of each tagged view is cleared once the view is captured. The bind
        // method only checks the tag of the view passed to it.
        this.imHead.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlInfo = (RelativeLayout) bindings[18];
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvDetails = (TextView) bindings[3];
        this.tvDetails.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        // The binding is stored on the root view, so the layout and the binding object can be
        // linked again from the view.
        setRootTag(root);
        // Marks every group dirty, so the first executeBindings fills all text, image and click
        // listeners even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "everything", so it replaces any other bits rather than adding to
                // them. The masks 0x5 and 0x6 in executeBindings both include this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a bean change or invalidateAll, counts as a
            // pending bind until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the fragment and bean ids are recognised. Any other id returns false and leaves
        // this binding unchanged.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((MineBusiFragment) variable);
        }
        else if (BR.bean == variableId) {
            setBean((MineBusiFragment.ShowCompanyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable MineBusiFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 marks only the click-listener group dirty. The text and image views are not
            // rewritten when only the fragment changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Nullable
    public MineBusiFragment getFragment() {
        return mFragment;
    }
    public void setBean(@Nullable MineBusiFragment.ShowCompanyInfo Bean) {
        // Observes the new bean under local id 0, so later change notifications reach
        // onFieldChange. This also replaces observation of any previous bean, and passing null
        // stops observing.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks only the bean-driven views dirty. For example, with flags 0x1, 0x1 &
            // 0x6 is 0, so the listeners are skipped, while 0x1 & 0x5 is 1, so the texts and image
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public MineBusiFragment.ShowCompanyInfo getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Any other id returns false and sets no dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((MineBusiFragment.ShowCompanyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(MineBusiFragment.ShowCompanyInfo Bean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty. A notification for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them inside the lock. A setter that runs
            // during this bind sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanHead = null;
        com.elremex.laowumerchant.business.fragment.MineBusiFragment fragment = mFragment;
        com.elremex.laowumerchant.business.fragment.MineBusiFragment.ShowCompanyInfo bean = mBean;
        java.lang.String beanCompanyNameName = null;
        // The counts start at 0, so with a null bean the two count views show "0" while the name,
        // telephone and company text views are set to null.
        int beanTotalApplyCount = 0;
        java.lang.String beanTelephone = null;
        java.lang.String beanUserName = null;
        int beanTotalAgentCount = 0;
        OnClickListenerImpl10 fragmentFinancialAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 fragmentPlatformApplyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 fragmentBuyVIPAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 fragmentQrCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl fragmentPlatformAgentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentStatisticsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentWalletAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentToSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 fragmentFeedbackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 fragmentCompanyInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 fragmentVideoManageAndroidViewViewOnClickListener = null;
        java.lang.String stringValueOfBeanTotalAgentCount = null;
        java.lang.String stringValueOfBeanTotalApplyCount = null;

        // True for a fragment change (0x2) or a full invalidate (0x4). Listeners are rebuilt only
        // then.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the fragment is null the locals stay null. The matching setOnClickListener
                // calls then clear the click handlers instead of keeping ones aimed at an old
                // fragment.
                if (fragment != null) {
                    // read fragment::financial
                    fragmentFinancialAndroidViewViewOnClickListener = (((mFragmentFinancialAndroidViewViewOnClickListener == null) ? (mFragmentFinancialAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mFragmentFinancialAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::platformApply
                    fragmentPlatformApplyAndroidViewViewOnClickListener = (((mFragmentPlatformApplyAndroidViewViewOnClickListener == null) ? (mFragmentPlatformApplyAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mFragmentPlatformApplyAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::buyVIP
                    fragmentBuyVIPAndroidViewViewOnClickListener = (((mFragmentBuyVIPAndroidViewViewOnClickListener == null) ? (mFragmentBuyVIPAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mFragmentBuyVIPAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::qrCode
                    fragmentQrCodeAndroidViewViewOnClickListener = (((mFragmentQrCodeAndroidViewViewOnClickListener == null) ? (mFragmentQrCodeAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mFragmentQrCodeAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::platformAgent
                    fragmentPlatformAgentAndroidViewViewOnClickListener = (((mFragmentPlatformAgentAndroidViewViewOnClickListener == null) ? (mFragmentPlatformAgentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentPlatformAgentAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::statistics
                    fragmentStatisticsAndroidViewViewOnClickListener = (((mFragmentStatisticsAndroidViewViewOnClickListener == null) ? (mFragmentStatisticsAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentStatisticsAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::wallet
                    fragmentWalletAndroidViewViewOnClickListener = (((mFragmentWalletAndroidViewViewOnClickListener == null) ? (mFragmentWalletAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentWalletAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::toSetting
                    fragmentToSettingAndroidViewViewOnClickListener = (((mFragmentToSettingAndroidViewViewOnClickListener == null) ? (mFragmentToSettingAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentToSettingAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::feedback
                    fragmentFeedbackAndroidViewViewOnClickListener = (((mFragmentFeedbackAndroidViewViewOnClickListener == null) ? (mFragmentFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentFeedbackAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::companyInfo
                    fragmentCompanyInfoAndroidViewViewOnClickListener = (((mFragmentCompanyInfoAndroidViewViewOnClickListener == null) ? (mFragmentCompanyInfoAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mFragmentCompanyInfoAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::videoManage
                    fragmentVideoManageAndroidViewViewOnClickListener = (((mFragmentVideoManageAndroidViewViewOnClickListener == null) ? (mFragmentVideoManageAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentVideoManageAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // True for a bean change (0x1) or a full invalidate (0x4). The getters are read only when
        // the bean group is dirty.
        if ((dirtyFlags & 0x5L) != 0) {



                // Reads every displayed value from the bean once into locals. The view updates
                // below then use one consistent snapshot, even if the bean changes meanwhile.
                if (bean != null) {
                // read bean.getTotalAgentCount()
                beanTotalAgentCount = bean.getTotalAgentCount();
                // read bean.getHead()
                beanHead = bean.getHead();
                // read bean.getCompanyNameName()
                beanCompanyNameName = bean.getCompanyNameName();
                // read bean.getTotalApplyCount()
                beanTotalApplyCount = bean.getTotalApplyCount();
                // read bean.getTelephone()
                beanTelephone = bean.getTelephone();
                // read bean.getUserName()
                beanUserName = bean.getUserName();
                }
            // read String.valueOf(bean.getTotalAgentCount())
            stringValueOfBeanTotalAgentCount = java.lang.String.valueOf(beanTotalAgentCount);
            // read String.valueOf(bean.getTotalApplyCount())
            stringValueOfBeanTotalApplyCount = java.lang.String.valueOf(beanTotalApplyCount);
        }
        // Uses the same mask as the read block above, so the views are written only when fresh
        // values were just read.
        if ((dirtyFlags & 0x5L) != 0) {

            // The bean's head value is passed with the image view to BindingImage.loadImage. It is
            // null when the bean is null.
            BindingImage.loadImage(this.imHead, beanHead);
            // The apply and agent totals are shown as decimal strings made by String.valueOf. For
            // example, a total of 12 displays as "12".
            TextViewBindingAdapter.setText(this.mboundView12, stringValueOfBeanTotalApplyCount);
            TextViewBindingAdapter.setText(this.mboundView14, stringValueOfBeanTotalAgentCount);
            TextViewBindingAdapter.setText(this.tvAddress, beanCompanyNameName);
            TextViewBindingAdapter.setText(this.tvDetails, beanTelephone);
            TextViewBindingAdapter.setText(this.tvName, beanUserName);
        }
        // Applies the listeners chosen above to the eleven clickable views. Each view's click
        // calls one fragment method, such as the view in slot 10 calling statistics.
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener local is null when the fragment is null, so this clears the handler on
            // that case.
            this.mboundView10.setOnClickListener(fragmentStatisticsAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(fragmentPlatformApplyAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(fragmentPlatformAgentAndroidViewViewOnClickListener);
            this.mboundView15.setOnClickListener(fragmentFinancialAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(fragmentBuyVIPAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(fragmentFeedbackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(fragmentToSettingAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(fragmentQrCodeAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(fragmentWalletAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(fragmentCompanyInfoAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(fragmentVideoManageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks. It is replaced on each bind that has a fragment, so
         * one listener instance always points at the latest fragment.
         */
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            // Returns null for a null fragment so the caller installs no listener. Otherwise it
            // returns itself so the call can be chained into the assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the fragment's platformAgent method.
            this.value.platformAgent(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's statistics method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl1 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.statistics(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's financial method.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl10 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.financial(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's wallet method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl2 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wallet(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's toSetting method.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl3 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toSetting(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's feedback method.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl4 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's videoManage method.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl5 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.videoManage(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's companyInfo method.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl6 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.companyInfo(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's qrCode method.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl7 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.qrCode(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's platformApply method.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl8 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.platformApply(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl, but forwards clicks to the fragment's buyVIP method.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.elremex.laowumerchant.business.fragment.MineBusiFragment value;
        public OnClickListenerImpl9 setValue(com.elremex.laowumerchant.business.fragment.MineBusiFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buyVIP(arg0); 
        }
    }
    @NonNull
    public static FragmentMineBusiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The parent only supplies layout parameters unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBusiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. The result is cast to
        // this class.
        return (FragmentMineBusiBinding)DataBindingUtil.<FragmentMineBusiBinding>inflate(inflater, R.layout.fragment_mine_busi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBusiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBusiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.fragment_mine_busi, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBusiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBusiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this exact layout, carrying the
        // "layout/fragment_mine_busi_0" tag. Any other view, or one whose tag was already cleared,
        // causes a RuntimeException.
        if (!"layout/fragment_mine_busi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBusiBinding(bindingComponent, view);
    }
}
