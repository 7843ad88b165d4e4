// Stand-in for the app's backend servers: home dashboard, Me tab (avatar), app version, store info collection.
package stubserver;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "commissions" (loginName, daysAgo, yj, zt: amounts earned that day), "funAreaConfigs",
 * "appVersions" (versionCode, versionName, versionDesc, downloadUrl, isForceUpdate, deviceType, appType),
 * "infoCollectTasks" (id, storeCode, status 0 open / 1 done, taskStatus, readers, temp: the form, fixedFieldList,
 * forwards), "uploads" (name, bytes).
 */
final class HomeHandlers {

    static void register(Router r) {
        r.get("/appRevision/getCommission", HomeHandlers::commission);
        r.get("/funAreaConfig/getFunAreaConfigList", HomeHandlers::funAreaConfigs);
        r.open("GET", "/funArea/qrCode", HomeHandlers::qrCodePage);
        r.add("PUT", "/employee/updateEmployee", true, HomeHandlers::updateEmployee);
        r.post("/shelfDisplay/uploadPic", HomeHandlers::upload);
        r.post("/storeData/uploadStoreGatherImage", HomeHandlers::upload);
        r.open("GET", "/files/upload/{name}", HomeHandlers::uploaded);
        r.open("GET", "/distribute/version/getLatest", HomeHandlers::latestVersion);
        r.open("GET", "/intelligent-app-h5/distribute/version/getLatest", HomeHandlers::latestVersion);
        r.get("/version/get/{source}", HomeHandlers::version);
        r.get("/storeData/list", HomeHandlers::taskList);
        r.get("/storeData/info/{taskId}", HomeHandlers::taskInfo);
        r.get("/storeData/readed/{taskId}", q -> { readers(task(q, "taskId")).add(Store.s(q.user, "loginName")); return null; });
        r.get("/storeData/clearUntreated", HomeHandlers::clearUntreated);
        r.get("/storeData/checkField", HomeHandlers::checkField);
        r.post("/storeData/save", HomeHandlers::save);
        r.post("/storeData/forward", HomeHandlers::forward);
        r.get("/storeData/forwarded", q -> forwards(task(q, "taskId")));
        for (String level : List.of("Area", "Associate", "Group", "Store")) r.get("/storeData/taskObject" + level, HomeHandlers::taskObjects);
        r.get("/appRevision/getSelectedData", HomeHandlers::selectedData);
        r.get("/appRevision/getYjWeekAll", q -> ranking(q, "yj", true));
        r.get("/appRevision/getYjMonthAll", q -> ranking(q, "yj", false));
        r.get("/appRevision/getZtWeekAll", q -> ranking(q, "zt", true));
        r.get("/appRevision/getZtMonthAll", q -> ranking(q, "zt", false));
        r.get("/appRevision/getYjCardRankingSpec", q -> cardRanking(q, false));
        r.get("/appRevision/getYjTodayCardRankingSpec", q -> cardRanking(q, true));
        r.get("/appRevision/yjCardRankingExportExcel", q -> cardRankingUrl(q, false));
        r.get("/appRevision/yjTodayCardRankingExportExcel", q -> cardRankingUrl(q, true));
        r.open("GET", "/appRevision/cardRanking/{name}", HomeHandlers::cardRankingSheet);
    }

    /** The rows one level under targetName (a store: its staff; an area: its stores; else the areas; a user: the
     *  days), YJ over [dsStart, dsEnd] (today only when today; a missing start is the end's month start) as in
     *  selectedData: year_amt the total, mon_amt its part in the end's month, card_sum the total, no returns; ranked
     *  by total, ties sharing a rank. */
    static JsonArray cardRanking(Req r, boolean today) {
        LocalDate end = today || Store.blank(r.param("dsEnd")) ? LocalDate.now() : LocalDate.parse(r.param("dsEnd"));
        LocalDate start = today ? end : Store.blank(r.param("dsStart")) ? end.withDayOfMonth(1) : LocalDate.parse(r.param("dsStart"));
        String target = r.required("targetName");
        JsonObject store = r.store.find("stores", "storeName", target), user = r.store.find("users", "loginName", target);
        boolean area = r.store.find("stores", "areaName", target) != null;
        Map<String, double[]> rows = new LinkedHashMap<>();
        for (JsonObject c : r.store.list("commissions")) {
            JsonObject u = r.store.find("users", "loginName", Store.s(c, "loginName"));
            JsonObject s = u == null ? null : r.store.find("stores", "storeCode", Store.s(u, "storeCode"));
            if (s == null || store != null && s != store || area && !target.equals(Store.s(s, "areaName")) || user != null && u != user) continue;
            LocalDate day = LocalDate.now().minusDays(Store.l(c, "daysAgo", 0));
            if (day.isBefore(start) || day.isAfter(end)) continue;
            String key = user != null ? day.toString() : store != null ? Store.s(u, "loginName") : Store.s(s, area ? "storeName" : "areaName");
            double[] sum = rows.computeIfAbsent(key, k -> new double[2]);
            sum[0] += Double.parseDouble(Store.s(c, "yj"));
            if (day.getMonth() == end.getMonth() && day.getYear() == end.getYear()) sum[1] += Double.parseDouble(Store.s(c, "yj"));
        }
        List<Map.Entry<String, double[]>> order = new ArrayList<>(rows.entrySet());
        order.sort(Comparator.comparingDouble((Map.Entry<String, double[]> e) -> -e.getValue()[0]).thenComparing(Map.Entry::getKey));
        JsonArray out = new JsonArray();
        int rank = 0;
        for (int i = 0; i < order.size(); i++) {
            Map.Entry<String, double[]> e = order.get(i);
            if (i == 0 || e.getValue()[0] != order.get(i - 1).getValue()[0]) rank = i + 1;
            JsonObject row = new JsonObject();
            row.addProperty("output_name", e.getKey());
            row.addProperty("create_time", user != null ? e.getKey() : start + " ~ " + end);
            row.addProperty("rank", String.valueOf(rank));
            row.addProperty("card_sum", String.valueOf(Math.round(e.getValue()[0])));
            row.addProperty("year_amt", String.valueOf(Math.round(e.getValue()[0])));
            row.addProperty("mon_amt", String.valueOf(Math.round(e.getValue()[1])));
            row.addProperty("year_return", "0");
            row.addProperty("yearReturnRatio", "0.00%");
            out.add(row);
        }
        return out;
    }

    /** The address of the sheet of these rows (named after targetName; the token goes in the query, as the file is
     *  fetched without the token header). */
    static Object cardRankingUrl(Req r, boolean today) {
        cardRanking(r, today);
        String name = java.net.URLEncoder.encode(r.param("targetName") + (today ? "实时简报" : "精选数据") + ".xls", java.nio.charset.StandardCharsets.UTF_8);
        return "http://" + r.header("Host") + "/appRevision/cardRanking/" + name + "?today=" + today + "&targetName="
                + java.net.URLEncoder.encode(r.param("targetName"), java.nio.charset.StandardCharsets.UTF_8) + "&token=" + r.header("token");
    }

    /** ?today&targetName&token: the rows as a tab-separated sheet. */
    static Object cardRankingSheet(Req r) {
        SessionHandlers.authorize(r, r.required("token"));
        StringBuilder sheet = new StringBuilder("名称\t开卡总数\t年卡总数\t月卡总数\t排名\n");
        for (JsonElement e : cardRanking(r, Boolean.parseBoolean(r.param("today")))) {
            JsonObject o = e.getAsJsonObject();
            sheet.append(String.join("\t", Store.s(o, "output_name"), Store.s(o, "card_sum"), Store.s(o, "year_amt"), Store.s(o, "mon_amt"), Store.s(o, "rank"))).append('\n');
        }
        return new Reply(200, "application/vnd.ms-excel", sheet.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The user's YJ and ZT totals over [dsStart, dsEnd] (yyyy-MM-dd; a missing end is today): amt over the
     *  whole range (year_amt) and its part in the end date's month (mon_amt); ZT total (ztzs) and the number of
     *  days with any ZT (lxzr). No returns are held, so the return fields are 0. */
    static Object selectedData(Req r) {
        LocalDate today = LocalDate.now();
        LocalDate end = Store.blank(r.param("dsEnd")) ? today : LocalDate.parse(r.param("dsEnd"));
        LocalDate start = Store.blank(r.param("dsStart")) ? end : LocalDate.parse(r.param("dsStart"));
        if (start.isAfter(end)) throw ApiError.fail("开始日期不能晚于结束日期");
        return selected(r, Store.s(r.user, "loginName"), start, end);
    }

    /** selectedData of the user {@code login} over [start, end]. */
    static JsonObject selected(Req r, String login, LocalDate start, LocalDate end) {
        LocalDate today = LocalDate.now();
        double yj = 0, yjMonth = 0, zt = 0;
        Set<LocalDate> ztDays = new HashSet<>();
        for (JsonObject c : r.store.where("commissions", Store.eq("loginName", login))) {
            LocalDate day = today.minusDays(Store.l(c, "daysAgo", 0));
            if (day.isBefore(start) || day.isAfter(end)) continue;
            double y = Double.parseDouble(Store.s(c, "yj")), z = Double.parseDouble(Store.s(c, "zt"));
            yj += y; zt += z;
            if (day.getMonth() == end.getMonth() && day.getYear() == end.getYear()) yjMonth += y;
            if (z > 0) ztDays.add(day);
        }
        JsonObject yjPart = new JsonObject(), ztPart = new JsonObject();
        yjPart.addProperty("mon_amt", Math.round(yjMonth));
        yjPart.addProperty("mon_return", 0);
        yjPart.addProperty("year_amt", Math.round(yj));
        yjPart.addProperty("year_return", 0);
        ztPart.addProperty("lxzr", ztDays.size());
        ztPart.addProperty("ztzs", Math.round(zt));
        JsonObject out = yjPart.deepCopy();
        for (Map.Entry<String, JsonElement> e : ztPart.entrySet()) out.add(e.getKey(), e.getValue());
        out.add("appYjSelectedDataResp", yjPart);
        out.add("appZtSelectedDataResp", ztPart);
        return out;
    }

    /** The user's rank on {@code day} by the field of part of selected() among all users, ties sharing a rank. */
    static int rank(Req r, String part, String field, LocalDate day) {
        long mine = selected(r, Store.s(r.user, "loginName"), day, day).getAsJsonObject(part).get(field).getAsLong();
        return 1 + (int) r.store.list("users").stream()
                .filter(u -> selected(r, Store.s(u, "loginName"), day, day).getAsJsonObject(part).get(field).getAsLong() > mine).count();
    }

    /** One ranking (a list of one, as the app reads it): every user with commissions in the window (the last 7
     *  days, or this month), ordered by the YJ (year_amt) or ZT (lxzs) total, ties sharing a rank; the signed-in
     *  user's own rank and total on top, 0 when absent. */
    static Object ranking(Req r, String field, boolean week) {
        LocalDate today = LocalDate.now();
        LocalDate from = week ? today.minusDays(6) : today.withDayOfMonth(1);
        Map<String, Double> totals = new HashMap<>();
        for (JsonObject c : r.store.list("commissions")) {
            LocalDate day = today.minusDays(Store.l(c, "daysAgo", 0));
            if (day.isBefore(from)) continue;
            totals.merge(Store.s(c, "loginName"), Double.parseDouble(Store.s(c, field)), Double::sum);
        }
        List<Map.Entry<String, Double>> order = new ArrayList<>(totals.entrySet());
        order.sort(Map.Entry.<String, Double>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        String me = Store.s(r.user, "loginName");
        String key = "yj".equals(field) ? "year_amt" : "lxzs";
        JsonObject out = new JsonObject();
        out.addProperty("card_rank", 0);
        out.addProperty(key, 0);
        out.addProperty("name", Store.s(r.user, "displayName"));
        out.addProperty("headUrl", Store.s(r.user, "appHeadUrl"));
        out.addProperty("time", from + " ~ " + today);
        JsonArray list = new JsonArray();
        int rank = 0;
        double last = Double.NaN;
        for (int i = 0; i < order.size(); i++) {
            Map.Entry<String, Double> e = order.get(i);
            if (e.getValue() != last) { rank = i + 1; last = e.getValue(); }
            JsonObject user = r.store.find("users", "loginName", e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("name", user == null ? e.getKey() : Store.s(user, "displayName"));
            row.addProperty("headUrl", user == null ? "" : Store.s(user, "appHeadUrl"));
            row.addProperty("card_rank", rank);
            row.addProperty(key, Math.round(e.getValue()));
            row.addProperty("isOneself", e.getKey().equals(me));
            list.add(row);
            if (e.getKey().equals(me)) { out.addProperty("card_rank", rank); out.addProperty(key, Math.round(e.getValue())); }
        }
        out.add("rankingListResps", list);
        JsonArray result = new JsonArray();
        result.add(out);
        return result;
    }

    /** The user's commission: today and this month, split into YJ and ZT; the selected data of the home cards' first
     *  range (this month up to yesterday; today on the 1st), YJ's briefing of today and ZT's of yesterday, with ranks. */
    static Object commission(Req r) {
        String login = Store.s(r.user, "loginName");
        LocalDate today = LocalDate.now();
        double yjDay = 0, ztDay = 0, yjMonth = 0, ztMonth = 0;
        for (JsonObject c : r.store.where("commissions", Store.eq("loginName", login))) {
            LocalDate day = today.minusDays(Store.l(c, "daysAgo", 0));
            double yj = Double.parseDouble(Store.s(c, "yj")), zt = Double.parseDouble(Store.s(c, "zt"));
            if (day.equals(today)) { yjDay += yj; ztDay += zt; }
            if (day.getMonth() == today.getMonth() && day.getYear() == today.getYear()) { yjMonth += yj; ztMonth += zt; }
        }
        JsonObject out = new JsonObject();
        out.addProperty("username", Store.s(r.user, "displayName"));
        out.addProperty("roleId", Store.l(r.user, "role", 0));
        out.addProperty("headUrl", Store.s(r.user, "appHeadUrl"));
        out.addProperty("yesterday", today.minusDays(1).toString());
        out.addProperty("monthRange", today.withDayOfMonth(1) + " ~ " + today);
        out.addProperty("latestHour", Store.now().substring(11, 13));
        out.addProperty("yjDayCommision", money(yjDay));
        out.addProperty("ztDayCommision", money(ztDay));
        out.addProperty("yjMonthCommision", money(yjMonth));
        out.addProperty("ztMonthCommision", money(ztMonth));
        out.addProperty("sumDayCommision", money(yjDay + ztDay));
        out.addProperty("sumMonthCommision", money(yjMonth + ztMonth));
        LocalDate end = today.getDayOfMonth() == 1 ? today : today.minusDays(1);
        JsonObject range = selected(r, login, end.withDayOfMonth(1), end);
        out.add("appYjSelectedDataResp", range.get("appYjSelectedDataResp"));
        out.add("appZtSelectedDataResp", range.get("appZtSelectedDataResp"));
        JsonObject yj = selected(r, login, today, today).getAsJsonObject("appYjSelectedDataResp");
        yj.add("total_amt", yj.get("year_amt"));
        yj.addProperty("card_rank", rank(r, "appYjSelectedDataResp", "year_amt", today));
        out.add("appYjActimeReportResp", yj);
        JsonObject zt = selected(r, login, today.minusDays(1), today.minusDays(1)).getAsJsonObject("appZtSelectedDataResp");
        zt.addProperty("rank_num", rank(r, "appZtSelectedDataResp", "ztzs", today.minusDays(1)));
        out.add("appZtActimeReportResp", zt);
        return out;
    }

    /** The home header's configs; a code (the QR link) that is a path of this server as a full URL. */
    static Object funAreaConfigs(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.list("funAreaConfigs")) {
            JsonObject row = c.deepCopy();
            if (Store.s(c, "code").startsWith("/")) row.addProperty("code", "http://" + r.header("Host") + Store.s(c, "code"));
            out.add(row);
        }
        return out;
    }

    /** ?no (a login name, upper-cased by the app): the page of that user's QR link, naming the user and store. */
    static Object qrCodePage(Req r) {
        JsonObject user = r.store.list("users").stream().filter(u -> r.required("no").equalsIgnoreCase(Store.s(u, "loginName"))).findFirst()
                .orElseThrow(() -> ApiError.fail("用户不存在"));
        JsonObject store = r.store.find("stores", "storeCode", Store.s(user, "storeCode"));
        String page = "<html><body><p>" + Store.s(user, "displayName") + "</p><p>" + Store.s(store, "storeName") + "</p><p>"
                + Store.s(user, "loginName").toUpperCase() + "</p></body></html>";
        return new Reply(200, "text/html;charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** {appHeadUrl}: stored on the signed-in user. */
    static Object updateEmployee(Req r) {
        String url = r.required("appHeadUrl");
        r.user.addProperty("appHeadUrl", url);
        return null;
    }

    /** Keeps the file; answers its address (with a time query, as the app strips it). */
    static Object upload(Req r) {
        Req.Part file = r.file();
        if (file == null) throw ApiError.fail("file不能为空");
        String name = r.store.nextId("uploads") + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        JsonObject row = new JsonObject();
        row.addProperty("id", r.store.nextId("uploads"));
        row.addProperty("name", name);
        row.addProperty("bytes", Base64.getEncoder().encodeToString(file.data));
        r.store.list("uploads").add(row);
        String url = "http://" + r.header("Host") + "/files/upload/" + name;
        JsonObject out = new JsonObject();
        out.addProperty("displayPicUrl", url + "?t=" + System.currentTimeMillis());
        out.addProperty("picUrl", url);
        return out;
    }

    static Object uploaded(Req r) {
        JsonObject row = r.store.find("uploads", "name", r.param("name"));
        if (row == null) return new Reply(404, "text/plain", new byte[0]);
        return Reply.file("application/octet-stream", Base64.getDecoder().decode(Store.s(row, "bytes")), Store.s(row, "name"));
    }

    /** The highest version for the device and app type, in the distribute service's own shape. */
    static Object latestVersion(Req r) {
        String device = r.param("deviceType"), app = r.param("appType");
        JsonObject best = r.store.where("appVersions", v -> Objects.equals(device, Store.s(v, "deviceType")) && Objects.equals(app, Store.s(v, "appType")))
                .stream().max(Comparator.comparingLong(v -> Store.l(v, "versionCode", 0))).orElse(null);
        JsonObject out = new JsonObject();
        out.addProperty("code", best == null ? "404" : "200");
        out.addProperty("msg", best == null ? "无版本信息" : "操作成功");
        if (best != null) out.add("data", Store.without(best, "deviceType", "appType"));
        return Reply.json(out);
    }

    /** The version service of the app's own backend (source 1: Android): the newest version's name as currentVersion. */
    static Object version(Req r) {
        JsonObject best = r.store.where("appVersions", Store.eq("deviceType", "1".equals(r.param("source")) ? "2" : r.param("source")))
                .stream().max(Comparator.comparingLong(v -> Store.l(v, "versionCode", 0))).orElseThrow(() -> ApiError.fail("无版本信息"));
        JsonObject out = new JsonObject();
        out.addProperty("currentVersion", Store.s(best, "versionName"));
        out.addProperty("downloadUrl", Store.s(best, "downloadUrl"));
        out.addProperty("updateInfo", Store.s(best, "versionDesc"));
        return out;
    }

    /** Tasks of the user's stores, by name; type 1 all, 2 to do (open), 3 done. */
    static Object taskList(Req r) {
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        int type = r.intParam("type", 1);
        String login = Store.s(r.user, "loginName");
        List<JsonObject> rows = r.store.where("infoCollectTasks", t -> stores.contains(Store.s(t, "storeCode"))
                && Store.like(r.param("name"), "taskTitle").test(t)
                && (type == 1 || (type == 2) == (Store.l(t, "status", 0) == 0)));
        int size = r.intParam("pageSize", 30), page = Math.max(r.intParam("pageNo", 1), 1);
        JsonArray records = new JsonArray();
        rows.stream().skip((long) (page - 1) * size).limit(size).forEach(t -> {
            JsonObject o = Store.without(t, "temp", "fixedFieldList", "forwards", "readers", "storeCode", "status");
            o.addProperty("isUnread", readers(t).contains(new JsonPrimitive(login)) ? 0 : 1);
            o.addProperty("senderNum", forwards(t).size());
            records.add(o);
        });
        JsonObject out = new JsonObject();
        out.addProperty("total", rows.size());
        out.addProperty("size", size);
        out.addProperty("current", page);
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.add("records", records);
        return out;
    }

    static Object taskInfo(Req r) {
        JsonObject t = task(r, "taskId");
        JsonObject o = Store.without(t, "forwards", "readers", "storeCode", "status");
        o.addProperty("isUnread", readers(t).contains(new JsonPrimitive(Store.s(r.user, "loginName"))) ? 0 : 1);
        if (Store.blank(Store.s(t, "delayTime"))) { // the deadline: the end time plus the days of delay
            java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            o.addProperty("delayTime", java.time.LocalDateTime.parse(Store.s(t, "taskEndTime"), f).plusDays(Store.l(t, "delayDay", 0)).format(f));
        }
        return o;
    }

    static Object clearUntreated(Req r) {
        String login = Store.s(r.user, "loginName");
        r.store.storesOf(r.user).forEach(s -> r.store.where("infoCollectTasks", Store.eq("storeCode", Store.s(s, "storeCode")))
                .forEach(t -> { if (!readers(t).contains(new JsonPrimitive(login))) readers(t).add(login); }));
        return null;
    }

    /** A store code entered in a fixed field: "0" and the store's name when the user may fill it in, else "1". */
    static Object checkField(Req r) {
        String value = r.param("value");
        JsonObject store = r.store.storesOf(r.user).stream().filter(s -> Objects.equals(value, Store.s(s, "storeCode"))).findFirst().orElse(null);
        JsonObject out = new JsonObject();
        out.addProperty("result", store == null ? "1" : "0");
        out.addProperty("storeName", store == null ? null : Store.s(store, "storeName"));
        out.addProperty("showMsg", store == null ? "门店编码不存在或不属于您" : null);
        return out;
    }

    /** {id, taskStatus: 2 save / 3 submit, temp}: refused for expired (0) or stopped (7) tasks. */
    static Object save(Req r) {
        JsonObject t = task(r, "id");
        long now = System.currentTimeMillis(), status = Store.l(t, "taskStatus", 1);
        String end = Store.blank(Store.s(t, "delayTime")) ? Store.s(t, "taskEndTime") : Store.s(t, "delayTime");
        if (status == 0 || status == 7 || Store.millis(end) < now) throw ApiError.fail(status == 7 ? "任务已停止" : "任务已过期");
        long mode = r.longParam("taskStatus", 0);
        if (mode != 2 && mode != 3) throw ApiError.fail("taskStatus错误");
        boolean delayed = status >= 4;
        t.add("temp", r.body().getAsJsonArray("temp"));
        t.addProperty("taskStatus", mode == 2 ? (delayed ? 6 : 2) : (delayed ? 5 : 3));
        t.addProperty("status", mode == 3 ? 1 : 0);
        return null;
    }

    /** {id, <level>TaskObject: JSON list of recipients}: kept as the task's forwards; not for expired (0) or stopped (7) tasks. */
    static Object forward(Req r) {
        JsonObject t = task(r, "id");
        long status = Store.l(t, "taskStatus", 1);
        if (status == 0 || status == 7) throw ApiError.fail(status == 7 ? "任务已停止，无法进行转发操作" : "任务已过期，无法进行转发操作");
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
            if (!e.getKey().endsWith("TaskObject")) continue;
            JsonArray chosen = JsonParser.parseString(e.getValue().getAsString()).getAsJsonArray();
            if (chosen.size() == 0) throw ApiError.fail("请选择转发对象");
            chosen.forEach(forwards(t)::add);
            return null;
        }
        throw ApiError.fail("转发对象不能为空");
    }

    /** The forward tree: the user's areas and their stores. */
    static Object taskObjects(Req r) {
        JsonObject root = node("0", null, "全部", "0", null);
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject s : r.store.storesOf(r.user)) {
            JsonObject area = areas.computeIfAbsent(Store.s(s, "areaCode"), a -> node(a, "0", Store.s(s, "areaName"), "1", null));
            area.getAsJsonArray("children").add(node(Store.s(s, "storeCode"), Store.s(area, "id"), Store.s(s, "storeName"), "2", Store.s(s, "storeCode")));
        }
        areas.values().forEach(a -> {
            a.addProperty("count", a.getAsJsonArray("children").size());
            root.getAsJsonArray("children").add(a);
        });
        root.addProperty("count", areas.values().stream().mapToLong(a -> Store.l(a, "count", 0)).sum());
        return root;
    }

    private static JsonObject node(String id, String pid, String label, String orgType, String storeCode) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("pid", pid);
        n.addProperty("label", label);
        n.addProperty("orgType", orgType);
        n.addProperty("storeCode", storeCode);
        n.addProperty("count", 1);
        n.add("children", new JsonArray());
        return n;
    }

    private static JsonObject task(Req r, String param) {
        JsonObject t = r.store.find("infoCollectTasks", "id", r.required(param));
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        if (t == null || !stores.contains(Store.s(t, "storeCode"))) throw ApiError.fail("任务不存在");
        return t;
    }

    private static JsonArray readers(JsonObject t) { return array(t, "readers"); }

    private static JsonArray forwards(JsonObject t) { return array(t, "forwards"); }

    private static JsonArray array(JsonObject t, String field) {
        if (!t.has(field) || !t.get(field).isJsonArray()) t.add(field, new JsonArray());
        return t.getAsJsonArray(field);
    }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
}
