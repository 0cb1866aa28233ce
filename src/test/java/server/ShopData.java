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

    /** The file addresses of an order's photos. */
    public static List<String> photos(BackendServer backend, String orderNo) {
        List<String> urls = new ArrayList<>();
        synchronized (backend.ops.st) {
            for (JsonElement c : backend.ops.st.order(orderNo).getAsJsonArray("comInfo")) urls.add(Store.str(c.getAsJsonObject(), "fileUrl"));
        }
        return urls;
    }
}
