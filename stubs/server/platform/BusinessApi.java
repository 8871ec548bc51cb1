/*
 * Part of the platform server stand-in: the business side's busi/* endpoints (company info, staff
 * accounts, own positions, talents, applications received, videos, work statistics) and
 * user/addReport. Records follow the app's bean field names. Tables shared with the worker side:
 * jobs, resumes, applications, videos; this class adds resumeViews and reports, and the company
 * details busi/updateCompanyInfo (LoginApi) stores (COMPANY_FIELDS).
 *
 * What busi/getWorkStatistics counts, per day: resumeViews (each resume a busi/getResumeList or
 * empl/getResumeList reply hands an account, once a day), phoneViews (each phone number
 * empl/getResumeTelephone gave it) and the applications its company (or, for a worker/agent
 * account, the account) received.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BusinessApi {
    /** What busi/updateCompanyInfo (in LoginApi) stores on the company for the business screens. */
    static final String[] COMPANY_FIELDS = {"companyName", "contactInfo", "address", "companySummary", "email", "headPortrait",
            "companyImg", "realName", "wechatAccount", "alipayAccount", "bankCardAccount", "bankCardName", "bankName"};

    private BusinessApi() {
    }

    static void register(PlatformServer server) {
        server.route("busi/getCompanyInfo", BusinessApi::getCompanyInfo);
        server.route("busi/getUserList", BusinessApi::getUserList);
        server.route("busi/addUserInfo", BusinessApi::addUserInfo);
        server.route("busi/updateUserInfo", BusinessApi::updateUserInfo);
        server.route("busi/getJobListByCondition", BusinessApi::getJobList);
        server.route("busi/getJobDetail", BusinessApi::getJobDetail);
        server.route("busi/getResumeList", BusinessApi::getResumeList);
        server.route("busi/getApplyRecordList", BusinessApi::getApplyRecordList);
        server.route("busi/getInfoList", BusinessApi::getInfoList);
        server.route("busi/getWorkStatistics", BusinessApi::getWorkStatistics);
        server.route("user/addReport", BusinessApi::addReport);
        server.route("busi/getUserInfo", BusinessApi::getUserInfo);
    }

    /** The session's business account; other account kinds get "001". */
    static JsonObject business(Request r) {
        JsonObject account = r.account();
        if (Store.i(account, "platType") != 3) {
            throw new Request.Fail("001", "仅企业账号可用");
        }
        return account;
    }

    static JsonObject company(Request r, JsonObject account) {
        return r.store.get("companies", Store.i(account, "companyId"));
    }

    /** Paging sits in the "token" object of busi/ bodies, flat in a few others; pages count from 0. */
    static <T> List<T> page(Request r, List<T> rows) {
        JsonElement t = r.body.get("token");
        JsonObject paging = t != null && t.isJsonObject() && t.getAsJsonObject().has("pageno") ? t.getAsJsonObject() : r.body;
        return Store.page(rows, Store.i(paging, "pageno"), paging.has("pagesize") ? Store.i(paging, "pagesize") : 0);
    }

    static <T extends JsonObject> List<T> newestFirst(List<T> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> Store.i(o, "id")).reversed());
        return rows;
    }

    // ---- company -------------------------------------------------------------------------

    static Object getCompanyInfo(Request r) {
        if (Store.i(r.account(), "platType") == 5) {
            return agentInfo(r);
        }
        JsonObject account = business(r);
        JsonObject company = company(r, account);
        int companyId = Store.i(company, "id");
        JsonObject info = company.deepCopy();
        if (!info.has("headPortrait")) {
            info.addProperty("headPortrait", Store.s(account, "headPortrait"));
        }
        // The company's money is that of its accounts' payments (WorkerApi.wallet).
        double[] money = new double[2];
        for (JsonObject member : r.store.where(Accounts.TABLE, a -> Store.i(a, "companyId") == companyId)) {
            double[] wallet = WorkerApi.wallet(r.store, member.get("id").getAsInt());
            money[0] += wallet[0];
            money[1] += wallet[1];
        }
        info.addProperty("balance", money[0]);
        info.addProperty("lockNum", money[1]);
        JsonObject retVal = new JsonObject();
        retVal.addProperty("totalApplyCount", received(r.store, companyId).stream().filter(a -> Store.i(a, "isAgent") == 0).count());
        retVal.addProperty("totalAgentCount", received(r.store, companyId).stream().filter(a -> Store.i(a, "isAgent") == 1).count());
        retVal.add("companyInfo", info);
        return Reply.ok(retVal);
    }

    /** An agent's own record in place of a company: its payout accounts, money and counts (as busi/getUserInfo). */
    static Object agentInfo(Request r) {
        JsonObject info = Accounts.view(r.account());
        info.remove("token");
        info.remove("ofPasswd");
        JsonObject retVal = userInfo(r.store, r.account());
        info.add("balance", retVal.remove("balance"));
        info.add("lockNum", retVal.remove("lockNum"));
        retVal.add("companyInfo", info);
        return Reply.ok(retVal);
    }

    // ---- staff accounts --------------------------------------------------------------------

    static Object getUserList(Request r) {
        JsonObject account = business(r);
        List<Integer> roles = new ArrayList<>();
        JsonElement roleList = r.body.get("roleList");
        if (roleList != null && roleList.isJsonArray()) {
            for (JsonElement e : roleList.getAsJsonArray()) {
                roles.add(e.getAsInt());
            }
        }
        int companyId = Store.i(account, "companyId");
        List<JsonObject> staff = newestFirst(r.store.where(Accounts.TABLE, a -> Store.i(a, "companyId") == companyId
                && Store.i(a, "isDelete") == 0 && a.get("id").getAsInt() != account.get("id").getAsInt()
                && (roles.isEmpty() || roles.contains(Store.i(a, "platType")))));
        return Reply.ok(page(r, staff).stream().map(a -> {
            JsonObject view = Accounts.view(a);
            view.remove("token");
            view.remove("ofPasswd");
            return view;
        }).collect(Collectors.toList()));
    }

    /** A staff account of the company (platType 4); like every new account it awaits audit. */
    static Object addUserInfo(Request r) {
        JsonObject account = business(r);
        String userName = r.str("userName");
        if (userName == null || userName.isEmpty() || r.str("passwd") == null || r.str("telephone") == null) {
            throw new Request.Fail("001", "请填写完整");
        }
        if (r.store.first(Accounts.TABLE, a -> userName.equals(Store.s(a, "userName"))) != null) {
            throw new Request.Fail("001", "用户名已存在");
        }
        JsonObject staff = Accounts.create(r.store, 4, userName, r.str("passwd"), r.str("telephone"), Store.s(account, "companyName"));
        staff.addProperty("companyId", Store.i(account, "companyId"));
        staff.addProperty("realName", r.str("realName") == null ? userName : r.str("realName"));
        staff.addProperty("sex", r.integer("sex", 1));
        return Reply.ok(staff.get("id"));
    }

    /**
     * Edits the business account itself or one of its staff: names, sex, telephone, password,
     * enabling (status 0) or disabling (2) an audited account, and deleting (isDelete 1). A body
     * with smsCode changes the password of the account whose phone got that code (the settings'
     * password change).
     */
    static Object updateUserInfo(Request r) {
        JsonObject account = business(r);
        if (r.str("smsCode") != null) {
            return changePassword(r, account);
        }
        JsonObject target = r.store.get(Accounts.TABLE, r.integer("id", 0));
        if (target == null || Store.i(target, "isDelete") == 1
                || (target != account && Store.i(target, "companyId") != Store.i(account, "companyId"))) {
            throw new Request.Fail("001", "账号不存在");
        }
        String userName = r.str("userName");
        if (userName != null && r.store.first(Accounts.TABLE, a -> a != target && userName.equals(Store.s(a, "userName"))) != null) {
            throw new Request.Fail("001", "用户名已存在");
        }
        if (r.body.has("status")) {
            int status = r.integer("status", 0);
            int now = Store.i(target, "status");
            if ((status != 0 && status != 2) || (now != 0 && now != 2)) {
                throw new Request.Fail("001", now == 1 ? "账号审核中" : "账号未通过审核");
            }
            target.addProperty("status", status);
        }
        for (String key : new String[]{"userName", "realName", "telephone", "passwd"}) {
            if (r.str(key) != null && !r.str(key).isEmpty()) {
                target.addProperty(key, r.str(key));
            }
        }
        if (r.body.has("sex")) {
            target.addProperty("sex", r.integer("sex", 1));
        }
        if (r.integer("isDelete", 0) == 1) {
            target.addProperty("isDelete", 1);
            target.remove("token");
        }
        return Reply.ok(null);
    }

    static Object changePassword(Request r, JsonObject account) {
        String telephone = r.str("telephone");
        if (telephone == null || !telephone.equals(Store.s(account, "telephone"))) {
            throw new Request.Fail("001", "手机号与账号不符");
        }
        JsonObject smsCode = r.store.first("smsCodes", c -> telephone.equals(Store.s(c, "telephone")));
        if (smsCode == null || !Store.s(smsCode, "code").equals(r.str("smsCode"))
                || System.currentTimeMillis() - smsCode.get("time").getAsLong() > 5 * 60 * 1000) {
            throw new Request.Fail("001", "验证码错误");
        }
        if (r.str("newPassWord") == null || !r.str("newPassWord").equals(r.str("confirmPassWord"))) {
            throw new Request.Fail("001", "两次输入不一致");
        }
        r.store.table("smsCodes").remove(smsCode);
        account.addProperty("passwd", r.str("passwd"));
        return Reply.ok(null);
    }

    // ---- positions ------------------------------------------------------------------------------

    /** A job as the business lists show it: publisher's name and head, the company's name. */
    static JsonObject jobView(Store store, JsonObject job) {
        JsonObject view = job.deepCopy();
        JsonObject publisher = store.get(Accounts.TABLE, Store.i(job, "userId"));
        if (publisher != null) {
            view.addProperty("realName", Store.s(publisher, "realName"));
            view.addProperty("headPortrait", Store.s(publisher, "headPortrait"));
        }
        JsonObject company = store.get("companies", Store.i(job, "companyId"));
        if (company != null) {
            view.addProperty("companyName", Store.s(company, "companyName"));
        }
        return view;
    }

    /** The company's own positions (published by its accounts), newest first. */
    static Object getJobList(Request r) {
        JsonObject account = business(r);
        int companyId = Store.i(account, "companyId");
        List<JsonObject> jobs = newestFirst(r.store.where("jobs", j -> Store.i(j, "companyId") == companyId
                && Store.i(j, "parentId") == 0 && Store.i(j, "isDelete") == 0));
        return Reply.ok(page(r, jobs).stream().map(j -> jobView(r.store, j)).collect(Collectors.toList()));
    }

    static Object getJobDetail(Request r) {
        JsonObject account = business(r);
        JsonObject job = r.store.get("jobs", r.integer("id", 0));
        if (job == null || Store.i(job, "isDelete") == 1 || Store.i(job, "companyId") != Store.i(account, "companyId")) {
            throw new Request.Fail("001", "岗位不存在");
        }
        return Reply.ok(jobView(r.store, job));
    }

    // ---- talents --------------------------------------------------------------------------------

    /** Published resumes, newest first; each one handed out counts as a resume view of the day. */
    static Object getResumeList(Request r) {
        JsonObject account = business(r);
        List<JsonObject> rows = page(r, newestFirst(r.store.where("resumes", x -> Store.i(x, "isDelete") == 0)));
        for (JsonObject resume : rows) {
            recordResumeView(r.store, account, resume);
        }
        return Reply.ok(rows.stream().map(x -> {
            JsonObject view = x.deepCopy();
            view.remove("telephone");
            return view;
        }).collect(Collectors.toList()));
    }

    /** One view per account, resume and day. */
    public static void recordResumeView(Store store, JsonObject account, JsonObject resume) {
        String day = Store.now().substring(0, 10);
        int userId = account.get("id").getAsInt();
        int resumeId = resume.get("id").getAsInt();
        if (store.first("resumeViews", v -> Store.i(v, "userId") == userId && Store.i(v, "resumeId") == resumeId
                && Store.s(v, "createTime").startsWith(day)) == null) {
            JsonObject view = new JsonObject();
            view.addProperty("userId", userId);
            view.addProperty("resumeId", resumeId);
            view.addProperty("createTime", Store.now());
            store.insert("resumeViews", view);
        }
    }

    // ---- applications received -----------------------------------------------------------

    /** Applications to the company's posts, directly or through an agent's copy of one. */
    static List<JsonObject> received(Store store, int companyId) {
        return store.where("applications", a -> Store.i(a, "recvCompanyId") == companyId);
    }

    static Object getApplyRecordList(Request r) {
        JsonObject account = business(r);
        int isAgent = r.integer("isAgent", -1);
        int applyStatus = r.integer("applyStatus", -1);
        int recvCompanyId = r.integer("recvCompanyId", -1);
        List<JsonObject> rows = received(r.store, Store.i(account, "companyId")).stream()
                .filter(a -> isAgent == -1 || Store.i(a, "isAgent") == isAgent)
                .filter(a -> applyStatus == -1 || Store.i(a, "applyStatus") == applyStatus)
                .filter(a -> recvCompanyId == -1 || Store.i(a, "recvCompanyId") == recvCompanyId)
                .sorted(Comparator.comparing((JsonObject a) -> String.valueOf(Store.s(a, "updateTime"))).reversed())
                .collect(Collectors.toList());
        return Reply.ok(page(r, rows));
    }

    // ---- videos ---------------------------------------------------------------------------

    /**
     * The videos of the company's accounts; isAgent 1: those linked to agent copies of posts,
     * anything else (the app sends -1): the others.
     */
    static Object getInfoList(Request r) {
        JsonObject account = business(r);
        int companyId = Store.i(account, "companyId");
        boolean agent = r.integer("isAgent", -1) == 1;
        Predicate<JsonObject> test = v -> {
            JsonObject owner = r.store.get(Accounts.TABLE, Store.i(v, "userId"));
            JsonObject job = r.store.get("jobs", Store.i(v, "jobId"));
            return owner != null && Store.i(owner, "companyId") == companyId && agent == (job != null && Store.i(job, "parentId") != 0);
        };
        return Reply.ok(page(r, newestFirst(r.store.where("videos", v -> Store.i(v, "isDelete") == 0 && test.test(v)))));
    }

    // ---- statistics -----------------------------------------------------------------------

    /** The week number the app sends: WEEK_OF_YEAR, a Sunday counted with the week before. */
    static int week(Calendar c) {
        return c.get(Calendar.WEEK_OF_YEAR) - (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : 0);
    }

    /**
     * One period of the current year: week (as the app counts it), month (1-12) or, with year set
     * (the app sends 1), the whole year. Totals of the period and one row per day with any count,
     * newest first.
     */
    static Object getWorkStatistics(Request r) throws Exception {
        JsonObject account = r.account();
        int week = r.integer("week", -1);
        int month = r.integer("month", -1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Predicate<String> inPeriod = time -> {
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(format.parse(time));
            } catch (Exception e) {
                return false;
            }
            return c.get(Calendar.YEAR) == year && (week == -1 || week(c) == week) && (month == -1 || c.get(Calendar.MONTH) + 1 == month);
        };
        int userId = account.get("id").getAsInt();
        int companyId = Store.i(account, "companyId");
        List<JsonObject> applications = Store.i(account, "platType") == 3 ? received(r.store, companyId)
                : r.store.where("applications", a -> Store.i(a, "recvId") == userId);
        TreeMap<String, int[]> days = new TreeMap<>(Comparator.reverseOrder());
        count(days, r.store.where("resumeViews", v -> Store.i(v, "userId") == userId), "createTime", inPeriod, 0);
        count(days, r.store.where("phoneViews", v -> Store.i(v, "userId") == userId), "createTime", inPeriod, 1);
        count(days, applications, "createTime", inPeriod, 2);
        JsonObject retVal = new JsonObject();
        int[] totals = new int[3];
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<String, int[]> day : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("date", day.getKey());
            row.addProperty("viewResumeCount", day.getValue()[0]);
            row.addProperty("telephoneCount", day.getValue()[1]);
            row.addProperty("recvApplyCount", day.getValue()[2]);
            list.add(row);
            for (int i = 0; i < 3; i++) {
                totals[i] += day.getValue()[i];
            }
        }
        retVal.addProperty("totalViewResumeCount", totals[0]);
        retVal.addProperty("totalTelephoneCount", totals[1]);
        retVal.addProperty("totalRecvApplyCount", totals[2]);
        List<JsonElement> rows = new ArrayList<>();
        list.forEach(rows::add);
        retVal.add("list", PlatformServer.GSON.toJsonTree(page(r, rows)));
        return Reply.ok(retVal);
    }

    static void count(TreeMap<String, int[]> days, List<JsonObject> rows, String key, Predicate<String> inPeriod, int slot) {
        for (JsonObject row : rows) {
            String time = Store.s(row, key);
            if (time != null && inPeriod.test(time)) {
                days.computeIfAbsent(time.substring(0, 10), k -> new int[3])[slot]++;
            }
        }
    }

    // ---- worker home tab and wallet (worker-side data, see WorkerApi) -------------------

    /** The session account's application counts (own posts, agent orders) and money. */
    static Object getUserInfo(Request r) {
        return Reply.ok(userInfo(r.store, r.account()));
    }

    static JsonObject userInfo(Store store, JsonObject account) {
        long[] counts = WorkerApi.counts(store, Store.i(account, "id"));
        double[] wallet = WorkerApi.wallet(store, Store.i(account, "id"));
        JsonObject retVal = new JsonObject();
        retVal.addProperty("totalApplyCount", counts[0]);
        retVal.addProperty("totalAgentCount", counts[1]);
        retVal.addProperty("balance", wallet[0]);
        retVal.addProperty("lockNum", wallet[1]);
        return retVal;
    }

    // ---- feedback -------------------------------------------------------------------------

    /** Feedback: type, content and the session in "token", the images' URLs in imgPath. */
    static Object addReport(Request r) {
        JsonObject account = r.account();
        JsonObject t = r.body.getAsJsonObject("token");
        String content = Store.s(t, "content");
        if (content == null || content.trim().isEmpty()) {
            throw new Request.Fail("001", "请填写反馈内容");
        }
        JsonObject report = new JsonObject();
        report.addProperty("userId", account.get("id").getAsInt());
        report.addProperty("platType", Store.i(account, "platType"));
        report.addProperty("type", Store.i(t, "type"));
        report.addProperty("content", content);
        report.addProperty("imgPath", r.str("imgPath") == null ? "" : r.str("imgPath"));
        report.addProperty("createTime", Store.now());
        r.store.insert("reports", report);
        return Reply.ok(null);
    }
}
