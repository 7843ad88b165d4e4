// Stand-in for the app's backend servers: store loss reports, store transfers and self billing.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "lossReasons" (type → compensate → reason tree), "lossPlatforms" (reasonCode, platformCode,
 * platformDesc), "lossReports" (StoreLossReportBean rows of a store; goods in storeReportLossGoodsReqs),
 * "transferOrders" (TransferOrderBean rows, goods in itemList), "invoices" (SelfBillingBean rows, goods in
 * invoiceInfos); stock from "stock", goods from "goods", stores from "stores".
 */
final class StoreLossHandlers {
    private static final String LOSS = "/storeReportedLossInfo/";

    static void register(Router r) {
        r.get(LOSS + "reason", q -> q.store.list("lossReasons"));
        r.get(LOSS + "platform", StoreLossHandlers::platforms);
        r.post(LOSS + "queryReportedLoss", StoreLossHandlers::queryReports);
        r.post(LOSS + "saveReportLoss", StoreLossHandlers::saveReport);
        r.post(LOSS + "info", q -> detail(q, report(q, q.required("id"))));
        r.get(LOSS + "copy/{id}", StoreLossHandlers::copyReport);
        r.get(LOSS + "del/{id}", q -> deleteReports(q, List.of(q.required("id"))));
        r.post(LOSS + "batchDel", q -> deleteReports(q, ids(q.json())));
        r.post(LOSS + "queryGoods", StoreLossHandlers::queryGoods);
        r.post(LOSS + "refreshStock", q -> stockOf(q, q.required("storeCode"), q.body().getAsJsonArray("goods")));
        r.post(LOSS + "refreshLossQty", StoreLossHandlers::nearlyLoss);
        r.post(LOSS + "storeManagerApproval", StoreLossHandlers::managerApproval);
        r.post(LOSS + "downloadExcelPage", q -> export(q, ids(q.body().get("ids"))));
        r.post(LOSS + "downloadExcelInfo", q -> export(q, ids(q.body().get("ids"))));
        r.get("/files/lossReport/{name}", StoreLossHandlers::exportFile);
    }

    private static JsonObject report(Req q, String id) {
        JsonObject row = q.store.find("lossReports", "id", id);
        if (row == null || !Objects.equals(Store.s(row, "storeCode"), Store.s(q.user, "storeCode"))) throw ApiError.fail("报损单不存在");
        return row;
    }

    private static List<String> ids(JsonElement e) {
        List<String> ids = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.isJsonNull() ? "" : String.valueOf((long) x.getAsDouble())));
        return ids;
    }

    static Object platforms(Req q) {
        String reason = q.required("reasonCode");
        return q.store.where("lossPlatforms", Store.eq("reasonCode", reason));
    }

    /** Body {type 1 to-do / 2 all, pageNum, pageSize, sortField, sortType 1 up / 2 down, status, billId}. */
    static Object queryReports(Req q) {
        boolean manager = Store.l(q.user, "role", 7) == 0;
        Set<String> todo = manager ? Set.of("01", "02", "03") : Set.of("01", "03");
        String status = q.param("status"), billId = q.param("billId");
        List<JsonObject> rows = q.store.where("lossReports", Store.eq("storeCode", Store.s(q.user, "storeCode"))
                .and(Store.eq("status", status)).and(Store.like(billId, "billId"))
                .and(row -> q.intParam("type", 2) != 1 || todo.contains(Store.s(row, "status"))));
        String field = q.param("sortField");
        String key = "r.created_by".equals(field) ? "createdBy" : "r.status".equals(field) ? "status" : "updatedDate";
        Comparator<JsonObject> order = Comparator.comparing(row -> String.valueOf(Store.s(row, key)));
        rows.sort(q.intParam("sortType", 2) == 1 ? order : order.reversed());
        JsonObject page = Store.page(rows, q.intParam("pageNum", 1), q.intParam("pageSize", 10));
        page.getAsJsonArray("list").forEach(row -> row.getAsJsonObject().remove("storeReportLossGoodsReqs"));
        return page;
    }

    /** Body: the report with action "save" or "submit"; a report without id is created as a draft. */
    static Object saveReport(Req q) {
        JsonObject in = q.body(), row;
        String action = Store.s(in, "action");
        if (!"save".equals(action) && !"submit".equals(action)) throw ApiError.fail("action不正确");
        if (Store.blank(Store.s(in, "id"))) {
            row = newReport(q);
        } else {
            row = report(q, Store.s(in, "id"));
            String status = Store.s(row, "status");
            boolean manager = Store.l(q.user, "role", 7) == 0;
            if (!"01".equals(status) && !"03".equals(status) && !("02".equals(status) && manager)) throw ApiError.fail("当前状态不可编辑");
            for (String f : List.of("reportedTypeCode", "playFlagCode", "reportedReasonCode", "platformCode", "platformOrder", "remark", "reportedLossDays")) {
                if (in.has(f)) row.add(f, in.get(f));
            }
            if (in.has("storeReportLossGoodsReqs")) row.add("storeReportLossGoodsReqs", goodsOf(q, in.getAsJsonArray("storeReportLossGoodsReqs")));
            if (in.has("storeReportedFileReqs")) row.add("storeReportedFileReqs", in.get("storeReportedFileReqs").deepCopy());
        }
        if ("submit".equals(action)) checkSubmit(q, row, Store.is(in, "forceSubmit"));
        totals(row);
        row.addProperty("updatedBy", Store.s(q.user, "loginName"));
        row.addProperty("modifierName", Store.s(q.user, "displayName"));
        row.addProperty("updatedDate", Store.now());
        if ("submit".equals(action)) row.addProperty("status", Store.l(q.user, "role", 7) == 0 ? "04" : "02");
        return row.deepCopy();
    }

    private static JsonObject newReport(Req q) {
        JsonObject row = new JsonObject();
        long id = q.store.nextId("lossReports");
        row.addProperty("id", String.valueOf(id));
        row.addProperty("billId", "BS" + Store.now().substring(0, 10).replace("-", "") + String.format("%04d", id));
        row.addProperty("storeCode", Store.s(q.user, "storeCode"));
        JsonObject store = q.store.find("stores", "storeCode", Store.s(q.user, "storeCode"));
        row.addProperty("storeName", store == null ? "" : Store.s(store, "storeName"));
        row.addProperty("status", "01");
        row.addProperty("createdBy", Store.s(q.user, "loginName"));
        row.addProperty("creatorName", Store.s(q.user, "displayName"));
        row.addProperty("employeeName", Store.s(q.user, "displayName"));
        row.addProperty("employeeNo", Store.s(q.user, "loginName"));
        row.addProperty("updatedBy", Store.s(q.user, "loginName"));
        row.addProperty("modifierName", Store.s(q.user, "displayName"));
        row.addProperty("createdDate", Store.now());
        row.addProperty("updatedDate", Store.now());
        row.add("storeReportLossGoodsReqs", new JsonArray());
        row.add("storeReportedFileReqs", new JsonArray());
        q.store.list("lossReports").add(row);
        return row;
    }

    /** The goods rows as sent, with their category, prices and the store's stock from the data. */
    private static JsonArray goodsOf(Req q, JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonObject goods = q.store.find("goods", "skuCode", Store.s(g, "code"));
            if (goods != null) goodsInfo(q.store, Store.s(q.user, "storeCode"), goods).entrySet().forEach(f -> g.add(f.getKey(), f.getValue()));
            out.add(g);
        }
        return out;
    }

    /** The rules a submitted report must pass: 604 no goods, 603 unknown goods, 605 goods twice, 602 more than the stock, 601 at or above the reason's alarm number (unless forced). */
    private static void checkSubmit(Req q, JsonObject row, boolean force) {
        JsonArray goods = row.getAsJsonArray("storeReportLossGoodsReqs");
        if (goods == null || goods.size() == 0) throw lossError("604", "请先添加商品", List.of());
        JsonObject reason = reason(q.store, Store.s(row, "reportedReasonCode"));
        if (reason == null) throw ApiError.fail("请选择报损原因");
        List<String> unknown = new ArrayList<>(), twice = new ArrayList<>(), over = new ArrayList<>(), alarm = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            String code = Store.s(g, "code");
            if (q.store.find("goods", "skuCode", code) == null) unknown.add(code);
            if (!seen.add(code)) twice.add(code);
            long qty = Store.l(g, "goodReportedLossQty", 0);
            if (qty > stock(q.store, Store.s(row, "storeCode"), code)) over.add(code);
            if (qty >= Store.l(reason, "alarmNum", Long.MAX_VALUE)) alarm.add(code);
        }
        if (!unknown.isEmpty()) throw lossError("603", "商品不存在", unknown);
        if (!twice.isEmpty()) throw lossError("605", "商品重复", twice);
        if (!over.isEmpty()) throw lossError("602", "报损数量超出库存", over);
        if (!alarm.isEmpty() && !force) throw lossError("601", "报损数量超出警报值", alarm);
    }

    private static ApiError lossError(String code, String title, List<String> codes) {
        JsonObject msg = new JsonObject();
        msg.addProperty("title", title);
        msg.add("content", Store.GSON.toJsonTree(codes));
        return new ApiError(code, msg.toString(), null);
    }

    private static JsonObject reason(Store store, String code) {
        for (JsonObject type : store.list("lossReasons"))
            for (JsonElement c : type.getAsJsonArray("children"))
                for (JsonElement r : c.getAsJsonObject().getAsJsonArray("children"))
                    if (Objects.equals(code, Store.s(r.getAsJsonObject(), "code"))) return r.getAsJsonObject();
        return null;
    }

    private static long stock(Store store, String storeCode, String code) {
        return store.where("stock", s -> Objects.equals(storeCode, Store.s(s, "storeCode")) && Objects.equals(code, Store.s(s, "skuCode")))
                .stream().mapToLong(s -> Store.l(s, "qty", 0)).sum();
    }

    private static void totals(JsonObject row) {
        JsonArray goods = row.getAsJsonArray("storeReportLossGoodsReqs");
        long qty = 0;
        double retail = 0;
        for (JsonElement e : goods) {
            long n = Store.l(e.getAsJsonObject(), "goodReportedLossQty", 0);
            qty += n;
            try {
                retail += n * Double.parseDouble(Store.s(e.getAsJsonObject(), "retailPrice"));
            } catch (RuntimeException ignored) {
                // a goods row without a price adds nothing
            }
        }
        row.addProperty("totalSkuQty", String.valueOf(goods.size()));
        row.addProperty("totalQty", String.valueOf(qty));
        row.addProperty("totalRetailPrice", String.format(Locale.ROOT, "%.2f", retail));
    }

    /** The report with its goods in the order asked: body sortField (code, name, retail_price, ...), sortType 1 up / 2 down. */
    private static Object detail(Req q, JsonObject row) {
        JsonObject out = row.deepCopy();
        String field = q.param("sortField");
        if (!Store.blank(field)) {
            String key = Map.of("code", "code", "name", "name", "retail_price", "retailPrice", "tag_value", "tagValue",
                    "good_reported_loss_qty", "goodReportedLossQty", "reported_reason", "reportedReason").getOrDefault(field, "code");
            List<JsonObject> goods = new ArrayList<>();
            out.getAsJsonArray("storeReportLossGoodsReqs").forEach(g -> goods.add(g.getAsJsonObject()));
            Comparator<JsonObject> c = Comparator.comparing(g -> String.valueOf(Store.s(g, key)));
            goods.sort(q.intParam("sortType", 1) == 2 ? c.reversed() : c);
            out.add("storeReportLossGoodsReqs", Store.GSON.toJsonTree(goods));
        }
        return out;
    }

    /** A new draft with the goods, reason and platform of the report given. */
    static Object copyReport(Req q) {
        JsonObject from = report(q, q.required("id")), row = newReport(q);
        for (String f : List.of("reportedTypeCode", "playFlagCode", "reportedReasonCode", "platformCode", "remark", "reportedLossDays",
                "storeReportLossGoodsReqs", "totalSkuQty", "totalQty", "totalRetailPrice")) {
            if (from.has(f)) row.add(f, from.get(f).deepCopy());
        }
        return row.deepCopy();
    }

    static Object deleteReports(Req q, List<String> ids) {
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = report(q, id);
            if (!"01".equals(Store.s(row, "status"))) throw ApiError.fail("只能删除草稿");
            rows.add(row);
        }
        q.store.list("lossReports").removeAll(rows);
        return null;
    }

    /** Body {storeCode, barCodeOrGoodsName, categorys [{categoryCode}], reportedLossDays, pageNum, pageSize}: the goods with their stock in that store and their loss of those days. */
    static Object queryGoods(Req q) {
        String storeCode = q.required("storeCode"), key = q.param("barCodeOrGoodsName");
        Set<String> categories = new HashSet<>();
        JsonElement cats = q.body().get("categorys");
        if (cats != null && cats.isJsonArray()) cats.getAsJsonArray().forEach(c -> c.getAsJsonObject().entrySet().forEach(en -> categories.add(en.getValue().getAsString())));
        List<JsonObject> rows = new ArrayList<>();
        long since = System.currentTimeMillis() - q.longParam("reportedLossDays", 7) * 24 * 3600 * 1000;
        for (JsonObject g : q.store.where("goods", Store.like(key, "skuCode", "skuName", "barCode"))) {
            if (!categories.isEmpty() && !categories.contains(Store.s(g, "categoryCode"))) continue;
            JsonObject o = goodsInfo(q.store, storeCode, g);
            o.addProperty("nearlyDaysLossQty", lossQty(q.store, storeCode, null, Store.s(g, "skuCode"), since));
            rows.add(o);
        }
        return Store.page(rows, q.intParam("pageNum", 1), q.intParam("pageSize", 10));
    }

    static JsonObject goodsInfo(Store store, String storeCode, JsonObject g) {
        JsonObject o = new JsonObject();
        String code = Store.s(g, "skuCode"), qty = String.valueOf(stock(store, storeCode, code));
        o.addProperty("code", code);
        o.addProperty("name", Store.s(g, "skuName"));
        o.addProperty("barCode", Store.s(g, "barCode"));
        o.addProperty("bigCategoryCode", Store.s(g, "categoryCode"));
        o.addProperty("bigCategoryName", Store.s(g, "categoryName"));
        o.addProperty("retailPrice", Store.s(g, "price"));
        for (String f : List.of("availableInvent", "totalInvent")) o.addProperty(f, qty);
        for (String f : List.of("hqInvent", "trialInvent", "inTransitInvent")) o.addProperty(f, "0");
        return o;
    }

    private static Object stockOf(Req q, String storeCode, JsonArray codes) {
        JsonArray out = new JsonArray();
        if (codes != null) for (JsonElement c : codes) {
            JsonObject g = q.store.find("goods", "skuCode", c.getAsString());
            if (g != null) out.add(goodsInfo(q.store, storeCode, g));
        }
        return out;
    }

    /** Body {id, reportedLossDays, storeCode, storeReportLossGoodsReqs [{code}]}: each code's quantity in the store's other submitted reports of the last days. */
    static Object nearlyLoss(Req q) {
        long days = q.longParam("reportedLossDays", 7), since = System.currentTimeMillis() - days * 24 * 3600 * 1000;
        String storeCode = q.required("storeCode"), id = q.param("id");
        JsonArray out = new JsonArray();
        JsonArray reqs = q.body().getAsJsonArray("storeReportLossGoodsReqs");
        if (reqs != null) for (JsonElement e : reqs) {
            String code = Store.s(e.getAsJsonObject(), "code");
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("reportedLossDays", days);
            o.addProperty("nearlyDaysLossQty", String.valueOf(lossQty(q.store, storeCode, id, code, since)));
            out.add(o);
        }
        return out;
    }

    /** The code's quantity in the store's submitted reports (other than id) updated since then. */
    private static long lossQty(Store store, String storeCode, String id, String code, long since) {
        long sum = 0;
        for (JsonObject r : store.where("lossReports", Store.eq("storeCode", storeCode))) {
            if (Objects.equals(id, Store.s(r, "id")) || "01".equals(Store.s(r, "status")) || Store.millis(Store.s(r, "updatedDate")) < since) continue;
            for (JsonElement g : r.getAsJsonArray("storeReportLossGoodsReqs"))
                if (code.equals(Store.s(g.getAsJsonObject(), "code"))) sum += Store.l(g.getAsJsonObject(), "goodReportedLossQty", 0);
        }
        return sum;
    }

    /** Body {billId, restult}: the shop manager passes (→ 04) or refuses (→ 03) a report waiting for review (02). */
    static Object managerApproval(Req q) {
        if (Store.l(q.user, "role", 7) != 0) throw ApiError.fail("只有店长可以审批");
        JsonObject row = q.store.find("lossReports", "billId", q.required("billId"));
        if (row == null || !Objects.equals(Store.s(row, "storeCode"), Store.s(q.user, "storeCode"))) throw ApiError.fail("报损单不存在");
        if (!"02".equals(Store.s(row, "status"))) throw new ApiError("604", "{\"title\":\"报损单已被审批\",\"content\":[]}", null);
        row.addProperty("status", Boolean.parseBoolean(q.param("restult")) ? "04" : "03");
        row.addProperty("updatedDate", Store.now());
        return null;
    }

    /** The reports as a table; the answer is the address to download it from. */
    static Object export(Req q, List<String> ids) {
        if (ids.isEmpty()) throw ApiError.fail("请选择报损单");
        StringBuilder csv = new StringBuilder("单号,状态,SKU数,报损数量,零售额\n");
        for (String id : ids) {
            JsonObject r = report(q, id);
            csv.append(String.join(",", Store.s(r, "billId"), Store.s(r, "status"), String.valueOf(Store.s(r, "totalSkuQty")),
                    String.valueOf(Store.s(r, "totalQty")), String.valueOf(Store.s(r, "totalRetailPrice")))).append('\n');
        }
        JsonObject file = new JsonObject();
        file.addProperty("id", q.store.nextId("lossExports"));
        file.addProperty("content", csv.toString());
        q.store.list("lossExports").add(file);
        return "http://127.0.0.1:" + q.header("Host").replaceAll(".*:", "") + "/files/lossReport/export" + Store.s(file, "id") + ".xlsx";
    }

    static Object exportFile(Req q) {
        String id = q.required("name").replaceAll("\\D", "");
        JsonObject file = q.store.find("lossExports", "id", id);
        if (file == null) return new Reply(404, "text/plain", new byte[0]);
        return Reply.file("application/vnd.ms-excel", Store.s(file, "content").getBytes(StandardCharsets.UTF_8), q.required("name"));
    }
}
