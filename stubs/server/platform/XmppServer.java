/*
 * Part of the platform server stand-in: the XMPP server the chat logs in to (Apache Vysper 0.7,
 * embedded), on Constants.XMPP_HOST/XMPP_PORT with the domain Constants.XMPP_DOMAIN. It
 * authenticates against the accounts table (ofUserName/ofPasswd, SASL PLAIN after STARTTLS with a
 * self-signed key made at start), keeps messages for users who are offline and hands each chat
 * message it routes to the message log listeners.
 *
 * Message log, to subscribe (e.g. from an area's register(PlatformServer server)):
 *     server.xmpp.listeners.add((from, to, body, msgext) -> ...);
 * from/to are bare JIDs ("u7@localhost", the local part is the account's ofUserName), body the
 * text or media URL, msgext the children of <msgext xmlns="com.elremex.msg.extension"> as
 * name -> text (e.g. type -> "audio", length -> "3"), empty when the message has none. Listeners
 * run on the server's I/O thread while it holds the lock of the Store, once per message as the
 * sender sent it (a message kept for an offline user is not logged again when it is delivered).
 * Robolectric tests run with conscryptMode=OFF (src/test/resources/robolectric.properties): with
 * Conscrypt as the first security provider STARTTLS does not complete under MINA 2.0.
 */
package platform;

import com.elremex.laowumerchant.beanData.Constants;
import com.google.gson.JsonObject;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.OpenStorageProviderRegistry;
import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLText;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.authorization.UserAuthorization;
import org.apache.vysper.xmpp.delivery.StanzaRelay;
import org.apache.vysper.xmpp.delivery.StanzaRelayBroker;
import org.apache.vysper.xmpp.modules.extension.xep0160_offline_storage.MemoryOfflineStorageProvider;
import org.apache.vysper.xmpp.modules.roster.persistence.MemoryRosterManager;
import org.apache.vysper.xmpp.protocol.ProtocolWorker;
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.Stanza;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class XmppServer {
    public static final String MSG_EXT_NAMESPACE = "com.elremex.msg.extension";
    private static final String KEY_PASSWORD = "standin";

    /** Receives each routed chat message (see the top of this file). */
    public interface MessageListener {
        void message(String from, String to, String body, Map<String, String> msgext);
    }

    public final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    private final Store store;
    private ServerRuntimeContext context;
    private XMPPServer server;
    /** Offline messages being delivered at log-in: relayed a second time, logged once. */
    private final Set<Stanza> redelivered = Collections.newSetFromMap(new IdentityHashMap<>());

    XmppServer(Store store) {
        this.store = store;
    }

    void start() throws Exception {
        // Before any SSL use: with TLS 1.3 Smack 3's log-in fails now and then.
        System.setProperty("jdk.tls.server.protocols", "TLSv1.2");
        OpenStorageProviderRegistry storage = new OpenStorageProviderRegistry();
        storage.add(new XmppAccounts());
        storage.add(new MemoryRosterManager());
        storage.add(new MemoryOfflineStorageProvider() {
            @Override
            public Collection<Stanza> getStanzasForBareJID(String bareJID) {
                Collection<Stanza> stanzas = super.getStanzasForBareJID(bareJID);
                synchronized (redelivered) {
                    redelivered.addAll(stanzas);
                }
                return stanzas;
            }
        });
        server = new XMPPServer(Constants.XMPP_DOMAIN);
        server.setStorageProviderRegistry(storage);
        File keyStore = keyStore();
        server.setTLSCertificateInfo(keyStore, KEY_PASSWORD);
        server.addEndpoint(new LocalEndpoint());
        server.start();
        context = server.getServerRuntimeContext();
        // Each session's stanzas in order, on its I/O thread (the default queue uses a pool).
        field(DefaultServerRuntimeContext.class, "stanzaProcessor").set(context, new ProtocolWorker());
        StanzaRelayBroker broker = (StanzaRelayBroker) context.getStanzaRelay();
        StanzaRelay internal = (StanzaRelay) field(StanzaRelayBroker.class, "internalRelay").get(broker);
        broker.setInternalRelay((receiver, stanza, failure) -> {
            log(stanza);
            internal.relay(receiver, stanza, failure);
        });
        PlatformServer.LOG.info("XMPP server stand-in on " + Constants.XMPP_HOST + ":" + Constants.XMPP_PORT);
    }

    /** Whether the user (an ofUserName) is logged in with an available presence. */
    void stop() {
        server.stop();
    }

    public boolean online(String ofUserName) {
        Entity user = EntityImpl.parseUnchecked(ofUserName + "@" + Constants.XMPP_DOMAIN);
        // Vysper changes its registry on its I/O threads without a lock: a read that meets a
        // change is made again.
        while (true) {
            try {
                return !context.getResourceRegistry().getBoundResources(user, true).isEmpty()
                        && !context.getResourceRegistry().getAvailableResources(user).isEmpty();
            } catch (java.util.ConcurrentModificationException e) {
                Thread.yield();
            }
        }
    }

    /** Ends the user's sessions as a broken connection does. */
    public void drop(String ofUserName) {
        for (SessionContext session : context.getResourceRegistry().getSessions(
                EntityImpl.parseUnchecked(ofUserName + "@" + Constants.XMPP_DOMAIN))) {
            session.endSession(SessionContext.SessionTerminationCause.CONNECTION_ABORT);
        }
    }

    private void log(Stanza stanza) {
        synchronized (redelivered) {
            if (redelivered.remove(stanza)) {
                return;
            }
        }
        if (!"message".equals(stanza.getName()) || !"chat".equals(stanza.getAttributeValue("type"))) {
            return;
        }
        List<XMLElement> bodies = stanza.getInnerElementsNamed("body");
        if (bodies.isEmpty() || stanza.getFrom() == null || stanza.getTo() == null) {
            return;
        }
        Map<String, String> msgext = new LinkedHashMap<>();
        for (XMLElement ext : stanza.getInnerElementsNamed("msgext", MSG_EXT_NAMESPACE)) {
            for (XMLElement child : ext.getInnerElements()) {
                msgext.put(child.getName(), text(child));
            }
        }
        String from = stanza.getFrom().getBareJID().getFullQualifiedName();
        String to = stanza.getTo().getBareJID().getFullQualifiedName();
        synchronized (store) {
            for (MessageListener listener : listeners) {
                try {
                    listener.message(from, to, text(bodies.get(0)), msgext);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static String text(XMLElement element) {
        StringBuilder text = new StringBuilder();
        for (XMLText part : element.getInnerTexts()) {
            text.append(part.getText());
        }
        return text.toString();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A self-signed key for STARTTLS, made with the JDK's keytool in a temporary file. */
    private static File keyStore() throws Exception {
        File file = File.createTempFile("xmpp-stand-in", ".jks");
        file.delete();
        file.deleteOnExit();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keystore", file.getPath(), "-storetype", "JKS", "-storepass", KEY_PASSWORD,
                "-keypass", KEY_PASSWORD, "-alias", "xmpp", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + Constants.XMPP_DOMAIN).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        return file;
    }

    /** Vysper's TCPEndpoint, bound to the XMPP host only instead of every address. */
    private static class LocalEndpoint implements Endpoint {
        private ServerRuntimeContext serverRuntimeContext;
        private NioSocketAcceptor acceptor;

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext serverRuntimeContext) {
            this.serverRuntimeContext = serverRuntimeContext;
        }

        @Override
        public void start() throws java.io.IOException {
            acceptor = new NioSocketAcceptor();
            DefaultIoFilterChainBuilder filters = new DefaultIoFilterChainBuilder();
            // Vysper's StanzaLoggingFilter is left out: it logs every stanza.
            filters.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.setFilterChainBuilder(filters);
            XmppIoHandlerAdapter adapter = new XmppIoHandlerAdapter();
            adapter.setServerRuntimeContext(serverRuntimeContext);
            acceptor.setHandler(adapter);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress(Constants.XMPP_HOST, Constants.XMPP_PORT));
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }

    /** The XMPP accounts: each worker/agent account's ofUserName and ofPasswd. */
    private class XmppAccounts implements UserAuthorization, AccountManagement {
        private JsonObject account(String jid) {
            String node = jid.contains("@") ? jid.substring(0, jid.indexOf('@')) : jid;
            synchronized (store) {
                return store.first(platform.Accounts.TABLE, a -> node.equals(Store.s(a, "ofUserName")));
            }
        }

        @Override
        public boolean verifyCredentials(Entity jid, String passwordCleartext, Object credentials) {
            return verifyCredentials(jid.getBareJID().getFullQualifiedName(), passwordCleartext, credentials);
        }

        @Override
        public boolean verifyCredentials(String username, String passwordCleartext, Object credentials) {
            JsonObject account = account(username);
            return account != null && Store.s(account, "ofPasswd").equals(passwordCleartext);
        }

        @Override
        public boolean verifyAccountExists(Entity jid) {
            return account(jid.getBareJID().getFullQualifiedName()) != null;
        }

        @Override
        public void addUser(Entity username, String password) {
            throw new UnsupportedOperationException("accounts are made by busi/register");
        }

        @Override
        public void changePassword(Entity username, String password) {
            throw new UnsupportedOperationException("accounts are made by busi/register");
        }
    }
}
