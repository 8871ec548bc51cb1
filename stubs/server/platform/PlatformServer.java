/*
 * Stand-in for the platform's servers (not the product's code): the REST API that NetService
 * calls, the message-history service that ImNetService calls and the XMPP server the chat logs in
 * to, as one program on this machine sharing one in-memory Store. Every reply is computed from the
 * stored state. Each area registers its endpoints from its own class.
 */
package platform;

import com.elremex.laowumerchant.beanData.Constants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class PlatformServer {
    public static final Logger LOG = Logger.getLogger("platform");
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();

    private static PlatformServer running;

    public final Store store = new Store();
    /** The XMPP server; its message log listeners may be added while the areas register. */
    public final XmppServer xmpp = new XmppServer(store);
    public final String baseUrl;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    /** One endpoint: computes the reply (serialized with Gson) from the request and the store. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Starts the servers once and returns the running instance. */
    public static synchronized PlatformServer start() throws Exception {
        // Robolectric loads this class once per sandbox (test configuration); the instance a
        // former sandbox started holds the ports, so it is stopped first. Coming back to a sandbox
        // whose instance another one stopped starts a new one.
        Object former = System.getProperties().get("platform.server.stop");
        if (running == null || former != running.stopper) {
            if (former instanceof Runnable) {
                ((Runnable) former).run();
            }
            running = new PlatformServer();
            System.getProperties().put("platform.server.stop", running.stopper);
        }
        return running;
    }

    private final Runnable stopper = this::stop;

    private void stop() {
        http.stop(0);
        xmpp.stop();
    }

    private PlatformServer() throws Exception {
        URI base = URI.create(Constants.BASE_URL);
        baseUrl = Constants.BASE_URL;
        http = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        Uploads.register(this);
        WorkerApi.register(this);
        BusinessApi.register(this);
        Accounts.register(this);
        MsgHistory.register(this);
        LoginApi.register(this);
        http.start();
        xmpp.start();
        LOG.info("platform server stand-in on " + baseUrl);
    }

    /** Registers an endpoint; a path ending in "/*" takes the rest of the URL as path parameters. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            Handler handler = routes.get(path);
            String[] params = new String[0];
            if (handler == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    String prefix = e.getKey();
                    if (prefix.endsWith("/*") && path.startsWith(prefix.substring(0, prefix.length() - 1))) {
                        handler = e.getValue();
                        params = path.substring(prefix.length() - 1).split("/");
                        break;
                    }
                }
            }
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (store) {
                reply = handler.handle(new Request(this, exchange, params, readAll(exchange.getRequestBody())));
            }
            if (reply instanceof Binary) {
                send(exchange, 200, ((Binary) reply).contentType, ((Binary) reply).bytes);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Request.Fail fail) {
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(Reply.fail(fail.status, fail.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A reply that is not JSON: an image or an uploaded file. */
    public static class Binary {
        final String contentType;
        final byte[] bytes;

        public Binary(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static JsonObject parse(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
