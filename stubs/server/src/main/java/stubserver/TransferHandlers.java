// Stand-in for the app's backend servers: store transfer orders (/allocation/*) and self billing (/invoice/*).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "transferOrders" (TransferOrderBean rows; goods in itemList; the edit lock in authUserNo/authUserName/
 * authExpire; "readers"), "transferReasons" (reasonCode, reasonName), "sales" (SelfBillingBean rows of a store, their
 * goods in invoiceInfos; no state until an invoice is applied for). Status codes as TransferOrderStatus: 2 draft,
 * 3 waiting for the store manager, 4 refused, 1 to ship, 7 shipped, 8 cancelled.
 */
final class TransferHandlers {
    private static final String A = "/allocation/";
    /** How long the edit lock lasts without renewal. */
    static final long LOCK_MS = 10 * 60 * 1000;

    static void register(Router r) {
        r.get(A + "transferReason", q -> Map.of("reasonList", q.store.list("transferReasons")));
        r.get(A + "getStoreList", TransferHandlers::storeTree);
        r.get(A + "newTransferOrder", TransferHandlers::newOrder);
        r.post(A + "saveOrSubmit", TransferHandlers::saveOrSubmit);
        r.post(A + "queryGoodInfo", TransferHandlers::queryGoods);
        r.post(A + "scanGoodInfo", TransferHandlers::queryGoods);
        r.post(A + "queryTransferList", TransferHandlers::list);
        r.get(A + "transferDetail", TransferHandlers::detail);
        r.get(A + "renewedAuthority", TransferHandlers::renew);
        r.get(A + "clearAuthKey", TransferHandlers::clearLock);
        r.get(A + "downloadTransferExcelPage", TransferHandlers::export);
        r.post(A + "refreshGoodsInvent", q -> stockRows(q, order(q, q.required("orderId")), q.body().getAsJsonArray("goodsCodes")));
        r.post(A + "approvalTransferOrder", TransferHandlers::approve);
        r.post(A + "shipTransferOrder", TransferHandlers::ship);
        r.get(A + "deleteTransferOrder", TransferHandlers::delete);
        r.get(A + "copyTransferOrder", TransferHandlers::copy);
        r.get("/files/transfer/{name}", q -> file(q, "transferExports", "application/vnd.ms-excel"));
        r.get("/invoice/cashRegisterList", q -> salesRows(q).stream().filter(s -> Objects.equals(Store.s(s, "storeCode"), Store.s(q.user, "storeCode")))
                .map(s -> Store.s(s, "cashRegisterNo")).distinct().sorted().collect(Collectors.toList()));
        r.post("/invoice/notApplyPage", q -> sales(q, false));
        r.post("/invoice/appliedPage", q -> sales(q, true));
        r.post("/invoice/info", q -> Store.without(sale(q, q.required("invoiceNo")), "readers"));
        r.post("/invoice/toApply", TransferHandlers::apply);
        r.get("/files/invoice/{name}", q -> file(q, "invoicePdfs", "application/pdf"));
    }

    private static boolean manager(Req q) {
        return Store.l(q.user, "role", 7) == 0;
    }

    /** An order of the user's store (out, or in once it left the draft states). */
    private static JsonObject order(Req q, String id) {
        JsonObject o = q.store.find("transferOrders", "orderId", id);
        String store = Store.s(q.user, "storeCode");
        if (o == null || !(store.equals(Store.s(o, "transferOutStoreCode")) || store.equals(Store.s(o, "transferInStoreCode")))) {
            throw ApiError.fail("调拨单不存在");
        }
        return o;
    }

    /** The open stores as area → area → store (StoreListBean). */
    static Object storeTree(Req q) {
        Map<String, List<JsonObject>> byArea = new TreeMap<>();
        for (JsonObject s : q.store.where("stores", s -> Store.l(s, "status", 0) == 1)) byArea.computeIfAbsent(Store.s(s, "areaName"), k -> new ArrayList<>()).add(s);
        JsonArray first = new JsonArray();
        byArea.forEach((area, stores) -> {
            JsonArray children = new JsonArray();
            for (JsonObject s : stores) children.add(node(Store.s(s, "storeName"), null, Store.s(s, "storeCode")));
            JsonArray small = new JsonArray();
            small.add(node(area, children, null));
            first.add(node(area, small, null));
        });
        JsonObject out = new JsonObject();
        out.add("firstAreaList", first);
        out.addProperty("scope", 1);
        return out;
    }

    private static JsonObject node(String name, JsonArray children, String storeCode) {
        JsonObject n = new JsonObject();
        n.addProperty("firstName", name);
        if (children != null) n.add("children", children);
        if (storeCode != null) n.addProperty("storeCode", storeCode);
        return n;
    }

    static Object newOrder(Req q) {
        String type = q.param("transferType");
        if (!"01".equals(type) && !"02".equals(type)) throw ApiError.fail("调拨类型不正确");
        JsonObject store = q.store.find("stores", "storeCode", Store.s(q.user, "storeCode"));
        if (store == null) throw ApiError.fail("无门店权限");
        JsonObject o = new JsonObject();
        long id = q.store.list("transferOrders").stream().mapToLong(x -> Store.l(x, "orderId", 0)).max().orElse(0) + 1;
        o.addProperty("orderId", String.valueOf(id));
        o.addProperty("transferOrderNo", "DB" + Store.now().substring(0, 10).replace("-", "") + String.format("%04d", id));
        o.add("transferOrderTitle", o.get("transferOrderNo")); // the list row's and the confirm texts' name of the order
        o.addProperty("transferType", type);
        o.addProperty("status", 2);
        o.addProperty("source", "app");
        o.addProperty("transferOutStore", Store.s(store, "storeName"));
        o.addProperty("transferOutStoreCode", Store.s(store, "storeCode"));
        o.addProperty("createBy", Store.s(q.user, "displayName"));
        o.addProperty("creatorNo", Store.s(q.user, "loginName"));
        o.addProperty("createTime", Store.now());
        updated(q, o);
        o.add("itemList", new JsonArray());
        totals(o);
        q.store.list("transferOrders").add(o);
        return withAuth(q, o);
    }

    /** The order as the user sees it: transferStoreType 0 out / 1 in, and the edit lock of a draft taken when free. */
    private static JsonObject withAuth(Req q, JsonObject o) {
        String me = Store.s(q.user, "loginName");
        if (Store.l(o, "status", 0) == 2 && Objects.equals(Store.s(q.user, "storeCode"), Store.s(o, "transferOutStoreCode"))
                && (Store.blank(Store.s(o, "authUserNo")) || me.equals(Store.s(o, "authUserNo")) || Store.l(o, "authExpire", 0) < System.currentTimeMillis())) {
            lock(q, o);
        }
        JsonObject out = Store.without(o, "authUserNo", "authUserName", "authExpire", "readers");
        out.addProperty("transferStoreType", Objects.equals(Store.s(q.user, "storeCode"), Store.s(o, "transferOutStoreCode")) ? 0 : 1);
        if (!Store.blank(Store.s(o, "authUserNo"))) {
            JsonObject auth = new JsonObject();
            auth.addProperty("authUserName", Store.s(o, "authUserName"));
            auth.addProperty("authUserNo", Store.s(o, "authUserNo"));
            auth.addProperty("canEdit", mine(o, me));
            auth.addProperty("currentUserName", Store.s(q.user, "displayName"));
            auth.addProperty("currentUserNo", me);
            out.add("auth", auth);
        }
        return out;
    }

    private static boolean mine(JsonObject o, String me) {
        return me.equals(Store.s(o, "authUserNo")) && Store.l(o, "authExpire", 0) >= System.currentTimeMillis();
    }

    private static void lock(Req q, JsonObject o) {
        o.addProperty("authUserNo", Store.s(q.user, "loginName"));
        o.addProperty("authUserName", Store.s(q.user, "displayName"));
        o.addProperty("authExpire", System.currentTimeMillis() + LOCK_MS);
    }

    /** Body: the order with action 3 save / 5 submit. Submitting checks store, reason, goods, quantities and stock. */
    static Object saveOrSubmit(Req q) {
        JsonObject in = q.body();
        long action = Store.l(in, "action", 0);
        if (action != 3 && action != 5) throw ApiError.fail("action不正确");
        JsonObject o = order(q, q.param("orderId"));
        if (Store.l(o, "status", 0) != 2) throw ApiError.fail("当前状态不可编辑");
        if (!mine(o, Store.s(q.user, "loginName"))) throw ApiError.fail("编辑权限已失效，请重新进入");
        JsonObject target = Store.blank(Store.s(in, "transferInStoreCode")) ? null : q.store.find("stores", "storeCode", Store.s(in, "transferInStoreCode"));
        if (target != null) {
            o.addProperty("transferInStoreCode", Store.s(target, "storeCode"));
            o.addProperty("transferInStore", Store.s(target, "storeName"));
        }
        for (String f : List.of("transferReason", "transferReasonDes", "remark")) if (in.has(f)) o.add(f, in.get(f));
        JsonObject reason = Store.blank(Store.s(o, "transferReason")) ? null : q.store.find("transferReasons", "reasonCode", Store.s(o, "transferReason"));
        if (reason != null) o.addProperty("transferReasonDes", Store.s(reason, "reasonName"));
        if (in.has("itemList") && in.get("itemList").isJsonArray()) o.add("itemList", items(q, o, in.getAsJsonArray("itemList")));
        if (action == 5) checkSubmit(q, o);
        totals(o);
        updated(q, o);
        if (action == 5) {
            o.addProperty("status", 3);
            for (String f : List.of("authUserNo", "authUserName", "authExpire")) o.remove(f);
        }
        return withAuth(q, o);
    }

    private static JsonArray items(Req q, JsonObject o, JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject g = q.store.find("goods", "skuCode", Store.s(e.getAsJsonObject(), "code"));
            if (g == null) continue;
            JsonObject row = goodsRow(q, o, g);
            row.addProperty("transferNum", Store.l(e.getAsJsonObject(), "transferNum", 0));
            row.addProperty("planTransferNum", Store.l(e.getAsJsonObject(), "transferNum", 0)); // an app order plans what it asks for
            out.add(row);
        }
        return out;
    }

    private static void checkSubmit(Req q, JsonObject o) {
        String in = Store.s(o, "transferInStoreCode");
        if (Store.blank(in)) throw ApiError.fail("请选择调入门店");
        if (in.equals(Store.s(o, "transferOutStoreCode"))) throw ApiError.fail("调入门店和调出门店不能相同！");
        if (Store.blank(Store.s(o, "transferReason"))) throw ApiError.fail("请选择调拨原因");
        JsonArray items = o.getAsJsonArray("itemList");
        if (items.size() == 0) throw ApiError.fail("请先添加商品");
        for (JsonElement e : items) {
            JsonObject g = e.getAsJsonObject();
            long n = Store.l(g, "transferNum", 0);
            if (n < 1) throw ApiError.fail(Store.s(g, "code") + " 调拨数量须大于0");
            if (n > Store.l(g, "availableInvent", 0)) throw ApiError.fail(Store.s(g, "code") + " 调拨数量超出可用库存");
        }
    }

    /** Who changed the order last (name and number) and when. */
    private static void updated(Req q, JsonObject o) {
        o.addProperty("updateBy", Store.s(q.user, "displayName"));
        o.addProperty("updaterNo", Store.s(q.user, "loginName"));
        o.addProperty("updateTime", Store.now());
    }

    /** The SKUs, pieces and retail value of the goods rows, and the SKUs and pieces they plan (estimate). */
    private static void totals(JsonObject o) {
        long skus = 0, count = 0, planSkus = 0, plan = 0;
        double retail = 0;
        for (JsonElement e : o.getAsJsonArray("itemList")) {
            long n = Store.l(e.getAsJsonObject(), "transferNum", 0);
            if (n > 0) skus++;
            count += n;
            long p = Store.l(e.getAsJsonObject(), "planTransferNum", 0);
            if (p > 0) planSkus++;
            plan += p;
            try {
                retail += n * Double.parseDouble(Store.s(e.getAsJsonObject(), "retailPrice"));
            } catch (RuntimeException ignored) {
                // a row without a price adds nothing
            }
        }
        o.addProperty("skuActualCount", skus);
        o.addProperty("actualCount", count);
        o.addProperty("skuEstimateCount", planSkus);
        o.addProperty("estimateCount", plan);
        o.addProperty("retailPrice", String.format(Locale.ROOT, "%.2f", retail));
    }

    /** A goods row with the out store's stock, as TransferOrderGoodsBean. */
    private static JsonObject goodsRow(Req q, JsonObject o, JsonObject g) {
        JsonObject row = StoreLossHandlers.goodsInfo(q.store, Store.s(o, "transferOutStoreCode"), g);
        row.addProperty("productBigCode", Store.s(g, "categoryCode"));
        row.addProperty("transferOrderNo", Store.s(o, "transferOrderNo"));
        return row;
    }

    /** Body {transferOrderId, barCodeOrGoodsName, categorys, pageNum, pageSize}. */
    static Object queryGoods(Req q) {
        JsonObject o = order(q, q.required("transferOrderId"));
        String key = q.param("barCodeOrGoodsName");
        List<JsonObject> rows = q.store.where("goods", Store.like(key, "skuCode", "skuName", "barCode")).stream()
                .map(g -> goodsRow(q, o, g)).collect(Collectors.toList());
        return Store.page(rows, q.intParam("pageNum", 1), q.intParam("pageSize", 10));
    }

    private static Object stockRows(Req q, JsonObject o, JsonArray codes) {
        JsonArray out = new JsonArray();
        if (codes != null) for (JsonElement c : codes) {
            JsonObject g = c.isJsonNull() ? null : q.store.find("goods", "skuCode", c.getAsString());
            if (g != null) out.add(goodsRow(q, o, g));
        }
        return out;
    }

    /** Body {transferType 0 out / 1 in, status, source, searchText, dateStart, dateEnd, pageNum, pageSize}; drafts stay with the out store. */
    static Object list(Req q) {
        boolean in = q.intParam("transferType", 0) == 1;
        String store = Store.s(q.user, "storeCode"), start = q.param("dateStart"), end = q.param("dateEnd");
        List<JsonObject> rows = q.store.where("transferOrders", o -> (in ? store.equals(Store.s(o, "transferInStoreCode")) && Store.l(o, "status", 0) != 2
                : store.equals(Store.s(o, "transferOutStoreCode")))
                && Store.eq("status", q.param("status")).test(o) && Store.eq("source", q.param("source")).test(o)
                && Store.like(q.param("searchText"), "transferOrderNo", "transferInStore", "transferOutStore").test(o)
                && (Store.blank(start) || Store.blank(end) || Store.s(o, "createTime").compareTo(start) >= 0 && Store.s(o, "createTime").compareTo(end) <= 0));
        rows.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "createTime")).thenComparing(o -> Store.l(o, "orderId", 0)).reversed());
        JsonObject page = Store.page(rows.stream().map(o -> { JsonObject v = withAuthless(o); v.remove("itemList"); return v; }).collect(Collectors.toList()),
                q.intParam("pageNum", 1), q.intParam("pageSize", 10));
        return page;
    }

    private static JsonObject withAuthless(JsonObject o) {
        return Store.without(o, "authUserNo", "authUserName", "authExpire", "readers");
    }

    /** The order; opening it marks it read and takes the edit lock of a draft when free. */
    static Object detail(Req q) {
        JsonObject o = order(q, q.required("orderId"));
        JsonArray readers = o.has("readers") ? o.getAsJsonArray("readers") : new JsonArray();
        if (!readers.contains(new JsonPrimitive(Store.s(q.user, "loginName")))) readers.add(Store.s(q.user, "loginName"));
        o.add("readers", readers);
        return withAuth(q, o);
    }

    static Object renew(Req q) {
        JsonObject o = order(q, q.required("orderId"));
        if (!mine(o, Store.s(q.user, "loginName"))) throw ApiError.fail("编辑权限已失效");
        lock(q, o);
        return null;
    }

    static Object clearLock(Req q) {
        JsonObject o = order(q, q.required("orderId"));
        if (Store.s(q.user, "loginName").equals(Store.s(o, "authUserNo"))) for (String f : List.of("authUserNo", "authUserName", "authExpire")) o.remove(f);
        return "ok";
    }

    /** Body: the order with action 6 pass / 7 refuse; only the out store's manager, only while waiting (3). */
    static Object approve(Req q) {
        JsonObject o = managed(q, 3);
        long action = Store.l(q.body(), "action", 0);
        if (action != 6 && action != 7) throw ApiError.fail("action不正确");
        o.addProperty("status", action == 6 ? 1 : 4);
        updated(q, o);
        return null;
    }

    /** Body: the order with action 8 ship (stock leaves the out store) / 9 cancel; only while to ship (1). */
    static Object ship(Req q) {
        JsonObject o = managed(q, 1);
        long action = Store.l(q.body(), "action", 0);
        if (action != 8 && action != 9) throw ApiError.fail("action不正确");
        if (action == 8) {
            for (boolean take : new boolean[]{false, true}) for (JsonElement e : o.getAsJsonArray("itemList")) {
                String code = Store.s(e.getAsJsonObject(), "code");
                long left = Store.l(e.getAsJsonObject(), "transferNum", 0);
                for (JsonObject s : q.store.where("stock", s -> Objects.equals(Store.s(o, "transferOutStoreCode"), Store.s(s, "storeCode")) && code.equals(Store.s(s, "skuCode")))) {
                    long n = Math.min(left, Store.l(s, "qty", 0));
                    if (take) s.addProperty("qty", Store.l(s, "qty", 0) - n);
                    left -= n;
                }
                if (left > 0) throw ApiError.fail(code + " 库存不足");
            }
            o.addProperty("shipTime", Store.now());
        }
        o.addProperty("status", action == 8 ? 7 : 8);
        updated(q, o);
        return null;
    }

    private static JsonObject managed(Req q, long status) {
        if (!manager(q)) throw ApiError.fail("只有店长可以操作");
        JsonObject o = order(q, q.param("orderId"));
        if (!Objects.equals(Store.s(q.user, "storeCode"), Store.s(o, "transferOutStoreCode"))) throw ApiError.fail("只有调出门店可以操作");
        if (Store.l(o, "status", 0) != status) throw ApiError.fail("调拨单状态已变更，请刷新");
        return o;
    }

    static Object delete(Req q) {
        JsonObject o = order(q, q.required("orderId"));
        if (Store.l(o, "status", 0) != 2 || !"app".equals(Store.s(o, "source"))) throw ApiError.fail("只能删除未发送的调拨单");
        q.store.list("transferOrders").remove(o);
        return "ok";
    }

    static Object copy(Req q) {
        JsonObject from = order(q, q.required("orderId"));
        q.query.put("transferType", Store.s(from, "transferType"));
        JsonObject o = q.store.find("transferOrders", "orderId", Store.s((JsonObject) newOrder(q), "orderId"));
        for (String f : List.of("transferInStore", "transferInStoreCode", "transferReason", "transferReasonDes", "remark")) if (from.has(f)) o.add(f, from.get(f).deepCopy());
        o.add("itemList", items(q, o, from.getAsJsonArray("itemList")));
        totals(o);
        return withAuth(q, o);
    }

    /** The order as a table; the answer is the address to download it from. */
    static Object export(Req q) {
        JsonObject o = order(q, q.required("orderId"));
        StringBuilder csv = new StringBuilder("调拨单号,调出门店,调入门店,商品编码,商品名称,调拨数量\n");
        for (JsonElement e : o.getAsJsonArray("itemList")) {
            JsonObject g = e.getAsJsonObject();
            csv.append(String.join(",", Store.s(o, "transferOrderNo"), Store.s(o, "transferOutStore"), String.valueOf(Store.s(o, "transferInStore")),
                    Store.s(g, "code"), Store.s(g, "name"), String.valueOf(Store.s(g, "transferNum")))).append('\n');
        }
        return saveFile(q, "transferExports", "transfer", Store.s(o, "transferOrderNo") + ".xlsx", csv.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String saveFile(Req q, String coll, String dir, String name, byte[] content) {
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("content", Base64.getEncoder().encodeToString(content));
        q.store.list(coll).removeIf(f -> name.equals(Store.s(f, "name")));
        q.store.list(coll).add(file);
        return "http://127.0.0.1:" + q.header("Host").replaceAll(".*:", "") + "/files/" + dir + "/" + name;
    }

    private static Object file(Req q, String coll, String type) {
        JsonObject f = q.store.find(coll, "name", q.required("name"));
        if (f == null) return new Reply(404, "text/plain", new byte[0]);
        return Reply.file(type, Base64.getDecoder().decode(Store.s(f, "content")), q.required("name"));
    }

    // ---- self billing ----

    /** The sales, seeded "daysAgo" turned into a sales date before today. */
    static List<JsonObject> salesRows(Req q) {
        List<JsonObject> rows = q.store.list("sales");
        synchronized (rows) {
            for (JsonObject s : rows) if (s.has("daysAgo")) {
                s.addProperty("salesDate", new java.text.SimpleDateFormat("yyyy-MM-dd 10:00:00").format(new Date(System.currentTimeMillis() - Store.l(s, "daysAgo", 0) * 24 * 3600 * 1000)));
                s.remove("daysAgo");
            }
        }
        return rows;
    }

    private static JsonObject sale(Req q, String invoiceNo) {
        JsonObject s = salesRows(q).stream().filter(x -> Objects.equals(invoiceNo, Store.s(x, "invoiceNo"))).findFirst().orElse(null);
        if (s == null || !Objects.equals(Store.s(s, "storeCode"), Store.s(q.user, "storeCode"))) throw ApiError.fail("销售单不存在");
        return s;
    }

    /** Body {invoiceNo, cashRegisterNo (not applied), state (applied), salesDateStart, salesDateEnd, pageNum, pageSize}. */
    static Object sales(Req q, boolean applied) {
        String start = q.param("salesDateStart"), end = q.param("salesDateEnd");
        List<JsonObject> rows = salesRows(q).stream().filter(s -> Objects.equals(Store.s(s, "storeCode"), Store.s(q.user, "storeCode"))
                && applied == !Store.blank(Store.s(s, "state"))
                && Store.like(q.param("invoiceNo"), "invoiceNo").test(s)
                && (applied ? Store.eq("state", q.param("state")) : Store.eq("cashRegisterNo", q.param("cashRegisterNo"))).test(s)
                && (Store.blank(start) || Store.s(s, "salesDate").substring(0, 10).compareTo(start) >= 0)
                && (Store.blank(end) || Store.s(s, "salesDate").substring(0, 10).compareTo(end) <= 0)).collect(Collectors.toList());
        rows.sort(Comparator.comparing((JsonObject s) -> Store.s(s, "salesDate")).reversed());
        return Store.page(rows.stream().map(s -> Store.without(s, "invoiceInfos")).collect(Collectors.toList()), q.intParam("pageNum", 1), q.intParam("pageSize", 20));
    }

    /**
     * Body {invoiceType 0 person / 1 company, purchaserName, purchaserTaxId, purchaserPhone, purchaserEmail, infos [sales]}.
     * A company needs a tax id of 15 to 20 letters or digits (else the invoice fails, state 2); an issued one (1) is not
     * issued again.
     */
    static Object apply(Req q) {
        JsonObject in = q.body();
        String type = Store.s(in, "invoiceType"), name = Store.s(in, "purchaserName"), taxId = Store.s(in, "purchaserTaxId");
        if (!"0".equals(type) && !"1".equals(type)) throw ApiError.fail("发票类型不正确");
        if (Store.blank(name)) throw ApiError.fail("请填写抬头");
        JsonArray infos = in.getAsJsonArray("infos");
        if (infos == null || infos.size() == 0) throw ApiError.fail("请选择销售单");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : infos) {
            JsonObject s = sale(q, Store.s(e.getAsJsonObject(), "invoiceNo"));
            if ("1".equals(Store.s(s, "state"))) throw ApiError.fail(Store.s(s, "invoiceNo") + " 已开票");
            rows.add(s);
        }
        boolean ok = "0".equals(type) || taxId != null && taxId.matches("[0-9A-Za-z]{15,20}");
        JsonArray out = new JsonArray();
        for (JsonObject s : rows) {
            for (String f : List.of("invoiceType", "purchaserName", "purchaserTaxId", "purchaserPhone", "purchaserEmail")) s.add(f, in.get(f));
            s.addProperty("applyNum", String.valueOf(Store.l(s, "applyNum", 0) + 1));
            s.addProperty("runsNum", String.valueOf(Store.l(s, "runsNum", 0))); // re-issues granted (none here); "1" offers 重新申请
            s.addProperty("updateTime", Store.now());
            s.addProperty("state", ok ? "1" : "2");
            s.addProperty("failReason", ok ? "" : "购方税号格式不正确");
            s.addProperty("drawBillTime", ok ? Store.now() : "");
            s.addProperty("eInvoice", ok ? saveFile(q, "invoicePdfs", "invoice", Store.s(s, "invoiceNo") + ".pdf", pdf(s)) : "");
            out.add(Store.without(s, "invoiceInfos"));
        }
        return out;
    }

    /** A one-page PDF naming the invoice, its buyer and amount. */
    static byte[] pdf(JsonObject s) {
        String text = "BT /F1 14 Tf 50 780 Td (Invoice " + Store.s(s, "invoiceNo") + ") Tj 0 -24 Td (Amount " + Store.s(s, "actualSalesPrice")
                + ") Tj 0 -24 Td (Tax " + Store.s(s, "taxAmount") + ") Tj 0 -24 Td (Date " + Store.s(s, "drawBillTime") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
