/*
 * Part of the platform server stand-in: the message-history service that ImNetService calls (the
 * path of Constants.IM_BASE_URL): the conversation list, a conversation's history, marking it read
 * and the chat's image and voice uploads. Its "messages" table is fed by the chat messages the
 * embedded XMPP server routes: sender and receiver account ids, type (text, image, audio, or ""
 * without a msgext), body, voice length, time and read flag; the names and heads in the replies
 * come from the accounts when the reply is made.
 */
package platform;

import com.elremex.laowumerchant.beanData.Constants;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MsgHistory {
    public static final String TABLE = "messages";

    private MsgHistory() {
    }

    static void register(PlatformServer server) {
        String base = URI.create(Constants.IM_BASE_URL).getPath().substring(1);
        server.route(base + "msg/getLastMsgList", MsgHistory::lastMessages);
        server.route(base + "msg/getMsgHistory", MsgHistory::history);
        server.route(base + "msg/updateMsgHistory", MsgHistory::markRead);
        server.route(base + "upload/uploadImage", r -> upload(r, "image"));
        server.route(base + "upload/uploadAudio", r -> upload(r, "audio"));
        server.xmpp.listeners.add((from, to, body, msgext) ->
                record(server.store, from, to, body, msgext.get("type"), msgext.get("length")));
    }

    /**
     * Stores one routed chat message. from and to are JIDs whose local part is an account's
     * ofUserName; messages without a body or between unknown users are not kept.
     */
    public static void record(Store store, String from, String to, String body, String type, String length) {
        synchronized (store) {
            JsonObject sender = byJid(store, from);
            JsonObject receiver = byJid(store, to);
            if (sender == null || receiver == null || body == null) {
                return;
            }
            JsonObject message = new JsonObject();
            message.addProperty("fromUserId", Store.i(sender, "id"));
            message.addProperty("toUserId", Store.i(receiver, "id"));
            message.addProperty("type", type == null ? "" : type);
            message.addProperty("message", body);
            message.addProperty("length", length);
            message.addProperty("messageTime", Store.now());
            message.addProperty("isReaded", 0);
            store.insert(TABLE, message);
        }
    }

    private static JsonObject byJid(Store store, String jid) {
        if (jid == null) {
            return null;
        }
        String local = jid.contains("@") ? jid.substring(0, jid.indexOf('@')) : jid;
        return store.first(Accounts.TABLE, a -> local.equals(Store.s(a, "ofUserName")));
    }

    /** msg/getLastMsgList: one row per partner with the last message, newest first; pageno counts from 0. */
    static Object lastMessages(Request r) {
        int me = Store.i(r.account(), "id");
        Map<Integer, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : r.store.where(TABLE, m -> Store.i(m, "fromUserId") == me || Store.i(m, "toUserId") == me)) {
            last.put(Store.i(m, "fromUserId") == me ? Store.i(m, "toUserId") : Store.i(m, "fromUserId"), m);
        }
        List<JsonObject> rows = new ArrayList<>(last.values());
        rows.sort((a, b) -> Store.i(b, "id") - Store.i(a, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.page(rows, r.integer("pageno", 0), r.integer("pagesize", 20))) {
            JsonObject from = r.store.get(Accounts.TABLE, Store.i(m, "fromUserId"));
            JsonObject to = r.store.get(Accounts.TABLE, Store.i(m, "toUserId"));
            int partner = Store.i(from, "id") == me ? Store.i(to, "id") : Store.i(from, "id");
            JsonObject row = new JsonObject();
            row.addProperty("fromUserName", Store.s(from, "ofUserName"));
            row.addProperty("fromRealName", Store.s(from, "realName"));
            row.addProperty("fromHeadPortrait", Store.s(from, "headPortrait"));
            row.addProperty("fromJid", Store.s(from, "ofUserName") + "@" + Constants.XMPP_DOMAIN);
            row.addProperty("fromUserId", Store.i(from, "id"));
            row.addProperty("toRealName", Store.s(to, "realName"));
            row.addProperty("toHeadPortrait", Store.s(to, "headPortrait"));
            row.addProperty("toJid", Store.s(to, "ofUserName") + "@" + Constants.XMPP_DOMAIN);
            row.addProperty("toUserId", Store.i(to, "id"));
            row.addProperty("type", Store.s(m, "type"));
            row.addProperty("message", Store.s(m, "message"));
            row.addProperty("messageTime", Store.s(m, "messageTime"));
            row.addProperty("unReadMsgCount", r.store.where(TABLE, u -> Store.i(u, "fromUserId") == partner
                    && Store.i(u, "toUserId") == me && Store.i(u, "isReaded") == 0).size());
            out.add(row);
        }
        return Reply.ok(out);
    }

    /**
     * msg/getMsgHistory: the messages between fromUserId (the caller) and toUserId of the types in
     * msgType, in pages of pagesize counted from the newest (pageno 0); each page oldest first.
     */
    static Object history(Request r) {
        r.body.add("userId", r.body.get("fromUserId"));
        int me = Store.i(r.account(), "id");
        int partner = r.integer("toUserId", 0);
        List<String> types = r.str("msgType") == null ? null : Arrays.asList(r.str("msgType").split(","));
        List<JsonObject> pair = r.store.where(TABLE, m -> (types == null || types.contains(Store.s(m, "type")))
                && (Store.i(m, "fromUserId") == me && Store.i(m, "toUserId") == partner
                || Store.i(m, "fromUserId") == partner && Store.i(m, "toUserId") == me));
        int size = r.integer("pagesize", 20);
        int end = Math.max(0, pair.size() - r.integer("pageno", 0) * size);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : pair.subList(Math.max(0, end - size), end)) {
            JsonObject from = r.store.get(Accounts.TABLE, Store.i(m, "fromUserId"));
            JsonObject row = new JsonObject();
            row.addProperty("type", Store.s(m, "type"));
            row.addProperty("message", Store.s(m, "message"));
            row.addProperty("length", Store.s(m, "length"));
            row.addProperty("fromUserName", Store.s(from, "ofUserName"));
            row.addProperty("fromUserId", Store.i(from, "id"));
            row.addProperty("fromRealName", Store.s(from, "realName"));
            row.addProperty("fromHeadPortrait", Store.s(from, "headPortrait"));
            row.addProperty("toUserName", Store.s(r.store.get(Accounts.TABLE, Store.i(m, "toUserId")), "ofUserName"));
            row.addProperty("messageTime", Store.s(m, "messageTime"));
            row.addProperty("isReaded", Store.i(m, "isReaded"));
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** msg/updateMsgHistory: marks fromUserId's messages to the caller read; answers how many. */
    static Object markRead(Request r) {
        int me = Store.i(r.account(), "id");
        int partner = r.integer("fromUserId", 0);
        List<JsonObject> unread = r.store.where(TABLE, m -> Store.i(m, "fromUserId") == partner
                && Store.i(m, "toUserId") == me && Store.i(m, "isReaded") == 0);
        for (JsonObject m : unread) {
            m.addProperty("isReaded", 1);
        }
        return Reply.ok(unread.size());
    }

    /**
     * upload/uploadImage and upload/uploadAudio: stores each file part (the voice upload names it
     * by its full local path; only the last segment is kept) and answers the URL, which names the
     * kind ("image"/"audio") as the app's downloader expects.
     */
    static Object upload(Request r, String kind) {
        r.account();
        List<String> urls = new ArrayList<>();
        for (Request.Upload file : r.files) {
            String name = kind + "_" + file.name.substring(file.name.lastIndexOf('/') + 1);
            urls.add(Uploads.save(r, new Request.Upload(name, file.contentType, file.bytes)));
        }
        return Reply.ok(String.join(";", urls));
    }
}
