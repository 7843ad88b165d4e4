// Stand-in for the app's backend servers: store-operations API (CustomConfig.BASE_URL) and BAM/IDP sign-in (BASE_BAM_URL).
package stubserver;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.Consumer;

import com.google.gson.*;
import com.sun.net.httpserver.*;

/** HTTP on 127.0.0.1 (a free port): the API at "/", BAM at "/idp/". Each start has fresh data from the data files. */
public final class BackendStub {
    public static final String BAM_PREFIX = "/idp/";

    /** Handler groups, one class per part; each registers its routes. */
    private static final List<Consumer<Router>> HANDLERS = List.of(
            SessionHandlers::register,
            MainShellHandlers::register,
            StoreLossHandlers::register,
            StartHandlers::register,
            WebHandlers::register,
            ShelfHandlers::register,
            InventoryHandlers::register,
            HomeHandlers::register,
            TransferHandlers::register,
            CoreHandlers::register);

    /** The data held; synchronize on it when changing it from outside. */
    public final Store store = new Store();
    private final Router router = new Router();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });

    private BackendStub() throws IOException {
        HANDLERS.forEach(h -> h.accept(router));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public static BackendStub start() {
        try {
            return new BackendStub();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    /** "http://127.0.0.1:PORT/" and "http://127.0.0.1:PORT/idp/" */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public String bamUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + BAM_PREFIX; }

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
                reply = new Reply(404, "text/plain", ("no handler for " + req.path).getBytes(StandardCharsets.UTF_8));
            } else {
                Object out;
                synchronized (store) {
                    if (route.auth) SessionHandlers.authorize(req);
                    out = route.handler.handle(req);
                }
                reply = out instanceof Reply ? (Reply) out : envelope("200", "操作成功", null, out);
            }
        } catch (ApiError e) {
            reply = envelope(e.code, e.getMessage(), e.msgCode, null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope("500", "系统异常: " + e, null, null);
        }
        if (Boolean.getBoolean("stubserver.log")) {
            System.err.println("stubserver: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status + " "
                    + (reply.contentType.contains("json") ? new String(reply.body, StandardCharsets.UTF_8) : reply.body.length + " bytes"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The app's envelope {"code","msg","msgCode","data"} with HTTP 200. */
    private static Reply envelope(String code, String msg, Integer msgCode, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("msgCode", msgCode);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data));
        return Reply.json(o);
    }
}
