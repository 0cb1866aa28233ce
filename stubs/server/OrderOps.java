/*
 * The backend stand-in's order operations (see BackendServer): service, housework and decoration
 * orders, workers, bills and payment.
 */
package server;

import com.google.gson.JsonObject;

import static server.Ops.need;
import static server.Ops.obj;
import static server.Ops.ok;
import static server.Store.str;

final class OrderOps {
    private OrderOps() {
    }

    static void register(Ops ops) {
        Store st = ops.st;
        ops.on("FsGetPayMessage", q -> {
            JsonObject u = ops.user(q);
            String no = "";
            for (JsonObject o : st.orders) {
                if (str(o, "userId").equals(str(u, "userId")) && "1".equals(str(o, "billRaised")) && !isPaid(o)) no = str(o, "orderNo");
            }
            return ok(obj("orderNo", no));
        });
        ops.on("FsGetOrderInfo", q -> {
            JsonObject o = st.order(q.s("orderNo", "orderNO", "orderId"));
            need(o != null && str(o, "userId").equals(q.userId()), "订单不存在");
            return ok(obj("orderInfo", o));
        });
    }

    static boolean isPaid(JsonObject o) {
        String s = str(o, "status");
        return s.equals("0") || s.equals("3") || s.equals("4");
    }
}
