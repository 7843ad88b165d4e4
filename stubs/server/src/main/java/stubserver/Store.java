// Stand-in for the app's backend servers: the data it holds, seeded from the JSON files of stubs/server/data.
package stubserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Named collections (lists of JSON objects) and objects, each loaded on first use from {@code /<name>.json} on the
 * class path (the folder stubs/server/data). A name without a file starts empty. Changes stay in memory, so every
 * {@link BackendStub#start()} begins from the files again.
 */
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Map<String, Object> data = new HashMap<>();

    /** The collection {@code name} (mutable: add, remove and edit rows in place). */
    @SuppressWarnings("unchecked")
    public synchronized List<JsonObject> list(String name) {
        return (List<JsonObject>) data.computeIfAbsent(name, n -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement e = load(n);
            if (e != null) for (JsonElement row : e.getAsJsonArray()) rows.add(row.getAsJsonObject());
            return rows;
        });
    }

    /** The object {@code name} (e.g. "config"). */
    public synchronized JsonObject obj(String name) {
        return (JsonObject) data.computeIfAbsent(name, n -> {
            JsonElement e = load(n);
            return e == null ? new JsonObject() : e.getAsJsonObject();
        });
    }

    private static JsonElement load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/" + name + ".json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            Path file = Path.of("stubs/server/data", name + ".json");
            return Files.exists(file) ? JsonParser.parseString(Files.readString(file)) : null;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read data file " + name + ".json", e);
        }
    }

    /** The first row of {@code coll} whose {@code field} equals {@code value} (compared as text), or null. */
    public JsonObject find(String coll, String field, Object value) {
        String v = value == null ? null : String.valueOf(value);
        for (JsonObject row : list(coll)) if (v != null && v.equals(s(row, field))) return row;
        return null;
    }

    /** The rows of {@code coll} that pass {@code filter}, in order (a new list; the rows are shared). */
    public List<JsonObject> where(String coll, Predicate<JsonObject> filter) {
        return list(coll).stream().filter(filter).collect(Collectors.toList());
    }

    /** One more than the largest numeric "id" of {@code coll}. */
    public long nextId(String coll) {
        long max = 0;
        for (JsonObject row : list(coll)) max = Math.max(max, l(row, "id", 0));
        return max + 1;
    }

    /** The stores a user works for: the own store (storeCode) or every store of the own area (areaCode). */
    public List<JsonObject> storesOf(JsonObject user) {
        String store = s(user, "storeCode"), area = s(user, "areaCode");
        return where("stores", st -> store != null ? store.equals(s(st, "storeCode")) : area != null && area.equals(s(st, "areaCode")));
    }

    // ---- values ----

    /** A field as text; null when absent or JSON null. */
    public static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long l(JsonObject o, String field, long def) {
        String v = s(o, field);
        try {
            return v == null || v.isBlank() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean is(JsonObject o, String field) {
        String v = s(o, field);
        return "true".equals(v) || "1".equals(v);
    }

    public static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** Rows whose {@code field} equals {@code value}; a blank value filters nothing. */
    public static Predicate<JsonObject> eq(String field, String value) {
        return row -> blank(value) || value.equals(s(row, field));
    }

    /** Rows where one of {@code fields} contains {@code keyword} (ignoring case); a blank keyword filters nothing. */
    public static Predicate<JsonObject> like(String keyword, String... fields) {
        return row -> {
            if (blank(keyword)) return true;
            for (String f : fields) {
                String v = s(row, f);
                if (v != null && v.toLowerCase().contains(keyword.trim().toLowerCase())) return true;
            }
            return false;
        };
    }

    /** A deep copy of {@code row} without {@code fields} (e.g. to answer without the password). */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String f : fields) copy.remove(f);
        return copy;
    }

    /**
     * Page {@code pageNum} (from 1) of {@code rows}, {@code pageSize} rows a page, in PageHelper's PageInfo shape:
     * list, total, pageNum, pageSize, size, pages, isFirstPage, isLastPage, hasPreviousPage, hasNextPage.
     */
    public static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1), num = Math.max(pageNum, 1);
        int pages = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) list.add(rows.get(i).deepCopy());
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", rows.size());
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("size", list.size());
        p.addProperty("pages", pages);
        p.addProperty("isFirstPage", num == 1);
        p.addProperty("isLastPage", num >= pages);
        p.addProperty("hasPreviousPage", num > 1);
        p.addProperty("hasNextPage", num < pages);
        return p;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row.deepCopy());
        return a;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the time format of the data files. */
    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in epoch milliseconds; 0 when blank or malformed. */
    public static long millis(String time) {
        try {
            return blank(time) ? 0 : new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
