/*
 * The backend stand-in's in-memory store (see BackendServer): the seed data read from
 * stubs/server/seed.json plus everything the app's requests create or change.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {
    static final String SEED = "stubs/server/seed.json";

    final JsonObject seed;
    /** userId -> user record (profile fields, pwd, token, referCode, wallet, red packets, sign-ins). */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** mobile -> last SMS code sent. */
    final Map<String, String> codes = new HashMap<>();
    /** Every order of every kind (service, housework, decoration, shop, second-hand), newest last. */
    final List<JsonObject> orders = new ArrayList<>();
    /** Messages: userId, msgID, msgTitle, msgContext, readFlg. */
    final List<JsonObject> messages = new ArrayList<>();
    /** Cart lines: userId, id, productId, productSpecificationId, productNumber. */
    final List<JsonObject> carts = new ArrayList<>();
    /** Seller payment records (FsCreateSellerPayOrder). */
    final List<JsonObject> payRecords = new ArrayList<>();
    /** Coupons a user claimed from sellers. */
    final List<JsonObject> userSellerCoupons = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> rolls = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    private int seq = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            for (String list : new String[]{"redPackets", "signDates", "coupons", "sellerFav", "picUrls"}) if (!u.has(list)) u.add(list, new JsonArray());
            users.put(str(u, "userId"), u);
        }
        for (JsonElement o : arr("orders")) orders.add(o.getAsJsonObject().deepCopy());
    }

    static Store load() throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(SEED)), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** A seed list (never null). */
    JsonArray arr(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** First element of a seed list whose field equals the value, or null. */
    JsonObject find(String list, String field, String value) {
        return find(arr(list), field, value);
    }

    static JsonObject find(Iterable<? extends JsonElement> list, String field, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    JsonObject userByTel(String tel) {
        for (JsonObject u : users.values()) if (tel != null && tel.equals(str(u, "userTel"))) return u;
        return null;
    }

    synchronized String nextNo() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq);
    }

    synchronized int nextInt() {
        return ++seq;
    }

    JsonObject order(String orderNo) {
        return find(orders, "orderNo", orderNo);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
