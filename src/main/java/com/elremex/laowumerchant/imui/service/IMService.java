package com.elremex.laowumerchant.imui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.elremex.laowumerchant.imui.XmppConnection;
import com.elremex.laowumerchant.imui.bean.MessageEvent;
import com.elremex.laowumerchant.imui.event.MsgExtensionElement;
import com.elremex.laowumerchant.imui.event.MsgExtensionElementProvider;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;

/**
 * Listens for incoming chat messages on the shared XMPP connection and republishes each one as a
 * sticky EventBus event.
 */
public class IMService extends Service {
    private ChatManager chatMan;
    /**
     * The event of the latest message; each message gets a new one, so a post that subscribers
     * have not handled yet keeps its own fields.
     */
    private MessageEvent messageEvent = new MessageEvent();
    private MsgExtensionElement elem = new MsgExtensionElement();

    private static final String TAG = "IMService";

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 监听服务器发过来的消息
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the main thread because getting the connection may block; it
                // assumes XmppConnection returns a live connection.
                ChatManager manager = XmppConnection.getConnection().getChatManager();
                synchronized (IMService.this) {
                    // A further start command for the same connection adds no second listener.
                    if (manager == chatMan) {
                        return;
                    }
                    chatMan = manager;
                }
                // The provider must be registered before messages arrive, or getExtension cannot
                // return a MsgExtensionElement to cast.
                ProviderManager.getInstance().addExtensionProvider(elem.getElementName(), elem.getNamespace(),
                        new MsgExtensionElementProvider());
                chatMan.addChatListener(new ChatManagerListener() {
                    @Override
                    public void chatCreated(Chat chat, boolean arg1) {
                        chat.addMessageListener(new MessageListener() {

                            @RequiresApi(api = Build.VERSION_CODES.N)
                            @Override
                            public void processMessage(Chat chat, Message message) {
                                Log.i("LJC", "service:Message");
                                String body = message.getBody();
                                MsgExtensionElement extension = (MsgExtensionElement) message
                                        .getExtension(MsgExtensionElement.MSG_ELEMENT_NAME, MsgExtensionElement.MSG_EXT_NAMESPACE);
                                // Only the text, audio and image types are posted; a message
                                // without this extension, or of any other type, is dropped
                                // without an event.
                                if (extension == null) {
                                    return;
                                }
                                messageEvent = new MessageEvent();
                                if (extension.getType().equals("text")) {
                                    messageEvent.setData(body);
                                    messageEvent.setFlag(extension.getType());
                                    // Posting sticky lets a subscriber that registers later still
                                    // get the latest message.
                                    EventBus.getDefault().postSticky(messageEvent);
                                } else if (extension.getType().equals("audio")) {
                                    messageEvent.setData(body);
                                    messageEvent.setFlag(extension.getType());
                                    // Audio also carries its length.
                                    messageEvent.setLenth(extension.getLength());
                                    EventBus.getDefault().postSticky(messageEvent);
                                } else if (extension.getType().equals("image")) {
                                    messageEvent.setData(body);
                                    messageEvent.setFlag(extension.getType());
                                    EventBus.getDefault().postSticky(messageEvent);
                                }

                            }
                        });
                    }
                });
            }
        }).start();
        // Each start command spawns another thread; only the first for a connection adds the chat
        // listener, so each message is delivered once.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is meant only to be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
