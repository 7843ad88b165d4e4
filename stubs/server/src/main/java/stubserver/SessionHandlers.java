// Stand-in for the app's backend servers: sign-in and sessions (/authority/login, /authority/logout, BAM isIDPTokenValid).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

import com.google.gson.*;

/** Sessions are rows of "sessions": token (header "token"), ssoToken (for BAM), loginName, clientIP, expiresAt (ms). */
final class SessionHandlers {

    static void register(Router r) {
        r.open("POST", "/authority/login", SessionHandlers::login);
        r.post("/authority/logout", SessionHandlers::logout);
        r.open("GET", BackendStub.BAM_PREFIX + "restful/isIDPTokenValid", SessionHandlers::idpTokenValid);
    }

    /** Sets the request's session and user from the header "token", else answers 4003. */
    static void authorize(Req r) {
        authorize(r, r.header("token"));
    }

    /** The same from the given token (a file fetched without the token header carries it in its query). */
    static void authorize(Req r, String token) {
        JsonObject session = Store.blank(token) ? null : r.store.find("sessions", "token", token);
        if (session == null) throw new ApiError("4003", "登录已失效，请重新登录", null);
        if (expired(session)) {
            r.store.list("sessions").remove(session);
            throw new ApiError("4003", "登录已过期，请重新登录", null);
        }
        r.session = session;
        r.user = r.store.find("users", "loginName", Store.s(session, "loginName"));
        if (r.user == null) throw new ApiError("4003", "账号不存在，请重新登录", null);
    }

    private static boolean expired(JsonObject session) {
        return Store.l(session, "expiresAt", 0) <= System.currentTimeMillis();
    }

    /** Body {username, password: AESUtil.encryptOS(pwd), version} → profile, module flags, token, ssoToken, clientIP. */
    static Object login(Req r) {
        String name = r.param("username"), password = r.param("password");
        if (Store.blank(name) || Store.blank(password)) throw ApiError.fail("用户名和密码不能为空");
        JsonObject user = r.store.find("users", "loginName", name.trim());
        String plain = decrypt(r.store.obj("config"), password);
        // msgCode 10207: the login screen shows these in its own popup instead of a toast.
        if (user == null || plain == null || !plain.equals(Store.s(user, "password"))) throw new ApiError("500", "用户名或密码错误", 10207);
        if (user.has("enabled") && !Store.is(user, "enabled")) throw new ApiError("500", "账号已停用", 10207);
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("ssoToken", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("loginName", Store.s(user, "loginName"));
        session.addProperty("clientIP", r.remoteIp);
        session.addProperty("expiresAt", System.currentTimeMillis() + Store.l(r.store.obj("config"), "tokenTtlMinutes", 720) * 60_000);
        r.store.list("sessions").add(session);

        JsonObject out = Store.without(user, "password", "modular", "role", "storeCode", "areaCode", "enabled");
        for (String f : new String[]{"token", "ssoToken", "clientIP"}) out.add(f, session.get(f));
        out.addProperty("stoerCode", Store.s(user, "storeCode"));
        List<JsonObject> stores = r.store.storesOf(user);
        out.addProperty("locationName", stores.isEmpty() ? null : Store.s(stores.get(0), user.has("storeCode") ? "storeName" : "areaName"));
        JsonObject role = new JsonObject();
        role.addProperty("sequence", Store.l(user, "role", 7));
        out.add("roleType", role);
        JsonObject modular = user.getAsJsonObject("modular");
        if (modular != null) modular.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** Undoes AESUtil.encryptOS ("idp_" + Base64 of AES/CBC/PKCS5 with config aesKey/aesIv); null when it fails. */
    static String decrypt(JsonObject config, String sent) {
        if (!sent.startsWith("idp_")) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Store.s(config, "aesKey").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Store.s(config, "aesIv").getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sent.substring(4))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** ?appPlatform= : ends the session of the request's token, ssoToken included. */
    static Object logout(Req r) {
        r.store.list("sessions").remove(r.session);
        return null;
    }

    /**
     * BAM ?appId&tokenId&remoteIp → {success, message, data:{isValid}}: valid while a session with that ssoToken and
     * client IP lives. Faults go in "message" as BAM codes (Parameters_missing, invalid_appId).
     */
    static Object idpTokenValid(Req r) {
        String appId = r.param("appId"), tokenId = r.param("tokenId"), ip = r.param("remoteIp");
        String fault = Store.blank(appId) || Store.blank(tokenId) || Store.blank(ip) ? "Parameters_missing"
                : r.store.obj("config").getAsJsonArray("ssoAppIds").contains(new JsonPrimitive(appId)) ? null : "invalid_appId";
        JsonObject out = new JsonObject();
        out.addProperty("success", fault == null);
        out.addProperty("message", fault);
        if (fault == null) {
            JsonObject session = r.store.find("sessions", "ssoToken", tokenId), data = new JsonObject();
            data.addProperty("isValid", session != null && !expired(session) && ip.equals(Store.s(session, "clientIP")));
            out.add("data", data);
        }
        return Reply.json(out);
    }
}
