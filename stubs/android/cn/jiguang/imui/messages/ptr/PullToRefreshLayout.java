/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls. The pull gesture and spinner come from the support library's
 * SwipeRefreshLayout; the single child is the MessageList.
 */
package cn.jiguang.imui.messages.ptr;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullToRefreshLayout extends SwipeRefreshLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler handler) {
        setOnRefreshListener(() -> handler.onRefreshBegin(this));
    }

    /**
     * Ends the refresh started by a pull and hides the spinner.
     */
    public void refreshComplete() {
        setRefreshing(false);
    }
}
