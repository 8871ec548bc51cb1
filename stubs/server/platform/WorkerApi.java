/*
 * Part of the platform server stand-in: the worker/agent side's empl/* endpoints (job posts and
 * agency, talents, videos, applications and their payments), job/getWorkType and
 * common/getCountryList. Records follow the app's bean field names and share the tables of
 * BusinessApi: jobs, resumes, applications, videos; this class adds exchanges (payment records).
 *
 * What the job seekers' side and the platform's operators do is not in this app; the stand-in
 * offers it as operator calls: admin/auditJob/{id}/{state} (a post: 1 published, 3 not passed),
 * admin/auditInfo/{id}/{isAudit} (a video: 1 passed), admin/apply/{jobId}/{resumeId} (a job
 * seeker applies to a post, or to an agent's copy of one) and admin/pay/{exchangeId} (the job
 * seeker pays a requested payment).
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class WorkerApi {
    /** Progress text of each application status (0 待处理, 1 面试, 2 办签证, 3 已完结, 4 不合适). */
    static final String[] PROGRESS = {"已报名", "进入面试", "开始办理签证", "已完结", "不合适"};

    private WorkerApi() {
    }

    static void register(PlatformServer server) {
        server.route("job/getWorkType", r -> {
            r.account();
            return Reply.ok(r.store.table("workTypes"));
        });
        server.route("common/getCountryList", r -> {
            r.account();
            return Reply.ok(r.store.table("countries"));
        });
        server.route("empl/getJobTag", r -> {
            r.account();
            return Reply.ok(r.store.table("jobTags"));
        });
        server.route("empl/getUsedWorktype", WorkerApi::getUsedWorkType);
        server.route("empl/addJobInfo", WorkerApi::addJobInfo);
        server.route("empl/getJobListByCondition", WorkerApi::getJobList);
        server.route("empl/getJobDetail", WorkerApi::getJobDetail);
        server.route("empl/deleteJobInfo", WorkerApi::deleteJobInfo);
        server.route("empl/agentJob", WorkerApi::agentJob);
        server.route("empl/getResumeList", WorkerApi::getResumeList);
        server.route("empl/getResumeTelephone", WorkerApi::getResumeTelephone);
        server.route("empl/addInfo", WorkerApi::addInfo);
        server.route("empl/getInfoList", WorkerApi::getInfoList);
        server.route("empl/updateInfo", WorkerApi::updateInfo);
        server.route("empl/getApplyRecordList", WorkerApi::getApplyRecordList);
        server.route("empl/getApplyRecordDetail", WorkerApi::getApplyRecordDetail);
        server.route("empl/updateApplyRecord", WorkerApi::updateApplyRecord);
        server.route("empl/addExchangeRecord", WorkerApi::addExchangeRecord);
        server.route("empl/updateExchangeRecord", WorkerApi::updateExchangeRecord);
        server.route("admin/auditJob/*", r -> Reply.ok(auditJob(r.store, Integer.parseInt(r.params[0]), Integer.parseInt(r.params[1])).get("id")));
        server.route("admin/auditInfo/*", r -> Reply.ok(auditInfo(r.store, Integer.parseInt(r.params[0]), Integer.parseInt(r.params[1])).get("id")));
        server.route("admin/apply/*", r -> Reply.ok(apply(r.store, Integer.parseInt(r.params[0]), Integer.parseInt(r.params[1])).get("id")));
        server.route("admin/pay/*", r -> Reply.ok(pay(r.store, Integer.parseInt(r.params[0])).get("id")));
    }

    static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    /** A whole number the user typed; anything else is refused with the field's name. */
    static int number(Request r, String key, String name) {
        try {
            return (int) Double.parseDouble(r.str(key));
        } catch (RuntimeException e) {
            throw new Request.Fail("001", name + "格式不正确");
        }
    }

    /** The names of the seed rows whose ids the comma list holds, comma-joined. */
    static String names(Store store, String table, String ids, String key) {
        List<String> names = new ArrayList<>();
        for (String s : ids == null ? new String[0] : ids.split(",")) {
            JsonObject row = s.trim().isEmpty() ? null : store.get(table, Integer.parseInt(s.trim()));
            if (row != null) {
                names.add(Store.s(row, key));
            }
        }
        return String.join(",", names);
    }

    // ---- job posts ------------------------------------------------------------------------

    static Object getUsedWorkType(Request r) {
        JsonObject account = r.account();
        Set<String> used = new LinkedHashSet<>();
        for (JsonObject job : BusinessApi.newestFirst(r.store.where("jobs", j -> Store.i(j, "userId") == id(account) && Store.i(j, "parentId") == 0))) {
            String names = Store.s(job, "workTypeName");
            if (names != null && !names.isEmpty()) {
                used.addAll(Arrays.asList(names.split(",")));
            }
        }
        return Reply.ok(used.stream().map(name -> {
            JsonObject row = new JsonObject();
            row.addProperty("workTypeName", name);
            row.addProperty("ischoose", false);
            return row;
        }).collect(Collectors.toList()));
    }

    /** A new post of the session's account, awaiting review (state 0). */
    static Object addJobInfo(Request r) {
        JsonObject account = r.account();
        if (Store.i(account, "platType") == 5) {
            throw new Request.Fail("001", "经纪人不能发布岗位");
        }
        for (String key : new String[]{"name", "workType", "countryId", "deadline", "summary"}) {
            if (r.str(key) == null || r.str(key).isEmpty()) {
                throw new Request.Fail("001", "未填写完整");
            }
        }
        JsonObject country = r.store.get("countries", r.integer("countryId", 0));
        if (country == null) {
            throw new Request.Fail("001", "国家不存在");
        }
        JsonObject job = new JsonObject();
        job.addProperty("userId", id(account));
        job.addProperty("companyId", Store.i(account, "companyId"));
        job.addProperty("companyName", Store.s(account, "companyName"));
        job.addProperty("name", r.str("name"));
        job.addProperty("workType", r.str("workType"));
        job.addProperty("workTypeName", names(r.store, "workTypes", r.str("workType"), "name"));
        job.addProperty("industryId", r.integer("industryId", 0));
        job.addProperty("countryId", id(country));
        job.addProperty("countryCode", Store.s(country, "country"));
        job.addProperty("deadline", r.str("deadline"));
        job.addProperty("contactTime", number(r, "contactTime", "合同期"));
        job.addProperty("dealCycle", number(r, "dealCycle", "办理周期"));
        job.addProperty("tagId", r.str("tag") == null ? "" : r.str("tag"));
        String tags = names(r.store, "jobTags", r.str("tag"), "name");
        job.addProperty("tag", tags);
        job.addProperty("tagName", tags);
        job.addProperty("summary", r.str("summary"));
        job.addProperty("workEnvironment", r.str("workEnvironment") == null ? "" : r.str("workEnvironment"));
        job.addProperty("payStartYear", r.str("payStartYear") == null ? 0 : number(r, "payStartYear", "薪资"));
        job.addProperty("payEndYear", r.str("payEndYear") == null ? 0 : number(r, "payEndYear", "薪资"));
        job.addProperty("consulteFee", number(r, "consulteFee", "服务费"));
        job.addProperty("bond", number(r, "bond", "保证金"));
        job.addProperty("enableAgent", r.integer("enableAgent", 0));
        job.addProperty("agentPrice", r.integer("enableAgent", 0) == 1 ? number(r, "agentPrice", "代理费") : 0);
        job.addProperty("serviceRequire", r.str("serviceRequire"));
        job.addProperty("state", 0);
        job.addProperty("parentId", 0);
        job.addProperty("isDelete", 0);
        job.addProperty("createTime", Store.now());
        r.store.insert("jobs", job);
        return Reply.ok(job.get("id"));
    }

    /** A post as the worker screens show it; independent accounts keep their own company name. */
    static JsonObject jobView(Store store, JsonObject job) {
        JsonObject view = BusinessApi.jobView(store, job);
        if (Store.s(view, "companyName") == null) {
            view.addProperty("companyName", "");
        }
        return view;
    }

    /**
     * Without enableAgent: the account's own posts and agent copies, newest first. With
     * enableAgent 1: published posts of others open for agency that the account has not agented
     * yet.
     */
    static Object getJobList(Request r) {
        JsonObject account = r.account();
        int me = id(account);
        int myCompany = Store.i(account, "companyId");
        List<JsonObject> jobs;
        if (r.integer("enableAgent", 0) == 1) {
            jobs = r.store.where("jobs", j -> Store.i(j, "isDelete") == 0 && Store.i(j, "parentId") == 0
                    && Store.i(j, "enableAgent") == 1 && Store.i(j, "state") == 1 && Store.i(j, "userId") != me
                    && (myCompany == 0 || Store.i(j, "companyId") != myCompany) && agentCopy(r.store, me, id(j)) == null);
        } else {
            jobs = r.store.where("jobs", j -> Store.i(j, "isDelete") == 0 && Store.i(j, "userId") == me);
        }
        return Reply.ok(BusinessApi.page(r, BusinessApi.newestFirst(jobs)).stream().map(j -> jobView(r.store, j)).collect(Collectors.toList()));
    }

    static JsonObject agentCopy(Store store, int userId, int jobId) {
        return store.first("jobs", j -> Store.i(j, "isDelete") == 0 && Store.i(j, "userId") == userId && Store.i(j, "parentId") == jobId);
    }

    /** Own posts at any state; posts of others once published. */
    static JsonObject visibleJob(Request r, JsonObject account, int jobId) {
        JsonObject job = r.store.get("jobs", jobId);
        if (job == null || Store.i(job, "isDelete") == 1 || (Store.i(job, "userId") != id(account) && Store.i(job, "state") != 1)) {
            throw new Request.Fail("001", "岗位不存在");
        }
        return job;
    }

    static Object getJobDetail(Request r) {
        JsonObject account = r.account();
        return Reply.ok(jobView(r.store, visibleJob(r, account, r.integer("id", 0))));
    }

    static Object deleteJobInfo(Request r) {
        JsonObject account = r.account();
        JsonObject job = r.store.get("jobs", r.integer("id", 0));
        if (job == null || Store.i(job, "isDelete") == 1 || Store.i(job, "userId") != id(account)) {
            throw new Request.Fail("001", "岗位不存在");
        }
        job.addProperty("isDelete", 1);
        return Reply.ok(null);
    }

    /** The agent's copy of a published post open for agency: listed among the agent's posts. */
    static Object agentJob(Request r) {
        JsonObject account = r.account();
        JsonObject job = visibleJob(r, account, r.integer("id", 0));
        if (Store.i(job, "parentId") != 0 || Store.i(job, "enableAgent") != 1 || Store.i(job, "userId") == id(account)) {
            throw new Request.Fail("001", "该岗位不可代理");
        }
        if (agentCopy(r.store, id(account), id(job)) != null) {
            throw new Request.Fail("001", "已代理该岗位");
        }
        JsonObject copy = job.deepCopy();
        copy.remove("id");
        copy.addProperty("userId", id(account));
        copy.addProperty("parentId", id(job));
        copy.addProperty("enableAgent", 0);
        copy.addProperty("createTime", Store.now());
        r.store.insert("jobs", copy);
        return Reply.ok(copy.get("id"));
    }

    public static JsonObject auditJob(Store store, int jobId, int state) {
        JsonObject job = store.get("jobs", jobId);
        job.addProperty("state", state);
        return job;
    }

    // ---- talents --------------------------------------------------------------------------

    static Object getResumeList(Request r) {
        JsonObject account = r.account();
        List<JsonObject> rows = BusinessApi.page(r, BusinessApi.newestFirst(r.store.where("resumes", x -> Store.i(x, "isDelete") == 0)));
        for (JsonObject resume : rows) {
            BusinessApi.recordResumeView(r.store, account, resume);
        }
        return Reply.ok(rows.stream().map(x -> {
            JsonObject view = x.deepCopy();
            view.remove("telephone");
            return view;
        }).collect(Collectors.toList()));
    }

    /** The resume's phone number; each one given counts as a phone view of the account. */
    static Object getResumeTelephone(Request r) {
        JsonObject account = r.account();
        JsonObject resume = r.store.get("resumes", r.integer("workId", 0));
        if (resume == null || Store.i(resume, "isDelete") == 1) {
            throw new Request.Fail("001", "简历不存在");
        }
        JsonObject view = new JsonObject();
        view.addProperty("userId", id(account));
        view.addProperty("resumeId", id(resume));
        view.addProperty("createTime", Store.now());
        r.store.insert("phoneViews", view);
        return Reply.ok(Store.s(resume, "telephone"));
    }

    // ---- videos ---------------------------------------------------------------------------

    /** A new video of the account, awaiting review (isAudit 0). */
    static Object addInfo(Request r) {
        JsonObject account = r.account();
        for (String key : new String[]{"title", "summary", "imgPath", "videoPath"}) {
            if (r.str(key) == null || r.str(key).isEmpty()) {
                throw new Request.Fail("001", "未填写完整");
            }
        }
        JsonObject video = new JsonObject();
        video.addProperty("userId", id(account));
        video.addProperty("jobId", 0);
        video.addProperty("isAudit", 0);
        for (String key : new String[]{"title", "summary", "imgPath", "videoPath"}) {
            video.addProperty(key, r.str(key));
        }
        video.addProperty("type", r.integer("type", 3));
        video.addProperty("isDelete", 0);
        video.addProperty("createTime", Store.now());
        r.store.insert("videos", video);
        return Reply.ok(String.valueOf(id(video)));
    }

    /** isAgent 1: the account's videos linked to its agent copies; otherwise its other videos. */
    static Object getInfoList(Request r) {
        JsonObject account = r.account();
        boolean agent = r.integer("isAgent", -1) == 1;
        List<JsonObject> videos = r.store.where("videos", v -> {
            if (Store.i(v, "isDelete") == 1 || Store.i(v, "userId") != id(account)) {
                return false;
            }
            JsonObject job = r.store.get("jobs", Store.i(v, "jobId"));
            return agent == (job != null && Store.i(job, "parentId") != 0);
        });
        return Reply.ok(BusinessApi.page(r, BusinessApi.newestFirst(videos)));
    }

    /** Links a passed video of the account to one of its posts. */
    static Object updateInfo(Request r) {
        JsonObject account = r.account();
        JsonObject video = r.store.get("videos", r.integer("id", 0));
        if (video == null || Store.i(video, "isDelete") == 1 || Store.i(video, "userId") != id(account)) {
            throw new Request.Fail("001", "视频不存在");
        }
        if (Store.i(video, "isAudit") != 1) {
            throw new Request.Fail("001", "视频未通过审核");
        }
        JsonObject job = r.store.get("jobs", r.integer("jobId", 0));
        if (job == null || Store.i(job, "isDelete") == 1 || Store.i(job, "userId") != id(account)) {
            throw new Request.Fail("001", "岗位不存在");
        }
        video.addProperty("jobId", id(job));
        return Reply.ok(String.valueOf(id(video)));
    }

    public static JsonObject auditInfo(Store store, int videoId, int isAudit) {
        JsonObject video = store.get("videos", videoId);
        video.addProperty("isAudit", isAudit);
        return video;
    }

    // ---- applications ---------------------------------------------------------------------

    /**
     * A job seeker's application to a post (an agent's copy makes it an agent order of that
     * agent): the names the lists show come from the resume, the receiving side from the post.
     */
    public static JsonObject apply(Store store, int jobId, int resumeId) {
        JsonObject job = store.get("jobs", jobId);
        JsonObject resume = store.get("resumes", resumeId);
        JsonObject parent = store.get("jobs", Store.i(job, "parentId"));
        JsonObject application = new JsonObject();
        application.addProperty("jobId", jobId);
        application.addProperty("workId", resumeId);
        application.addProperty("recvId", Store.i(job, "userId"));
        application.addProperty("companyId", Store.i(job, "companyId"));
        application.addProperty("recvCompanyId", Store.i(parent == null ? job : parent, "companyId"));
        application.addProperty("isAgent", parent == null ? 0 : 1);
        application.addProperty("agentId", parent == null ? 0 : Store.i(job, "userId"));
        application.addProperty("applyStatus", 0);
        application.addProperty("realName", Store.s(resume, "realName"));
        application.addProperty("telephone", Store.s(resume, "telephone"));
        application.addProperty("userHeadPortrait", Store.s(resume, "headPortrait"));
        application.addProperty("createTime", Store.now());
        application.addProperty("updateTime", Store.now());
        application.add("progressList", new JsonArray());
        progress(application, PROGRESS[0]);
        return store.insert("applications", application);
    }

    static void progress(JsonObject application, String text) {
        JsonObject step = new JsonObject();
        step.addProperty("progress", text);
        step.addProperty("time", Store.now());
        application.getAsJsonArray("progressList").add(step);
        application.addProperty("updateTime", Store.now());
    }

    /** isAgent 1: the account's agent orders; otherwise the applications to its own posts. */
    static boolean mine(JsonObject application, int me, int isAgent) {
        return isAgent == 1 ? Store.i(application, "isAgent") == 1 && Store.i(application, "agentId") == me
                : Store.i(application, "isAgent") == 0 && Store.i(application, "recvId") == me;
    }

    static JsonObject myApplication(Request r, JsonObject account, int applicationId) {
        JsonObject application = r.store.get("applications", applicationId);
        if (application == null || !(mine(application, id(account), 0) || mine(application, id(account), 1))) {
            throw new Request.Fail("001", "应聘记录不存在");
        }
        return application;
    }

    static Object getApplyRecordList(Request r) {
        JsonObject account = r.account();
        int isAgent = r.integer("isAgent", 0);
        int applyStatus = r.integer("applyStatus", -1);
        List<JsonObject> rows = r.store.where("applications", a -> mine(a, id(account), isAgent)
                && (applyStatus == -1 || Store.i(a, "applyStatus") == applyStatus));
        rows.sort((a, b) -> String.valueOf(Store.s(b, "updateTime")).compareTo(String.valueOf(Store.s(a, "updateTime"))));
        return Reply.ok(BusinessApi.page(r, rows));
    }

    static Object getApplyRecordDetail(Request r) {
        JsonObject account = r.account();
        JsonObject detail = myApplication(r, account, r.integer("id", 0)).deepCopy();
        int applicationId = id(detail);
        detail.add("exchangeInfo", PlatformServer.GSON.toJsonTree(r.store.where("exchanges", e -> Store.i(e, "jobApplyId") == applicationId)));
        return Reply.ok(detail);
    }

    static Object updateApplyRecord(Request r) {
        JsonObject account = r.account();
        JsonObject application = myApplication(r, account, r.integer("id", 0));
        int applyStatus = r.integer("applyStatus", -1);
        if (applyStatus < 0 || applyStatus >= PROGRESS.length) {
            throw new Request.Fail("001", "状态不正确");
        }
        if (applyStatus != Store.i(application, "applyStatus")) {
            application.addProperty("applyStatus", applyStatus);
            progress(application, PROGRESS[applyStatus]);
        }
        return Reply.ok(null);
    }

    // ---- payments -------------------------------------------------------------------------

    /** A payment the account requests from the applicant: 正在进行 (orderStatus 1) until paid. */
    static Object addExchangeRecord(Request r) {
        JsonObject account = r.account();
        JsonObject application = myApplication(r, account, r.integer("jobApplyId", 0));
        int feeType = r.integer("feeType", 0);
        if (feeType < 1 || feeType > 5) {
            throw new Request.Fail("001", "款项类型不正确");
        }
        double amount = amount(r);
        JsonObject exchange = new JsonObject();
        exchange.addProperty("jobApplyId", id(application));
        exchange.addProperty("userId", id(account));
        exchange.addProperty("feeType", feeType);
        exchange.addProperty("summary", r.str("summary"));
        exchange.addProperty("amount", amount);
        exchange.addProperty("orderStatus", 1);
        exchange.addProperty("createTime", Store.now());
        exchange.addProperty("updateTime", Store.now());
        r.store.insert("exchanges", exchange);
        return Reply.ok(String.valueOf(id(exchange)));
    }

    static double amount(Request r) {
        double amount;
        try {
            amount = Double.parseDouble(r.str("amount"));
        } catch (RuntimeException e) {
            throw new Request.Fail("001", "请填写金额");
        }
        if (!(amount > 0)) {
            throw new Request.Fail("001", "金额须大于0");
        }
        return amount;
    }

    public static JsonObject pay(Store store, int exchangeId) {
        JsonObject exchange = store.get("exchanges", exchangeId);
        exchange.addProperty("orderStatus", 2);
        exchange.addProperty("updateTime", Store.now());
        return exchange;
    }

    /**
     * A withdrawal (orderStatus 13) of a paid payment of that fee type on the application (id),
     * at most its amount.
     */
    static Object updateExchangeRecord(Request r) {
        JsonObject account = r.account();
        JsonObject application = myApplication(r, account, r.integer("id", 0));
        int feeType = r.integer("feeType", 0);
        if (r.integer("orderStatus", 0) != 13) {
            throw new Request.Fail("001", "状态不正确");
        }
        JsonObject exchange = r.store.first("exchanges", e -> Store.i(e, "jobApplyId") == id(application)
                && Store.i(e, "userId") == id(account) && Store.i(e, "feeType") == feeType && Store.i(e, "orderStatus") == 2);
        if (exchange == null) {
            throw new Request.Fail("001", "没有可提现的款项");
        }
        double amount = amount(r);
        if (amount > exchange.get("amount").getAsDouble()) {
            throw new Request.Fail("001", "提现金额超过可提现金额");
        }
        exchange.addProperty("orderStatus", 13);
        exchange.addProperty("withdrawAmount", amount);
        exchange.addProperty("withdrawalType", r.integer("withdrawalType", 1));
        exchange.addProperty("updateTime", Store.now());
        return Reply.ok(null);
    }

    /**
     * The account's money: paid payments not withdrawn (balance) and the amounts of withdrawals
     * applied for (lockNum, also left out of the balance).
     */
    public static double[] wallet(Store store, int userId) {
        double balance = 0;
        double locked = 0;
        for (JsonObject e : store.where("exchanges", e -> Store.i(e, "userId") == userId)) {
            JsonElement withdraw = e.get("withdrawAmount");
            double withdrawn = withdraw == null ? 0 : withdraw.getAsDouble();
            if (Store.i(e, "orderStatus") == 2) {
                balance += e.get("amount").getAsDouble();
            } else if (Store.i(e, "orderStatus") == 13) {
                balance += e.get("amount").getAsDouble() - withdrawn;
                locked += withdrawn;
            }
        }
        return new double[]{balance, locked};
    }

    /** The counts of the worker home tab: applications to own posts and agent orders. */
    public static long[] counts(Store store, int userId) {
        return new long[]{store.where("applications", a -> mine(a, userId, 0)).size(), store.where("applications", a -> mine(a, userId, 1)).size()};
    }
}
