// Stand-in for the app's backend servers: one request as handlers see it (parameters, JSON body, files, user).
package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

public final class Req {

    /** One part of a multipart body; fileName is null for text fields. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    public final String method, path, remoteIp;
    public final byte[] bodyBytes;
    /** Query and form fields; path variables. */
    public final Map<String, String> query, pathVars = new HashMap<>();
    public final Store store;
    /** On routes that need a token: its session (a row of "sessions") and the signed-in user (a row of "users"). */
    public JsonObject session, user;
    private final HttpExchange exchange;
    private final String type;
    private JsonElement json;
    private List<Part> parts;

    Req(HttpExchange ex, Store store) throws IOException {
        exchange = ex;
        this.store = store;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
        query = decode(ex.getRequestURI().getRawQuery());
        bodyBytes = ex.getRequestBody().readAllBytes();
        type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            decode(new String(bodyBytes, StandardCharsets.UTF_8)).forEach(query::putIfAbsent);
        }
    }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** Path variable, query or form field, multipart text field, or top-level JSON body field, as text. */
    public String param(String name) {
        if (pathVars.containsKey(name)) return pathVars.get(name);
        if (query.containsKey(name)) return query.get(name);
        for (Part p : parts()) if (p.fileName == null && p.name.equals(name)) return p.text();
        return Store.s(body(), name);
    }

    public int intParam(String name, int def) { return (int) longParam(name, def); }

    /** A number parameter; {@code def} when blank, a "500" answer when not a number. */
    public long longParam(String name, long def) {
        String v = param(name);
        try {
            return Store.blank(v) ? def : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数" + name + "格式错误");
        }
    }

    /** A parameter that must not be blank, else a "500" answer naming it. */
    public String required(String name) {
        String v = param(name);
        if (Store.blank(v)) throw ApiError.fail(name + "不能为空");
        return v;
    }

    /** The body as JSON (JsonNull unless it is an object or array). */
    public JsonElement json() {
        String text = new String(bodyBytes, StandardCharsets.UTF_8).trim();
        if (json == null) json = text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : JsonNull.INSTANCE;
        return json;
    }

    /** The JSON body when it is an object, else an empty object. */
    public JsonObject body() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }

    /** The parts of a multipart/form-data body (empty for other bodies). */
    public List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.toLowerCase().startsWith("multipart/") || !b.find()) return parts;
        String all = new String(bodyBytes, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.add(new Part(attr(head, " name=\""), attr(head, "filename=\""), attr(head, "Content-Type: "),
                    content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** The first file part, or null. */
    public Part file() {
        for (Part p : parts()) if (p.fileName != null) return p;
        return null;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)" + Pattern.quote(key) + "([^\"\r\n]*)").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
