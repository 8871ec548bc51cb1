/*
 * Binds the talents-info screen layout to a TalentsBean.RetValBean and exposes its views and an
 * included toolbar binding as fields. Setting the bean sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the dirty bits under the lock. When the bean or a full
 * invalidation is pending, it loads the head portrait into the image and writes the real name into
 * the name text, then always runs the toolbar's own bindings. The static inflate and bind methods
 * are the entry points, and bind rejects a view whose tag does not match this layout.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.elremex.laowumerchant.bean.TalentsBean;

public class ActivityTalentsInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolBarBinding toolbar;
    @NonNull
    public final ImageView imHead;
    /**
     * Dirty bits: 1 means the toolbar reported a whole-object change, 2 means the bean was set,
     * and 4 means a full invalidation. executeBindings tests the mask 6 (bean or full) before
     * touching the image and the name, so bit 1 alone only makes hasPendingBindings report true.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvCulture;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvIntentionType;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNativePlace;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvVisitingAbroad;
    @NonNull
    public final TextView tvWantJob;
    @Nullable
    private TalentsBean.RetValBean mBean;

    public ActivityTalentsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the
        // included toolbar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slot layout: 0 is the root, 1 the head image, 2 the name, 3 the toolbar include, and 4
        // to 13 the views listed by id in the static block, 14 slots in all.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imHead = (ImageView) bindings[1];
        // imHead and tvName are the only child views executeBindings writes to.
        this.imHead.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolBarBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.tvAddress = (TextView) bindings[7];
        this.tvCall = (TextView) bindings[13];
        this.tvCulture = (TextView) bindings[8];
        this.tvInfo = (TextView) bindings[5];
        this.tvIntentionType = (TextView) bindings[12];
        this.tvLanguage = (TextView) bindings[9];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvNativePlace = (TextView) bindings[6];
        this.tvSex = (TextView) bindings[4];
        this.tvVisitingAbroad = (TextView) bindings[10];
        this.tvWantJob = (TextView) bindings[11];
        setRootTag(root);
        // Schedules a first pass even before any bean arrives; that pass passes null to the image
        // loader and to the name text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 4 alone already satisfies the mask 6 tested in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }

        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work pending in the toolbar counts as pending here too, because executeBindings runs the
        // toolbar's pass.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the bean id is recognised; any other id returns false and changes nothing. An
        // object of another type makes the cast throw ClassCastException.
        if (BR.bean == variableId) {
            this.setBean((TalentsBean.RetValBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBean(@Nullable TalentsBean.RetValBean Bean) {
        // Null is accepted; the next pass then clears the name and hands null to
        // BindingImage.loadImage.
        this.mBean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public TalentsBean.RetValBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, matching the 1 passed to the superclass constructor.
        switch(localFieldId) {
            case 0:
                return this.onChangeToolbar((ToolBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        // Only BR._all marks bit 1; any other field id is reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String retvalHeadPortrait = null;
        TalentsBean.RetValBean bean = this.mBean;
        String retvalRealName = null;
        // Worked case: after setBean alone the flags are 2, and 2 & 6 = 2, so both values are
        // read. After only a toolbar change the flags are 1, and 1 & 6 = 0, so the image and the
        // name keep their current contents.
        if ((dirtyFlags & 6L) != 0L && bean != null) {
            retvalHeadPortrait = bean.getHeadPortrait();
            retvalRealName = bean.getRealName();
        }

        // Also runs when the bean is null, so the views are reset to null rather than keeping the
        // previous bean's data.
        if ((dirtyFlags & 6L) != 0L) {
            BindingImage.loadImage(this.imHead, retvalHeadPortrait);
            TextViewBindingAdapter.setText(this.tvName, retvalRealName);
        }

        // The toolbar's bindings run on every pass, whatever this class's bits hold.
        executeBindingsOn(this.toolbar);
    }


    @NonNull
    public static ActivityTalentsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTalentsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_talents_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTalentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_talents_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTalentsInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws.
        if (!"layout/activity_talents_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTalentsInfoBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The tool_bar layout included under the root (slot 0) is stored in slot 3.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{3}, new int[]{R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the slot the constructor reads it from.
        sViewsWithIds.put(R.id.tv_sex, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_nativePlace, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_culture, 8);
        sViewsWithIds.put(R.id.tv_language, 9);
        sViewsWithIds.put(R.id.tv_visitingAbroad, 10);
        sViewsWithIds.put(R.id.tv_wantJob, 11);
        sViewsWithIds.put(R.id.tv_intentionType, 12);
        sViewsWithIds.put(R.id.tv_call, 13);
    }
}
