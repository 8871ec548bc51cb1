/*
 * Binds the activity_chat2 layout, which declares no variables: the root MyChatView, the message
 * list, the pull-to-refresh container, the chat input view and an included toolbar binding. The
 * dirty flags only record invalidation and toolbar changes, and executeBindings just clears them
 * and runs the toolbar's bindings. Static inflate and bind factories build an instance, and bind
 * first checks the root view's layout tag.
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

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.ptr.PullToRefreshLayout;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.imui.ImView.MyChatView;

public class ActivityChat2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // Root slot 0 contains the tool_bar include, whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"tool_bar"}, new int[]{1}, new int[]{R.layout.tool_bar});
        // The other three views are found by their view IDs and go into slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh_layout, 2);
        sViewsWithIds.put(R.id.msg_list, 3);
        sViewsWithIds.put(R.id.chat_input, 4);
    }

    public final ChatInputView chatInput;

    @NonNull
    public final MyChatView chatView;
    public final MessageList msgList;
    public final PullToRefreshLayout pullToRefreshLayout;
    @Nullable
    public final ToolBarBinding toolbar;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with bit 1.
     */
    private long mDirtyFlags = -1;

    public ActivityChat2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 4 is filled through the chat_input ID entry in sViewsWithIds.
        this.chatInput = (ChatInputView) bindings[4];
        this.chatView = (MyChatView) bindings[0];
        // Only the root view's binding tag is cleared.
        this.chatView.setTag(null);
        this.msgList = (MessageList) bindings[3];
        this.pullToRefreshLayout = (PullToRefreshLayout) bindings[2];
        this.toolbar = (ToolBarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No variable is declared for this layout; any id is accepted, ignored and answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks a full invalidation; bit 0 is used for toolbar changes.
            this.mDirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no local bits set, the pending state depends on the toolbar alone.
        return this.toolbar.hasPendingBindings();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the toolbar, the only observed field, as counted in the
                // constructor's super call.
                return this.onChangeToolbar((ToolBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0 marks a toolbar change; true lets the base class schedule a rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // No view in this layout depends on the flags; clearing them is what makes
            // hasPendingBindings return false after the pass.
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that attaching to a parent is handled by the platform
        // inflate; the returned binding is cast to this class.
        return (ActivityChat2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_chat2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.activity_chat2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChat2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChat2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/activity_chat2_0"; any other view is
        // rejected with an exception instead of being bound.
        if (!"layout/activity_chat2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityChat2Binding(bindingComponent, view);
        }
    }
}
