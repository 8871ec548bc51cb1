package com.elremex.laowumerchant.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the ViewPager pages that load their data late: onFragmentFirstVisible is called once,
 * the first time the page is visible to the user and its view exists. A pager adapter marks the
 * shown page with setUserVisibleHint(true), which may come before or after the view is created.
 */
public class BaseLasyFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isFirstVisibleDone;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a late visible hint from firing without a view; isFirstVisibleDone stays set, so a
        // re-created view loads nothing again.
        isViewCreated = false;
    }

    private void checkFirstVisible() {
        // Either order works: whichever of view creation and the visible hint comes second
        // triggers the call.
        if (!isFirstVisibleDone && isViewCreated && getUserVisibleHint()) {
            isFirstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    /**
     * Called once, when the page first becomes visible; pages override it to load their first
     * data then.
     */
    protected void onFragmentFirstVisible() {
    }
}
