// Stand-in for the app's backend servers: the main shell's red dots (guide, info collection, transfers) and the face-attendance token.
package stubserver;

import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "guides" (id, title, readers: login names that opened it), "infoCollectTasks" (storeCode, status:
 * 0 open / 1 done), "transferOrders" (outStoreCode, inStoreCode, readers), "wdzTokens" (loginName, token, expiresAt ms).
 */
final class StartHandlers {

    static void register(Router r) {
        r.post("/guide/findReadBy", StartHandlers::guideNews);
        r.get("/storeData/redDot", StartHandlers::infoCollectRedDot);
        r.post("/allocation/unreadMsg", StartHandlers::transferUnread);
        r.get("/wdzToken/getToken", StartHandlers::wdzToken);
    }

    /** {readBy}: true while a guide exists that the user has not opened (the grid shows a red dot). */
    static Object guideNews(Req r) {
        String login = Store.s(r.user, "loginName");
        JsonObject out = new JsonObject();
        out.addProperty("readBy", r.store.list("guides").stream().anyMatch(g -> !readBy(g, login)));
        return out;
    }

    /** {redDot, redDotCount}: open info-collection tasks of the user's stores. */
    static Object infoCollectRedDot(Req r) {
        Set<String> stores = storeCodes(r);
        long open = r.store.where("infoCollectTasks", t -> stores.contains(Store.s(t, "storeCode")) && Store.l(t, "status", 0) == 0).size();
        JsonObject out = new JsonObject();
        out.addProperty("redDot", open > 0 ? 1 : 0);
        out.addProperty("redDotCount", open);
        return out;
    }

    /** {msg}: transfer orders in or out of the user's stores that the user has not opened. */
    static Object transferUnread(Req r) {
        Set<String> stores = storeCodes(r);
        String login = Store.s(r.user, "loginName");
        long unread = r.store.where("transferOrders", o -> (stores.contains(Store.s(o, "transferOutStoreCode")) || stores.contains(Store.s(o, "transferInStoreCode")))
                && !readBy(o, login)).size();
        JsonObject out = new JsonObject();
        out.addProperty("msg", unread);
        return out;
    }

    /** The user's face-attendance token: kept while valid, else a new one valid for two hours. */
    static Object wdzToken(Req r) {
        String login = Store.s(r.user, "loginName");
        long now = System.currentTimeMillis();
        JsonObject row = r.store.find("wdzTokens", "loginName", login);
        if (row == null || Store.l(row, "expiresAt", 0) <= now) {
            if (row != null) r.store.list("wdzTokens").remove(row);
            row = new JsonObject();
            row.addProperty("loginName", login);
            row.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            row.addProperty("expiresAt", now + 2 * 3_600_000L);
            r.store.list("wdzTokens").add(row);
        }
        long left = Store.l(row, "expiresAt", 0) - now;
        JsonObject out = new JsonObject();
        out.addProperty("token", Store.s(row, "token"));
        out.addProperty("tokenExpirationTimestamp", Store.l(row, "expiresAt", 0));
        out.addProperty("refreshExpirationTimestamp", Store.l(row, "expiresAt", 0));
        out.addProperty("tokenExpirationSurplusTimestamp", left);
        out.addProperty("refreshExpirationSurplusTimestamp", left);
        return out;
    }

    private static boolean readBy(JsonObject row, String login) {
        JsonArray readers = row.getAsJsonArray("readers");
        return readers != null && readers.contains(new JsonPrimitive(login));
    }

    private static Set<String> storeCodes(Req r) {
        return r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
    }
}
