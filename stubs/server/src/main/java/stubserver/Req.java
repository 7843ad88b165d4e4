// Stand-in for the app's backend servers: one request as the handlers see it (parameters, JSON body, files, signed-in user).
package stubserver;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

public final class Req {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method, path, remoteIp;
    public final byte[] bodyBytes;
    public final Map<String, String> query, pathVars = new HashMap<>();
    private final Store store;
    private final HttpExchange exchange;
    private JsonElement json;
    private Map<String, String> form;
    private List<Part> parts;
    JsonObject session, user;

    Req(HttpExchange ex, Store store) throws IOException {
        this.exchange = ex;
        this.store = store;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
        this.query = decode(ex.getRequestURI().getRawQuery());
        this.bodyBytes = ex.getRequestBody().readAllBytes();
    }

    public Store store() { return store; }

    /** The signed-in user (a row of users), set on routes that need a token. */
    public JsonObject user() { return user; }

    /** The session of the request's token: token, ssoToken, loginName, clientIP, expiresAt. */
    public JsonObject session() { return session; }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    public String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase();
    }

    /** A parameter by name: path variable, query, form field, multipart text field, then top-level JSON field. */
    public String param(String name) {
        if (pathVars.containsKey(name)) return pathVars.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form().containsKey(name)) return form().get(name);
        for (Part p : parts()) if (p.fileName == null && p.name.equals(name)) return p.text();
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数" + name + "格式错误");
        }
    }

    public long longParam(String name, long def) {
        String v = param(name);
        try {
            return v == null || v.isBlank() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数" + name + "格式错误");
        }
    }

    /** A parameter that must be present and not blank, else a "500" answer naming it. */
    public String required(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) throw ApiError.fail(name + "不能为空");
        return v;
    }

    /** The body parsed as JSON (JsonNull when empty or not JSON). */
    public JsonElement json() {
        if (json == null) {
            String text = new String(bodyBytes, StandardCharsets.UTF_8).trim();
            try {
                json = text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : JsonNull.INSTANCE;
            } catch (RuntimeException e) {
                throw ApiError.fail("请求体不是合法的JSON");
            }
        }
        return json;
    }

    /** The JSON body when it is an object, else an empty object. */
    public JsonObject body() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    private Map<String, String> form() {
        if (form == null) {
            form = contentType().startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(bodyBytes, StandardCharsets.UTF_8)) : new HashMap<>();
        }
        return form;
    }

    /** The parts of a multipart/form-data body (empty for other bodies). */
    public List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        String type = header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (!contentType().startsWith("multipart/") || b < 0) return parts;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(bodyBytes, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String ctype = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            parts.add(new Part(attr(head, "name"), attr(head, "filename"), ctype, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** The first file part (any field name), or null. */
    public Part file() {
        for (Part p : parts()) if (p.fileName != null) return p;
        return null;
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
