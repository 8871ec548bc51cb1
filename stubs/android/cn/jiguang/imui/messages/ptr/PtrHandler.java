/*
 * Stand-in for the Aurora IMUI library (cn.jiguang.imui), which no reachable registry serves.
 * Only the members the app calls.
 */
package cn.jiguang.imui.messages.ptr;

public interface PtrHandler {

    /**
     * Called once the user has pulled the list down and released; the caller ends the refresh
     * with PullToRefreshLayout.refreshComplete().
     */
    void onRefreshBegin(PullToRefreshLayout layout);
}
