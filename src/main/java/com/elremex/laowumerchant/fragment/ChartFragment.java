package com.elremex.laowumerchant.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.imui.fragments.ConversationFragment;

/**
 * Message tab of the main screen: a title over the conversation list (ConversationFragment),
 * which it holds as a child fragment.
 */
public class ChartFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_chart, container, false);
        // The child fragment manager keeps the list across view re-creations and restores, so it
        // is added only once.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // commit runs later on the main thread, so the list is not there yet when onCreateView
            // returns.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new ConversationFragment())
                    .commit();
        }
        return view;
    }
}
