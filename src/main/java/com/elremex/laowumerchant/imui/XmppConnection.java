package com.elremex.laowumerchant.imui;

import android.util.Log;

import com.elremex.laowumerchant.beanData.Constants;
import com.elremex.laowumerchant.imui.event.MsgExtensionElement;
import com.elremex.laowumerchant.imui.event.MsgExtensionElementProvider;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;

/**
 * Holds the one XMPP connection the whole app shares. getConnection only builds the object from
 * the XMPP settings in Constants; connecting and logging in are left to the callers (the login
 * requests and BaseActivity.reConnect), which do that off the main thread.
 */
public class XmppConnection {
    private static final String TAG = "XmppConnection";

    /**
     * Guarded by the class lock, as both static methods are synchronized.
     */
    private static XMPPConnection connection;

    /**
     * The shared connection, created on first use. No network work happens here, so the chat
     * screens may call it on the main thread. Security mode and SASL keep Smack's defaults
     * (TLS when the server offers it, SASL login).
     */
    public static synchronized XMPPConnection getConnection() {
        if (connection == null) {
            // Registered before any message can arrive, so getExtension returns a
            // MsgExtensionElement for every <msgext/>, also for messages delivered at login.
            ProviderManager.getInstance().addExtensionProvider(MsgExtensionElement.MSG_ELEMENT_NAME,
                    MsgExtensionElement.MSG_EXT_NAMESPACE, new MsgExtensionElementProvider());
            // Host and port are given explicitly, so no DNS lookup of the domain is made.
            ConnectionConfiguration config = new ConnectionConfiguration(Constants.XMPP_HOST,
                    Constants.XMPP_PORT, Constants.XMPP_DOMAIN);
            // Only built here; not connected and not logged in.
            connection = new XMPPConnection(config);
            // Every incoming chat message is posted on EventBus as the Smack Message itself; the
            // conversation list and the chat screen subscribe to it.
            connection.addPacketListener(packet -> EventBus.getDefault().post((Message) packet),
                    new MessageTypeFilter(Message.Type.chat));
        }
        return connection;
    }

    /**
     * Drops the shared connection, so the next getConnection starts from scratch. A connected one
     * is disconnected on its own thread, because callers may be on the main thread.
     */
    public static synchronized void closeConnection() {
        if (connection != null) {
            final XMPPConnection old = connection;
            // Cleared before the disconnect starts, so a getConnection during it builds a new
            // object rather than returning the closing one.
            connection = null;
            // A connection that is not connected is simply dropped.
            if (old.isConnected()) {
                new Thread(() -> {
                    try {
                        old.disconnect();
                    } catch (Exception e) {
                        // A failed disconnect is only logged; the reference is already gone.
                        Log.e(TAG, "disconnect: " + e.toString());
                    }
                }).start();
            }
        }
    }
}
