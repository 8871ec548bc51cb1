/*
 * Binds the worker-info screen. It finds the views of the activity_worker_info layout once, holds
 * an included toolbar binding, and copies four text fields of a UserList.RetValBean into four text
 * views. Changes are tracked as bits in mDirtyFlags: setBean or a toolbar change sets a bit and
 * asks for a rebind, and executeBindings later reads and clears the bits under the same lock and
 * refreshes only the views those bits select. Every pass also runs the toolbar's own pending
 * bindings, and invalidation, pending-state queries and the lifecycle owner are passed on to the
 * toolbar too. Instances come from the static inflate and bind methods, which check the root
 * view's layout tag first.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.bean.UserList;

public class ActivityWorkerInfoBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: slot 0, the root, contains tool_bar_right_string, whose
     * binding goes into slot 5 of the 17-slot bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expression to slots 6 through 16; mapBindings uses it to
     * fill the array after the tagged views at 0 to 4 and the include at 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton rbMan;
    @NonNull
    public final RadioButton rbWoman;
    @NonNull
    public final RadioGroup rgSex;
    @NonNull
    public final Switch switcher;
    /**
     * Set from slot 5 in the constructor and then used without null checks in invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @Nullable
    public final ToolBarRightStringBinding toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvLoginName;
    @NonNull
    public final TextView tvLoginPass;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvP;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvStatus;
    /**
     * Bit 0x1 means the toolbar binding changed, 0x2 means the bean was replaced, and 0x4 means
     * everything must be redrawn. The starting value -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    /**
     * Read only by executeBindings; when it is null, the four bound text views are given null
     * text.
     */
    @Nullable
    private UserList.RetValBean mBean;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"tool_bar_right_string"}, new int[]{5}, new int[]{R.layout.tool_bar_right_string});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv_p, 7);
        sViewsWithIds.put(R.id.tv_login_pass, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.rg_sex, 10);
        sViewsWithIds.put(R.id.rb_man, 11);
        sViewsWithIds.put(R.id.rb_woman, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.tv4, 14);
        sViewsWithIds.put(R.id.tv_status, 15);
        sViewsWithIds.put(R.id.switcher, 16);
    }

    public ActivityWorkerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 17 entries indexed by slot, so each cast below must
        // match the widget type that the layout declares for that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slots 0 to 4 are found through their binding tags, and clearing each tag afterwards
        // frees it for the app's own use.
        this.mboundView0.setTag(null);
        this.rbMan = (RadioButton) bindings[11];
        this.rbWoman = (RadioButton) bindings[12];
        this.rgSex = (RadioGroup) bindings[10];
        this.switcher = (Switch) bindings[16];
        this.toolbar = (ToolBarRightStringBinding) bindings[5];
        // Registers the toolbar as a child binding, so its changes reach onFieldChange with local
        // field id 0.
        setContainedBinding(this.toolbar);
        this.tv1 = (TextView) bindings[6];
        this.tv2 = (TextView) bindings[9];
        this.tv3 = (TextView) bindings[13];
        this.tv4 = (TextView) bindings[14];
        this.tvCompanyName = (TextView) bindings[4];
        this.tvCompanyName.setTag(null);
        this.tvLoginName = (TextView) bindings[1];
        this.tvLoginName.setTag(null);
        this.tvLoginPass = (TextView) bindings[8];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvP = (TextView) bindings[7];
        this.tvPhone = (TextView) bindings[3];
        this.tvPhone.setTag(null);
        this.tvStatus = (TextView) bindings[15];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full pass, so the views are filled even if setBean is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately to redraw in the
        // same pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has any dirty bit or the toolbar has pending work of its
     * own; it clears nothing.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.bean is accepted, and its value is cast to UserList.RetValBean, so an object of
     * another type throws ClassCastException. Any other id is ignored and reported as false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((UserList.RetValBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable UserList.RetValBean Bean) {
        // The field is written before the bit is set, so a pass that sees bit 0x2 reads the new
        // bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that bean changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Nullable
    public UserList.RetValBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included toolbar observes the same lifecycle as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered in the constructor; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolBarRightStringBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolBarRightStringBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true lets the base
        // class schedule a rebind; any other field id is ignored.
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
        // Copying and clearing the flags under the lock means a setBean that arrives mid-pass sets
        // its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTelephone = null;
        java.lang.String beanCompanyName = null;
        java.lang.String beanUserName = null;
        java.lang.String beanRealName = null;
        com.elremex.laowumerchant.business.bean.UserList.RetValBean bean = mBean;

        // Mask 0x6 selects a bean change (0x2) or a full invalidation (0x4). For example, flags
        // 0x1 from a toolbar change give 0x1 & 0x6 = 0, so the bean is not read and the text views
        // are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the four strings stay null, and the text views below are set to
                // null.
                if (bean != null) {
                    // read bean.telephone
                    beanTelephone = bean.getTelephone();
                    // read bean.companyName
                    beanCompanyName = bean.getCompanyName();
                    // read bean.userName
                    beanUserName = bean.getUserName();
                    // read bean.realName
                    beanRealName = bean.getRealName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, beanCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginName, beanUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, beanTelephone);
        }
        // Runs the toolbar's pending bindings on every pass, including passes where the mask above
        // skipped this layout's text views.
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; DataBindingUtil inflates activity_worker_info
        // into root and returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWorkerInfoBinding>inflate(inflater, R.layout.activity_worker_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWorkerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_worker_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWorkerInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWorkerInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/activity_worker_info_0; a missing or different
        // tag throws RuntimeException naming the tag that was found.
        if (!"layout/activity_worker_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWorkerInfoBinding(bindingComponent, view);
    }

}
