// Stand-in for the app's backend servers: subclass feedback, the scheduling export, the store search, and the debug library's server.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "scFeedbacks" (scFeedbackId, storeCode, title, actionDate (seeded as daysAgo), expireDate, editStatus 0 new / 1 expired /
 * 2 saved / 3, 5, 6 submitted once, twice, three times / 4 answered, max counts, the three lists, and the answered
 * "feedback" lists), "scCategories" (the subclass tree), "schedules" (storeCode, date, loginName, shift),
 * "debugAccounts" (key, account, password, des), "debugNetEnvs" (key, domain, des).
 */
final class WebHandlers {
    private static final String[] LISTS = {"scNeedList", "scUnNeedList", "scUnNeedFutureList"};
    private static final String[] MAX = {"needMaxCount", "unNeedMaxCount", "unNeedFutureMaxCount"};

    static void register(Router r) {
        r.post("/scFeedback/getList", WebHandlers::feedbackPage);
        r.get("/scFeedback/editDetail", WebHandlers::editDetail);
        r.post("/scFeedback/saveAndUpdate", WebHandlers::saveOrCommit);
        r.post("/scFeedback/feedbackList", WebHandlers::answered);
        r.get("/scFeedback/getAllCategory", req -> req.store.list("scCategories"));
        r.post("/goodsQuery/getStoreListByParam", WebHandlers::searchStores);
        r.get("/scheduling/export/{fileName}", WebHandlers::scheduleExport);
        r.open("GET", "/test/account", req -> debugOk(rows(req, "debugAccounts")));
        r.open("POST", "/test/accountCreateAndUpdate", req -> debugSave(req, "debugAccounts", "account", "password", "des"));
        r.open("POST", "/test/accountDelete", req -> debugDelete(req, "debugAccounts", "account"));
        r.open("POST", "/test/accountCheckExist", req -> debugRow(req, "debugAccounts", "account") == null
                ? debugOk(null) : debugFail("账号已存在"));
        r.open("POST", "/test/netEnvCreateAndUpdate", req -> debugSave(req, "debugNetEnvs", "domain", "des"));
        r.open("POST", "/test/netEnvDelete", req -> debugDelete(req, "debugNetEnvs", "domain"));
    }

    /** Body {pageNum, pageSize, storeCode?, startPostDate?, endPostDate?}: the user's stores' records, newest first. */
    static Object feedbackPage(Req r) {
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        String store = r.param("storeCode"), start = r.param("startPostDate"), end = r.param("endPostDate");
        dated(r.store);
        List<JsonObject> rows = r.store.where("scFeedbacks", f -> stores.contains(Store.s(f, "storeCode")) && Store.eq("storeCode", store).test(f)
                && (Store.blank(start) || Store.s(f, "actionDate").compareTo(start) >= 0)
                && (Store.blank(end) || Store.s(f, "actionDate").compareTo(end) <= 0));
        rows.forEach(WebHandlers::expire);
        rows.sort(Comparator.comparing((JsonObject f) -> Store.s(f, "actionDate")).reversed());
        List<JsonObject> heads = rows.stream().map(f -> Store.without(f, "feedback", LISTS[0], LISTS[1], LISTS[2])).collect(Collectors.toList());
        return Store.page(heads, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** ?scFeedbackId: the record's lists and limits as they stand. */
    static Object editDetail(Req r) {
        return Store.without(feedback(r), "feedback", "storeCode", "editStatus", "expireDate");
    }

    /**
     * Body {actionType 0 save / 1 submit, scFeedbackId, the three lists of {smallCategoryCode, smallCategoryName,
     * categoryListStatus 0/1 kept, 2 deleted}}. Refused: an expired or answered record, a fourth submission, a list
     * over its limit, a subclass in both the needed and a not-needed list.
     */
    static Object saveOrCommit(Req r) {
        JsonObject f = feedback(r);
        int status = (int) Store.l(f, "editStatus", 0), action = r.intParam("actionType", 0);
        if (status == 1) throw ApiError.fail("反馈已过期，不能修改");
        if (status == 4) throw ApiError.fail("反馈已完成，不能修改");
        if (action == 1 && status == 6) throw ApiError.fail("提报次数已用完");
        JsonObject body = r.body();
        Map<String, JsonArray> kept = new HashMap<>();
        Set<String> needed = new HashSet<>();
        for (int i = 0; i < LISTS.length; i++) {
            JsonArray out = new JsonArray();
            JsonArray in = body.has(LISTS[i]) ? body.getAsJsonArray(LISTS[i]) : new JsonArray();
            for (JsonElement e : in) {
                JsonObject item = e.getAsJsonObject();
                if ("2".equals(Store.s(item, "categoryListStatus"))) continue;
                String code = Store.s(item, "smallCategoryCode");
                if (i == 0) needed.add(code);
                else if (needed.contains(code)) throw ApiError.fail(Store.s(item, "smallCategoryName") + "不能同时是需要和不需要的细类");
                out.add(subclass(r.store, code, Store.s(item, "smallCategoryName"), action == 1 ? 1 : (int) Store.l(item, "categoryListStatus", 0)));
            }
            if (out.size() > Store.l(f, MAX[i], Long.MAX_VALUE)) throw ApiError.fail("细类数量超过上限" + Store.s(f, MAX[i]));
            kept.put(LISTS[i], out);
        }
        kept.forEach(f::add);
        int next = action == 1 ? (status == 3 ? 5 : status == 5 ? 6 : 3) : (status == 0 ? 2 : status);
        f.addProperty("editStatus", next);
        return null;
    }

    /**
     * Body {scFeedbackId, queryType 1 needed / 0 both not-needed lists (as the app's two tabs send it), pageNum, pageSize}: the answered
     * lists, each subclass with its quantities (distribution, calibration SKU and pieces) from the tree.
     */
    static Object answered(Req r) {
        JsonObject f = feedback(r);
        if (Store.l(f, "editStatus", 0) != 4) throw ApiError.fail("反馈尚未完成");
        int type = r.intParam("queryType", 0), num = r.intParam("pageNum", 1), size = r.intParam("pageSize", 10);
        JsonObject out = new JsonObject();
        for (int i = 0; i < LISTS.length; i++) {
            boolean asked = type == 1 ? i == 0 : i > 0;
            List<JsonObject> rows = new ArrayList<>();
            if (asked) f.getAsJsonArray(LISTS[i]).forEach(e -> rows.add(subclass(r.store, Store.s(e.getAsJsonObject(), "smallCategoryCode"),
                    Store.s(e.getAsJsonObject(), "smallCategoryName"), (int) Store.l(e.getAsJsonObject(), "categoryListStatus", 1))));
            JsonObject page = Store.page(rows, num, size), part = new JsonObject();
            part.add("isLastPage", page.get("isLastPage"));
            part.add("list", page.get("list"));
            out.add(LISTS[i], part);
        }
        return out;
    }

    /** Body {storeCodeOrName}: the user's stores whose code or name holds it. */
    static Object searchStores(Req r) {
        String key = r.param("storeCodeOrName");
        return r.store.storesOf(r.user).stream().filter(Store.like(key, "storeCode", "storeName"))
                .map(s -> Store.without(s, "status", "areaCode", "areaName")).collect(Collectors.toList());
    }

    /** The shifts of the user's stores as a CSV file named by the path. */
    static Object scheduleExport(Req r) {
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        StringBuilder csv = new StringBuilder("storeCode,date,loginName,shift\n");
        for (JsonObject s : r.store.where("schedules", s -> stores.contains(Store.s(s, "storeCode")))) {
            csv.append(Store.s(s, "storeCode")).append(',').append(Store.s(s, "date")).append(',')
                    .append(Store.s(s, "loginName")).append(',').append(Store.s(s, "shift")).append('\n');
        }
        return Reply.file("text/csv", csv.toString().getBytes(StandardCharsets.UTF_8), r.param("fileName"));
    }

    private static JsonObject feedback(Req r) {
        String id = r.required("scFeedbackId");
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        dated(r.store);
        JsonObject f = r.store.find("scFeedbacks", "scFeedbackId", id);
        if (f == null || !stores.contains(Store.s(f, "storeCode"))) throw ApiError.fail("反馈单不存在");
        expire(f);
        return f;
    }

    /** Seeded "daysAgo" turned into an actionDate that many days before today (the app lists recent weeks). */
    private static void dated(Store s) {
        List<JsonObject> rows = s.list("scFeedbacks");
        synchronized (rows) {
            for (JsonObject f : rows) if (f.has("daysAgo")) {
                f.addProperty("actionDate", new java.text.SimpleDateFormat("yyyy-MM-dd 09:00:00").format(new Date(System.currentTimeMillis() - Store.l(f, "daysAgo", 0) * 86_400_000L)));
                f.remove("daysAgo");
            }
        }
    }

    /** A record still open (0, 2) past its expireDate becomes expired (1). */
    private static void expire(JsonObject f) {
        long status = Store.l(f, "editStatus", 0);
        if ((status == 0 || status == 2) && Store.millis(Store.s(f, "expireDate")) < System.currentTimeMillis()) f.addProperty("editStatus", 1);
    }

    /** The subclass from the tree (its quantities), else as sent. */
    private static JsonObject subclass(Store store, String code, String name, int status) {
        JsonObject row = null;
        for (JsonObject big : store.list("scCategories")) {
            for (JsonElement d : big.getAsJsonArray("displayCategoryList")) {
                for (JsonElement s : d.getAsJsonObject().getAsJsonArray("smallCategoryList")) {
                    if (code != null && code.equals(Store.s(s.getAsJsonObject(), "smallCategoryCode"))) row = s.getAsJsonObject().deepCopy();
                }
            }
        }
        if (row == null) {
            if (Store.blank(code)) throw ApiError.fail("smallCategoryCode不能为空");
            row = new JsonObject();
            row.addProperty("smallCategoryCode", code);
            row.addProperty("smallCategoryName", name);
        }
        row.addProperty("categoryListStatus", status);
        return row;
    }

    private static List<JsonObject> rows(Req r, String coll) {
        return r.store.where(coll, Store.eq("key", r.required("key")));
    }

    private static JsonObject debugRow(Req r, String coll, String field) {
        String v = r.required(field);
        return rows(r, coll).stream().filter(row -> v.equals(Store.s(row, field))).findFirst().orElse(null);
    }

    /** Adds the row of {@code fields[0]} or updates it. */
    private static Reply debugSave(Req r, String coll, String... fields) {
        JsonObject row = debugRow(r, coll, fields[0]);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("key", r.required("key"));
            r.store.list(coll).add(row);
        }
        for (String f : fields) row.addProperty(f, r.param(f));
        return debugOk(null);
    }

    private static Reply debugDelete(Req r, String coll, String field) {
        JsonObject row = debugRow(r, coll, field);
        if (row == null) return debugFail("不存在");
        r.store.list(coll).remove(row);
        return debugOk(null);
    }

    /** The debug server's envelope: code 0 ok, 1 failed with a message. */
    private static Reply debugOk(List<JsonObject> data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("message", "ok");
        JsonArray list = new JsonArray();
        if (data != null) data.forEach(row -> list.add(Store.without(row, "key")));
        out.add("data", list);
        return Reply.json(out);
    }

    private static Reply debugFail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("message", message);
        return Reply.json(out);
    }
}
