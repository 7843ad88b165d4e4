// Stand-in for the app's backend servers: the route table (method + path with {var} segments).
package stubserver;

import java.util.*;

/** Routes need a token issued at sign-in unless added with {@link #open}. */
public final class Router {

    /** Computes an answer: a {@link Reply} is sent as is, anything else becomes the envelope's data. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method, path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = normalize(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String path, Handler h) { return add("GET", path, true, h); }

    public Router post(String path, Handler h) { return add("POST", path, true, h); }

    public Router open(String method, String path, Handler h) { return add(method, path, false, h); }

    public Router add(String method, String path, boolean auth, Handler h) {
        Route route = new Route(method, path, auth, h);
        for (Route o : routes) {
            if (o.method.equals(method) && o.path.equals(route.path)) throw new IllegalStateException("route twice: " + method + " " + path);
        }
        routes.add(route);
        return this;
    }

    /**
     * The route for method + raw (still percent-encoded) path, with its path variables put into {@code vars} decoded
     * only after matching, so an encoded "/" stays inside its segment; null when none.
     */
    Route match(String method, String path, Map<String, String> vars) {
        String[] parts = normalize(path).split("/");
        for (Route route : routes) {
            String[] want = route.path.split("/");
            if (!route.method.equals(method) || want.length != parts.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (want[i].startsWith("{")) found.put(want[i].substring(1, want[i].length() - 1),
                        java.net.URLDecoder.decode(parts[i].replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8));
                else ok = want[i].equals(parts[i]);
            }
            if (ok) {
                vars.putAll(found);
                return route;
            }
        }
        return null;
    }

    /** One leading slash, no doubled or trailing ones (Retrofit paths come with and without the first "/"). */
    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
