package server;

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
}
