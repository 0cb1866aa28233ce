package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** What the housework tests set on or read from the stand-in backend: a user's housework orders and VIP recharge. */
public final class HouseworkData {
    private HouseworkData() {
    }

    /** Adds a housework order of the user, with the worker, in the given order status; returns its number. */
    public static String order(BackendServer backend, String mobile, String workerId, String categoryId, String status, String tel) {
        Store st = backend.ops.st;
        JsonObject u = st.userByTel(mobile);
        JsonObject req = Ops.obj("categoryId", categoryId, "contactName", "测试", "contactTel", tel, "addressInfo", "辽宁省大连市中山区人民路1号",
                "preorderTime", "2027-01-05 09:00", "memo", "家政");
        JsonObject o = OrderOps.newOrder(st, u, new Ops.Req("FsSetServiceOrderNew", req), "4");
        JsonArray workers = new JsonArray();
        workers.add(OrderOps.workerView(st, OrderOps.worker(st, workerId)));
        o.add("workerInfo", workers);
        Ops.put(o, "categoryName", Store.str(Store.find(st.arr("houseworkCategories"), "categoryId", categoryId), "categoryName"),
                "status", status, "planSum", 4500);
        synchronized (st) {
            st.orders.add(o);
        }
        return Store.str(o, "orderNo");
    }

    /** Removes every order of the user (its workers are free again, their ratings as before). */
    public static void dropOrders(BackendServer backend, String mobile) {
        Store st = backend.ops.st;
        JsonObject u = st.userByTel(mobile);
        synchronized (st) {
            st.orders.removeIf(o -> Store.str(o, "userId").equals(Store.str(u, "userId")));
        }
    }

    /** The user's last recharge order as "type/paid", or "" when there is none. */
    public static String recharge(BackendServer backend, String mobile) {
        JsonObject r = backend.ops.st.userByTel(mobile).getAsJsonObject("recharge");
        return r == null ? "" : Store.str(r, "rechargeType") + "/" + Store.str(r, "paid");
    }

    /** The user's orders, oldest first, each as "category/status/worker/time/contact tel/photos". */
    public static String orders(BackendServer backend, String mobile) {
        Store st = backend.ops.st;
        String userId = Backend.userId(backend, mobile);
        StringBuilder out = new StringBuilder();
        synchronized (st) {
            for (JsonObject o : st.orders) {
                if (!Store.str(o, "userId").equals(userId)) {
                    continue;
                }
                JsonObject w = OrderOps.firstWorker(o);
                out.append(Store.str(o, "categoryName")).append('/').append(Store.str(o, "status")).append('/')
                        .append(w == null ? "" : Store.str(w, "surname") + Store.str(w, "givenname")).append('/')
                        .append(Store.str(o, "preorderTime")).append('/').append(Store.str(o, "contactTel")).append('/')
                        .append(o.getAsJsonArray("comInfo").size()).append('\n');
            }
        }
        return out.toString();
    }
}
