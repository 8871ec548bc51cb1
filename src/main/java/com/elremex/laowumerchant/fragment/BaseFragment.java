package com.elremex.laowumerchant.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * Base of the fragments that are not loaded lazily.
 */
public class BaseFragment extends Fragment {

    /**
     * Opens this app's page in the system settings, where the user can grant a permission that
     * was denied with "never ask again".
     */
    public void startAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // getActivity is null once the fragment is detached, so call this only while attached to
        // an activity.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
    }
}
