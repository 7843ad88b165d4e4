// Stand-in for the app's backend servers: sign-in and sessions (POST /authority/login, /authority/logout, BAM restful/isIDPTokenValid).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sessions are rows of the collection "sessions": token (sent back in the header "token"), ssoToken (checked by
 * BAM), loginName, clientIP, expiresAt (epoch ms; config.tokenTtlMinutes after sign-in).
 */
final class SessionHandlers {

    static void register(Router r) {
        r.open("POST", "/authority/login", SessionHandlers::login);
        r.post("/authority/logout", SessionHandlers::logout);
        r.open("GET", BackendStub.BAM_PREFIX + "restful/isIDPTokenValid", SessionHandlers::idpTokenValid);
    }

    /** Sets the request's session and user from the header "token", else answers 4003. */
    static void authorize(Req r) {
        String token = r.header("token");
        JsonObject session = Store.blank(token) ? null : r.store().find("sessions", "token", token);
        if (session == null) throw new ApiError("4003", "登录已失效，请重新登录");
        if (expired(session)) {
            r.store().list("sessions").remove(session);
            throw new ApiError("4003", "登录已过期，请重新登录");
        }
        r.session = session;
        r.user = r.store().find("users", "loginName", Store.s(session, "loginName"));
        if (r.user == null) throw new ApiError("4003", "账号不存在，请重新登录");
    }

    private static boolean expired(JsonObject session) {
        return Store.l(session, "expiresAt", 0) <= System.currentTimeMillis();
    }

    /** Body {username, password: AESUtil.encryptOS(pwd), version} → the user's profile, module flags and tokens. */
    static Object login(Req r) {
        String name = r.param("username"), password = r.param("password");
        if (Store.blank(name) || Store.blank(password)) throw ApiError.fail("用户名和密码不能为空");
        JsonObject user = r.store().find("users", "loginName", name.trim());
        String plain = decrypt(r.store().obj("config"), password);
        // msgCode 10207: the login screen shows the message in its own popup instead of a toast.
        if (user == null || plain == null || !plain.equals(Store.s(user, "password"))) {
            throw new ApiError("500", "用户名或密码错误", 10207);
        }
        if (Store.s(user, "enabled") != null && !Store.is(user, "enabled")) throw new ApiError("500", "账号已停用", 10207);
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("ssoToken", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("loginName", Store.s(user, "loginName"));
        session.addProperty("clientIP", r.remoteIp);
        long ttl = Store.l(r.store().obj("config"), "tokenTtlMinutes", 720);
        session.addProperty("expiresAt", System.currentTimeMillis() + ttl * 60_000);
        r.store().list("sessions").add(session);

        JsonObject out = Store.without(user, "password", "modular", "role", "storeCode", "areaCode", "enabled");
        out.addProperty("token", Store.s(session, "token"));
        out.addProperty("ssoToken", Store.s(session, "ssoToken"));
        out.addProperty("clientIP", r.remoteIp);
        out.addProperty("stoerCode", Store.s(user, "storeCode"));
        out.addProperty("locationName", locationName(r.store(), user));
        JsonObject role = new JsonObject();
        role.addProperty("sequence", Store.l(user, "role", 7));
        out.add("roleType", role);
        JsonObject modular = user.getAsJsonObject("modular");
        if (modular != null) for (String flag : modular.keySet()) out.add(flag, modular.get(flag));
        return out;
    }

    /** The own store's name, or the area's name for users over an area. */
    private static String locationName(Store store, JsonObject user) {
        List<JsonObject> stores = store.storesOf(user);
        if (stores.isEmpty()) return null;
        return Store.s(stores.get(0), Store.s(user, "storeCode") != null ? "storeName" : "areaName");
    }

    /** AES/CBC/PKCS5 of the app's AESUtil.encryptOS: "idp_" + Base64; null when it is not that. */
    static String decrypt(JsonObject config, String sent) {
        if (!sent.startsWith("idp_")) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(Store.s(config, "aesKey").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Store.s(config, "aesIv").getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent.substring(4))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** ?appPlatform= : ends the session of the request's token (its ssoToken too). */
    static Object logout(Req r) {
        r.store().list("sessions").remove(r.session());
        return null;
    }

    /**
     * BAM ?appId&tokenId&remoteIp → {success, message, data:{isValid}}: valid while a session with that ssoToken
     * and client IP lives. Request faults go in "message" (Parameters_missing, invalid_appId), as BAM does.
     */
    static Object idpTokenValid(Req r) {
        JsonObject out = new JsonObject();
        String appId = r.param("appId"), tokenId = r.param("tokenId"), ip = r.param("remoteIp");
        boolean known = false;
        for (JsonElement id : r.store().obj("config").getAsJsonArray("ssoAppIds")) known |= id.getAsString().equals(appId);
        String fault = Store.blank(appId) || Store.blank(tokenId) || Store.blank(ip) ? "Parameters_missing"
                : !known ? "invalid_appId" : null;
        out.addProperty("success", fault == null);
        out.addProperty("message", fault);
        if (fault == null) {
            JsonObject session = r.store().find("sessions", "ssoToken", tokenId);
            JsonObject data = new JsonObject();
            data.addProperty("isValid", session != null && !expired(session) && ip.equals(Store.s(session, "clientIP")));
            out.add("data", data);
        }
        return Reply.json(out);
    }
}
