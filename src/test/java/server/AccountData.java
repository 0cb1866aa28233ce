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

    /** A repair coupon of that amount in the user's wallet, as a lucky-wheel prize adds one. */
    public static void repairCoupon(BackendServer backend, String mobile, String amount) {
        Store st = backend.ops.st;
        synchronized (st) {
            st.users.get(Backend.userId(backend, mobile)).getAsJsonArray("coupons").add(Ops.obj("couponsNo", "C" + st.nextNo(), "name", "维修专用券",
                    "amount", amount, "limitMoney", "50", "endDay", "2099-12-31"));
        }
    }

    public static String feedback(BackendServer backend, String mobile) {
        String id = Backend.userId(backend, mobile);
        for (JsonObject f : backend.ops.st.feedback) {
            if (id.equals(Store.str(f, "userId"))) return Store.str(f, "feedback");
        }
        return null;
    }
}
