package server;

import com.google.gson.JsonObject;

/** What the pay and wallet tests read from the stand-in backend: a user's ids, an order's state, pay records. */
public final class PayData {
    private PayData() {
    }

    /** How many general (seller) vouchers the user still holds. */
    public static int vouchers(BackendServer backend, String mobile) {
        return backend.ops.st.userByTel(mobile).getAsJsonArray("sellerFav").size();
    }

    /** The worker of an order, or "". */
    public static String worker(BackendServer backend, String orderNo) {
        synchronized (backend.ops.st) {
            return Store.str(OrderOps.firstWorker(backend.ops.st.order(orderNo)), "workerId");
        }
    }

    /** The seller pay records made for a bill (payNo = the order's number): affirmed ones only when asked. */
    public static int payRecords(BackendServer backend, String orderNo, boolean affirmedOnly) {
        int n = 0;
        synchronized (backend.ops.st) {
            for (JsonObject r : backend.ops.st.payRecords) {
                if (orderNo.equals(Store.str(r, "refNo")) && (!affirmedOnly || "1".equals(Store.str(r, "affirmed")))) n++;
            }
        }
        return n;
    }

    /** Takes away a test's own unpaid order (its worker counts as busy while it stays). */
    public static void drop(BackendServer backend, String orderNo) {
        synchronized (backend.ops.st) {
            backend.ops.st.orders.remove(backend.ops.st.order(orderNo));
        }
    }
}
