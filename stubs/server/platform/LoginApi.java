/*
 * Part of the platform server stand-in: log-in and registration. login/loginByPasswd,
 * login/getImgCode/{telephone} (a PNG drawn with the code it keeps), login/getSmsCode/{telephone}/
 * {imageCode} (the SMS gateway's message goes to the log), login/loginBySmsCode, busi/register,
 * common/getRegisterProtolcol, common/getAppVersion/busiAndroidApp with the package it offers
 * (files/app.apk), and the account completion the authentication screen sends:
 * busi/updateCompanyInfo (papers of a business) and empl/updateUserInfo (ID card of an agent).
 * Other areas add their fields to those two handlers.
 * Each log-in issues a new token, which ends the account's previous session.
 */
package platform;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

public final class LoginApi {
    private static final Random RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";

    private LoginApi() {
    }

    static void register(PlatformServer server) {
        server.route("login/loginByPasswd", r -> {
            JsonObject account = r.store.first(Accounts.TABLE, a -> r.str("username") != null && r.str("username").equals(Store.s(a, "userName")));
            if (account == null) {
                throw new Request.Fail("011", "用户未注册");
            }
            if (!Store.s(account, "passwd").equalsIgnoreCase(String.valueOf(r.str("passwd")))) {
                throw new Request.Fail("019", "密码或账户错误");
            }
            return logIn(account);
        });
        server.route("login/getImgCode/*", r -> {
            String code = "";
            for (int i = 0; i < 4; i++) {
                code += CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length()));
            }
            keep(r.store, "imageCodes", r.params[0], code);
            return new PlatformServer.Binary("image/png", draw(code));
        });
        server.route("login/getSmsCode/*", r -> {
            String telephone = r.params[0];
            JsonObject imageCode = r.store.first("imageCodes", c -> telephone.equals(Store.s(c, "telephone")));
            if (imageCode == null || r.params.length < 2 || !Store.s(imageCode, "code").equalsIgnoreCase(r.params[1])) {
                throw new Request.Fail("001", "图片验证码错误");
            }
            r.store.table("imageCodes").remove(imageCode);
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            keep(r.store, "smsCodes", telephone, code);
            PlatformServer.LOG.info("SMS to " + telephone + ": 【劳务平台】您的验证码是" + code + "，5分钟内有效。");
            return Reply.ok("");
        });
        server.route("login/loginBySmsCode", r -> {
            String telephone = String.valueOf(r.str("telephone"));
            JsonObject smsCode = r.store.first("smsCodes", c -> telephone.equals(Store.s(c, "telephone")));
            if (smsCode == null || !Store.s(smsCode, "code").equals(r.str("smsCode"))
                    || System.currentTimeMillis() - smsCode.get("time").getAsLong() > 5 * 60 * 1000) {
                throw new Request.Fail("001", "验证码错误");
            }
            JsonObject account = r.store.first(Accounts.TABLE, a -> telephone.equals(Store.s(a, "telephone")));
            if (account == null) {
                throw new Request.Fail("011", "用户未注册");
            }
            r.store.table("smsCodes").remove(smsCode);
            return logIn(account);
        });
        server.route("busi/register", r -> {
            String userName = r.str("userName");
            String telephone = r.str("telephone");
            if (r.store.first(Accounts.TABLE, a -> userName.equals(Store.s(a, "userName"))) != null) {
                throw new Request.Fail("001", "该登录用户名已被注册");
            }
            if (r.store.first(Accounts.TABLE, a -> telephone.equals(Store.s(a, "telephone"))) != null) {
                throw new Request.Fail("001", "该手机号已被注册");
            }
            int regType = r.integer("regType", 3);
            // regType 1 company with a dispatch certificate, 2 company, 3 broker (an agent account, platType 5).
            JsonObject account = Accounts.create(r.store, regType == 3 ? 5 : 3, userName, r.str("passwd"), telephone, r.str("companyName"));
            account.addProperty("realName", r.str("realName"));
            account.addProperty("type", regType == 1 ? 1 : 0);
            JsonObject retVal = new JsonObject();
            retVal.addProperty("userId", Store.i(account, "id"));
            retVal.addProperty("token", Accounts.issueToken(account));
            retVal.addProperty("platType", Store.i(account, "platType"));
            return Reply.ok(retVal);
        });
        server.route("busi/updateCompanyInfo", r -> {
            JsonObject account = r.account();
            if (r.integer("id", 0) != Store.i(account, "id")) {
                throw new Request.Fail("001", "账户不存在");
            }
            // An agent has no company: its own record holds its payout accounts (BindCardActivity).
            JsonObject company = Store.i(account, "platType") == 5 ? account : r.store.get("companies", Store.i(account, "companyId"));
            for (String key : new String[]{"qualificateInfo", "dispatchCert"}) {
                if (r.body.has(key)) {
                    account.addProperty(key, r.str(key));
                    company.addProperty(key, r.str(key));
                }
            }
            // The company details and payout accounts of BusinessApi (its head image is the account's).
            for (String key : BusinessApi.COMPANY_FIELDS) {
                if (r.body.has(key)) {
                    company.addProperty(key, r.str(key));
                }
            }
            if (r.body.has("headPortrait")) {
                account.addProperty("headPortrait", r.str("headPortrait"));
            }
            submitted(account, "qualificateInfo");
            return Reply.ok("");
        });
        server.route("empl/updateUserInfo", r -> {
            JsonObject account = r.account();
            // The worker profile: head image (PersonalActivity) and password (old one checked).
            if (r.body.has("passwd")) {
                if (!Store.s(account, "passwd").equalsIgnoreCase(String.valueOf(r.str("oldPasswd")))) {
                    throw new Request.Fail("001", "原密码错误");
                }
                account.addProperty("passwd", r.str("passwd"));
            }
            if (r.body.has("headPortrait")) {
                account.addProperty("headPortrait", r.str("headPortrait"));
            }
            for (String key : new String[]{"idCardImgPath", "idCardBkImgPath", "fullBodyImgPath"}) {
                if (r.body.has(key)) {
                    account.addProperty(key, r.str(key));
                }
            }
            submitted(account, "idCardImgPath");
            return Reply.ok("");
        });
        server.route("common/getRegisterProtolcol", r -> {
            JsonObject retVal = new JsonObject();
            retVal.add("content", r.store.seed.get("agreement"));
            return Reply.ok(retVal);
        });
        server.route("common/getAppVersion/busiAndroidApp", r -> Reply.ok(r.store.seed.getAsJsonObject("appVersion")));
        // The package of the version seed.json offers: the app as this build packaged it.
        server.route("files/app.apk", r -> new PlatformServer.Binary("application/vnd.android.package-archive",
                Files.readAllBytes(Paths.get("target/resources.ap_"))));
    }

    /** A new session for the account; its reply is what the log-in screen routes by. */
    private static Object logIn(JsonObject account) {
        Accounts.issueToken(account);
        return Reply.ok(Accounts.view(account));
    }

    /** Papers handed in by an account awaiting audit: it now waits for the platform operator. */
    private static void submitted(JsonObject account, String paper) {
        if (Store.i(account, "status") != 0 && Store.s(account, paper) != null && !Store.s(account, paper).isEmpty()) {
            account.addProperty("isComplete", 1);
        }
    }

    /** The latest code sent to a telephone; it replaces any earlier one. */
    private static void keep(Store store, String table, String telephone, String code) {
        store.table(table).removeIf(c -> telephone.equals(Store.s(c, "telephone")));
        JsonObject row = new JsonObject();
        row.addProperty("telephone", telephone);
        row.addProperty("code", code);
        row.addProperty("time", System.currentTimeMillis());
        store.insert(table, row);
    }

    /** The image code as a PNG: the characters, slightly turned, over noise lines. */
    private static byte[] draw(String code) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)).brighter());
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            Graphics2D c = (Graphics2D) g.create();
            c.translate(10 + i * 27, 34);
            c.rotate((RANDOM.nextDouble() - 0.5) * 0.5);
            c.setColor(new Color(RANDOM.nextInt(0x80), RANDOM.nextInt(0x80), RANDOM.nextInt(0x80)));
            c.drawString(String.valueOf(code.charAt(i)), 0, 0);
            c.dispose();
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
