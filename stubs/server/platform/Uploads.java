/*
 * Part of the platform server stand-in: upload/uploadImage and upload/uploadVideo store each file
 * and answer its URL; files/<id>/<name> serves it back.
 */
package platform;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class Uploads {
    private Uploads() {
    }

    static void register(PlatformServer server) {
        server.route("upload/uploadImage", Uploads::store);
        server.route("upload/uploadVideo", Uploads::store);
        server.route("files/*", r -> {
            JsonObject file = r.store.get("files", Integer.parseInt(r.params[0]));
            return new PlatformServer.Binary(Store.s(file, "contentType"), Base64.getDecoder().decode(Store.s(file, "data")));
        });
    }

    /** Stores every file part and answers their URLs joined with ";" (one file: its URL). */
    static Object store(Request r) {
        r.account();
        List<String> urls = new ArrayList<>();
        for (Request.Upload upload : r.files) {
            urls.add(save(r, upload));
        }
        return Reply.ok(String.join(";", urls));
    }

    static String save(Request r, Request.Upload upload) {
        JsonObject file = new JsonObject();
        file.addProperty("name", upload.name);
        file.addProperty("contentType", upload.contentType);
        file.addProperty("data", Base64.getEncoder().encodeToString(upload.bytes));
        r.store.insert("files", file);
        return r.server.baseUrl + "files/" + Store.i(file, "id") + "/" + upload.name;
    }
}
