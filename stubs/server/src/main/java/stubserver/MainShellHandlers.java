// Stand-in for the app's backend servers: the main shell's calls (module flags, unread push count, push token).
package stubserver;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Collections: "pushMessages" (id, loginName, type 1 calibration / 2 shelf / 3 proposal, title, read, createTime),
 * "displayCategoryUpdates" (id, storeCode, displayCode, displayName, type, createTime), "pushTokens" (filled by
 * updateAddAppPush: loginName, appPlatform, appPushToken, updateTime).
 */
final class MainShellHandlers {

    static void register(Router r) {
        r.get("/guide/findUserModular", MainShellHandlers::userModular);
        r.get("/appMsgPush/getUnreadCount", MainShellHandlers::unreadCount);
        r.post("/appMsgPush/updateAddAppPush", MainShellHandlers::savePushToken);
    }

    /** The signed-in user's module flags as held now (flags not listed are 0). */
    static Object userModular(Req r) {
        JsonObject modular = r.user().getAsJsonObject("modular");
        return modular == null ? new JsonObject() : modular.deepCopy();
    }

    /**
     * ?appPlatform&lastOpenTime → the user's unread messages by type (count = all of them), the push token held for
     * that platform (devToken), and the display-category updates of the user's stores since lastOpenTime (epoch ms).
     */
    static Object unreadCount(Req r) {
        String platform = r.required("appPlatform");
        long since = r.longParam("lastOpenTime", 0);
        String login = Store.s(r.user(), "loginName");
        List<JsonObject> unread = r.store().where("pushMessages",
                m -> login.equals(Store.s(m, "loginName")) && !Store.is(m, "read"));
        JsonObject out = new JsonObject();
        out.addProperty("count", unread.size());
        String[] byType = {"calibrationCount", "shelfCount", "proposalCount"};
        for (int type = 1; type <= 3; type++) {
            final String t = String.valueOf(type);
            out.addProperty(byType[type - 1], unread.stream().filter(m -> t.equals(Store.s(m, "type"))).count());
        }
        JsonObject token = pushToken(r.store(), login, platform);
        out.addProperty("devToken", token == null ? null : Store.s(token, "appPushToken"));
        Set<String> stores = r.store().storesOf(r.user()).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        JsonArray records = new JsonArray();
        for (JsonObject u : r.store().list("displayCategoryUpdates")) {
            if (stores.contains(Store.s(u, "storeCode")) && Store.millis(Store.s(u, "createTime")) > since) {
                records.add(Store.without(u, "storeCode"));
            }
        }
        out.add("displayCategoryUpdateRecords", records);
        return out;
    }

    /** Body {appPushToken, appPlatform}: keeps the device's push token of the signed-in user for that platform. */
    static Object savePushToken(Req r) {
        String token = r.required("appPushToken"), platform = r.required("appPlatform");
        String login = Store.s(r.user(), "loginName");
        JsonObject row = pushToken(r.store(), login, platform);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("loginName", login);
            row.addProperty("appPlatform", platform);
            r.store().list("pushTokens").add(row);
        }
        row.addProperty("appPushToken", token);
        row.addProperty("updateTime", Store.now());
        return null;
    }

    private static JsonObject pushToken(Store store, String login, String platform) {
        return store.where("pushTokens", t -> login.equals(Store.s(t, "loginName")) && platform.equals(Store.s(t, "appPlatform")))
                .stream().findFirst().orElse(null);
    }
}
