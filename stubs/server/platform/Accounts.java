/*
 * Part of the platform server stand-in: the accounts table. A record holds the fields the app's
 * log-in reply reads (LoginByPBean.RetValBean) plus the SHA-256 password; business accounts
 * (platType 3) get a company record. Every worker/agent account gets an XMPP account
 * (ofUserName/ofPasswd) that the embedded XMPP server authenticates against.
 * New accounts await audit (status 1) until a platform operator approves them:
 * GET admin/approve/{userId}.
 */
package platform;

import com.google.gson.JsonObject;

import java.util.UUID;

public final class Accounts {
    public static final String TABLE = "accounts";

    private Accounts() {
    }

    static void register(PlatformServer server) {
        server.route("admin/approve/*", r -> {
            JsonObject account = r.store.get(TABLE, Integer.parseInt(r.params[0]));
            approve(account);
            return Reply.ok(account.get("id"));
        });
    }

    /** A new account awaiting audit; passwd is the SHA-256 hex the app sends. */
    public static JsonObject create(Store store, int platType, String userName, String passwd, String telephone, String companyName) {
        JsonObject account = new JsonObject();
        account.addProperty("platType", platType);
        account.addProperty("userName", userName);
        account.addProperty("passwd", passwd);
        account.addProperty("telephone", telephone);
        account.addProperty("realName", userName);
        account.addProperty("headPortrait", "");
        account.addProperty("status", 1);
        account.addProperty("isComplete", 0);
        account.addProperty("type", 0);
        account.addProperty("createTime", Store.now());
        store.insert(TABLE, account);
        if (platType == 3) {
            JsonObject company = new JsonObject();
            company.addProperty("companyName", companyName);
            company.addProperty("telephone", telephone);
            company.addProperty("balance", 0.0);
            company.addProperty("lockNum", 0.0);
            store.insert("companies", company);
            account.addProperty("companyId", Store.i(company, "id"));
            account.addProperty("companyName", companyName);
        } else {
            account.addProperty("companyId", 0);
            account.addProperty("companyName", companyName == null ? "" : companyName);
            account.addProperty("ofUserName", "u" + Store.i(account, "id"));
            account.addProperty("ofPasswd", UUID.randomUUID().toString().substring(0, 12));
        }
        return account;
    }

    /** What a platform operator does after checking the papers: the account may log in. */
    public static void approve(JsonObject account) {
        account.addProperty("status", 0);
        account.addProperty("isComplete", 1);
    }

    /** A new session token; it replaces the account's previous one. */
    public static String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("token", token);
        return token;
    }

    /** The account as the log-in reply shows it (no password). */
    public static JsonObject view(JsonObject account) {
        JsonObject copy = account.deepCopy();
        copy.remove("passwd");
        return copy;
    }
}
