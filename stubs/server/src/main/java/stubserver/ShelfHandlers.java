// Stand-in for the app's backend servers: shelf display flows, shelf building data and shelf approval.
package stubserver;

import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "shelfDisplays" (a ShelfDisplayBean each, plus its "approvalLogList"), "shelfTypes", "shelfIps",
 * "displayAreas" (shelfCode → display areas), "shelfFactors" (storeCode → factorList, meterList).
 * approvalStatus: 0 draft, 1 waiting for the area manager, 3 waiting for product operations, 2 passed, 4 not passed,
 * 5 finished (the store's calibrated display), 6 recalled. "displayProposals" (storeCode, proposalCycle, name, status,
 * groups): display suggestions of a store per cycle. "displayAdjustRule" (object): the rules shown before a new flow;
 * a goods' "displayCode" names its display. "calibrations": the small categories calibrated on each shelf of a store's
 * finished display.
 */
final class ShelfHandlers {

    static void register(Router r) {
        r.post("/shelfDisplay/allList", ShelfHandlers::allList);
        r.post("/shelfDisplay/toDoList", ShelfHandlers::toDoList);
        r.get("/shelfDisplay/getListByStoreCode", ShelfHandlers::listByStoreCode);
        r.get("/shelfDisplay/hasFinished", ShelfHandlers::hasFinished);
        r.get("/displayAdjustRule/getRule", ShelfHandlers::rule);
        r.get("/calibration/detail", ShelfHandlers::calibrationDetail);
        r.get("/shelfDisplay/detail", ShelfHandlers::detail);
        r.get("/shelfDisplay/newShelfDisplay", ShelfHandlers::newShelfDisplay);
        r.get("/shelfDisplay/conversionFactor", ShelfHandlers::conversionFactor);
        r.get("/shelfDisplay/getDisplaySaleInfo", ShelfHandlers::displaySaleInfo);
        r.post("/shelfDisplay/create", ShelfHandlers::create);
        r.post("/shelfDisplay/update", ShelfHandlers::update);
        r.get("/shelfDisplay/copy", ShelfHandlers::copy);
        r.get("/shelfDisplay/deleteShelfInfo", ShelfHandlers::delete);
        r.get("/approval/recallShelf", ShelfHandlers::recall);
        r.post("/approval/pass", ShelfHandlers::pass);
        r.post("/approval/unPass", ShelfHandlers::unPass);
        r.get("/shelfDisplay/shelfList", req -> req.store.list("shelfTypes"));
        r.get("/shelfDisplay/ipList", req -> req.store.list("shelfIps"));
        r.get("/shelfDisplay/displayList", ShelfHandlers::displayList);
        r.post("/shelfDisplay/downloadExcel", ShelfHandlers::downloadExcelUrl);
        r.get("/shelfDisplay/excel/{shelfDisplayId}", ShelfHandlers::excel);
        r.post("/appMsgPush/zeroCount", ShelfHandlers::zeroCount);
        r.get("/goodsQuery/shelfStoreList", ShelfHandlers::shelfStores);
        r.post("/displayProposal/proposalPage", ShelfHandlers::proposalPage);
        r.post("/displayProposal/proposalMeterDetail", ShelfHandlers::proposalDetail);
    }

    /** The user's open stores as areas → areas → stores (StoreListBean). */
    static Object shelfStores(Req r) {
        Map<String, JsonArray> byArea = new TreeMap<>();
        for (JsonObject s : r.store.storesOf(r.user)) {
            if (Store.l(s, "status", 0) != 1) continue;
            JsonObject leaf = new JsonObject();
            leaf.addProperty("firstName", Store.s(s, "storeName"));
            leaf.addProperty("storeCode", Store.s(s, "storeCode"));
            byArea.computeIfAbsent(Store.s(s, "areaName"), k -> new JsonArray()).add(leaf);
        }
        JsonArray first = new JsonArray();
        byArea.forEach((area, stores) -> {
            JsonObject small = new JsonObject(), big = new JsonObject();
            small.addProperty("firstName", area);
            small.add("children", stores);
            JsonArray smalls = new JsonArray();
            smalls.add(small);
            big.addProperty("firstName", area);
            big.add("children", smalls);
            first.add(big);
        });
        JsonObject out = new JsonObject();
        out.add("firstAreaList", first);
        out.addProperty("scope", 1);
        return out;
    }

    /** Body {pageNum, pageSize, statusList}: the suggestions of the user's stores, newest cycle first (records). */
    static Object proposalPage(Req r) {
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        Set<String> statuses = new HashSet<>();
        JsonElement wanted = r.body().get("statusList");
        if (wanted != null && wanted.isJsonArray()) wanted.getAsJsonArray().forEach(e -> statuses.add(e.getAsString()));
        List<JsonObject> rows = r.store.where("displayProposals", p -> stores.contains(Store.s(p, "storeCode"))
                && (statuses.isEmpty() || statuses.contains(Store.s(p, "status")))).stream()
                .sorted(Comparator.comparing((JsonObject p) -> Store.s(p, "proposalCycle")).reversed())
                .map(p -> Store.without(p, "groups", "storeCode")).collect(Collectors.toList());
        JsonObject page = Store.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
        page.add("records", page.remove("list"));
        return page;
    }

    /** Body {proposalCycle}: the suggestion of the user's store for that cycle, its groups as data (DisplaySuggestionDetailBean). */
    static Object proposalDetail(Req r) {
        String cycle = r.required("proposalCycle");
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        JsonObject p = r.store.where("displayProposals", x -> cycle.equals(Store.s(x, "proposalCycle")) && stores.contains(Store.s(x, "storeCode")))
                .stream().findFirst().orElseThrow(() -> ApiError.fail("陈列建议不存在"));
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.addProperty("msg", "操作成功");
        for (String f : new String[]{"id", "proposalCycle", "status"}) out.add(f, p.get(f));
        out.add("proposalName", p.get("displayProposalName"));
        out.add("data", arr(p, "groups").deepCopy());
        return Reply.json(out);
    }

    /** Body {pageNum, pageSize}: the displays of the user's stores, newest first. */
    static Object allList(Req r) {
        return page(r, visible(r).collect(Collectors.toList()));
    }

    /** Body {pageNum, pageSize}: what waits for the user: drafts and rejected ones of a store, or the approval step of the role. */
    static Object toDoList(Req r) {
        long role = Store.l(r.user, "role", 7);
        return page(r, visible(r).filter(d -> {
            long status = Store.l(d, "approvalStatus", 0);
            if (role == 0 || role == 6) return status == 0 || status == 4 || status == 6;
            if (role == 3 || role == 4 || role == 5) return status == 3;
            return status == 1;
        }).collect(Collectors.toList()));
    }

    /** ?storeCode: the displays of one store (SearchApprovalBean rows). */
    static Object listByStoreCode(Req r) {
        String store = r.required("storeCode");
        return visible(r).filter(d -> store.equals(Store.s(d, "storeCode"))).map(ShelfHandlers::summary).collect(Collectors.toList());
    }

    /** True when the user's store has no display in approval (1 or 3). */
    static Object hasFinished(Req r) {
        return visible(r).noneMatch(d -> Store.l(d, "approvalStatus", 0) == 1 || Store.l(d, "approvalStatus", 0) == 3);
    }

    static Object rule(Req r) {
        JsonObject rule = r.store.obj("displayAdjustRule");
        return rule.size() == 0 ? null : rule;
    }

    /** The store's latest finished display (status 5) as ShelfApprovalDetailBean. */
    static Object calibrationDetail(Req r) {
        JsonObject display = visible(r).filter(d -> Store.l(d, "approvalStatus", 0) == 5).findFirst().orElse(null);
        return display == null ? null : detailOf(r.store, display, null);
    }

    /** ?shelfDisplayId: the display, with its statistics against the display it changes (the approval detail's tabs). */
    static Object detail(Req r) {
        JsonObject display = display(r), detail = detailOf(r.store, display, null);
        JsonObject source = r.store.find("shelfDisplays", "shelfDisplayId", Store.s(display, "parentId"));
        if (source == null) source = visible(r).filter(d -> Store.l(d, "approvalStatus", 0) == 5 && d != display
                && Store.s(display, "storeCode").equals(Store.s(d, "storeCode"))).findFirst().orElse(null);
        detail.add("statisticsList", statistics(r.store, display, source));
        return detail;
    }

    /**
     * StatisticalBean rows, counted as the build screen counts them (StatisticalDataPresenter.countMeters): per shelf,
     * display class and IP, the number of shelves holding it (quantity) and its summed share (proportion);
     * updateProportion is the change against the source display, whose rows missing here are listed with share 0.
     * Sorted by shelf code, then display code.
     */
    private static JsonArray statistics(Store store, JsonObject display, JsonObject source) {
        Map<String, JsonObject> now = statisticsOf(store, display), before = source == null ? new HashMap<>() : statisticsOf(store, source);
        for (Map.Entry<String, JsonObject> e : now.entrySet()) {
            double was = before.containsKey(e.getKey()) ? before.get(e.getKey()).get("proportion").getAsDouble() : 0;
            e.getValue().addProperty("updateProportion", new java.math.BigDecimal(e.getValue().get("proportion").getAsString()).subtract(java.math.BigDecimal.valueOf(was)).doubleValue());
        }
        for (Map.Entry<String, JsonObject> e : before.entrySet()) {
            if (now.containsKey(e.getKey())) continue;
            e.getValue().addProperty("updateProportion", -e.getValue().get("proportion").getAsDouble());
            e.getValue().addProperty("proportion", 0);
            now.put(e.getKey(), e.getValue());
        }
        JsonArray out = new JsonArray();
        now.values().stream().sorted(Comparator.comparing((JsonObject o) -> Store.s(o, "shelfCode")).thenComparing(o -> Store.s(o, "displayCode"))).forEach(out::add);
        return out;
    }

    /** The rows of one display keyed shelfCode|displayCode|ipCode (the IP only on a shelf with hasIpCategory 1). */
    private static Map<String, JsonObject> statisticsOf(Store store, JsonObject display) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : arr(display, "shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            String shelfCode = Store.s(shelf, "shelfCode") == null ? "" : Store.s(shelf, "shelfCode");
            String ipCode = Store.l(shelf, "hasIpCategory", 0) == 1 && Store.s(shelf, "ipCode") != null ? Store.s(shelf, "ipCode") : "";
            for (JsonElement c : arr(shelf, "displayDetailList")) {
                JsonObject dc = c.getAsJsonObject();
                String displayCode = Store.s(dc, "displayCode") == null ? "" : Store.s(dc, "displayCode");
                JsonObject row = rows.computeIfAbsent(shelfCode + "|" + displayCode + "|" + ipCode, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("shelfCode", shelfCode);
                    o.addProperty("shelfName", Store.s(shelf, "shelfName"));
                    o.addProperty("displayCode", displayCode);
                    o.addProperty("displayName", Store.s(dc, "displayName"));
                    o.addProperty("ipCode", ipCode);
                    o.addProperty("ipName", ipCode.isEmpty() ? null : Store.s(shelf, "ipName"));
                    for (String f : new String[]{"weight", "bigCategoryCode", "bigCategoryName", "depthCoefficient"}) o.addProperty(f, Store.s(dc, f));
                    o.addProperty("displayAreaName", Store.s(dc, "displayAreaName") != null ? Store.s(dc, "displayAreaName") : areaNameOf(store, displayCode));
                    o.addProperty("quantity", 0);
                    o.addProperty("proportion", 0);
                    o.addProperty("displayPicList", "");
                    return o;
                });
                row.addProperty("quantity", row.get("quantity").getAsLong() + 1);
                row.addProperty("proportion", new java.math.BigDecimal(row.get("proportion").getAsString()).add(new java.math.BigDecimal(Store.s(dc, "proportion") == null ? "0" : Store.s(dc, "proportion"))).doubleValue());
                String pics = Store.s(shelf, "displayPicList");
                if (!Store.blank(pics)) {
                    Set<String> all = new LinkedHashSet<>(Arrays.asList(row.get("displayPicList").getAsString().split("\\|")));
                    all.addAll(Arrays.asList(pics.split("\\|")));
                    all.remove("");
                    row.addProperty("displayPicList", String.join("|", all));
                }
            }
        }
        return rows;
    }

    /** The name of the display area whose big categories hold the display class, or null. */
    private static String areaNameOf(Store store, String displayCode) {
        for (JsonObject area : store.list("displayAreas"))
            for (JsonElement big : arr(area, "bigCategorys"))
                for (JsonElement d : arr(big.getAsJsonObject(), "displayCategoryList"))
                    if (displayCode.equals(Store.s(d.getAsJsonObject(), "displayCode"))) return Store.s(area, "displayAreaName");
        return null;
    }

    /**
     * ?type&shelfDisplayId: the display to edit. Type 1 new flow: a copy of the store's calibrated display (or an empty
     * one); other types: the given display, with the one it came from as the source.
     */
    static Object newShelfDisplay(Req r) {
        String id = r.param("shelfDisplayId");
        JsonObject store = r.store.storesOf(r.user).stream().findFirst().orElseThrow(() -> ApiError.fail("无门店"));
        if (!Store.blank(id)) {
            JsonObject display = display(r);
            JsonObject source = r.store.find("shelfDisplays", "shelfDisplayId", Store.s(display, "parentId"));
            return detailOf(r.store, display, source);
        }
        JsonObject calibrated = r.store.where("shelfDisplays", d -> Store.s(store, "storeCode").equals(Store.s(d, "storeCode"))
                && Store.l(d, "approvalStatus", 0) == 5).stream().findFirst().orElse(null);
        JsonObject fresh = calibrated == null ? new JsonObject() : Store.without(calibrated, "shelfDisplayId", "approvalLogList", "approvalStatus");
        fresh.addProperty("storeCode", Store.s(store, "storeCode"));
        fresh.addProperty("storeName", Store.s(store, "storeName"));
        fresh.addProperty("approvalStatus", 0);
        if (!fresh.has("floorNum")) fresh.addProperty("floorNum", 1);
        return detailOf(r.store, fresh, calibrated);
    }

    /** ?storeCode: shelf factors and the store's stock meters per display class. */
    static Object conversionFactor(Req r) {
        JsonObject row = r.store.find("shelfFactors", "storeCode", r.required("storeCode"));
        if (row == null) return null;
        JsonObject out = Store.without(row, "storeCode");
        for (JsonElement e : out.getAsJsonArray("meterList")) {
            JsonObject m = e.getAsJsonObject(), info = saleInfo(r, Store.s(row, "storeCode"), Store.s(m, "display_code"), Store.s(m, "display_name"));
            for (String f : new String[]{"saleAmt14d", "arrivalQuantity7d", "stockNum"}) m.add(f, info.get(f));
            double perUnit = Double.parseDouble(Store.s(m, "display_cate_stock_meters_zd")) / Double.parseDouble(Store.s(m, "display_cate_stock_qty"));
            m.addProperty("stockMeters", new java.math.BigDecimal(Store.l(info, "stockNum", 0) * perUnit).setScale(3, java.math.RoundingMode.HALF_UP).toString());
        }
        return out;
    }

    /** ?storeCode: the sale info of each display of the store's meter list (shelfFactors). */
    static Object displaySaleInfo(Req r) {
        String store = r.required("storeCode");
        JsonObject row = r.store.find("shelfFactors", "storeCode", store);
        JsonArray out = new JsonArray();
        if (row != null) for (JsonElement e : row.getAsJsonArray("meterList")) {
            out.add(saleInfo(r, store, Store.s(e.getAsJsonObject(), "display_code"), Store.s(e.getAsJsonObject(), "display_name")));
        }
        return out;
    }

    /** A display's goods (goods.displayCode) in the store: the sales amount of the last 14 days (sales), the number
     *  arrived in the last 7 days (transfer orders shipped into the store), the number on the way (shipped, status 7:
     *  stockNum) and the turnover days (stock over the average daily sales of the 14 days; 0 without sales). */
    static JsonObject saleInfo(Req r, String store, String display, String name) {
        Set<String> skus = r.store.where("goods", Store.eq("displayCode", display)).stream().map(g -> Store.s(g, "skuCode")).collect(Collectors.toSet());
        long now = System.currentTimeMillis(), day = 86_400_000L;
        double amount = 0, sold = 0, arrived = 0, transit = 0, stock = 0;
        for (JsonObject sale : TransferHandlers.salesRows(r)) {
            if (!store.equals(Store.s(sale, "storeCode")) || Store.millis(Store.s(sale, "salesDate")) < now - 14 * day) continue;
            for (JsonElement e : sale.getAsJsonArray("invoiceInfos")) {
                JsonObject line = e.getAsJsonObject();
                if (!skus.contains(Store.s(line, "productSkuCode"))) continue;
                amount += Double.parseDouble(Store.s(line, "actualSalesPrice"));
                sold += Double.parseDouble(Store.s(line, "skuSalesVolume"));
            }
        }
        for (JsonObject o : r.store.where("transferOrders", o -> store.equals(Store.s(o, "transferInStoreCode")) && o.has("shipTime"))) {
            for (JsonElement e : o.getAsJsonArray("itemList")) {
                if (!skus.contains(Store.s(e.getAsJsonObject(), "code"))) continue;
                if (Store.millis(Store.s(o, "shipTime")) >= now - 7 * day) arrived += Store.l(e.getAsJsonObject(), "transferNum", 0);
                if (Store.l(o, "status", 0) == 7) transit += Store.l(e.getAsJsonObject(), "transferNum", 0);
            }
        }
        for (JsonObject s : r.store.where("stock", Store.eq("storeCode", store))) if (skus.contains(Store.s(s, "skuCode"))) stock += Store.l(s, "qty", 0);
        JsonObject out = new JsonObject();
        out.addProperty("displayCode", display);
        out.addProperty("displayName", name);
        out.addProperty("storeCode", store);
        out.addProperty("saleAmt14d", new java.math.BigDecimal(amount).setScale(2, java.math.RoundingMode.HALF_UP));
        out.addProperty("arrivalQuantity7d", (long) arrived);
        out.addProperty("stockNum", String.valueOf((long) transit));
        out.addProperty("turnoverDays", sold == 0 ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(stock * 14 / sold).setScale(1, java.math.RoundingMode.HALF_UP));
        return out;
    }

    /** Body: a ShelfDisplayBean; with actionType 0 it is kept as a draft (0), else submitted (1); its new id is answered. */
    static Object create(Req r) {
        JsonObject display = r.body().deepCopy();
        String store = Store.s(display, "storeCode");
        if (Store.blank(store) || r.store.storesOf(r.user).stream().noneMatch(s -> store.equals(Store.s(s, "storeCode")))) {
            throw ApiError.fail("门店不存在");
        }
        if (Store.blank(Store.s(display, "title"))) display.addProperty("title", Store.s(display, "storeName") + " 货架陈列");
        String id = nextId(r);
        display.addProperty("shelfDisplayId", id);
        if (Store.l(display, "actionType", 1) == 0) {
            display.addProperty("approvalStatus", 0);
            display.addProperty("actionDate", Store.now());
            display.add("approvalLogList", new JsonArray());
        } else {
            submit(r, display, "发起审批");
        }
        r.store.list("shelfDisplays").add(0, display);
        return id;
    }

    /** Body: a ShelfDisplayBean with its id; a draft, recalled or rejected display is replaced, and submitted again unless actionType is 0 (saved). */
    static Object update(Req r) {
        JsonObject old = r.store.find("shelfDisplays", "shelfDisplayId", Store.s(r.body(), "shelfDisplayId"));
        if (old == null) throw ApiError.fail("陈列不存在");
        long status = Store.l(old, "approvalStatus", 0);
        if (status == 1 || status == 3) throw ApiError.fail("陈列审批中，不能修改");
        JsonArray log = old.getAsJsonArray("approvalLogList");
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) old.add(e.getKey(), e.getValue().deepCopy());
        old.add("approvalLogList", log == null ? new JsonArray() : log);
        old.addProperty("approvalStatus", status);
        if (Store.l(r.body(), "actionType", 1) == 0) old.addProperty("actionDate", Store.now());
        else submit(r, old, "重新发起审批");
        return Store.s(old, "shelfDisplayId");
    }

    /** ?shelfDisplayId: a draft copy (parentId = the original), whose id is answered. */
    static Object copy(Req r) {
        JsonObject source = display(r);
        JsonObject copy = Store.without(source, "approvalLogList");
        String id = nextId(r);
        copy.addProperty("shelfDisplayId", id);
        copy.addProperty("parentId", Store.s(source, "shelfDisplayId"));
        copy.addProperty("isCopy", 1);
        copy.addProperty("approvalStatus", 0);
        copy.addProperty("actionDate", Store.now());
        copy.add("approvalLogList", new JsonArray());
        r.store.list("shelfDisplays").add(0, copy);
        return id;
    }

    /** ?shelfDisplayId: only a display not in approval can be deleted. */
    static Object delete(Req r) {
        JsonObject display = display(r);
        long status = Store.l(display, "approvalStatus", 0);
        if (status == 1 || status == 3) throw ApiError.fail("陈列审批中，不能删除");
        r.store.list("shelfDisplays").remove(display);
        return null;
    }

    /** ?shelfDisplayId: a display in approval goes back to the store (6). */
    static Object recall(Req r) {
        JsonObject display = display(r);
        long status = Store.l(display, "approvalStatus", 0);
        if (status != 1 && status != 3) throw ApiError.fail("当前状态不能撤回");
        log(r, display, 6, "已撤回", null);
        return null;
    }

    /** Body {shelfDisplayId}: the area step (1) passes on to product operations (3), which passes it (2). */
    static Object pass(Req r) {
        JsonObject display = r.store.find("shelfDisplays", "shelfDisplayId", r.required("shelfDisplayId"));
        if (display == null) throw ApiError.fail("陈列不存在");
        long status = Store.l(display, "approvalStatus", 0), role = Store.l(r.user, "role", 7);
        boolean areaStep = status == 1 && (role == 1 || role == 2 || role == 7);
        boolean opsStep = status == 3 && role == 3;
        if (!areaStep && !opsStep) throw ApiError.fail("无审批权限");
        log(r, display, areaStep ? 3 : 2, "审批通过", null);
        return null;
    }

    /** Body {shelfDisplayId, comment}: not passed (4) with a reason. */
    static Object unPass(Req r) {
        JsonObject display = r.store.find("shelfDisplays", "shelfDisplayId", r.required("shelfDisplayId"));
        if (display == null) throw ApiError.fail("陈列不存在");
        String comment = r.required("comment");
        long status = Store.l(display, "approvalStatus", 0);
        if (status != 1 && status != 3) throw ApiError.fail("当前状态不能审批");
        log(r, display, 4, "审批不通过", comment);
        return null;
    }

    /** ?shelfCode: the display areas of a shelf type. */
    static Object displayList(Req r) {
        String shelfCode = r.required("shelfCode");
        return r.store.where("displayAreas", a -> shelfCode.equals(Store.s(a, "shelfCode"))).stream()
                .map(a -> Store.without(a, "shelfCode")).collect(Collectors.toList());
    }

    /** ?shelfDisplayId: where the statistics sheet of a display is served. */
    static Object downloadExcelUrl(Req r) {
        return "shelfDisplay/excel/" + Store.s(display(r), "shelfDisplayId");
    }

    /** The statistics of a display as CSV: floor, shelf, display class, share. */
    static Object excel(Req r) {
        JsonObject display = display(r);
        StringBuilder csv = new StringBuilder("层,货架,陈列类,占比\n");
        for (JsonElement e : arr(display, "shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            for (JsonElement c : arr(shelf, "displayDetailList")) {
                JsonObject dc = c.getAsJsonObject();
                csv.append(Store.s(shelf, "floor")).append(',').append(Store.s(shelf, "shelfName")).append(',')
                        .append(Store.s(dc, "displayName")).append(',').append(Store.s(dc, "proportion")).append('\n');
            }
        }
        return Reply.file("text/csv", csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), Store.s(display, "shelfDisplayId") + ".csv");
    }

    /** ?number (1 calibration, 2 shelf, 3 proposal): marks the user's messages of that type read. */
    static Object zeroCount(Req r) {
        String type = String.valueOf(r.intParam("number", 0)), login = Store.s(r.user, "loginName");
        for (JsonObject m : r.store.where("pushMessages", m -> login.equals(Store.s(m, "loginName")) && type.equals(Store.s(m, "type")))) {
            m.addProperty("read", true);
        }
        return null;
    }

    // --- helpers

    private static java.util.stream.Stream<JsonObject> visible(Req r) {
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        return r.store.list("shelfDisplays").stream().filter(d -> stores.contains(Store.s(d, "storeCode")));
    }

    /** One above the highest number in use, so that no id of a deleted display is given again. */
    private static String nextId(Req r) {
        return "SD" + (r.store.list("shelfDisplays").stream().mapToLong(d -> Long.parseLong(Store.s(d, "shelfDisplayId").substring(2))).max().orElse(1000) + 1);
    }

    private static JsonObject display(Req r) {
        String id = r.required("shelfDisplayId");
        JsonObject display = visible(r).filter(d -> id.equals(Store.s(d, "shelfDisplayId"))).findFirst().orElse(null);
        if (display == null) throw ApiError.fail("陈列不存在");
        return display;
    }

    private static Object page(Req r, List<JsonObject> rows) {
        List<JsonObject> summaries = rows.stream().map(d -> Store.without(d, "approvalLogList", "shelfDetailList")).collect(Collectors.toList());
        return Store.page(summaries, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private static JsonObject summary(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"shelfDisplayId", "storeCode", "storeName", "title", "actionDate", "approvalStatus"}) o.add(f, d.get(f));
        return o;
    }

    /** ShelfApprovalDetailBean: shelfDisplay, sourceShelfDisplay, store, approvalLogList, categoryDataDTOS. */
    private static JsonObject detailOf(Store store, JsonObject display, JsonObject source) {
        JsonObject detail = new JsonObject();
        detail.add("shelfDisplay", withCalibration(store, Store.without(display, "approvalLogList")));
        if (source != null) detail.add("sourceShelfDisplay", Store.without(source, "approvalLogList"));
        JsonObject shop = store.find("stores", "storeCode", Store.s(display, "storeCode"));
        JsonObject info = shop == null ? new JsonObject() : shop.deepCopy();
        info.addProperty("maxFloor", Store.l(display, "maxFloor", 1));
        if (!info.has("firstArea")) info.add("firstArea", info.get("areaName")); // 大区: the store's area, as shelfStores lists it
        detail.add("store", info);
        detail.add("approvalLogList", arr(display, "approvalLogList").deepCopy());
        detail.add("categoryDataDTOS", categoryData(store));
        return detail;
    }

    /**
     * The display's shelves, each with its calibration ("calibrations": storeCode, shelfDisplayId, the shelf's uuid,
     * calibrationDate and its small categories) as calibrationList: the seeded figures, the 14 days' sales as
     * saleAmt14d and salesNumberPastMonth (the column the popup sorts), turnoverDays (stock over the average daily
     * sales, 0 without sales, as saleInfo counts it) and displaySaturation (stock over the calibrated quantity).
     */
    private static JsonObject withCalibration(Store store, JsonObject display) {
        for (JsonElement e : arr(display, "shelfDetailList")) {
            JsonObject shelf = e.getAsJsonObject();
            JsonObject calibration = store.where("calibrations", c -> Objects.equals(Store.s(c, "storeCode"), Store.s(display, "storeCode"))
                    && Objects.equals(Store.s(c, "shelfDisplayId"), Store.s(display, "shelfDisplayId"))
                    && Objects.equals(Store.s(c, "uuid"), Store.s(shelf, "uuid"))).stream().findFirst().orElse(null);
            if (calibration == null) continue;
            JsonArray rows = new JsonArray();
            for (JsonElement c : arr(calibration, "calibrationList")) {
                JsonObject row = Store.without(c.getAsJsonObject(), "sales14d");
                long stock = Store.l(row, "unResInventory", 0), quantity = Store.l(row, "quantity", 0), sold = Store.l(c.getAsJsonObject(), "sales14d", 0);
                row.addProperty("saleAmt14d", sold);
                row.addProperty("salesNumberPastMonth", String.valueOf(sold));
                row.addProperty("turnoverDays", sold == 0 ? "0" : new java.math.BigDecimal(stock * 14.0 / sold).setScale(1, java.math.RoundingMode.HALF_UP).toString());
                row.addProperty("displaySaturation", quantity == 0 ? "0%" : Math.round(stock * 100.0 / quantity) + "%");
                rows.add(row);
            }
            shelf.add("calibrationList", rows);
            shelf.addProperty("calibrationDate", Store.s(calibration, "calibrationDate"));
        }
        return display;
    }

    /** CategoryInfoBean rows: each display category of each display area, with each goods category placed in it. */
    private static JsonArray categoryData(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject area : store.list("displayAreas"))
            for (JsonElement big : arr(area, "bigCategorys"))
                for (JsonElement d : arr(big.getAsJsonObject(), "displayCategoryList")) {
                    String displayCode = Store.s(d.getAsJsonObject(), "displayCode");
                    Map<String, String> categories = new TreeMap<>();
                    for (JsonObject g : store.where("goods", Store.eq("displayCode", displayCode)))
                        categories.put(Store.s(g, "categoryCode"), Store.s(g, "categoryName"));
                    for (Map.Entry<String, String> c : categories.entrySet()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("areaCode", Store.s(area, "displayAreaCode"));
                        o.addProperty("areaName", Store.s(area, "displayAreaName"));
                        o.addProperty("displayAreaCode", Store.s(area, "displayAreaCode"));
                        o.addProperty("displayAreaName", Store.s(area, "displayAreaName"));
                        o.addProperty("displayCode", displayCode);
                        o.addProperty("displayName", Store.s(d.getAsJsonObject(), "displayName"));
                        o.addProperty("bigCategoryCode", Store.s(big.getAsJsonObject(), "bigCategoryCode"));
                        o.addProperty("bigCategoryName", Store.s(big.getAsJsonObject(), "bigCategoryName"));
                        o.addProperty("cateLevel4Code", c.getKey());
                        o.addProperty("cateLevel4Name", c.getValue());
                        out.add(o);
                    }
                }
        return out;
    }

    private static void submit(Req r, JsonObject display, String message) {
        display.addProperty("actionDate", Store.now());
        if (!display.has("approvalLogList")) display.add("approvalLogList", new JsonArray());
        log(r, display, 1, message, null);
    }

    /** An approval log entry: message names the step (the entry's label), comment is the approver's reason. */
    private static void log(Req r, JsonObject display, int status, String message, String comment) {
        display.addProperty("approvalStatus", status);
        JsonObject log = new JsonObject();
        log.addProperty("logId", String.valueOf(arr(display, "approvalLogList").size() + 1));
        log.addProperty("shelfDisplayId", Store.s(display, "shelfDisplayId"));
        log.addProperty("approvalStatus", status);
        log.addProperty("handleBy", Store.s(r.user, "displayName"));
        log.addProperty("receiveBy", Store.s(r.user, "displayName"));
        log.addProperty("handleDate", Store.now());
        log.addProperty("message", message);
        log.addProperty("comment", comment);
        if (!display.has("approvalLogList")) display.add("approvalLogList", new JsonArray());
        display.getAsJsonArray("approvalLogList").add(log);
    }

    private static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
