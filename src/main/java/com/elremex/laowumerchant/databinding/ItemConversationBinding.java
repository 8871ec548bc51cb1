/*
 * Fills a conversation list row from a Conversation.RetValBean, putting the message text in
 * content and the message time in msgItemDate. inflate() or bind() checks the root tag, and then
 * the constructor maps eight slots and keeps the views. setBean and invalidateAll raise bits in a
 * dirty mask and request a rebind. executeBindings clears the mask under the lock and pushes both
 * strings. The head icon, unread count, disturb icon, title layout and user name are exposed but
 * never written here.
 */
package com.elremex.laowumerchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.laowumerchant.BR;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.imui.bean.Conversation;

public class ItemConversationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Read only when bindings execute. In-place changes to the bean need another setBean or
     * invalidateAll to show.
     */
    @Nullable
    private Conversation.RetValBean mBean;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView msgItemDate;
    @NonNull
    public final ImageView msgItemHeadIcon;
    @NonNull
    public final RelativeLayout msgItemLl;
    @NonNull
    public final ImageView newMsgDisturb;
    @NonNull
    public final TextView newMsgNumber;
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Begins with every bit set, and the constructor's invalidateAll then sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView userName;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists slots 3 to 7. Slots 0 to 2 are the root row layout, msgItemDate and content, which
        // are the data-bound views.
        sViewsWithIds.put(R.id.msg_item_head_icon, 3);
        sViewsWithIds.put(R.id.new_msg_number, 4);
        sViewsWithIds.put(R.id.new_msg_disturb, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.user_name, 7);
    }

    public ItemConversationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.msgItemDate = (TextView) bindings[1];
        this.msgItemDate.setTag(null);
        this.msgItemHeadIcon = (ImageView) bindings[3];
        // The root is slot 0 and, unlike in the other item bindings here, it is exposed publicly
        // as msgItemLl.
        this.msgItemLl = (RelativeLayout) bindings[0];
        this.msgItemLl.setTag(null);
        this.newMsgDisturb = (ImageView) bindings[5];
        this.newMsgNumber = (TextView) bindings[4];
        this.titleLayout = (LinearLayout) bindings[6];
        this.userName = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, which still satisfies the 0x3 test, so no pending work
            // is missed.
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
        // Returns false for any other variable id. A wrongly typed value for bean fails at the
        // cast.
        if (BR.bean == variableId) {
            setBean((com.elremex.laowumerchant.imui.bean.Conversation.RetValBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable Conversation.RetValBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that bean changed, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public Conversation.RetValBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock, so a setBean racing with this pass leaves its 0x1 bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanBeanMessageTime = null;
        java.lang.String beanBeanMessage = null;
        com.elremex.laowumerchant.imui.bean.Conversation.RetValBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean both locals stay null, and both text views are then set from null.
            if (bean != null) {
                // read bean.messageTime
                beanBeanMessageTime = bean.getMessageTime();
                // read bean.message
                beanBeanMessage = bean.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The time is read first but lands in msgItemDate, and the message lands in content.
            // For example, message "hi" with time "10:05" puts "hi" in content and "10:05" in
            // msgItemDate.
            TextViewBindingAdapter.setText(this.content, beanBeanMessage);
            TextViewBindingAdapter.setText(this.msgItemDate, beanBeanMessageTime);
        }
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The overloads without a component pass DataBindingUtil's default component.
        return (ItemConversationBinding) DataBindingUtil.<ItemConversationBinding>inflate(inflater, R.layout.item_conversation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and then binds, which applies the tag check.
        return bind(inflater.inflate(R.layout.item_conversation, null, false), bindingComponent);
    }


    @NonNull
    public static ItemConversationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws a RuntimeException naming the tag.
        if (!"layout/item_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemConversationBinding(bindingComponent, view);
    }
}
