/*
 * Binds the activity_video_play layout to a JobDetails.RetValBean and copies the bean's name,
 * country code, summary, company name, real name and head portrait into its views. The static
 * inflate and bind methods create the instance. Its constructor maps the views into fields and
 * calls invalidateAll to schedule a first pass. setBean stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings then reads and clears the dirty flags under the object lock
 * and pushes the bean's values into the views. Only setBean or invalidateAll cause updates,
 * because no observable field is registered.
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

import cn.jzvd.JzvdStd;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.bean.JobDetails;

public class ActivityVideoPlayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots after those of the bound views, which
     * use 0 to 6; for example jz_video lands at index 7 and is read back as bindings[7] in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jz_video, 7);
        sViewsWithIds.put(R.id.rl_back, 8);
        sViewsWithIds.put(R.id.toolbar_back, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }

    @NonNull
    public final ImageView imHead;
    public final JzvdStd jzVideo;
    public final LinearLayout llBottom;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation, and executeBindings tests both
     * with mask 0x3. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private JobDetails.RetValBean mBean;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final RelativeLayout rlBack;
    public final ImageView toolbarBack;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    public ActivityVideoPlayBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Passes zero local observable fields, so onFieldChange never has a registration to
        // handle.
        super(component, root, 0);
        // Walks the root view and fills a 12-slot array whose indices match those in sViewsWithIds
        // and the layout's binding tags.
        final Object[] bindings = ActivityVideoPlayBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[4];
        // Clearing the tag removes the marker that mapBindings used to place this view in its
        // slot.
        this.imHead.setTag(null);
        this.jzVideo = (JzvdStd) bindings[7];
        this.llBottom = (LinearLayout) bindings[10];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlBack = (RelativeLayout) bindings[8];
        this.toolbarBack = (ImageView) bindings[9];
        this.tvName = (TextView) bindings[5];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing into them: bit 0x2 alone already satisfies the
            // 0x3 mask, so a pending 0x1 is covered.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            this.setBean((JobDetails.RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bean is not registered for property changes, so edits made inside it after this call
     * appear only after another setBean or invalidateAll.
     */
    public void setBean(@Nullable final JobDetails.RetValBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public JobDetails.RetValBean getBean() {
        return this.mBean;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are copied and zeroed under the lock, a setBean that arrives while
            // the views are being updated sets fresh bits and schedules another pass instead of
            // being lost.
            this.mDirtyFlags = 0L;
        }
        final JobDetails.RetValBean Bean = this.mBean;
        String headPortrait = null;
        String companyName = null;
        String name = null;
        String realName = null;
        String summary = null;
        String countryCode = null;
        // With a null bean every value stays null, so the views below still get set, to null text
        // and a null image path, rather than being skipped.
        if ((dirtyFlags & 0x3L) != 0x0L && Bean != null) {
            headPortrait = Bean.getHeadPortrait();
            companyName = Bean.getCompanyName();
            name = Bean.getName();
            realName = Bean.getRealName();
            summary = Bean.getSummary();
            countryCode = Bean.getCountryCode();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingImage.loadImage(this.imHead, headPortrait);
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, countryCode);
            TextViewBindingAdapter.setText(this.mboundView3, summary);
            TextViewBindingAdapter.setText(this.mboundView6, companyName);
            TextViewBindingAdapter.setText(this.tvName, realName);
        }
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityVideoPlayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.activity_video_play, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout, or one with no
        // tag, fails here with a RuntimeException.
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
