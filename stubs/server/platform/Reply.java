/*
 * Part of the platform server stand-in: the reply envelope the app's beans read
 * (status "000" on success, another code with the desc the app shows).
 */
package platform;

import com.google.gson.JsonObject;

public final class Reply {
    private Reply() {
    }

    public static JsonObject ok(Object retVal) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "000");
        reply.addProperty("desc", "成功");
        reply.add("retVal", PlatformServer.GSON.toJsonTree(retVal));
        return reply;
    }

    public static JsonObject fail(String status, String desc) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("desc", desc);
        return reply;
    }
}
