// Stand-in for the app's backend servers: goods query by code, inventory templates and adjustment documents, channel guides, war reports.
package stubserver;

import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "goods" and "stock" (shared), "goodsCategories" (4-level tree whose leaves are the goods' categoryCode),
 * "inventoryTypes", "organizes" (templates: storeCode, inventoryCode, products [{skuCode, enterNum, isEdit 1 when
 * submitted}]), "invents" (adjustment documents: organizeOrderId, editStatus 1 saved / 2 reported / 4 finished / 5 under
 * approval / 6 failed, products [{skuCode, enterNum, adjustReason}]), "guides" (readers: the login names that opened it,
 * as StartHandlers reads them), "speechArt" (object), "battleLogs" (daysAgo: age when loaded).
 */
final class InventoryHandlers {
    static final int SAVED = 1, REPORTED = 2, UNDER_APPROVAL = 5, FAIL = 6;

    static void register(Router r) {
        r.get("/goodsQuery/getStoreList", InventoryHandlers::storeList);
        r.post("/goodsQuery/getGoodsInfo", InventoryHandlers::goodsInfo);
        r.get("/organize/scanBar", InventoryHandlers::scanBar);
        r.post("/organize/getList", InventoryHandlers::organizeList);
        r.post("/organize/add", InventoryHandlers::organizeAdd);
        r.post("/organize/delete", q -> deleteOrganizes(q, List.of(q.required("organizeOrderId"))));
        r.post("/organize/delIds", q -> deleteOrganizes(q, strings(q.body().get("ids"))));
        r.get("/organize/getAllInventoryType", InventoryHandlers::inventoryTypes);
        r.get("/organize/getRangeListAndDefaultName", InventoryHandlers::rangeListAndDefaultName);
        r.get("/organize/detail", InventoryHandlers::organizeDetail);
        r.get("/organize/getInvent", q -> invent(q, organize(q, q.required("organizedId"))));
        r.get("/organize/getCategory", q -> categories(q.store));
        r.post("/organize/getSkuByCtg", InventoryHandlers::skuByCategory);
        r.post("/organize/addSkuByCtg", InventoryHandlers::addSkuByCategory);
        r.post("/organize/deleteProduct", q -> deleteProducts(q, "organizes"));
        r.post("/organize/save", InventoryHandlers::organizeSave);
        r.post("/organize/addAdjustOrder", InventoryHandlers::addAdjustOrder);
        r.post("/organize/offlineSaveOrganizeList", InventoryHandlers::organizeSave);
        r.get("/offline/organizeDataDownload", InventoryHandlers::offlineData);
        r.post("/organize/exportExcel", q -> excelUrl(q, strings(q.body().get("ids")), List.of()));
        r.post("/organize/downloadOrganizeExcel", q -> excelUrl(q, strings(q.body().get("ids")), strings(q.body().get("productIds"))));
        r.open("GET", "/organize/excel/{name}", InventoryHandlers::excel);
        r.post("/invent/getAPPList", InventoryHandlers::inventList);
        r.get("/invent/detail", InventoryHandlers::inventDetail);
        r.get("/invent/getInvent", q -> invent(q, invent(q, q.required("inventAdjustId"))));
        r.post("/invent/save", InventoryHandlers::inventSave);
        r.post("/invent/delete", InventoryHandlers::inventDelete);
        r.post("/invent/deleteProduct", q -> deleteProducts(q, "invents"));
        r.post("/guide/guideList", InventoryHandlers::guideList);
        r.post("/guide/speechArtInfo", q -> q.store.obj("speechArt").deepCopy());
        r.post("/guide/browseInfo/{id}", InventoryHandlers::browseGuide);
        r.post("/guide/battleLogList", InventoryHandlers::battleLogs);
        r.get("/files/{name}", InventoryHandlers::dataFile);
    }

    // ---------------------------------------------------------------- goods query

    /** The stores the user works for. */
    static Object storeList(Req r) {
        JsonArray out = new JsonArray();
        r.store.storesOf(r.user).forEach(s -> out.add(s.deepCopy()));
        return out;
    }

    /** Body {barCode, storeCode}: the goods with its stock in that store and in the other stores of its area. */
    static Object goodsInfo(Req r) {
        JsonObject goods = goodsByCode(r.store, r.required("barCode"));
        JsonObject store = ownStore(r, r.param("storeCode"));
        String sku = Store.s(goods, "skuCode");
        JsonObject out = new JsonObject();
        out.addProperty("barCode", Store.s(goods, "barCode"));
        out.addProperty("skuCode", sku);
        out.addProperty("skuName", Store.s(goods, "skuName"));
        out.addProperty("displayName", Store.s(goods, "categoryName"));
        out.addProperty("smallCategoryName", Store.s(goods, "categoryName"));
        out.addProperty("storeCode", Store.s(store, "storeCode"));
        out.addProperty("storeName", Store.s(store, "storeName"));
        out.addProperty("imgUrl", Store.s(goods, "imgUrl"));
        long own = qty(r.store, Store.s(store, "storeCode"), sku);
        out.addProperty("storeStockQty", own);
        out.addProperty("storeAvailableCnt", own);
        out.addProperty("storeOnbilCnt", 0);
        out.addProperty("combAmt", Store.s(goods, "price"));
        out.addProperty("combQty", "1");
        JsonArray area = new JsonArray();
        long total = 0;
        for (JsonObject s : r.store.where("stores", Store.eq("areaCode", Store.s(store, "areaCode")))) {
            long n = qty(r.store, Store.s(s, "storeCode"), sku);
            JsonObject row = new JsonObject();
            row.addProperty("storeCode", Store.s(s, "storeCode"));
            row.addProperty("storeName", Store.s(s, "storeName"));
            row.addProperty("storeAvailableCnt", n);
            row.addProperty("storeOnbilCnt", 0);
            row.addProperty("storeStockQty", n);
            area.add(row);
            total += n;
        }
        out.add("goodsInvDTOList", area);
        out.addProperty("storeAvailableCntTotal", total);
        out.addProperty("storeOnbilCntTotal", 0);
        out.addProperty("storeStockQtyTotal", total);
        return out;
    }

    /** ?barCode&organizedId: the goods as a template row (not yet in the template). */
    static Object scanBar(Req r) {
        JsonObject org = organize(r, r.required("organizedId"));
        JsonObject goods = goodsByCode(r.store, r.required("barCode"));
        JsonObject product = new JsonObject();
        product.addProperty("skuCode", Store.s(goods, "skuCode"));
        product.addProperty("enterNum", "");
        return detail(r.store, Store.s(org, "storeCode"), product, Store.s(org, "id"));
    }

    // ---------------------------------------------------------------- templates

    /** Body {pageNum, pageSize, organizeName, inventoryCodes, orderType, orderSort}: the store's templates, newest first. */
    static Object organizeList(Req r) {
        Set<String> stores = storeCodes(r);
        List<String> types = strings(r.body().get("inventoryCodes"));
        List<JsonObject> rows = r.store.where("organizes", o -> stores.contains(Store.s(o, "storeCode"))
                && Store.like(r.param("organizeName"), "organizeName").test(o)
                && (types.isEmpty() || types.contains(Store.s(o, "inventoryCode"))));
        rows.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "updatedDate")).reversed());
        if ("asc".equalsIgnoreCase(r.param("orderSort"))) Collections.reverse(rows);
        JsonObject page = Store.page(rows.stream().map(o -> Store.without(o, "products")).collect(Collectors.toList()),
                r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        JsonObject out = new JsonObject();
        out.add("list", page.get("list"));
        out.add("hasNextPage", page.get("hasNextPage"));
        return out;
    }

    /** Body {organizeName, inventoryCode, inventoryGoodsRangeCode}: a new template of the user's store. */
    static Object organizeAdd(Req r) {
        String name = r.required("organizeName").trim();
        JsonObject type = r.store.find("inventoryTypes", "inventoryCode", r.required("inventoryCode"));
        if (type == null) throw ApiError.fail("盘点类型不存在");
        String store = Store.s(r.store.storesOf(r.user).stream().findFirst().orElseThrow(() -> ApiError.fail("没有门店")), "storeCode");
        if (!r.store.where("organizes", o -> store.equals(Store.s(o, "storeCode")) && name.equals(Store.s(o, "organizeName"))).isEmpty()) {
            throw ApiError.fail("名称已存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(r.store.nextId("organizes")));
        o.addProperty("organizeName", name);
        o.addProperty("storeCode", store);
        o.addProperty("inventoryCode", Store.s(type, "inventoryCode"));
        o.addProperty("inventoryName", Store.s(type, "inventoryName"));
        o.addProperty("inventoryGoodsRangeCode", r.param("inventoryGoodsRangeCode"));
        o.addProperty("updatedDate", Store.now());
        o.addProperty("reportedDate", Store.now().substring(0, 10));
        o.add("products", new JsonArray());
        r.store.list("organizes").add(o);
        return Store.without(o, "products", "inventoryCode", "inventoryName", "inventoryGoodsRangeCode", "updatedDate");
    }

    static Object deleteOrganizes(Req r, List<String> ids) {
        if (ids.isEmpty()) throw ApiError.fail("请选择模板");
        for (String id : ids) r.store.list("organizes").remove(organize(r, id));
        return null;
    }

    static Object inventoryTypes(Req r) {
        JsonArray out = new JsonArray();
        r.store.list("inventoryTypes").forEach(t -> out.add(Store.without(t, "goodsRangeList", "nameEditEnable")));
        return out;
    }

    /** ?inventoryCode: the type's goods ranges and a free default name ("<type>" + date, numbered when taken). */
    static Object rangeListAndDefaultName(Req r) {
        JsonObject type = r.store.find("inventoryTypes", "inventoryCode", r.required("inventoryCode"));
        if (type == null) throw ApiError.fail("盘点类型不存在");
        Set<String> stores = storeCodes(r);
        Set<String> taken = r.store.where("organizes", o -> stores.contains(Store.s(o, "storeCode")))
                .stream().map(o -> Store.s(o, "organizeName")).collect(Collectors.toSet());
        String base = Store.s(type, "inventoryName") + Store.now().substring(0, 10).replace("-", "");
        String name = base;
        for (int i = 2; taken.contains(name); i++) name = base + "-" + i;
        JsonObject out = new JsonObject();
        out.addProperty("defaultName", name);
        out.addProperty("nameEditEnable", Store.l(type, "nameEditEnable", 0));
        out.addProperty("inventoryCode", Store.s(type, "inventoryCode"));
        JsonArray ranges = new JsonArray();
        for (JsonElement e : type.getAsJsonArray("goodsRangeList")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("inventoryCode", Store.s(type, "inventoryCode"));
            g.addProperty("inventoryName", Store.s(type, "inventoryName"));
            ranges.add(g);
        }
        out.add("goodsRangeList", ranges);
        return out;
    }

    static Object organizeDetail(Req r) {
        JsonObject o = organize(r, r.required("organizeOrderId"));
        JsonObject out = new JsonObject();
        out.addProperty("organizeId", Store.s(o, "id"));
        out.addProperty("organizeName", Store.s(o, "organizeName"));
        out.addProperty("inventoryCode", Store.s(o, "inventoryCode"));
        out.addProperty("inventoryGoodsRangeCode", Store.s(o, "inventoryGoodsRangeCode"));
        JsonArray details = details(r.store, Store.s(o, "storeCode"), o.getAsJsonArray("products"), Store.s(o, "id"));
        out.add("detailList", details);
        Set<String> tiny = new LinkedHashSet<>();
        details.forEach(d -> tiny.add(Store.s(d.getAsJsonObject(), "tinyClassCode")));
        out.addProperty("tinyCtgCount", tiny.size());
        out.add("tinyCtgList", Store.GSON.toJsonTree(tiny));
        return out;
    }

    /** The store's stock of every goods on the template or document, by skuCode. */
    static Object invent(Req r, JsonObject doc) {
        JsonObject out = new JsonObject();
        for (JsonElement e : doc.getAsJsonArray("products")) {
            String sku = Store.s(e.getAsJsonObject(), "skuCode");
            String n = String.valueOf(qty(r.store, Store.s(doc, "storeCode"), sku));
            JsonObject d = new JsonObject();
            d.addProperty("skuCode", sku);
            d.addProperty("storeCode", Store.s(doc, "storeCode"));
            d.addProperty("availableInvent", n);
            d.addProperty("inventoryNum", n);
            d.addProperty("trialInvent", n);
            d.addProperty("hqInvent", "0");
            d.addProperty("inTransitInvent", "0");
            out.add(sku, d);
        }
        return out;
    }

    static JsonArray categories(Store store) {
        JsonArray tree = new JsonArray();
        store.list("goodsCategories").forEach(c -> tree.add(c.deepCopy()));
        return tree;
    }

    /** Body {organizeId, barCodeOrProductName, categorys [{categoryType 1..4, categoryCode}]}: matching goods as rows. */
    static Object skuByCategory(Req r) {
        JsonObject o = organize(r, r.required("organizeId"));
        Set<String> leaves = new HashSet<>();
        JsonElement cats = r.body().get("categorys");
        if (cats != null && cats.isJsonArray()) {
            for (JsonElement c : cats.getAsJsonArray()) leaves.addAll(leavesUnder(r.store, Store.s(c.getAsJsonObject(), "categoryCode")));
        }
        String key = r.param("barCodeOrProductName");
        JsonArray out = new JsonArray();
        for (JsonObject g : r.store.list("goods")) {
            if ((leaves.isEmpty() && cats != null && cats.isJsonArray() && cats.getAsJsonArray().size() > 0)
                    || !leaves.isEmpty() && !leaves.contains(Store.s(g, "categoryCode"))
                    || !Store.like(key, "barCode", "skuName", "skuCode").test(g)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("skuCode", Store.s(g, "skuCode"));
            p.addProperty("enterNum", "");
            out.add(detail(r.store, Store.s(o, "storeCode"), p, Store.s(o, "id")));
        }
        return out;
    }

    /** Body {organizeId, productList} or {organizeId, tinyCtgList}: adds goods not yet on the template. */
    static Object addSkuByCategory(Req r) {
        JsonObject o = organize(r, r.required("organizeId"));
        List<String> skus = new ArrayList<>();
        JsonElement list = r.body().get("productList");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(p -> skus.add(Store.s(p.getAsJsonObject(), "productSkuCode")));
        }
        for (String ctg : strings(r.body().get("tinyCtgList"))) {
            Set<String> leaves = leavesUnder(r.store, ctg);
            r.store.list("goods").stream().filter(g -> leaves.contains(Store.s(g, "categoryCode"))).forEach(g -> skus.add(Store.s(g, "skuCode")));
        }
        if (skus.isEmpty()) throw ApiError.fail("请选择商品");
        int added = 0;
        for (String sku : skus) {
            if (sku == null || product(o, sku) != null || r.store.find("goods", "skuCode", sku) == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("skuCode", sku);
            p.addProperty("enterNum", "");
            o.getAsJsonArray("products").add(p);
            added++;
        }
        o.addProperty("updatedDate", Store.now());
        return Reply.json(message("已添加" + added + "个商品", null));
    }

    /** Body {productIdList}: removes those rows (ids "<doc id>-<skuCode>") from the user's templates or documents. */
    static Object deleteProducts(Req r, String coll) {
        List<String> ids = strings(r.body().get("productIdList"));
        if (ids.isEmpty()) throw ApiError.fail("请选择商品");
        Set<String> stores = storeCodes(r);
        for (JsonObject doc : r.store.where(coll, d -> stores.contains(Store.s(d, "storeCode")))) {
            JsonArray keep = new JsonArray();
            for (JsonElement p : doc.getAsJsonArray("products")) {
                if (!ids.contains(rowId(coll, Store.s(doc, "id"), Store.s(p.getAsJsonObject(), "skuCode")))) keep.add(p);
            }
            doc.add("products", keep);
        }
        return null;
    }

    /** Body {organizeId, productList [{productSkuCode, enterNum}]}: the counted numbers; new goods are added. */
    static Object organizeSave(Req r) {
        JsonObject o = organize(r, r.required("organizeId"));
        mergeCounts(r, o);
        o.addProperty("updatedDate", Store.now());
        return null;
    }

    /** Body {organizeId, productList}: saves the counts, then an adjustment document of the listed counted goods; its id. */
    static Object addAdjustOrder(Req r) {
        JsonObject o = organize(r, r.required("organizeId"));
        mergeCounts(r, o);
        JsonArray counted = new JsonArray();
        for (JsonElement e : r.body().getAsJsonArray("productList")) {
            JsonObject p = product(o, Store.s(e.getAsJsonObject(), "productSkuCode"));
            if (p != null && !Store.blank(Store.s(p, "enterNum"))) counted.add(Store.without(p, "isEdit"));
        }
        if (counted.isEmpty()) throw ApiError.fail("请先录入盘点数量");
        JsonObject d = new JsonObject();
        String id = String.valueOf(r.store.nextId("invents"));
        d.addProperty("id", id);
        d.addProperty("organizeOrderId", Store.s(o, "id"));
        d.addProperty("storeCode", Store.s(o, "storeCode"));
        d.addProperty("adjustName", Store.s(o, "organizeName") + "调整单");
        d.addProperty("editStatus", SAVED);
        d.addProperty("inventoryCode", Store.s(o, "inventoryCode"));
        d.addProperty("inventoryName", Store.s(o, "inventoryName"));
        d.addProperty("adjustType", "A1");
        d.addProperty("adjustReason", "");
        d.addProperty("remark", "");
        d.addProperty("createdDate", Store.now());
        d.addProperty("updatedDate", Store.now());
        d.add("products", counted);
        r.store.list("invents").add(d);
        return id;
    }

    /** ?organizeId: the template and every goods of its store as rows, for counting without network (a file, not the envelope). */
    static Object offlineData(Req r) {
        JsonObject o = organize(r, r.required("organizeId"));
        JsonArray rows = new JsonArray();
        for (JsonObject g : r.store.list("goods")) {
            JsonObject p = product(o, Store.s(g, "skuCode"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("skuCode", Store.s(g, "skuCode"));
            }
            rows.add(detail(r.store, Store.s(o, "storeCode"), p, Store.s(o, "id")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("organizeId", Store.s(o, "id"));
        out.addProperty("inventoryCode", Store.s(o, "inventoryCode"));
        out.addProperty("inventoryGoodsRangeCode", Store.s(o, "inventoryGoodsRangeCode"));
        out.add("productList", rows);
        return Reply.json(out);
    }

    /** The URL of the export of these templates (only the listed goods when productIds is given). */
    static Object excelUrl(Req r, List<String> ids, List<String> productIds) {
        if (ids.isEmpty()) throw ApiError.fail("请选择模板");
        for (String id : ids) organize(r, id);
        return absolute(r, "/organize/excel/template-" + String.join("-", ids) + ".xls?ids=" + String.join(",", ids)
                + "&productIds=" + String.join(",", productIds) + "&token=" + r.header("token"));
    }

    /** ?ids&productIds&token (the file is fetched without the token header): the rows as a tab-separated sheet. */
    static Object excel(Req r) {
        SessionHandlers.authorize(r, r.required("token"));
        List<String> products = Store.blank(r.param("productIds")) ? List.of() : List.of(r.param("productIds").split(","));
        StringBuilder sheet = new StringBuilder("模板\t商品编码\t商品名称\t条码\t库存\t盘点数量\n");
        for (String id : r.required("ids").split(",")) {
            JsonObject o = organize(r, id);
            for (JsonElement e : details(r.store, Store.s(o, "storeCode"), o.getAsJsonArray("products"), id)) {
                JsonObject d = e.getAsJsonObject();
                if (!products.isEmpty() && !products.contains(Store.s(d, "productSkuBarCode"))) continue;
                sheet.append(String.join("\t", Store.s(o, "organizeName"), Store.s(d, "productSkuCode"), Store.s(d, "productSkuName"),
                        Store.s(d, "barCodes"), Store.s(d, "availableInvent"), Store.s(d, "enterNum"))).append('\n');
            }
        }
        return new Reply(200, "application/vnd.ms-excel", sheet.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- adjustment documents

    /** Body {inventoryName}: the user's documents (name or type matching the key), newest first. */
    static Object inventList(Req r) {
        Set<String> stores = storeCodes(r);
        String key = r.param("inventoryName");
        List<JsonObject> rows = r.store.where("invents", d -> stores.contains(Store.s(d, "storeCode"))
                && Store.like(key, "adjustName", "inventoryName").test(d));
        rows.sort(Comparator.comparing((JsonObject d) -> Store.s(d, "createdDate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject d : rows) {
            JsonObject row = Store.without(d, "products");
            row.addProperty("editStatusDesc", STATUS.getOrDefault((int) Store.l(d, "editStatus", 0), ""));
            row.addProperty("skuCount", String.valueOf(d.getAsJsonArray("products").size()));
            row.addProperty("adjustmentValue", String.valueOf(adjustment(r.store, d)));
            out.add(row);
        }
        return out;
    }

    static Object inventDetail(Req r) {
        JsonObject d = invent(r, r.required("inventAdjustId"));
        JsonObject out = new JsonObject();
        out.addProperty("inventAdjustId", Store.s(d, "id"));
        out.addProperty("inventAdjustName", Store.s(d, "adjustName"));
        out.addProperty("editStatus", Store.l(d, "editStatus", 0));
        for (String f : new String[]{"adjustType", "adjustReason", "remark", "inventoryCode", "inventoryName"}) out.addProperty(f, Store.s(d, f));
        out.add("detailList", details(r.store, Store.s(d, "storeCode"), d.getAsJsonArray("products"), "I" + Store.s(d, "id")));
        JsonArray types = new JsonArray();
        types.add(select("A1", "盘盈盘亏", "A1".equals(Store.s(d, "adjustType")), 2));
        types.add(select("A2", "报损", "A2".equals(Store.s(d, "adjustType")), 0));
        out.add("adjustTypeSelectList", types);
        JsonObject reasons = new JsonObject();
        JsonArray a1 = new JsonArray();
        a1.add(select("R1", "盘点差异", "R1".equals(Store.s(d, "adjustReason")), 2));
        a1.add(select("R2", "系统错误", "R2".equals(Store.s(d, "adjustReason")), 2));
        reasons.add("A1", a1);
        JsonArray a2 = new JsonArray();
        a2.add(select("R3", "商品损坏", "R3".equals(Store.s(d, "adjustReason")), 0));
        reasons.add("A2", a2);
        out.add("adjustReasonSelectList", reasons);
        return out;
    }

    /**
     * Body {inventAdjustId, actionType, adjustType, adjustReason, remark, productList}. actionType "0" saves, "1" submits
     * (a shop assistant's document goes to approval, a manager's is reported; approving one under approval reports it),
     * "2" fails one under approval (managers only).
     */
    static Object inventSave(Req r) {
        JsonObject d = invent(r, r.required("inventAdjustId"));
        String action = r.required("actionType");
        int status = (int) Store.l(d, "editStatus", 0);
        boolean manager = Store.l(r.user, "role", -1) == 0;
        if (status != SAVED && status != FAIL && status != UNDER_APPROVAL) throw ApiError.fail("单据已" + STATUS.get(status) + "，不能修改");
        if (status == UNDER_APPROVAL && (!manager || "0".equals(action))) throw ApiError.fail("单据审批中");
        if ("2".equals(action) && status != UNDER_APPROVAL) throw ApiError.fail("单据不在审批中");
        if (!"2".equals(action)) {
            if (Store.blank(r.param("adjustType"))) throw ApiError.fail("请选择调整类型");
            for (String f : new String[]{"adjustType", "adjustReason", "remark"}) d.addProperty(f, r.param(f));
            JsonElement list = r.body().get("productList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject p = product(d, Store.s(e.getAsJsonObject(), "productSkuCode"));
                    if (p == null) continue;
                    p.addProperty("enterNum", Store.s(e.getAsJsonObject(), "enterNum"));
                    JsonElement reason = e.getAsJsonObject().get("invAdjType");
                    p.addProperty("adjustReason", reason != null && reason.isJsonObject() ? Store.s(reason.getAsJsonObject(), "code") : "");
                }
            }
        }
        int next;
        switch (action) {
            case "0": next = SAVED; break;
            case "1": next = status == UNDER_APPROVAL || manager ? REPORTED : UNDER_APPROVAL; break;
            case "2": next = FAIL; break;
            default: throw ApiError.fail("actionType错误");
        }
        d.addProperty("editStatus", next);
        d.addProperty("updatedDate", Store.now());
        // the template's rows on a saved document count as submitted (isEdit 1), as the template screen marks them
        JsonObject o = r.store.find("organizes", "id", Store.s(d, "organizeOrderId"));
        if (o != null) for (JsonElement e : d.getAsJsonArray("products")) {
            JsonObject p = product(o, Store.s(e.getAsJsonObject(), "skuCode"));
            if (p != null) p.addProperty("isEdit", 1);
        }
        return null;
    }

    static Object inventDelete(Req r) {
        JsonObject d = invent(r, r.required("inventAdjustId"));
        int status = (int) Store.l(d, "editStatus", 0);
        if (status != SAVED && status != FAIL) throw ApiError.fail("单据已" + STATUS.get(status) + "，不能删除");
        r.store.list("invents").remove(d);
        return null;
    }

    // ---------------------------------------------------------------- channel guide and war report

    /** Body {pageNum, pageSize}: released guides, newest first, each with the user's read mark. */
    static Object guideList(Req r) {
        Set<String> read = readGuides(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : r.store.list("guides")) {
            JsonObject row = Store.without(g, "readers");
            row.addProperty("detailsUrl", absolute(r, Store.s(g, "detailsUrl")));
            row.addProperty("isReadBy", read.contains(Store.s(g, "id")));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject g) -> Store.s(g, "releaseTime")).reversed());
        JsonObject data = new JsonObject();
        data.add("pageInfo", Store.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
        return data;
    }

    /** Marks the guide read by the user. */
    static Object browseGuide(Req r) {
        JsonObject guide = r.store.find("guides", "id", r.required("id"));
        if (guide == null) throw ApiError.fail("指导不存在");
        if (!readGuides(r).contains(Store.s(guide, "id"))) {
            if (!guide.has("readers")) guide.add("readers", new JsonArray());
            guide.getAsJsonArray("readers").add(Store.s(r.user, "loginName"));
        }
        return null;
    }

    /** Body {battleLogType, dateType 0 this week / 1 last 14 days / 2 this month / 3 all, pageNum, pageSize}: published reports. */
    static Object battleLogs(Req r) {
        String type = r.required("battleLogType");
        int dateType = r.intParam("dateType", 3);
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        if (dateType == 0) from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
        else if (dateType == 1) from.add(Calendar.DAY_OF_MONTH, -13);
        else if (dateType == 2) from.set(Calendar.DAY_OF_MONTH, 1);
        else from.setTimeInMillis(0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : r.store.list("battleLogs")) {
            if (!b.has("createTime")) {
                b.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new Date(System.currentTimeMillis() - Store.l(b, "daysAgo", 0) * 86_400_000L)));
            }
            if (type.equals(Store.s(b, "battleLogType")) && Store.is(b, "status") && Store.millis(Store.s(b, "createTime")) >= from.getTimeInMillis()) {
                JsonObject row = Store.without(b, "daysAgo");
                row.addProperty("battleLogUrl", absolute(r, Store.s(b, "battleLogUrl")));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject b) -> Store.s(b, "createTime")).reversed());
        JsonObject page = Store.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        JsonObject out = new JsonObject();
        out.add("isLastPage", page.get("isLastPage"));
        out.add("list", page.get("list"));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static final Map<Integer, String> STATUS = Map.of(1, "已保存", 2, "已提报", 3, "已失效", 4, "已完成", 5, "审批中", 6, "不通过");

    private static JsonObject message(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", msg);
        o.add("msgCode", JsonNull.INSTANCE);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static Set<String> storeCodes(Req r) {
        return r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
    }

    /** A store the user works for (the first when none is named). */
    private static JsonObject ownStore(Req r, String code) {
        return r.store.storesOf(r.user).stream().filter(s -> Store.blank(code) || code.equals(Store.s(s, "storeCode")))
                .findFirst().orElseThrow(() -> ApiError.fail("无权查看该门店"));
    }

    private static JsonObject organize(Req r, String id) {
        JsonObject o = r.store.find("organizes", "id", id);
        if (o == null || !storeCodes(r).contains(Store.s(o, "storeCode"))) throw ApiError.fail("模板不存在");
        return o;
    }

    private static JsonObject invent(Req r, String id) {
        JsonObject d = r.store.find("invents", "id", id);
        if (d == null || !storeCodes(r).contains(Store.s(d, "storeCode"))) throw ApiError.fail("调整单不存在");
        return d;
    }

    private static JsonObject goodsByCode(Store store, String code) {
        for (JsonObject g : store.list("goods")) {
            if (code.equals(Store.s(g, "barCode")) || code.equals(Store.s(g, "skuCode"))) return g;
        }
        throw ApiError.fail("未找到商品：" + code);
    }

    private static long qty(Store store, String storeCode, String sku) {
        return store.where("stock", s -> Objects.equals(storeCode, Store.s(s, "storeCode")) && Objects.equals(sku, Store.s(s, "skuCode")))
                .stream().mapToLong(s -> Store.l(s, "qty", 0)).sum();
    }

    private static JsonObject product(JsonObject doc, String sku) {
        for (JsonElement p : doc.getAsJsonArray("products")) if (Objects.equals(sku, Store.s(p.getAsJsonObject(), "skuCode"))) return p.getAsJsonObject();
        return null;
    }

    private static String rowId(String coll, String docId, String sku) {
        return ("invents".equals(coll) ? "I" : "") + docId + "-" + sku;
    }

    /** Sets enterNum of each listed goods (productSkuCode), adding goods not yet on the template. */
    private static void mergeCounts(Req r, JsonObject o) {
        JsonElement list = r.body().get("productList");
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement e : list.getAsJsonArray()) {
            String sku = Store.s(e.getAsJsonObject(), "productSkuCode");
            String num = Store.s(e.getAsJsonObject(), "enterNum");
            if (!Store.blank(num) && !num.matches("-?\\d+(\\.\\d+)?")) throw ApiError.fail("数量格式错误：" + num);
            JsonObject p = product(o, sku);
            if (p == null) {
                if (r.store.find("goods", "skuCode", sku) == null) continue;
                p = new JsonObject();
                p.addProperty("skuCode", sku);
                o.getAsJsonArray("products").add(p);
            }
            p.addProperty("enterNum", num == null ? "" : num);
            p.addProperty("isEdit", Store.l(e.getAsJsonObject(), "isEdit", 0));
        }
    }

    private static JsonArray details(Store store, String storeCode, JsonArray products, String docId) {
        JsonArray out = new JsonArray();
        int order = 1;
        for (JsonElement p : products) {
            JsonObject d = detail(store, storeCode, p.getAsJsonObject(), docId);
            if (d == null) continue;
            d.addProperty("orderNum", order++);
            out.add(d);
        }
        return out;
    }

    /** A goods row of a template or document (TemplateTypeDetailBean.Detail), or null for an unknown skuCode. */
    private static JsonObject detail(Store store, String storeCode, JsonObject product, String docId) {
        String sku = Store.s(product, "skuCode");
        JsonObject g = store.find("goods", "skuCode", sku);
        if (g == null) return null;
        String n = String.valueOf(qty(store, storeCode, sku));
        String id = docId + "-" + sku;
        JsonObject d = new JsonObject();
        d.addProperty("organizeDetailId", id);
        d.addProperty("inventDetailId", id);
        d.addProperty("productSkuCode", sku);
        d.addProperty("productSkuName", Store.s(g, "skuName"));
        d.addProperty("productSkuBarCode", Store.s(g, "barCode"));
        d.addProperty("barCodes", Store.s(g, "barCode"));
        d.addProperty("retailPrice", Store.s(g, "price"));
        d.addProperty("tagPrice", Store.s(g, "price"));
        d.addProperty("scName", Store.s(g, "categoryName"));
        d.addProperty("enterNum", Store.s(product, "enterNum") == null ? "" : Store.s(product, "enterNum"));
        d.addProperty("availableInvent", n);
        d.addProperty("inventoryNum", n);
        d.addProperty("trialInvent", n);
        d.addProperty("hqInvent", "0");
        d.addProperty("inTransitInvent", "0");
        d.addProperty("designNum", Store.s(g, "designNum"));
        d.addProperty("isEdit", Store.l(product, "isEdit", 0));
        d.addProperty("adjustReason", Store.s(product, "adjustReason") == null ? "" : Store.s(product, "adjustReason"));
        d.addProperty("isHighLight", 0);
        d.addProperty("isHighValue", Double.parseDouble(Store.s(g, "price")) >= 50 ? 1 : 0);
        d.addProperty("basicUnit", "个");
        d.addProperty("unitCode", "PCS");
        d.addProperty("materialType", "1");
        String[] path = categoryPath(store, Store.s(g, "categoryCode"));
        String[] codes = {"bigCategoryCode", "mediumCategoryCode", "smallCategoryCode", "tinyClassCode"};
        String[] names = {"bigCategoryName", "mediumCategoryName", "sapSmallCategoryName", "leastCategoryName"};
        for (int i = 0; i < 4; i++) {
            d.addProperty(codes[i], path[2 * i]);
            d.addProperty(names[i], path[2 * i + 1]);
        }
        d.addProperty("leastCategoryCode", path[6]);
        d.addProperty("sapSmallCategoryCode", path[4]);
        return d;
    }

    /** Codes and names from the top level down to the leaf {@code leaf} (8 entries, null where not found). */
    private static String[] categoryPath(Store store, String leaf) {
        String[] out = new String[8];
        for (JsonObject big : store.list("goodsCategories")) {
            if (walk(big, leaf, out, 0)) break;
        }
        return out;
    }

    private static boolean walk(JsonObject node, String leaf, String[] out, int level) {
        if (level > 3) return false;
        out[2 * level] = Store.s(node, "ctgCode");
        out[2 * level + 1] = Store.s(node, "ctgName");
        if (level == 3) return leaf != null && leaf.equals(out[6]);
        for (JsonElement c : node.getAsJsonArray("children")) if (walk(c.getAsJsonObject(), leaf, out, level + 1)) return true;
        return false;
    }

    /** The leaf codes at or under the category {@code code} (any level). */
    private static Set<String> leavesUnder(Store store, String code) {
        Set<String> out = new HashSet<>();
        for (JsonObject big : store.list("goodsCategories")) collect(big, code, false, out, 0);
        return out;
    }

    private static void collect(JsonObject node, String code, boolean inside, Set<String> out, int level) {
        boolean in = inside || Objects.equals(code, Store.s(node, "ctgCode"));
        if (level == 3) {
            if (in) out.add(Store.s(node, "ctgCode"));
            return;
        }
        for (JsonElement c : node.getAsJsonArray("children")) collect(c.getAsJsonObject(), code, in, out, level + 1);
    }

    /** Sum over the counted goods of (count - stock). */
    private static double adjustment(Store store, JsonObject doc) {
        double sum = 0;
        for (JsonElement p : doc.getAsJsonArray("products")) {
            String num = Store.s(p.getAsJsonObject(), "enterNum");
            if (!Store.blank(num)) sum += Double.parseDouble(num) - qty(store, Store.s(doc, "storeCode"), Store.s(p.getAsJsonObject(), "skuCode"));
        }
        return sum;
    }

    private static JsonObject select(String code, String desc, boolean selected, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        o.addProperty("isSelected", selected ? 1 : 0);
        o.addProperty("num", num);
        return o;
    }

    private static Set<String> readGuides(Req r) {
        JsonPrimitive login = new JsonPrimitive(Store.s(r.user, "loginName"));
        return r.store.where("guides", g -> g.has("readers") && g.getAsJsonArray("readers").contains(login)).stream()
                .map(g -> Store.s(g, "id")).collect(Collectors.toSet());
    }

    /** A guide or speech-art file (.pdf, .png) from stubs/server/data. */
    static Object dataFile(Req r) throws java.io.IOException {
        String name = r.required("name");
        java.io.InputStream in = name.matches("[\\w-]+\\.(pdf|png)") ? Store.class.getResourceAsStream("/" + name) : null;
        if (in == null) return new Reply(404, "text/plain", new byte[0]);
        try (in) {
            String type = java.net.URLConnection.guessContentTypeFromName(name);
            return Reply.file(type == null ? "application/octet-stream" : type, in.readAllBytes(), name);
        }
    }

    /** A path of this server as a full URL (the port differs from run to run). */
    private static String absolute(Req r, String path) {
        return path == null || path.startsWith("http") ? path : "http://" + r.header("Host") + path;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonNull() ? null : x.getAsString()));
        return out;
    }
}
