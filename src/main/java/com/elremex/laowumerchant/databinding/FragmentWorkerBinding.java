/*
 * Caches the views of the fragment_worker layout and routes clicks on its image view to a
 * WorkerFragment. inflate() or bind() checks the root's tag, and then the constructor maps the
 * view tree once into a seven-slot array and keeps the views as fields. A long bitmask records
 * pending work: 0x1 means a new fragment was set and 0x2 means everything is invalidated. The
 * setters and invalidateAll raise bits and request a rebind, and executeBindings reads and clears
 * the mask under the object's lock before it reapplies the click listener. Only the image view at
 * slot 1 is bound to data, and the other public views are left to the fragment's own code.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.fragment.WorkerFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorkerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to array slots 2 to 6. Slots 0 and 1 do not appear here, and the constructor
     * reads the root LinearLayout and the ImageView from them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @Nullable
    public final View listNoData;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created once, on the first bind with a non-null fragment, and reused on every later rebind.
     */
    private OnClickListenerImpl mFragmentAddWorkerAndroidViewViewOnClickListener;
    @Nullable
    private WorkerFragment mFragment;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before invalidateAll in the
     * constructor narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final PtrFrameLayout refresh;
    @NonNull
    public final TextView title;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_no_data, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public FragmentWorkerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the array size, one more than the highest slot index (6) that is read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[4];
        this.listNoData = (View) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root and the data-bound image view have their tags cleared. The divider,
        // recycler, refresh and title views keep whatever tags the layout gives them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (RecyclerView) bindings[6];
        this.refresh = (PtrFrameLayout) bindings[5];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs the listener step even when no fragment
        // is set yet. In that case the image view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. That loses nothing,
            // because 0x2 alone still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell that the variable is not in
        // this layout. Passing a non-WorkerFragment value for fragment makes the cast throw
        // ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((WorkerFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable WorkerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules the view update through requestRebind.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public WorkerFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the same lock the setters use keeps a bit raised
        // during this pass for the next one. For example, a setFragment call that lands after the
        // clear sets 0x1 again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentFragmentAddWorkerAndroidViewViewOnClickListener = null;
        com.elremex.laowumerchant.business.fragment.WorkerFragment fragment = mFragment;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null fragment the local listener stays null, and the image view's click
            // listener is then set to null.
            if (fragment != null) {
                // read fragment::addWorker
                if (mFragmentAddWorkerAndroidViewViewOnClickListener == null) {
                    mFragmentAddWorkerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null fragment setValue returns this, so the cached field still refers
                // to the same object, which now holds the new fragment.
                mFragmentAddWorkerAndroidViewViewOnClickListener = mFragmentAddWorkerAndroidViewViewOnClickListener.setValue(fragment);
                fragmentFragmentAddWorkerAndroidViewViewOnClickListener = mFragmentAddWorkerAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fragmentFragmentAddWorkerAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.elremex.laowumerchant.business.fragment.WorkerFragment value;

        public OnClickListenerImpl setValue(com.elremex.laowumerchant.business.fragment.WorkerFragment value) {
            this.value = value;
            // Returns null for a null fragment. executeBindings only calls this with a non-null
            // fragment, so the cached field is never nulled there.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the fragment's addWorker.
            this.value.addWorker(arg0);
        }
    }

    @NonNull
    public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Both parent-taking overloads end in DataBindingUtil.inflate, and the short one supplies
        // the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWorkerBinding) DataBindingUtil.<FragmentWorkerBinding>inflate(inflater, R.layout.fragment_worker, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentWorkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind(), so the same tag
        // check applies.
        return bind(inflater.inflate(R.layout.fragment_worker, null, false), bindingComponent);
    }


    @NonNull
    public static FragmentWorkerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from the expected layout tag, including a null tag, throws a
        // RuntimeException that quotes the actual tag.
        if (!"layout/fragment_worker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new com.elremex.laowumerchant.databinding.FragmentWorkerBinding(bindingComponent, view);
    }
}
