package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** What the service-order tests set on the stand-in backend. */
public final class ServiceOrderData {
    private ServiceOrderData() {
    }

    /** Cancels an order (status 0), which frees the worker it holds. */
    public static void cancel(BackendServer backend, String orderNo) {
        JsonObject o = backend.ops.st.order(orderNo);
        if (o != null) {
            o.addProperty("status", "0");
        }
    }

    /** Puts the user with this phone number on the blacklist. */
    public static void blacklist(BackendServer backend, String mobile) {
        synchronized (backend.ops.st) {
            backend.ops.st.userByTel(mobile).addProperty("blackList", "1");
        }
    }

    /** Lists these service categories after the seeded ones; returns how many were listed before. */
    public static int addCategories(BackendServer backend, String... names) {
        synchronized (backend.ops.st) {
            JsonArray list = backend.ops.st.arr("serviceCategories");
            int before = list.size();
            for (int i = 0; i < names.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", String.valueOf(2990000001L + i));
                c.addProperty("categoryName", names[i]);
                c.addProperty("categoryImgurl", "");
                c.add("sub", new JsonArray());
                list.add(c);
            }
            return before;
        }
    }

    /** Keeps only the first {@code size} service categories. */
    public static void keepCategories(BackendServer backend, int size) {
        synchronized (backend.ops.st) {
            JsonArray list = backend.ops.st.arr("serviceCategories");
            while (list.size() > size) list.remove(size);
        }
    }
}
