// Stand-in for the app's backend servers (store-operations API at CustomConfig.BASE_URL, BAM/IDP sign-in at BASE_BAM_URL).
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * An HTTP server on 127.0.0.1 (a free port) serving both base paths: the store-operations API at "/" and BAM at
 * "/idp/". Answers are computed by the handler groups below from the request and the {@link Store}.
 */
public final class BackendStub {

    /** The path BAM calls live under; {@link #bamUrl()} points there. */
    public static final String BAM_PREFIX = "/idp/";

    /** Handler groups, one class per part: each registers its routes. */
    private static final List<Consumer<Router>> HANDLERS = List.of(
            SessionHandlers::register,
            MainShellHandlers::register);

    private static final boolean LOG = Boolean.getBoolean("stubserver.log");

    private final Router router = new Router();
    private final Store store = new Store();
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendStub() throws IOException {
        HANDLERS.forEach(h -> h.accept(router));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server with fresh data from the data files. */
    public static BackendStub start() {
        try {
            return new BackendStub();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    /** Base URL of the store-operations API, e.g. "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Base URL of BAM/IDP, e.g. "http://127.0.0.1:PORT/idp/". */
    public String bamUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BAM_PREFIX;
    }

    /** The data the server holds (tests may arrange or inspect it; lock on it while doing so). */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex, store);
            Router.Route route = router.match(req.method, req.path, req.pathVars);
            if (route == null) {
                System.err.println("stubserver: no handler for " + req.method + " " + req.path);
                reply = envelope(404, "404", "接口不存在: " + req.path, null, null);
            } else {
                Object out;
                synchronized (store) {
                    if (route.auth) SessionHandlers.authorize(req);
                    out = route.handler.handle(req);
                }
                reply = out instanceof Reply ? (Reply) out : envelope(200, "200", "操作成功", null, out);
            }
        } catch (ApiError e) {
            reply = envelope(200, e.code, e.getMessage(), e.msgCode, null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(200, "500", "系统异常: " + e, null, null);
        }
        if (LOG) System.err.println("stubserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                + (reply.contentType.contains("json") ? new String(reply.body, StandardCharsets.UTF_8) : reply.body.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The app's envelope: {"code","msg","msgCode","data"}. */
    private static Reply envelope(int status, String code, String msg, Integer msgCode, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("msgCode", msgCode);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data));
        Reply r = Reply.json(o);
        return status == 200 ? r : new Reply(status, r.contentType, r.body);
    }
}
