/*
 * The backend stand-in's operations (see BackendServer): a table from serviceId to handler. Each
 * handler reads the request fields the app sends and answers in the JSON shape of the app's entity
 * classes: {"success":true,"outDTO":{...}} or {"success":false,"msgList":[{"message":"..."}]}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class Ops {
    interface Op {
        JsonObject run(Req q);
    }

    /** Thrown by a handler to refuse the request with a message. */
    static class Refuse extends RuntimeException {
        Refuse(String message) {
            super(message);
        }
    }

    /** The "request" object of a call, with lookups that accept the app's several spellings. */
    static class Req {
        final String serviceId;
        final JsonObject r;

        Req(String serviceId, JsonObject r) {
            this.serviceId = serviceId;
            this.r = r;
        }

        /** The first non-empty text among the given field names, or "". */
        String s(String... names) {
            for (String n : names) {
                String v = Store.str(r, n);
                if (!v.isEmpty()) return v;
            }
            return "";
        }

        String userId() {
            return s("userId", "userID", "userid");
        }

        double d(String... names) {
            try {
                return Double.parseDouble(s(names));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String name, int def) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The strings of a list of {"comString":...} objects (or of plain strings). */
        JsonArray comStrings(String name) {
            JsonArray out = new JsonArray();
            JsonElement e = r.get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    String v = x.isJsonObject() ? Store.str(x.getAsJsonObject(), "comString") : x.isJsonPrimitive() ? x.getAsString() : "";
                    if (!v.isEmpty()) out.add(v);
                }
            }
            return out;
        }

        JsonArray list(String name) {
            JsonElement e = r.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    final Store st;
    private final Map<String, Op> table = new HashMap<>();

    Ops(Store st) {
        this.st = st;
        AccountOps.register(this);
        OrderOps.register(this);
        ShopOps.register(this);
    }

    void on(String serviceId, Op op) {
        table.put(serviceId, op);
    }

    JsonObject call(JsonObject body) {
        String id = Store.str(body, "serviceId");
        JsonElement req = body.get("request");
        Op op = table.get(id);
        if (op == null) {
            BackendServer.log("refused unknown serviceId " + id);
            return fail("不支持的服务: " + id);
        }
        synchronized (st) {
            try {
                return op.run(new Req(id, req != null && req.isJsonObject() ? req.getAsJsonObject() : new JsonObject()));
            } catch (Refuse e) {
                BackendServer.log("REFUSE " + id + ": " + e.getMessage());
                return fail(e.getMessage());
            }
        }
    }

    // ---- replies and JSON builders ----

    static JsonObject ok() {
        return ok(new JsonObject());
    }

    static JsonObject ok(JsonObject outDTO) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("outDTO", outDTO);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        JsonArray list = new JsonArray();
        list.add(obj("message", message));
        o.add("msgList", list);
        return o;
    }

    /** {k1:v1, k2:v2, ...}; values may be text, numbers, booleans, JSON or collections of JSON. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** Sets fields: put(o, k1, v1, k2, v2, ...). */
    static void put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A copy of o with only the named fields. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject c = new JsonObject();
        for (String f : fields) if (o.has(f)) c.add(f, o.get(f));
        return c;
    }

    /** The page [startNum, startNum+endNum) of a list; endNum is taken as a count (0 = all). */
    static JsonArray page(Req q, JsonArray all) {
        int start = Math.max(0, q.i("startNum", 0));
        int count = q.i("endNum", 0);
        JsonArray out = new JsonArray();
        for (int i = start; i < all.size() && (count <= 0 || i < start + count); i++) out.add(all.get(i));
        return out;
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** The caller's user record; refused when the id is unknown (not logged in). */
    JsonObject user(Req q) {
        JsonObject u = st.users.get(q.userId());
        if (u == null) throw new Refuse("请先登录");
        return u;
    }

    static void need(boolean cond, String message) {
        if (!cond) throw new Refuse(message);
    }

    void message(String userId, String title, String text) {
        st.messages.add(obj("userId", userId, "msgID", String.valueOf(st.nextInt()), "msgTitle", title, "msgContext", text, "readFlg", "0"));
    }
}
