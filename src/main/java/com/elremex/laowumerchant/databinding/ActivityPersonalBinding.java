/*
 * Binds the personal layout to a PersonalActivityVM: the root LinearLayout, an ImageView whose
 * picture comes from the view model's upImage field, and an included toolbar binding. Setters and
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, reloads the image through BindingImage.loadImage when a relevant bit is set,
 * and then runs the toolbar's own bindings. The static inflate and bind methods build an instance
 * from the layout.
 */
package com.elremex.laowumerchant.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.BindingImage;
import com.elremex.laowumerchant.vm.PersonalActivityVM;

public class ActivityPersonalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ToolBarRightStringBinding toolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;


    @Nullable
    private PersonalActivityVM mViewModel;

    /**
     * Starts with every bit set, and the constructor's invalidateAll call then sets it to 8. Bits:
     * 1 means the upImage field changed, 2 the toolbar changed, 4 the view model was replaced, 8
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Three binding slots: the root is slot 0, the ImageView slot 1, and the included toolbar
        // layout slot 2. No views are looked up by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"tool_bar_right_string"}, new int[]{2}, new int[]{R.layout.tool_bar_right_string});
        sViewsWithIds = null;
    }

    public ActivityPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields, id 0 for viewModel.upImage and id 1 for the
        // toolbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (ToolBarRightStringBinding) bindings[2];
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be found from the view again.
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, even when this binding's own flags are
        // clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PersonalActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls inside mask 13 in executeBindings, so a new view model, even a null one,
            // reloads the image.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PersonalActivityVM getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration (0) or the toolbar slot (1), and a true
     * return means a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpImage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolBarRightStringBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUpImage(ObservableField<String> ViewModelUpImage, int fieldId) {
        // Only a whole-object change (BR._all) is acted on, and it sets bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ToolBarRightStringBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so changes arriving during this pass set
            // new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonalActivityVM viewModel = this.mViewModel;
        String viewModelUpImageGet = null;
        ObservableField<String> viewModelUpImage = null;

        // Mask 13 is bits 1, 4 and 8, so a toolbar-only change (bit 2) skips the image. Example:
        // after setViewModel the flags are 4, 4 & 13 = 4, which is nonzero, so the image is
        // rebound.
        if ((dirtyFlags & 13) != 0) {


            if (viewModel != null) {
                viewModelUpImage = viewModel.upImage;
            }
            // Moves observed slot 0 onto the current upImage field, or clears it when that is
            // null, so later changes to the field reach onFieldChange case 0.
            updateRegistration(0, viewModelUpImage);


            if (viewModelUpImage != null) {
                viewModelUpImageGet = viewModelUpImage.get();
            }
        }
        if ((dirtyFlags & 13) != 0) {

            // A null view model or a null upImage field passes null to loadImage.
            BindingImage.loadImage(this.mboundView1, viewModelUpImageGet);
        }
        // The toolbar is bound on every pass, whatever bits were set here.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalBinding) DataBindingUtil.<ActivityPersonalBinding>inflate(inflater, R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind(), which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_personal, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of the activity_personal layout, so a view from any other
        // layout throws here instead of being cast wrongly.
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
}
