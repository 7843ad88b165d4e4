// Stand-in for the app's backend servers: the route table (method + path, with {var} segments) of BackendStub.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps method + path to a handler. Routes need an issued token unless added with {@link #open}. */
public final class Router {

    /** Computes one answer. A returned {@link Reply} is sent as is; anything else becomes the envelope's data. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.parts = normalize(path).split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String path, Handler h) { return add("GET", path, true, h); }

    public Router post(String path, Handler h) { return add("POST", path, true, h); }

    public Router put(String path, Handler h) { return add("PUT", path, true, h); }

    public Router delete(String path, Handler h) { return add("DELETE", path, true, h); }

    /** A route that needs no token (sign-in, BAM calls). */
    public Router open(String method, String path, Handler h) { return add(method, path, false, h); }

    public Router add(String method, String path, boolean auth, Handler h) {
        Route route = new Route(method, path, auth, h);
        for (Route o : routes) {
            if (o.method.equals(method) && String.join("/", o.parts).equals(String.join("/", route.parts))) {
                throw new IllegalStateException("route registered twice: " + method + " " + path);
            }
        }
        routes.add(route);
        return this;
    }

    /** The route for the request and its path variables, or null. */
    Route match(String method, String path, Map<String, String> vars) {
        String[] parts = normalize(path).split("/");
        for (Route route : routes) {
            if (!route.method.equals(method) || route.parts.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{") && p.endsWith("}")) found.put(p.substring(1, p.length() - 1), parts[i]);
                else ok = p.equals(parts[i]);
            }
            if (ok) {
                vars.putAll(found);
                return route;
            }
        }
        return null;
    }

    /** Leading slash, no doubled or trailing slashes: Retrofit paths are written both with and without the first "/". */
    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
