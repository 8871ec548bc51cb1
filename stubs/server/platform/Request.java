/*
 * Part of the platform server stand-in: one HTTP request as the endpoints read it (JSON body,
 * multipart text fields and files, path parameters) and the session check behind the token.
 */
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final PlatformServer server;
    public final Store store;
    public final String[] params;
    /** The JSON body; empty for GET and multipart requests. */
    public final JsonObject body;
    /** Text parts of a multipart request. */
    public final Map<String, String> fields = new HashMap<>();
    /** File parts of a multipart request. */
    public final List<Upload> files = new ArrayList<>();

    /** A reply with a status other than "000" and the text the app shows. */
    public static class Fail extends RuntimeException {
        final String status;

        public Fail(String status, String desc) {
            super(desc);
            this.status = status;
        }
    }

    public static class Upload {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Request(PlatformServer server, HttpExchange exchange, String[] params, byte[] raw) {
        this.server = server;
        this.store = server.store;
        this.params = params;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            body = new JsonObject();
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (raw.length > 0) {
            body = PlatformServer.parse(new String(raw, StandardCharsets.UTF_8));
        } else {
            body = new JsonObject();
        }
    }

    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public int integer(String key, int otherwise) {
        String s = str(key);
        return s == null || s.isEmpty() ? otherwise : (int) Double.parseDouble(s);
    }

    /**
     * The account whose session the request carries: the "token" object {userId, token, platType}
     * of a JSON body, or the userId/token parts of a multipart one. A token that this server did
     * not issue, or that a newer log-in of the account replaced, ends the session ("012").
     */
    public JsonObject account() {
        String userId;
        String token;
        JsonElement t = body.get("token");
        if (t != null && t.isJsonObject()) {
            userId = t.getAsJsonObject().get("userId").getAsString();
            token = t.getAsJsonObject().get("token").getAsString();
        } else if (fields.containsKey("token")) {
            userId = fields.get("userId");
            token = fields.get("token");
        } else {
            userId = str("userId");
            token = str("token");
        }
        JsonObject account = userId == null ? null : store.get("accounts", (int) Double.parseDouble(userId));
        if (account == null || token == null || !token.equals(Store.s(account, "token"))) {
            throw new Fail("012", "登录已失效，请重新登录");
        }
        return account;
    }

    private void parseMultipart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                String contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring(13).trim();
                    }
                }
                files.add(new Upload(fileName, contentType, bytes));
            } else if (name != null) {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
