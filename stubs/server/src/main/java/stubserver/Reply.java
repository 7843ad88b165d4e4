// Stand-in for the app's backend servers: an answer sent without the envelope (BAM answers, files).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.JsonElement;

public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply json(JsonElement json) {
        return new Reply(200, "application/json;charset=UTF-8", Store.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** A download named by Content-Disposition. */
    public static Reply file(String contentType, byte[] body, String fileName) {
        Reply r = new Reply(200, contentType, body);
        r.headers.put("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        return r;
    }
}
