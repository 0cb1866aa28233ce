package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the shop and second-hand tests read from the stand-in backend: carts, goods orders and listings. */
public final class ShopData {
    private ShopData() {
    }

    /** The user's cart lines as "specificationId x count". */
    public static List<String> cart(BackendServer backend, String userId) {
        List<String> lines = new ArrayList<>();
        synchronized (backend.ops.st) {
            for (JsonObject c : backend.ops.st.carts) {
                if (Store.str(c, "userId").equals(userId)) lines.add(Store.str(c, "productId") + " x " + Store.str(c, "productNumber"));
            }
        }
        return lines;
    }

    /** A stored order's field, e.g. "status", "freight", "isMail" of its first line ("line.isMail"). */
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

    /** The numbers of the user's orders, oldest first. */
    public static List<String> orders(BackendServer backend, String userId) {
        List<String> nos = new ArrayList<>();
        synchronized (backend.ops.st) {
            for (JsonObject o : backend.ops.st.orders) if (Store.str(o, "userId").equals(userId)) nos.add(Store.str(o, "orderNo"));
        }
        return nos;
    }

    /** The listed product with this name: {productId, first specification's price, stock, removed, orderNo}, or null. */
    public static String[] product(BackendServer backend, String name) {
        synchronized (backend.ops.st) {
            for (JsonElement e : backend.ops.st.arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!Store.str(p, "productName").equals(name)) continue;
                JsonObject s = p.getAsJsonArray("specs").get(0).getAsJsonObject();
                return new String[]{Store.str(p, "productId"), Store.str(s, "specificationPlansum"), Store.str(s, "productNumber"),
                        Store.str(p, "removed"), Store.str(p, "orderNo")};
            }
        }
        return null;
    }

    /** The user id registered with this phone number. */
    public static String userId(BackendServer backend, String mobile) {
        synchronized (backend.ops.st) {
            for (JsonObject u : backend.ops.st.users.values()) if (Store.str(u, "userTel").equals(mobile)) return Store.str(u, "userId");
        }
        return null;
    }

    /** The file addresses of an order's photos. */
    public static List<String> photos(BackendServer backend, String orderNo) {
        List<String> urls = new ArrayList<>();
        synchronized (backend.ops.st) {
            for (JsonElement c : backend.ops.st.order(orderNo).getAsJsonArray("comInfo")) urls.add(Store.str(c.getAsJsonObject(), "fileUrl"));
        }
        return urls;
    }
}
