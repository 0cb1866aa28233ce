package server;

import com.google.gson.JsonObject;

/** What the login and account tests read from or set on the stand-in backend. */
public final class AccountData {
    private AccountData() {
    }

    /** A finished service order of the user, as the order screens leave one once it is paid. */
    public static String completedOrder(BackendServer backend, String mobile, String completionTime, double planSum, double paid) {
        Store st = backend.ops.st;
        String no = st.nextNo();
        JsonObject o = Ops.obj("orderNo", no, "type", "1", "status", "4", "userId", Backend.userId(backend, mobile), "addressId", "2",
                "categoryName", "水管维修", "planSum", planSum, "actualPay", paid, "orderTime", completionTime,
                "completionTime", completionTime);
        synchronized (st) {
            st.orders.add(o);
        }
        return no;
    }

    public static String feedback(BackendServer backend, String mobile) {
        String id = Backend.userId(backend, mobile);
        for (JsonObject f : backend.ops.st.feedback) {
            if (id.equals(Store.str(f, "userId"))) return Store.str(f, "feedback");
        }
        return null;
    }
}
