// Stand-in for the app's backend servers: the main shell's calls (module flags, unread push count, push token).
package stubserver;

import java.util.*;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections: "pushMessages" (loginName, type 1 calibration / 2 shelf / 3 proposal, read, createTime),
 * "displayCategoryUpdates" (storeCode, displayCode, displayName, type, createTime), "pushTokens" (loginName,
 * appPlatform, appPushToken, updateTime).
 */
final class MainShellHandlers {

    static void register(Router r) {
        r.get("/guide/findUserModular", MainShellHandlers::userModular);
        r.get("/appMsgPush/getUnreadCount", MainShellHandlers::unreadCount);
        r.post("/appMsgPush/updateAddAppPush", MainShellHandlers::savePushToken);
    }

    /** The user's module flags as held now (flags not listed are 0). */
    static Object userModular(Req r) {
        JsonObject modular = r.user.getAsJsonObject("modular");
        return modular == null ? new JsonObject() : modular.deepCopy();
    }

    /** ?appPlatform&lastOpenTime → unread messages by type, the platform's devToken, category updates since then (ms). */
    static Object unreadCount(Req r) {
        String platform = r.required("appPlatform"), login = Store.s(r.user, "loginName");
        long since = r.longParam("lastOpenTime", 0);
        List<JsonObject> unread = r.store.where("pushMessages", m -> login.equals(Store.s(m, "loginName")) && !Store.is(m, "read"));
        JsonObject out = new JsonObject();
        out.addProperty("count", unread.size());
        String[] byType = {"calibrationCount", "shelfCount", "proposalCount"};
        for (int i = 0; i < byType.length; i++) {
            String type = String.valueOf(i + 1);
            out.addProperty(byType[i], unread.stream().filter(m -> type.equals(Store.s(m, "type"))).count());
        }
        JsonObject token = pushToken(r.store, login, platform);
        out.addProperty("devToken", Store.s(token, "appPushToken"));
        Set<String> stores = r.store.storesOf(r.user).stream().map(s -> Store.s(s, "storeCode")).collect(Collectors.toSet());
        JsonArray records = new JsonArray();
        for (JsonObject u : r.store.list("displayCategoryUpdates")) {
            if (stores.contains(Store.s(u, "storeCode")) && Store.millis(Store.s(u, "createTime")) > since) records.add(Store.without(u, "storeCode"));
        }
        out.add("displayCategoryUpdateRecords", records);
        return out;
    }

    /** Body {appPushToken, appPlatform}: keeps the user's device push token for that platform. */
    static Object savePushToken(Req r) {
        String token = r.required("appPushToken"), platform = r.required("appPlatform"), login = Store.s(r.user, "loginName");
        JsonObject row = pushToken(r.store, login, platform);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("loginName", login);
            row.addProperty("appPlatform", platform);
            r.store.list("pushTokens").add(row);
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
