package com.elremex.laowumerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.imui.XmppConnection;
import com.elremex.laowumerchant.imui.service.IMService;

import org.jivesoftware.smack.XMPPConnection;

/**
 * Base of every screen. MyApplication registers each activity with MyActivityManager through its
 * lifecycle callbacks, so this class does not add itself again. It holds the toolbar click
 * handlers the layouts name, the app-settings shortcut and the keeping of the chat connection.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Serialises reConnect runs, so two screens resuming at once do not log in twice.
     */
    private static final Object RECONNECT_LOCK = new Object();

    /**
     * The connection IMService was last started for. IMService adds its chat listener to the
     * connection it is started on, so it is started once per connection; a new one (after
     * closeConnection) needs a new start.
     */
    private static XMPPConnection imServiceConnection;

    /**
     * Back arrow of tool_bar, tool_bar_right_string and the inline title bars (android:onClick).
     */
    public void back(View v) {
        finish();
    }

    /**
     * Right icon of tool_bar (android:onClick). Screens with an action there override it; the
     * others have no icon and nothing to do.
     */
    public void rightIcon(View v) {
    }

    /**
     * Opens this app's page in the system settings, where the user can grant a permission that
     * was denied with "never ask again".
     */
    public void startAppSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * For a logged-in worker/agent session: connects and logs in to XMPP again with the stored
     * ofUserName/ofPasswd when the connection is down, then starts IMService if it has not been
     * started for this connection yet. Runs on its own thread; business sessions (platType 3)
     * have no chat.
     */
    public void reConnect() {
        // A token of "-1" means there is no logged-in session.
        if ("-1".equals(MyApplication.getToken()) || MyApplication.getPlatType() == 3) {
            return;
        }
        // The application context is used so the service start is not tied to this activity.
        final Context appContext = getApplicationContext();
        new Thread(() -> {
            synchronized (RECONNECT_LOCK) {
                try {
                    XMPPConnection connection = XmppConnection.getConnection();
                    // A connection can be up but not logged in, for example after a failed login,
                    // so connecting and logging in are checked separately.
                    if (!connection.isConnected()) {
                        connection.connect();
                    }
                    if (!connection.isAuthenticated()) {
                        // login sends the available presence itself (Smack's sendPresence default).
                        connection.login(MyApplication.getOfUserName(), MyApplication.getOfPasswd());
                    }
                    if (connection != imServiceConnection) {
                        // The field is set under the lock before the start is posted, so a second
                        // run for the same connection does not start the service again.
                        imServiceConnection = connection;
                        // The service is started on the main thread.
                        runOnUiThread(() -> appContext.startService(new Intent(appContext, IMService.class)));
                    }
                } catch (Exception e) {
                    // Failures are only logged; the next call of reConnect tries again.
                    Log.e(TAG, "reConnect: " + e.toString());
                }
            }
        }).start();
    }

    /**
     * Stops IMService. The chat listener it added stays on the connection, so reConnect does not
     * start it again for the same connection.
     */
    public void stopImService() {
        stopService(new Intent(this, IMService.class));
    }
}
