package server;

import com.google.gson.JsonObject;

/**
 * What a test reads from or sets on the stand-in backend: the phone's SMS, the released app version, a user's id,
 * a stored order's field, and a service called as another app (a worker's, the back office) would call it.
 */
public final class Backend {
    private Backend() {
    }

    public static String lastCode(BackendServer backend, String mobile) {
        return backend.ops.st.codes.get(mobile);
    }

    /** Releases a version; returns the one it replaces. */
    public static String[] release(BackendServer backend, String version, String minVersion) {
        JsonObject v = backend.ops.st.obj("appVersion");
        String[] old = {Store.str(v, "version"), Store.str(v, "minVersion")};
        v.addProperty("version", version);
        v.addProperty("minVersion", minVersion);
        return old;
    }

    /** The id of the user registered with this phone number ("" when none). */
    public static String userId(BackendServer backend, String mobile) {
        return user(backend, mobile, "userId");
    }

    /** A field of the record of the user with this phone number, e.g. "credits", "referCode" ("" when absent). */
    public static String user(BackendServer backend, String mobile, String field) {
        return Store.str(backend.ops.st.userByTel(mobile), field);
    }

    /** A stored order's field, e.g. "status", "planSum", "couponsNo", or "isMail" of its first line ("line.isMail"). */
    public static String order(BackendServer backend, String orderNo, String field) {
        synchronized (backend.ops.st) {
            JsonObject o = backend.ops.st.order(orderNo);
            if (field.startsWith("line.")) {
                o = o.getAsJsonArray("productOrders").get(0).getAsJsonObject();
                field = field.substring(5);
            }
            return Store.str(o, field);
        }
    }

    /** Calls a service with the request's key/value pairs; it must succeed, and its outDTO is returned. */
    public static JsonObject outDTO(BackendServer backend, String serviceId, String... kv) {
        JsonObject request = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) request.addProperty(kv[i], kv[i + 1]);
        JsonObject body = new JsonObject();
        body.addProperty("serviceId", serviceId);
        body.add("request", request);
        JsonObject answer = backend.ops.call(body);
        if (!answer.get("success").getAsBoolean()) throw new IllegalStateException(serviceId + ": " + answer);
        return answer.getAsJsonObject("outDTO");
    }
}
