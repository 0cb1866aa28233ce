/*
 * The backend stand-in's order operations (see BackendServer): service categories, service times,
 * workers, service / housework / decoration orders, bills, payment, evaluation and VIP recharge.
 * Order status: 0 cancelled, 1 new, 2 a worker took it, 3 paid, 4 evaluated. Worker status on an
 * order: 9 asked, 0 took it, 3 finished.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static server.Ops.need;
import static server.Ops.obj;
import static server.Ops.ok;
import static server.Store.num;
import static server.Store.str;

/**
 * Registers order-related handlers on the shared Ops table. Each handler reads the request through
 * the Req lookups, reads or changes records in the Store (orders, workers, users and catalogue
 * arrays), and answers through ok, fail or a Refuse thrown by need. Orders are built by newOrder
 * and appended to st.orders, and bill recomputes the amount due each time a price, coupon or
 * discount field changes. Worker availability and ratings are not stored: busy and rating work
 * them out on each call by scanning every order, so what workerView returns changes as orders move
 * between statuses.
 */
final class OrderOps {
    private OrderOps() {
    }

    static void register(Ops ops) {
        Store st = ops.st;

        // ---- categories, times, upload keys, contact of the last order ----
        ops.on("FsGetcategoryInfoNew", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : st.arr("serviceCategories")) list.add(Ops.pick(c.getAsJsonObject(), "categoryId", "categoryName", "categoryImgurl"));
            return ok(obj("tblSysCategoryDTO", list));
        });
        ops.on("FsGetSonCategoryInfo", q -> {
            JsonObject top = st.find("serviceCategories", "categoryId", q.s("categoryId"));
            need(top != null, "分类不存在");
            JsonArray list = new JsonArray();
            for (JsonElement c : top.getAsJsonArray("sub")) list.add(Ops.pick(c.getAsJsonObject(), "categoryId", "categoryName", "categoryImgurl"));
            return ok(obj("baseService", list));
        });
        ops.on("FsGetServiceByType", q -> {
            for (JsonElement top : st.arr("serviceCategories")) {
                JsonObject sub = Store.find(top.getAsJsonObject().getAsJsonArray("sub"), "categoryId", q.s("categoryId"));
                if (sub != null) return ok(obj("serviceList", sub.getAsJsonArray("services")));
            }
            return Ops.fail("分类不存在");
        });
        ops.on("FsGetServiceTime", q -> {
            JsonArray dates = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                dates.add(obj("serviceDate", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonArray times = new JsonArray();
            for (JsonElement t : st.arr("serviceTimes")) times.add(obj("serviceTime", t.getAsString()));
            return ok(obj("dates", dates, "times", times));
        });
        ops.on("FsGetUploadKey", q -> ok(st.obj("upload")));
        ops.on("FsGetOrderUserInfo", q -> {
            JsonObject u = ops.user(q);
            JsonObject last = null;
            for (JsonObject o : st.orders) if (str(o, "userId").equals(str(u, "userId")) && !str(o, "contactName").isEmpty()) last = o;
            String name = last != null ? str(last, "contactName") : (str(u, "surname") + str(u, "givenName"));
            return ok(obj("userInfo", obj("userName", name, "mobile", last != null ? str(last, "contactTel") : str(u, "userTel"),
                    "userAddressInfo", last != null ? str(last, "addressInfo") : "")));
        });
        ops.on("FsGetserviceId", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : st.arr("serviceAccounts")) list.add(obj("serviceId", id.getAsString()));
            return ok(obj("serviceTel", list));
        });
        ops.on("FsGetBlackListUser", q -> ok(obj("isBlackListUser", "1".equals(str(ops.user(q), "blackList")))));

        // ---- workers ----
        ops.on("FsGetServiceWorker", q -> {
            JsonObject top = topCategory(st, q.s("categoryId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : st.arr("workers")) {
                JsonObject w = e.getAsJsonObject();
                if (top != null && !contains(w.getAsJsonArray("skills"), str(top, "categoryId"))) continue;
                JsonObject v = workerView(st, w);
                v.addProperty("distance", String.valueOf(distance(q.d("lat", "latitude"), q.d("lon", "longitude"), w)));
                list.add(v);
            }
            return ok(obj("workerList", list));
        });
        ops.on("FsGetWorkerInfo", q -> {
            JsonObject w = worker(st, q.s("workerId", "workerID", "workId", "id"));
            need(w != null, "工人不存在");
            JsonObject v = workerView(st, w);
            JsonArray orders = new JsonArray();
            for (JsonObject o : st.orders) {
                if (!hasWorker(o, str(w, "workerId")) || str(o, "evaluateMemo").isEmpty()) continue;
                JsonObject u = st.users.get(str(o, "userId"));
                orders.add(obj("orderNo", str(o, "orderNo"), "categoryName", str(o, "categoryName"), "memo", str(o, "evaluateMemo"),
                        "evaluatePoint", (int) num(o, "evaluatePoint"), "surname", u == null ? "" : str(u, "surname"), "userId", str(o, "userId"),
                        "comInfo", o.has("comInfo") ? o.get("comInfo") : new JsonArray()));
            }
            v.add("orders", orders);
            return ok(obj("workerInfo", v, "workerOrderAcount", String.valueOf(orders.size())));
        });
        ops.on("FsGetWorkerType", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : st.arr("serviceCategories")) {
                list.add(Ops.pick(c.getAsJsonObject(), "categoryId", "categoryName", "categoryImgurl", "priceDeposit", "minPrice", "maxPrice"));
            }
            return ok(obj("baseService", list));
        });
        ops.on("FsGetWorkerByType", q -> {
            JsonArray ids = q.comStrings("categoryIds");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.arr("workers")) {
                for (JsonElement id : ids) {
                    if (contains(e.getAsJsonObject().getAsJsonArray("skills"), id.getAsString())) {
                        list.add(workerView(st, e.getAsJsonObject()));
                        break;
                    }
                }
            }
            return ok(obj("workerList", list));
        });

        // ---- housework workers ----
        ops.on("FsGetMeasureInfo", q -> ok(obj("houseKeepingServiceInfo", obj("categoryInfo", st.arr("houseworkCategories"),
                "gradeInfo", st.arr("grades"), "measureInfo", st.arr("measures")))));
        Ops.Op houseWorkers = q -> {
            String cat = q.s("categoryId");
            String grade = q.s("gradeId");
            boolean query = q.serviceId.equals("FsQueryCategoryByType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : st.arr("workers")) {
                JsonObject w = e.getAsJsonObject();
                for (JsonElement h : w.getAsJsonArray("housework")) {
                    JsonObject s = h.getAsJsonObject();
                    boolean match = query ? contains(s.getAsJsonArray("subjects"), cat) && (grade.isEmpty() || grade.equals(str(s, "gradeId")))
                            : cat.equals(str(s, "categoryId"));
                    if (!match) continue;
                    JsonObject c = st.find("houseworkCategories", "categoryId", str(s, "categoryId"));
                    rows.add(obj("workerId", str(w, "workerId"), "userSurName", str(w, "surname"), "userGivenName", str(w, "givenname"),
                            "userHdpic", str(w, "userHdpic"), "userSign", str(w, "userSign"), "evaluatePoint", rating(st, w),
                            "workerYears", str(w, "workerYears"), "skillYears", str(s, "skillYears"), "categoryName", str(c, "categoryName"),
                            "gradeId", str(s, "gradeId"), "servicePrice", str(s, "servicePrice"), "measureId", str(s, "measureId"),
                            "measureName", str(s, "measureName"), "isStayHome", str(s, "isStayHome"), "coachTimes", str(s, "coachTimes"),
                            "isBusyFlag", busy(st, str(w, "workerId"))));
                    break;
                }
            }
            String key = query || "0".equals(q.s("sortFlag")) ? "servicePrice" : "workerYears";
            boolean desc = query ? "1".equals(q.s("sortFlag")) : !"0".equals(q.s("sortFlag"));
            rows.sort((a, b) -> desc ? Double.compare(num(b, key), num(a, key)) : Double.compare(num(a, key), num(b, key)));
            return ok(obj("workerInfoList", rows));
        };
        ops.on("FsGetWorkerListByCategory", houseWorkers);
        ops.on("FsQueryCategoryByType", houseWorkers);
        ops.on("FsGetWorkerInfoForHTML", q -> {
            JsonObject w = worker(st, q.s("workerId"));
            need(w != null, "工人不存在");
            JsonArray skills = new JsonArray();
            JsonObject main = null;
            for (JsonElement h : w.getAsJsonArray("housework")) {
                JsonObject s = h.getAsJsonObject();
                JsonObject c = st.find("houseworkCategories", "categoryId", str(s, "categoryId"));
                skills.add(obj("categoryId", str(s, "categoryId"), "categoryName", str(c, "categoryName"), "skillYears", str(s, "skillYears"),
                        "measureId", str(s, "measureId"), "isStayHome", "1".equals(str(s, "isStayHome"))));
                if (main == null || str(s, "categoryId").equals(q.s("categoryId"))) main = s;
            }
            JsonArray orders = new JsonArray();
            for (JsonObject o : st.orders) {
                if (!hasWorker(o, str(w, "workerId")) || str(o, "evaluateMemo").isEmpty()) continue;
                JsonObject u = st.users.get(str(o, "userId"));
                orders.add(obj("memo", str(o, "evaluateMemo"), "evaluatePoint", num(o, "evaluatePoint"), "surname", u == null ? "" : str(u, "surname")));
            }
            return ok(obj("workerInfo", obj("addressInfo", str(w, "addressInfo"), "evaluatePoint", rating(st, w), "givenname", str(w, "givenname"),
                    "surname", str(w, "surname"), "measureName", str(main, "measureName"), "servicePrice", str(main, "servicePrice"),
                    "userSign", str(w, "userSign"), "userTel", str(w, "userTel"), "orders", orders, "skills", skills,
                    "skillsIntro", str(w, "skillsIntro"), "workerYears", str(w, "workerYears"))));
        });
        ops.on("FsChaXunBaojie", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement p : st.arr("cleaningPackages")) if (q.s("categoryId").equals(str(p.getAsJsonObject(), "parentId"))) list.add(p);
            return ok(obj("serviceTypeDTO", list));
        });

        // ---- decoration styles and prices ----
        ops.on("FsGetHKAdvertisement", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement s : st.arr("styles")) list.add(obj("id", str(s.getAsJsonObject(), "styleId"), "imageUrl", str(s.getAsJsonObject(), "adImage")));
            return ok(obj("picPath", list));
        });
        ops.on("FsGetHKAdvertisementInfo", q -> {
            JsonObject s = st.find("styles", "styleId", q.s("id", "styleId"));
            need(s != null, "风格不存在");
            return ok(obj("advertisementInfo", obj("styleId", str(s, "styleId"), "styleName", str(s, "styleName"), "picInfo", s.get("pics"))));
        });
        ops.on("FsFitmentImgByCategory", q -> {
            JsonObject s = st.find("styles", "styleId", q.s("styleId"));
            need(s != null, "风格不存在");
            return ok(obj("advertisemenInfo", obj("picInfo", s.get("pics"))));
        });
        ops.on("FsFitmentCategory", q -> ok(obj("fitmentCategory", st.arr("fitmentCategories"))));
        ops.on("FsGetFitmentImage", q -> {
            JsonObject style = st.find("styles", "styleId", q.s("styleId"));
            JsonObject manner = st.find("fitmentCategories", "categoryId", q.s("mannerId"));
            need(style != null && manner != null && st.find("fitmentCategories", "categoryId", q.s("areaId")) != null, "请选择风格、装修方式和面积");
            double base = num(manner, "basePrice");
            double price = base == 0 ? 0 : base + num(style, "extraPrice") + ("1".equals(q.s("plotFlag")) ? num(st.obj("rules"), "oldHouseExtra") : 0);
            String img = str(style.getAsJsonArray("pics").get(0).getAsJsonObject(), "imageUrl");
            JsonArray list = new JsonArray();
            list.add(obj("imageUrl", img, "price", Ops.money(price), "mome", str(manner, "memo")));
            return ok(obj("fitmentInfo", list));
        });

        // ---- creating and changing orders ----
        ops.on("FsSetServiceOrderNew", q -> {
            JsonObject u = ops.user(q);
            String type = q.s("type").isEmpty() ? "1" : q.s("type");
            JsonObject o = newOrder(st, u, q, type);
            JsonObject service = serviceItem(st, q.s("categoryId"));
            JsonObject hw = st.find("houseworkCategories", "categoryId", q.s("categoryId"));
            JsonObject pack = st.find("cleaningPackages", "categoryId", q.s("categoryId"));
            need(service != null || hw != null || pack != null, "请先选择详细分类!");
            if (service != null) {
                Ops.put(o, "categoryName", str(service, "categoryName"), "priceMin", num(service, "minPrice"), "priceMax", num(service, "maxPrice"),
                        "priceUnit", str(service, "measureName"));
            } else {
                JsonObject c = hw != null ? hw : pack;
                o.addProperty("categoryName", str(c, "categoryName"));
                if (pack != null) o.addProperty("planSum", num(pack, "skillPrice"));
            }
            o.addProperty("isUrgentFlg", q.s("isUrgentFlg").isEmpty() ? "0" : q.s("isUrgentFlg"));
            o.addProperty("commonwealFlag", q.s("commonwealFlag").isEmpty() ? "0" : q.s("commonwealFlag"));
            JsonArray products = new JsonArray();
            double goods = 0;
            for (JsonElement e : q.list("productOrders")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject[] ps = ShopOps.spec(st, str(line, "productSpecificationId"));
                need(ps != null, "商品不存在");
                products.add(ShopOps.orderLine(ps, (int) num(line, "productSpecificationNumber"), num(line, "productPlansum"), "1"));
                goods += num(line, "productPlansum");
            }
            o.add("productOrders", products);
            o.addProperty("purchasingGoodsSum", "0");
            o.addProperty("goodsSum", goods);
            o.add("comInfo", comInfo(q, u));
            bill(o);
            st.orders.add(o);
            ops.message(str(u, "userId"), "订单已提交", "您的订单" + str(o, "orderNo") + "(" + str(o, "categoryName") + ")已提交，我们将尽快为您安排工人。");
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsSetWorkerOrderNew", q -> {
            JsonObject u = ops.user(q);
            JsonObject o = newOrder(st, u, q, "5");
            JsonObject style = st.find("fitmentCategories", "categoryId", q.s("styleId"));
            JsonObject manner = st.find("fitmentCategories", "categoryId", q.s("mannerId"));
            JsonObject area = st.find("fitmentCategories", "categoryId", q.s("areaId"));
            need(style != null, "请选择风格");
            need(manner != null, "请选择装修方式");
            need(area != null, "请选择面积");
            Ops.put(o, "categoryName", "装修订单", "styleName", str(style, "categoryName"), "mannerName", str(manner, "categoryName"),
                    "areaName", str(area, "categoryName"), "isNewFlag", q.s("newOrOld"), "plotFlag", "1".equals(q.s("plotFlag")),
                    "preorderTime", q.s("appointmentTime"), "contactName", q.s("userName"), "contactTel", q.s("userTel"),
                    "addressInfo", q.s("userAdressInfo"), "userAddressInfo", q.s("userAdressInfo"), "priceUnit", "元/平方米", "priceMin", q.d("cost"));
            o.add("fitmentOrderInfo", new JsonArray());
            o.add("comInfo", comInfo(q, u));
            st.orders.add(o);
            ops.message(str(u, "userId"), "装修订单已提交", "您的装修订单" + str(o, "orderNo") + "已提交，工长将与您联系上门量房。");
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsSetWorkerOrder", q -> {
            JsonObject u = ops.user(q);
            JsonObject o = newOrder(st, u, q, "2");
            o.addProperty("categoryName", "找工人");
            o.addProperty("orderNo", q.s("orderNO", "orderNo").isEmpty() ? str(o, "orderNo") : q.s("orderNO", "orderNo"));
            st.orders.add(o);
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsGetDepositOrderNo", q -> {
            ops.user(q);
            return ok(obj("orderNo", "D" + st.nextNo()));
        });
        ops.on("FsSetOrderWorker", q -> {
            JsonObject o = ownOrder(ops, q);
            JsonArray ids = q.comStrings("workerIds");
            if (ids.size() == 0 && !q.s("workerId").isEmpty()) ids.add(q.s("workerId"));
            JsonArray ws = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject w = worker(st, id.getAsString());
                need(w != null, "工人不存在");
                need(!busy(st, id.getAsString()), "该工人正在工作中");
                JsonObject v = workerView(st, w);
                v.addProperty("workerStatus", "9");
                ws.add(v);
            }
            o.add("workerInfo", ws);
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsUpdateUserStatus", q -> {
            JsonObject o = ownOrder(ops, q);
            o.addProperty("status", q.s("status"));
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsUpdateWorkerStatusNew", q -> {
            JsonObject o = ownOrder(ops, q);
            String status = q.s("status");
            for (JsonElement e : o.getAsJsonArray("workerInfo")) {
                JsonObject w = e.getAsJsonObject();
                if (q.s("workerId").isEmpty() || q.s("workerId").equals(str(w, "workerId")) || contains(q.comStrings("workerIds"), str(w, "workerId"))) {
                    // the asked worker (9) takes the order at once: there is no worker app here
                    w.addProperty("workerStatus", "9".equals(status) ? "0" : status);
                }
            }
            if ("9".equals(status) && "1".equals(str(o, "status"))) {
                Ops.put(o, "status", "2", "updateFlag", false, "orderReceivingTime", Store.now());
            }
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsUpdateWorkerBadgeStatus", q -> {
            JsonObject o = ownOrder(ops, q);
            for (JsonElement e : o.getAsJsonArray("workerInfo")) e.getAsJsonObject().addProperty("workerStatus", "3");
            return ok(obj("orderInfo", o));
        });
        ops.on("FsUpdateOrderInfo", q -> {
            JsonObject o = ownOrder(ops, q);
            need("1".equals(str(o, "status")), "对不起，您的订单已匹配工人，无法修改信息");
            Ops.put(o, "contactName", q.s("contactName"), "contactTel", q.s("contactTel"), "preorderTime", q.s("appointmentTime", "preorderTime"),
                    "memo", q.s("memo"), "userAddressStreet", q.s("userAddressStreet"), "addressInfo", q.s("addressInfo"),
                    "userAddressInfo", q.s("addressInfo"), "preciseLocalization", "1".equals(q.s("isPreciseLocalization")));
            return ok(obj("orderNo", str(o, "orderNo")));
        });

        // ---- listing orders ----
        ops.on("FsGetUserOrderByStatus", q -> {
            JsonObject u = ops.user(q);
            String want = q.s("status");
            JsonArray list = new JsonArray();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                String s = str(o, "status");
                boolean match = want.equals("3") ? (s.equals("3") || s.equals("4") || s.equals("5")) : want.equals(s);
                if (str(o, "userId").equals(str(u, "userId")) && match && isServiceKind(o)) list.add(view(o));
            }
            return ok(obj("orderList", list));
        });
        ops.on("FsGetUserOrdersByUser", q -> {
            JsonObject u = ops.user(q);
            JsonArray list = new JsonArray();
            for (JsonObject o : st.orders) {
                String s = str(o, "status");
                if (str(o, "userId").equals(str(u, "userId")) && (s.equals("1") || s.equals("2")) && isServiceKind(o)
                        && hasWorker(o, q.s("workerId"))) list.add(view(o));
            }
            return ok(obj("orderList", list));
        });
        ops.on("FsGetOrderInfo", q -> ok(obj("orderInfo", view(ownOrder(ops, q)))));
        ops.on("FsGetPayMessage", q -> {
            String no = "";
            for (JsonObject o : st.orders) {
                if (str(o, "userId").equals(q.userId()) && "1".equals(str(o, "billRaised")) && "2".equals(str(o, "status"))) no = str(o, "orderNo");
            }
            return ok(obj("orderNo", no));
        });
        ops.on("FsGetHusbandryUserOrderInfoByType", q -> {
            JsonObject u = ops.user(q);
            String want = q.s("status");
            JsonArray list = new JsonArray();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                if (!str(o, "userId").equals(str(u, "userId")) || !"4".equals(str(o, "type"))) continue;
                String s = str(o, "status");
                String tab = s.equals("1") ? "0" : s.equals("2") || s.equals("3") ? "1" : s.equals("4") ? "2" : "";
                if (!want.equals(tab)) continue;
                JsonObject w = firstWorker(o);
                list.add(obj("orderNo", str(o, "orderNo"), "workerName", w == null ? "" : str(w, "surname") + str(w, "givenname"),
                        "userTel", str(o, "contactTel"), "orderStatus", tab, "categoryName", str(o, "categoryName"),
                        "evaluatePoint", (int) num(o, "evaluatePoint")));
            }
            return ok(obj("userOrderInfo", list));
        });
        ops.on("FsGetHusbandryOrderInfo", q -> ok(obj("userOrderInfo", houseworkView(st, ownOrder(ops, q)))));

        // ---- bills, payment, evaluation ----
        ops.on("FsSetServicePlanSum", q -> {
            JsonObject o = st.order(q.s("orderNo", "orderNO"));
            need(o != null, "订单不存在");
            need(!paid(o), "订单已支付");
            double plan = q.d("planSum");
            need(plan > 0, "服务价格应大于0");
            Ops.put(o, "planSum", plan, "purchasingGoodsSum", q.s("purchasingGoodsSum"), "urgentSum", q.d("urgentSum"), "freight", q.s("freight"),
                    "modifyReason", q.s("modifyReason"));
            if (!q.s("workerId").isEmpty() && firstWorker(o) == null) {
                JsonObject w = worker(st, q.s("workerId"));
                need(w != null, "工人不存在");
                JsonArray ws = new JsonArray();
                JsonObject v = workerView(st, w);
                v.addProperty("workerStatus", "3");
                ws.add(v);
                o.add("workerInfo", ws);
            }
            if ("1".equals(str(o, "status"))) o.addProperty("status", "2");
            o.addProperty("billRaised", "1");
            bill(o);
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsUpdateOrderCouponId", q -> {
            JsonObject o = ownOrder(ops, q);
            JsonObject u = st.users.get(str(o, "userId"));
            String no = q.s("couponsNo");
            double amount = 0;
            if (!no.isEmpty()) {
                JsonObject c = Store.find(u.getAsJsonArray("coupons"), "couponsNo", no);
                need(c != null && !"1".equals(str(c, "used")), "优惠券不可用");
                amount = num(c, "amount");
            }
            o.addProperty("couponsNo", no);
            o.addProperty("preferential", amount);
            bill(o);
            return ok(obj("orderInfo", view(o)));
        });
        ops.on("FsPayOrder", q -> {
            JsonObject o = ownOrder(ops, q);
            need(!paid(o), "订单已支付");
            o.addProperty("status", "3");
            o.addProperty("payType", q.s("payType"));
            if (!q.s("modifyReason").isEmpty()) o.addProperty("modifyReason", q.s("modifyReason"));
            Ops.put(o, "actualPay", q.s("paySum").isEmpty() ? num(o, "noPay") : q.d("paySum"), "noPay", 0,
                    "paymentDate", Store.now(), "completionTime", Store.now(), "billRaised", "0");
            JsonObject u = st.users.get(str(o, "userId"));
            JsonObject c = Store.find(u.getAsJsonArray("coupons"), "couponsNo", str(o, "couponsNo"));
            if (c != null) c.addProperty("used", "1");
            u.addProperty("credits", num(u, "credits") + Math.floor(num(o, "actualPay")));
            ops.message(str(u, "userId"), "支付成功", "订单" + str(o, "orderNo") + "已支付" + Ops.money(num(o, "actualPay")) + "元。");
            return ok(obj("orderInfo", view(o)));
        });
        ops.on("FsUpdFitmentWorkerOrderStatus", q -> {
            JsonObject o = ownOrder(ops, q);
            double price = q.d("price");
            JsonArray parts = o.getAsJsonArray("fitmentOrderInfo");
            parts.add(obj("orderNo", str(o, "orderNo"), "paymentDate", Store.now(), "reason", "第" + (parts.size() + 1) + "期款", "price", price));
            o.addProperty("actualPay", num(o, "actualPay") + price);
            o.addProperty("noPay", Math.max(0, num(o, "noPay") - price));
            if (num(o, "noPay") <= 0) {
                Ops.put(o, "status", "3", "billRaised", "0", "completionTime", Store.now());
            }
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsEvaluateOrder", q -> {
            JsonObject o = ownOrder(ops, q);
            need(paid(o), "订单尚未支付");
            need(!"4".equals(str(o, "status")), "订单已评价");
            Ops.put(o, "evaluatePoint", q.i("point", q.i("evaluatePoint", 10)),
                    "evaluateMemo", q.s("memo").isEmpty() ? "用户未做评价，系统默认好评" : q.s("memo"), "status", "4");
            return ok(obj("userOrderInfo", houseworkView(st, o), "orderInfo", view(o)));
        });
        ops.on("FsBingPreferentialId", q -> {
            JsonObject d = st.find("superDiscounts", "productSpecificationId", ShopOps.catalogId(q.s("productSpecificationId")));
            JsonObject o = st.order(q.s("orderNo"));
            if (d != null && o != null) {
                o.addProperty("preferentialSum", num(d, "price"));
                bill(o);
            }
            return ok(obj("price", d == null ? "0" : str(d, "price")));
        });
        ops.on("FsGetAliPayKey", q -> {
            JsonObject key = st.obj("alipay").deepCopy();
            String no = q.s("orderNO", "orderNo", "orderId");
            JsonObject o = st.order(no);
            Ops.put(key, "orderNO", no, "price", o != null ? num(o, "noPay") : q.d("paidDeposit"),
                    "subject", o != null ? str(o, "categoryName") : "示例服务", "body", "订单" + no);
            return ok(obj("aliPayKey", key));
        });
        ops.on("FsGetWeixinOrderId", q -> ok(obj("appid", str(st.obj("wechat"), "appid"), "weixinOrderId", "wx" + st.nextNo(),
                "noncestr", Long.toHexString(System.nanoTime()), "orderId", q.s("orderId", "orderNo"))));

        // ---- VIP recharge ----
        ops.on("FsCreateRechargeOrder", q -> {
            JsonObject u = ops.user(q);
            String no = "R" + st.nextNo();
            double amount = q.d("payAmount");
            need(amount > 0, "充值金额错误");
            u.add("recharge", obj("orderNO", no, "price", amount, "paid", "0", "rechargeType", q.s("rechargeType")));
            return ok(obj("userPayOrder", obj("orderNO", no, "price", amount, "body", "VIP充值", "subject", "VIP充值")));
        });
        ops.on("FsUpdateRechargeOrder", q -> {
            JsonObject r = recharge(ops, q);
            r.addProperty("paid", "1");
            return ok();
        });
        ops.on("FsUpdateVipFlag", q -> {
            JsonObject u = ops.user(q);
            JsonObject r = recharge(ops, q);
            need("1".equals(str(r, "paid")), "充值订单尚未支付");
            u.addProperty("isVip", "0");
            return ok(obj("isVipFlag", "0"));
        });
    }

    // ---- helpers ----

    private static JsonObject recharge(Ops ops, Ops.Req q) {
        JsonObject u = ops.user(q);
        JsonObject r = u.getAsJsonObject("recharge");
        need(r != null && str(r, "orderNO").equals(q.s("orderId", "orderNO", "orderNo")), "充值订单不存在");
        return r;
    }

    static JsonObject newOrder(Store st, JsonObject u, Ops.Req q, String type) {
        return obj("orderNo", st.nextNo(), "type", type, "status", "1", "userId", str(u, "userId"), "addressId", q.s("addressId"),
                "categoryId", q.s("categoryId"), "memo", q.s("memo"), "contactName", q.s("contactName"), "contactTel", q.s("contactTel"),
                "userAddressStreet", q.s("userAddressStreet"), "addressInfo", q.s("addressInfo"), "userAddressInfo", q.s("addressInfo"),
                "preorderTime", q.s("preorderTime"), "orderTime", Store.now(), "planSum", 0, "urgentSum", 0, "preferential", 0,
                "preferentialSum", 0, "favSum", 0, "isUsePreferential", "0", "isUseFav", "0", "noPay", 0, "actualPay", 0, "updateFlag", true,
                "preciseLocalization", "1".equals(q.s("isPreciseLocalization")), "plotFlag", false, "terminalType", q.s("terminalType"),
                "workerInfo", new JsonArray(), "productOrders", new JsonArray(), "comInfo", new JsonArray(), "billRaised", "0",
                "commonwealFlag", "0");
    }

    /** The order named by the request, which must belong to the caller. */
    static JsonObject ownOrder(Ops ops, Ops.Req q) {
        JsonObject o = ops.st.order(q.s("orderNo", "orderNO", "orderId"));
        need(o != null, "订单不存在");
        need(str(o, "userId").equals(q.userId()) || q.userId().isEmpty(), "订单不存在");
        return o;
    }

    /** The bill: service price + urgent fee + offline goods + goods + freight (+30% commonweal) - discounts. */
    static void bill(JsonObject o) {
        double plan = num(o, "planSum");
        double common = "1".equals(str(o, "commonwealFlag")) ? Math.round(plan * 0.3 * 100) / 100.0 : 0;
        o.addProperty("commonwealMoney", Ops.money(common));
        double total = plan + num(o, "urgentSum") + num(o, "purchasingGoodsSum") + num(o, "goodsSum") + num(o, "freight") + common
                - num(o, "preferential") - num(o, "preferentialSum") - num(o, "favSum");
        o.addProperty("noPay", Math.max(0, Math.round(total * 100) / 100.0));
    }

    static boolean paid(JsonObject o) {
        String s = str(o, "status");
        return s.equals("3") || s.equals("4");
    }

    static boolean isServiceKind(JsonObject o) {
        String t = str(o, "type");
        return t.equals("1") || t.equals("2") || t.equals("5");
    }

    /** The order as the app reads it (OrderInfoBean): the stored record with its derived fields. */
    static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        Ops.put(v, "orderStatus", str(o, "status"), "updateFlag", "1".equals(str(o, "status")), "paid", paid(o) ? "已支付" : "未支付");
        return v;
    }

    static JsonObject houseworkView(Store st, JsonObject o) {
        JsonObject w = firstWorker(o);
        JsonObject full = w == null ? null : worker(st, str(w, "workerId"));
        JsonObject u = st.users.get(str(o, "userId"));
        return obj("orderNo", str(o, "orderNo"), "categoryName", str(o, "categoryName"), "planSum", Ops.money(num(o, "planSum")),
                "preorderTime", str(o, "preorderTime"), "jiazhengMemo", str(o, "memo"), "memo", str(o, "evaluateMemo"),
                "evaluatePoint", num(o, "evaluatePoint"), "isUseFav", num(o, "preferential") > 0 ? "1" : "0", "favSum", num(o, "preferential"),
                "workerId", str(w, "workerId"), "workerName", w == null ? "" : str(w, "surname") + str(w, "givenname"),
                "workerTel", str(full, "userTel"), "imageUrl", str(full, "userHdpic"), "addressInfo", str(full, "addressInfo"),
                "workerYears", str(full, "workerYears"), "userTel", str(o, "contactTel"), "userName", str(o, "contactName"),
                "userId", str(u, "userId"), "userAddressInfo", str(o, "addressInfo"));
    }

    /** The customer's photos (comType 1) and voice note (comType 2) of an order. */
    static JsonArray comInfo(Ops.Req q, JsonObject u) {
        JsonArray com = new JsonArray();
        for (JsonElement p : q.comStrings("picUrls")) com.add(obj("comType", 1, "userType", 0, "fileUrl", p.getAsString(), "userId", str(u, "userId")));
        for (JsonElement p : q.comStrings("videoUrls")) com.add(obj("comType", 2, "userType", 0, "fileUrl", p.getAsString(), "userId", str(u, "userId")));
        return com;
    }

    static JsonObject firstWorker(JsonObject o) {
        JsonArray ws = o.getAsJsonArray("workerInfo");
        return ws == null || ws.size() == 0 ? null : ws.get(0).getAsJsonObject();
    }

    static boolean hasWorker(JsonObject o, String workerId) {
        JsonArray ws = o.getAsJsonArray("workerInfo");
        return ws != null && Store.find(ws, "workerId", workerId) != null;
    }

    static JsonObject worker(Store st, String id) {
        return st.find("workers", "workerId", id);
    }

    /** Busy: on an order that a worker took and that is not paid yet. */
    static boolean busy(Store st, String workerId) {
        for (JsonObject o : st.orders) if ("2".equals(str(o, "status")) && hasWorker(o, workerId)) return true;
        return false;
    }

    /** Average of the worker's rated orders (points out of 10), or the seed's rating when none. */
    static double rating(Store st, JsonObject w) {
        double sum = 0;
        int n = 0;
        for (JsonObject o : st.orders) {
            if (hasWorker(o, str(w, "workerId")) && "4".equals(str(o, "status"))) {
                sum += num(o, "evaluatePoint");
                n++;
            }
        }
        return n == 0 ? num(w, "evaluatePoint") : Math.round(sum / n * 10) / 10.0;
    }

    static JsonObject workerView(Store st, JsonObject w) {
        JsonObject v = Ops.pick(w, "workerId", "surname", "givenname", "nickname", "userHdpic", "userSign", "userTel", "addressInfo",
                "workerYears", "servicePrice", "measureName");
        boolean busy = busy(st, str(w, "workerId"));
        Ops.put(v, "evaluatePoint", rating(st, w), "isBusyFlag", busy, "userType", "1", "workerStatus", busy ? "0" : "");
        JsonArray skills = new JsonArray();
        for (JsonElement id : w.getAsJsonArray("skills")) {
            JsonObject c = st.find("serviceCategories", "categoryId", id.getAsString());
            if (c != null) {
                skills.add(obj("categoryId", str(c, "categoryId"), "categoryName", str(c, "categoryName"), "shortName", str(c, "categoryName"),
                        "categoryImgurl", str(c, "categoryImgurl"), "skillYears", str(w, "workerYears"), "skillLevel", "1"));
            }
        }
        v.add("skills", skills);
        return v;
    }

    /** A service item (third level) of the catalogue. */
    static JsonObject serviceItem(Store st, String id) {
        for (JsonElement top : st.arr("serviceCategories")) {
            for (JsonElement sub : top.getAsJsonObject().getAsJsonArray("sub")) {
                JsonObject s = Store.find(sub.getAsJsonObject().getAsJsonArray("services"), "categoryId", id);
                if (s != null) return s;
            }
        }
        return null;
    }

    /** The top category holding the given top, sub or item id. */
    static JsonObject topCategory(Store st, String id) {
        for (JsonElement top : st.arr("serviceCategories")) {
            JsonObject t = top.getAsJsonObject();
            if (str(t, "categoryId").equals(id)) return t;
            for (JsonElement sub : t.getAsJsonArray("sub")) {
                if (str(sub.getAsJsonObject(), "categoryId").equals(id)
                        || Store.find(sub.getAsJsonObject().getAsJsonArray("services"), "categoryId", id) != null) return t;
            }
        }
        return null;
    }

    static boolean contains(JsonArray a, String v) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** Metres between a point and a record's lat/lon (0 when the point is unknown). */
    static long distance(double lat, double lon, JsonObject o) {
        if (lat == 0 && lon == 0) return 0;
        double la = Math.toRadians(num(o, "lat")), lb = Math.toRadians(lat);
        double d = Math.sin((lb - la) / 2), e = Math.sin(Math.toRadians(lon - num(o, "lon")) / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(d * d + Math.cos(la) * Math.cos(lb) * e * e)));
    }
}
