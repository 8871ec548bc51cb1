/*
 * Binds the upload-image layout to an UploadImageActivityVM, so that a tap on the submit view
 * calls the view model's submission method with the tapped view. setViewModel sets dirty bit 1 and
 * asks for a rebind, and invalidateAll sets bit 2. When either bit is pending, executeBindings
 * points a single cached click listener at the current view model, or removes the listener when
 * the model is null. The grid view is only exposed as a field and takes no bound values.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.vm.UploadImageActivityVM;

public class ActivityUploadImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final GridView gridViewImage;
    /**
     * Bit 1 means the view model was set and bit 2 means a full invalidation; executeBindings
     * tests the mask 3.
     */
    private long mDirtyFlags;
    /**
     * Created on the first pass that has a view model, then reused; later passes only change which
     * view model it forwards to.
     */
    private ActivityUploadImageBinding.OnClickListenerImpl mViewModelSubmissionAndroidViewViewOnClickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView submitView;
    @Nullable
    private UploadImageActivityVM mViewModel;

    public ActivityUploadImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slots: 0 is the root, 1 the submit view, 2 the grid, 3 slots in all.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridViewImage = (GridView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitView = (TextView) bindings[1];
        // submitView is the only child the binding writes to (its click listener).
        this.submitView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the mask 3, so the first pass always sets or clears the
            // listener.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; an object that is not an UploadImageActivityVM makes the
        // cast throw.
        if (BR.viewModel == variableId) {
            this.setViewModel((UploadImageActivityVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable UploadImageActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // This bit alone is enough for the next pass to re-point or remove the click listener.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public UploadImageActivityVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a setViewModel during the pass schedule
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ActivityUploadImageBinding.OnClickListenerImpl viewModelSubmissionAndroidViewViewOnClickListener = null;
        UploadImageActivityVM viewModel = this.mViewModel;
        // Worked case: after setViewModel the flags are 1, and 1 & 3 = 1, so with a non-null model
        // the listener is fetched or created here.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            if (this.mViewModelSubmissionAndroidViewViewOnClickListener == null) {
                viewModelSubmissionAndroidViewViewOnClickListener = new ActivityUploadImageBinding.OnClickListenerImpl();
                this.mViewModelSubmissionAndroidViewViewOnClickListener = viewModelSubmissionAndroidViewViewOnClickListener;
            } else {
                viewModelSubmissionAndroidViewViewOnClickListener = this.mViewModelSubmissionAndroidViewViewOnClickListener;
            }

            // setValue returns the listener itself here, because this branch only runs with a
            // non-null view model.
            viewModelSubmissionAndroidViewViewOnClickListener = viewModelSubmissionAndroidViewViewOnClickListener.setValue(viewModel);
        }

        // If the model is null, the local listener is still null here, so the submit view ends up
        // with no click handler.
        if ((dirtyFlags & 3L) != 0L) {
            this.submitView.setOnClickListener(viewModelSubmissionAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUploadImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_upload_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_upload_image, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUploadImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploadImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_upload_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityUploadImageBinding(bindingComponent, view);
        }
    }

    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the grid is looked up by id; the submit view is reached without an id entry.
        sViewsWithIds.put(R.id.gridView_image, 2);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The view model a tap is forwarded to; it is replaced on each binding pass that has a
         * model.
         */
        private UploadImageActivityVM value;

        public ActivityUploadImageBinding.OnClickListenerImpl setValue(UploadImageActivityVM value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Forwards the tapped view to the view model's submission method.
            this.value.submission(view);
        }
    }
}
