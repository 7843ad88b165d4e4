// Stand-in for the app's backend servers: the page-visit tracking the base screens report.
package stubserver;

import com.google.gson.*;

/** Collection "trackEvents": the reported events (eventId, loginName, the request body's fields). */
final class CoreHandlers {

    static void register(Router r) {
        r.post("/track/postEvent", CoreHandlers::postEvent);
    }

    /** Body {sessionCode, preEventId, eventType, actionList, ...} → {eventId, sessionCode}. */
    static Object postEvent(Req r) {
        JsonObject event = r.body().deepCopy();
        long id = r.store.nextId("trackEvents");
        event.addProperty("id", id);
        event.addProperty("loginName", Store.s(r.user, "loginName"));
        r.store.list("trackEvents").add(event);
        JsonObject out = new JsonObject();
        out.addProperty("eventId", id);
        out.add("sessionCode", event.get("sessionCode"));
        return out;
    }
}
