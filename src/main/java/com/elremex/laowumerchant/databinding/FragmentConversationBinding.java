/*
 * Gives typed access to three views in the fragment_conversation layout: a pull-to-refresh frame,
 * a RecyclerView and a TextView. The constructor finds them through the id table built in the
 * static block and then queues one binding pass. setVariable accepts any id, and executeBindings
 * only clears the dirty flags, so a rebind never changes a view. The static inflate and bind
 * methods build the binding from an inflater or from an already inflated view whose root tag
 * matches this layout.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding for fragment_conversation, the chat conversation list with its empty-state text. It has no
 * variables and no expressions, so only the id lookups are useful.
 */
public class FragmentConversationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is always
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final PtrFrameLayout refresh;
    @NonNull
    public final TextView tvNoData;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views are located by id rather
        // than by binding tag.
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.refresh = (PtrFrameLayout) bindings[1];
        this.tvNoData = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentConversationBinding)DataBindingUtil.<FragmentConversationBinding>inflate(inflater, R.layout.fragment_conversation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_conversation, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of a view inflated from this layout carries this tag, and any other view
        // makes bind throw.
        if (!"layout/fragment_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConversationBinding(bindingComponent, view);
    }
}
