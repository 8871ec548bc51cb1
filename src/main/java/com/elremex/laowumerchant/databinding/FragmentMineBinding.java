/*
 * Connects the fragment_mine layout to a MineFragment and its MineFragment.ShowInfo bean, and
 * keeps the views current as either one changes. Setters and bean-change callbacks only record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears
 * those bits under a lock and updates only the views whose masks match. The bean drives the head
 * image, name, telephone, two counters and, through platType, which sections are visible. The
 * fragment supplies click handling through eleven small listener classes, each forwarding a click
 * to one fragment method, and the static inflate and bind methods create instances.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.fragment.MineFragment;

/**
 * Each instance owns the views of one inflated layout and holds them in final fields, so a binding
 * cannot be moved to another view tree.
 */
public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rl_info has no expression bound to it, so it is found by id and gets slot 18 only to
        // fill the public rlInfo field.
        sViewsWithIds.put(R.id.rl_info, 18);
    }

    @NonNull
    public final ImageView imHead;
    @Nullable
    private MineFragment mFragment;
    @Nullable
    private MineFragment.ShowInfo mBean;
    @Nullable
    private View mView;
    /**
     * Pending-work bits: 0x1 whole bean, 0x4 fragment, 0x8 head, 0x10 userName, 0x20 telephone,
     * 0x40 platType, 0x80 totalApplyCount, 0x100 totalAgentCount, 0x200 full refresh. It starts
     * with every bit set, and the constructor's invalidateAll narrows it to 0x200, which every
     * mask in executeBindings contains. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mScrollRoot;
    @NonNull
    private final LinearLayout mLayoutVideoManage;
    @NonNull
    private final LinearLayout mLayoutStatistics;
    @NonNull
    private final RelativeLayout mLayoutPlatformApply;
    @NonNull
    private final TextView mTvApplyCount;
    @NonNull
    private final RelativeLayout mLayoutPlatformAgent;
    @NonNull
    private final TextView mTvAgentCount;
    @NonNull
    private final RelativeLayout mLayoutFinancial;
    @NonNull
    private final RelativeLayout mLayoutFeedback;
    @NonNull
    private final ImageView mImgToSetting;
    @NonNull
    private final LinearLayout mLayoutQrCode;
    @NonNull
    private final LinearLayout mLayoutWallet;
    @NonNull
    private final LinearLayout mLayoutPersonalInfo;
    @NonNull
    private final LinearLayout mLayoutAgentWallet;
    @NonNull
    public final RelativeLayout rlInfo;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvName;
    /**
     * Listeners are created the first time a non-null fragment is bound and are then reused, so
     * later rebinds only repoint them.
     */
    private OnClickListenerImpl mPlatformAgentListener;
    private OnClickListenerImpl1 mStatisticsListener;
    private OnClickListenerImpl2 mWalletListener;
    private OnClickListenerImpl3 mToSettingListener;
    private OnClickListenerImpl4 mFeedbackListener;
    private OnClickListenerImpl5 mVideoManageListener;
    private OnClickListenerImpl6 mQrCodeListener;
    private OnClickListenerImpl7 mPlatformApplyListener;
    private OnClickListenerImpl8 mPersonalInfoListener;
    private OnClickListenerImpl9 mAgentWalletListener;
    private OnClickListenerImpl10 mFinancialListener;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one setBean registers the bean
        // in.
        super(bindingComponent, root, 1);
        // Returns 19 slots, indices 0 to 18, fixed by the layout; each cast below must match the
        // view type at its index or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[1];
        // Views found through a binding tag have the tag cleared once located, so the tag cannot
        // be mistaken for app data later.
        this.imHead.setTag(null);
        this.mScrollRoot = (ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.mLayoutVideoManage = (LinearLayout) bindings[10];
        this.mLayoutVideoManage.setTag(null);
        this.mLayoutStatistics = (LinearLayout) bindings[11];
        this.mLayoutStatistics.setTag(null);
        this.mLayoutPlatformApply = (RelativeLayout) bindings[12];
        this.mLayoutPlatformApply.setTag(null);
        this.mTvApplyCount = (TextView) bindings[13];
        this.mTvApplyCount.setTag(null);
        this.mLayoutPlatformAgent = (RelativeLayout) bindings[14];
        this.mLayoutPlatformAgent.setTag(null);
        this.mTvAgentCount = (TextView) bindings[15];
        this.mTvAgentCount.setTag(null);
        this.mLayoutFinancial = (RelativeLayout) bindings[16];
        this.mLayoutFinancial.setTag(null);
        this.mLayoutFeedback = (RelativeLayout) bindings[17];
        this.mLayoutFeedback.setTag(null);
        this.mImgToSetting = (ImageView) bindings[4];
        this.mImgToSetting.setTag(null);
        this.mLayoutQrCode = (LinearLayout) bindings[6];
        this.mLayoutQrCode.setTag(null);
        this.mLayoutWallet = (LinearLayout) bindings[7];
        this.mLayoutWallet.setTag(null);
        this.mLayoutPersonalInfo = (LinearLayout) bindings[8];
        this.mLayoutPersonalInfo.setTag(null);
        this.mLayoutAgentWallet = (LinearLayout) bindings[9];
        this.mLayoutAgentWallet.setTag(null);
        // rlInfo was found by id, not by tag, so there is no tag to clear.
        this.rlInfo = (RelativeLayout) bindings[18];
        this.rlTop = (RelativeLayout) bindings[5];
        this.rlTop.setTag(null);
        this.tvDetails = (TextView) bindings[3];
        this.tvDetails.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings to write every bound view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing: 0x200 is inside every mask, so it already
            // covers any bits that were set.
            mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later rather than running it now, so several setter calls
        // in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x200 set by the constructor, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A false result tells the caller that the id names no variable of this layout.
        boolean variableSet = true;
        // 29: view, 12: fragment, 2: bean
        if (BR.view == variableId) {
            setView((View) variable);
        } else if (BR.fragment == variableId) {
            setFragment((MineFragment) variable);
        } else if (BR.bean == variableId) {
            setBean((MineFragment.ShowInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View view) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because
        // executeBindings never reads mView.
        this.mView = view;
    }
    @Nullable
    public View getView() {
        return mView;
    }

    public void setFragment(@Nullable MineFragment fragment) {
        // The order is store, mark 0x4, notify observers of this binding, then schedule. Bit 0x4
        // alone matches only the 0x204 mask, so a fragment change rewires the click listeners and
        // leaves every bean-driven view untouched.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Nullable
    public MineFragment getFragment() {
        return mFragment;
    }

    public void setBean(@Nullable MineFragment.ShowInfo bean) {
        // Must run before the field is replaced: it drops the observer from the previous bean and
        // attaches one to the new bean in slot 0, so later property changes arrive through
        // onFieldChange. A null bean only unregisters.
        updateRegistration(0, bean);
        this.mBean = bean;
        synchronized(this) {
            // Bit 0x1 appears in every bean mask, so replacing the bean refreshes the image,
            // texts, counters and visibilities together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public MineFragment.ShowInfo getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot used; any other id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBean((MineFragment.ShowInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own dirty bit, and a true result makes the base class
     * schedule a rebind. For example, a totalAgentCount change sets 0x100; in executeBindings
     * 0x100 & 0x301 is nonzero but 0x100 & 0x281 is zero, so only the agent counter text is
     * rewritten. An unknown property id returns false and changes nothing.
     */
    private boolean onChangeBean(MineFragment.ShowInfo BeanTemp0, int fieldId) {
        // whole bean
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bean.head
        if (fieldId == BR.head) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // bean.userName
        if (fieldId == BR.userName) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // bean.telephone
        if (fieldId == BR.telephone) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // bean.platType
        if (fieldId == BR.platType) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // bean.totalApplyCount
        if (fieldId == BR.totalApplyCount) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // bean.totalAgentCount
        if (fieldId == BR.totalAgentCount) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the field under the lock means changes that arrive while
        // views are being written set fresh bits and get a later pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanTotalApplyCount = 0;
        MineFragment fragment = mFragment;
        java.lang.String stringValueOfBeanTotalApplyCount = null;
        java.lang.String beanHead = null;
        java.lang.String beanTelephone = null;
        int beanTotalAgentCount = 0;
        MineFragment.ShowInfo bean = mBean;
        java.lang.String stringValueOfBeanTotalAgentCount = null;
        java.lang.String beanUserName = null;
        OnClickListenerImpl fragmentPlatformAgentAndroidViewViewOnClickListener = null;

        int beanPlatTypeInt4ViewVISIBLEViewGONE = 0;
        int beanPlatTypeInt5ViewGONEViewVISIBLE = 0;
        int beanPlatType = 0;
        int beanPlatTypeInt5ViewVISIBLEViewGONE = 0;
        OnClickListenerImpl9 fragmentAgentWalletAndroidViewViewOnClickListener = null;

        OnClickListenerImpl1 fragmentStatisticsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentWalletAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fragmentToSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 fragmentFeedbackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 fragmentVideoManageAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 fragmentQrCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 fragmentPlatformApplyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 fragmentPersonalInfoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 fragmentFinancialAndroidViewViewOnClickListener = null;


        // 0x204 is either a new fragment (0x4) or a full refresh (0x200).
        if ((dirtyFlags & 0x204L) != 0) {



                // With a null fragment the listener locals stay null, so the setOnClickListener
                // calls below remove click handling from all eleven views.
                if (fragment != null) {
                    // read fragment::platformAgent
                    if (mPlatformAgentListener == null) {
                        mPlatformAgentListener = new OnClickListenerImpl();
                    }
                    // setValue repoints the reused listener at the current fragment and hands the
                    // same object back for assignment to its view.
                    fragmentPlatformAgentAndroidViewViewOnClickListener = mPlatformAgentListener.setValue(fragment);
                    // read fragment::statistics
                    if (mStatisticsListener == null) {
                        mStatisticsListener = new OnClickListenerImpl1();
                    }
                    fragmentStatisticsAndroidViewViewOnClickListener = mStatisticsListener.setValue(fragment);
                    // read fragment::wallet
                    if (mWalletListener == null) {
                        mWalletListener = new OnClickListenerImpl2();
                    }
                    fragmentWalletAndroidViewViewOnClickListener = mWalletListener.setValue(fragment);
                    // read fragment::toSetting
                    if (mToSettingListener == null) {
                        mToSettingListener = new OnClickListenerImpl3();
                    }
                    fragmentToSettingAndroidViewViewOnClickListener = mToSettingListener.setValue(fragment);
                    // read fragment::feedback
                    if (mFeedbackListener == null) {
                        mFeedbackListener = new OnClickListenerImpl4();
                    }
                    fragmentFeedbackAndroidViewViewOnClickListener = mFeedbackListener.setValue(fragment);
                    // read fragment::videoManage
                    if (mVideoManageListener == null) {
                        mVideoManageListener = new OnClickListenerImpl5();
                    }
                    fragmentVideoManageAndroidViewViewOnClickListener = mVideoManageListener.setValue(fragment);
                    // read fragment::qrCode
                    if (mQrCodeListener == null) {
                        mQrCodeListener = new OnClickListenerImpl6();
                    }
                    fragmentQrCodeAndroidViewViewOnClickListener = mQrCodeListener.setValue(fragment);
                    // read fragment::platformApply
                    if (mPlatformApplyListener == null) {
                        mPlatformApplyListener = new OnClickListenerImpl7();
                    }
                    fragmentPlatformApplyAndroidViewViewOnClickListener = mPlatformApplyListener.setValue(fragment);
                    // read fragment::personalInfo
                    if (mPersonalInfoListener == null) {
                        mPersonalInfoListener = new OnClickListenerImpl8();
                    }
                    fragmentPersonalInfoAndroidViewViewOnClickListener = mPersonalInfoListener.setValue(fragment);
                    // read fragment::agentWallet
                    if (mAgentWalletListener == null) {
                        mAgentWalletListener = new OnClickListenerImpl9();
                    }
                    fragmentAgentWalletAndroidViewViewOnClickListener = mAgentWalletListener.setValue(fragment);
                    // read fragment::financial
                    if (mFinancialListener == null) {
                        mFinancialListener = new OnClickListenerImpl10();
                    }
                    fragmentFinancialAndroidViewViewOnClickListener = mFinancialListener.setValue(fragment);
                }

        }
        // 0x3f9 is the union of every bean-related bit plus 0x200, so the fragment bit 0x4 alone
        // skips all bean reads.
        if ((dirtyFlags & 0x3f9L) != 0) {

            // With a null bean the count stays 0 and the counter shows "0", never an empty string.
            if ((dirtyFlags & 0x301L) != 0) {
                if (bean != null) {
                    // read bean.totalAgentCount
                    beanTotalAgentCount = bean.getTotalAgentCount();
                }
                // read String.valueOf(bean.totalAgentCount)
                stringValueOfBeanTotalAgentCount = java.lang.String.valueOf(beanTotalAgentCount);
            }
            // Runs for a new bean (0x1), a head change (0x8) or a full refresh (0x200); with a
            // null bean beanHead stays null.
            if ((dirtyFlags & 0x209L) != 0) {
                if (bean != null) {
                    // read bean.head
                    beanHead = bean.getHead();
                }
            }
            // The platType value picks the visibilities computed below. With 5, video manage and
            // the top row are GONE, agent wallet is VISIBLE and platform apply is GONE. With 4,
            // video manage, the top row and platform apply are VISIBLE and agent wallet is GONE. A
            // null bean leaves platType at 0, which gives the same result as 4, except that
            // platform apply is GONE.
            if ((dirtyFlags & 0x241L) != 0) {
                if (bean != null) {
                    // read bean.platType
                    beanPlatType = bean.getPlatType();
                }
                if((dirtyFlags & 0x241L) != 0) {
                    if (beanPlatType == 5) {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                }
                if((dirtyFlags & 0x241L) != 0) {
                    if (beanPlatType == 4) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read (bean.platType) == (5) ? View.GONE : View.VISIBLE
                beanPlatTypeInt5ViewGONEViewVISIBLE = ((beanPlatType) == (5)) ? View.GONE : View.VISIBLE;
                // read (bean.platType) == (5) ? View.VISIBLE : View.GONE
                beanPlatTypeInt5ViewVISIBLEViewGONE = ((beanPlatType) == (5)) ? View.VISIBLE : View.GONE;
                // read (bean.platType) == (4) ? View.VISIBLE : View.GONE
                beanPlatTypeInt4ViewVISIBLEViewGONE = ((beanPlatType) == (4)) ? View.VISIBLE : View.GONE;
            }
            // Same pattern as the agent counter, keyed on 0x80; a null bean yields the text "0".
            if ((dirtyFlags & 0x281L) != 0) {
                if (bean != null) {
                    // read bean.totalApplyCount
                    beanTotalApplyCount = bean.getTotalApplyCount();
                }
                // read String.valueOf(bean.totalApplyCount)
                stringValueOfBeanTotalApplyCount = java.lang.String.valueOf(beanTotalApplyCount);
            }
            // With a null bean beanTelephone stays null and that null is what reaches the text
            // view below.
            if ((dirtyFlags & 0x221L) != 0) {
                if (bean != null) {
                    // read bean.telephone
                    beanTelephone = bean.getTelephone();
                }
            }
            // Keyed on 0x10 plus the bean and refresh bits; a null bean leaves beanUserName null.
            if ((dirtyFlags & 0x211L) != 0) {
                if (bean != null) {
                    // read bean.userName
                    beanUserName = bean.getUserName();
                }
            }
        }
        // Runs even when beanHead is null, so a cleared bean still passes null to the image loader
        // for imHead.
        if ((dirtyFlags & 0x209L) != 0) {

                // read BindingImage.loadImage(imHead, bean.head)
                 com.elremex.laowumerchant.Utils.BindingImage.loadImage(imHead, beanHead);
        }
        // All eleven views are rewired together; the locals are null when the fragment is null,
        // which clears their listeners.
        if ((dirtyFlags & 0x204L) != 0) {

                // read fragment::videoManage
                this.mLayoutVideoManage.setOnClickListener(fragmentVideoManageAndroidViewViewOnClickListener);
                // read fragment::statistics
                this.mLayoutStatistics.setOnClickListener(fragmentStatisticsAndroidViewViewOnClickListener);
                // read fragment::platformApply
                this.mLayoutPlatformApply.setOnClickListener(fragmentPlatformApplyAndroidViewViewOnClickListener);
                // read fragment::platformAgent
                this.mLayoutPlatformAgent.setOnClickListener(fragmentPlatformAgentAndroidViewViewOnClickListener);
                // read fragment::financial
                this.mLayoutFinancial.setOnClickListener(fragmentFinancialAndroidViewViewOnClickListener);
                // read fragment::feedback
                this.mLayoutFeedback.setOnClickListener(fragmentFeedbackAndroidViewViewOnClickListener);
                // read fragment::toSetting
                this.mImgToSetting.setOnClickListener(fragmentToSettingAndroidViewViewOnClickListener);
                // read fragment::qrCode
                this.mLayoutQrCode.setOnClickListener(fragmentQrCodeAndroidViewViewOnClickListener);
                // read fragment::wallet
                this.mLayoutWallet.setOnClickListener(fragmentWalletAndroidViewViewOnClickListener);
                // read fragment::personalInfo
                this.mLayoutPersonalInfo.setOnClickListener(fragmentPersonalInfoAndroidViewViewOnClickListener);
                // read fragment::agentWallet
                this.mLayoutAgentWallet.setOnClickListener(fragmentAgentWalletAndroidViewViewOnClickListener);
        }
        // The top row and the video manage row share one computed value, so they always show or
        // hide together.
        if ((dirtyFlags & 0x241L) != 0) {

                // read (bean.platType) == (5) ? View.GONE : View.VISIBLE
                this.mLayoutVideoManage.setVisibility(beanPlatTypeInt5ViewGONEViewVISIBLE);
                // read (bean.platType) == (4) ? View.VISIBLE : View.GONE
                this.mLayoutPlatformApply.setVisibility(beanPlatTypeInt4ViewVISIBLEViewGONE);
                // read (bean.platType) == (5) ? View.VISIBLE : View.GONE
                this.mLayoutAgentWallet.setVisibility(beanPlatTypeInt5ViewVISIBLEViewGONE);
                // read (bean.platType) == (5) ? View.GONE : View.VISIBLE
                this.rlTop.setVisibility(beanPlatTypeInt5ViewGONEViewVISIBLE);
        }
        // The text is already converted with String.valueOf, so the view receives "0" rather than
        // an int resource id.
        if ((dirtyFlags & 0x281L) != 0) {

                // read String.valueOf(bean.totalApplyCount)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvApplyCount, stringValueOfBeanTotalApplyCount);
        }
        // Keyed on 0x301, matching the block that computed stringValueOfBeanTotalAgentCount, so
        // this text is never set from an uncomputed null.
        if ((dirtyFlags & 0x301L) != 0) {

                // read String.valueOf(bean.totalAgentCount)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAgentCount, stringValueOfBeanTotalAgentCount);
        }
        // The telephone is shown in the view named tvDetails; a null bean sets its text to null.
        if ((dirtyFlags & 0x221L) != 0) {

                // read bean.telephone
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetails, beanTelephone);
        }
        // tvName receives the user name, or null when no bean is bound.
        if ((dirtyFlags & 0x211L) != 0) {

                // read bean.userName
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanUserName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that clicks are forwarded to; setValue overwrites it on each rebind.
         */
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the result go straight into
            // setOnClickListener, so a view never holds a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment method, which can then tell which view was
            // pressed.
            this.value.platformAgent(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Each listener class below follows the same pattern and differs only in the fragment
         * method it calls.
         */
        private MineFragment value;
        public OnClickListenerImpl1 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the statistics layout to the fragment.
            this.value.statistics(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl2 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the wallet layout.
            this.value.wallet(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl3 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the settings image view, not to a layout.
            this.value.toSetting(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl4 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the feedback row.
            this.value.feedback(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl5 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Its view is hidden when platType is 5, but the listener is still attached.
            this.value.videoManage(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl6 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the QR code layout.
            this.value.qrCode(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl7 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Its row is only VISIBLE when platType is 4.
            this.value.platformApply(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl8 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the personal info layout.
            this.value.personalInfo(arg0);
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl10 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on the financial row.
            this.value.financial(arg0);
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl9 setValue(MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Its layout is only VISIBLE when platType is 5.
            this.value.agentWallet(arg0);
        }
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent supplies layout params and attachToRoot decides whether the new tree is added
        // to it; the cast relies on DataBindingUtil creating this class for fragment_mine.
        return (FragmentMineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.elremex.laowumerchant.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container, then binds the result.
        return bind(inflater.inflate(com.elremex.laowumerchant.R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from fragment_mine; any other view, or one whose tag
        // was already cleared, fails here instead of with a bad cast in the constructor.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every call builds a new binding over the view.
        return new FragmentMineBinding(bindingComponent, view);
    }
}
