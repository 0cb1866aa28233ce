/*
 * The backend stand-in's shop, cart, goods-order, second-hand and seller operations (see
 * BackendServer). Catalogue ids: products 1xxxxxx (shop) and 5xxxxxx (second-hand), their
 * specifications 2xxxxxx / 8xxxxxx; the app sends a specification in an order with its first digit
 * raised (3xxxxxx / 9xxxxxx), and catalogId() turns it back. Sellers are users with a sellerName.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static server.Ops.need;
import static server.Ops.obj;
import static server.Ops.ok;
import static server.Store.num;
import static server.Store.str;

final class ShopOps {
    private ShopOps() {
    }

    static void register(Ops ops) {
        Store st = ops.st;

        // ---- shop catalogue ----
        ops.on("FsGetProCCategory", q -> {
            if ("1".equals(q.s("type"))) {
                JsonObject f = st.find("usedCategories", "proCategoryId", q.s("proFCategoryId"));
                need(f != null, "分类不存在");
                return ok(obj("proCategoryInfo", f.getAsJsonArray("sub")));
            }
            return ok(obj("proCategoryInfo", st.arr("shopCategories")));
        });
        ops.on("FsGetProFCategory", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement f : st.arr("usedCategories")) list.add(Ops.pick(f.getAsJsonObject(), "proCategoryId", "proCategoryName", "productCategoryImgurl"));
            return ok(obj("proCategoryInfo", list));
        });
        ops.on("FsGetProCCategoryProList", q -> {
            if (!q.s("sellerCatId").isEmpty()) {
                JsonArray list = new JsonArray();
                for (JsonElement p : st.arr("sellerProducts")) {
                    JsonObject o = p.getAsJsonObject();
                    if (str(o, "sellerId").equals(q.userId()) && str(o, "sellerCatId").equals(q.s("sellerCatId"))) list.add(o);
                }
                return ok(obj("productInfoDTO", list));
            }
            String cat = q.s("categoryId", "proCCategoryId");
            return ok(obj("productInfoDTO", listing(st, p -> str(p, "categoryId").equals(cat) && !"1".equals(str(p, "removed")))));
        });
        ops.on("FsGetRecommendProList", q -> {
            String type = q.s("type");
            return ok(obj("productInfoDTO", listing(st, p -> "1".equals(type) ? "used".equals(str(p, "kind")) && "1".equals(str(p, "hot"))
                    : "2".equals(type) ? "2".equals(str(p, "productType")) : "shop".equals(str(p, "kind")) && "1".equals(str(p, "hot")))));
        });
        ops.on("FsGetFavorableProList", q -> {
            String kind = "1".equals(q.s("type")) ? "used" : "shop";
            return ok(obj("productInfoDTO", listing(st, p -> kind.equals(str(p, "kind")) && !"2".equals(str(p, "productType"))
                    && num(p.getAsJsonArray("specs").get(0).getAsJsonObject(), "specificationFavorablesum") > 0)));
        });
        ops.on("FsGetOldProductList", q -> {
            String type = q.s("type");
            String cat = q.s("proCCategoryId");
            String parent = usedParent(st, cat);
            return ok(obj("productInfo", listing(st, p -> "3".equals(type) ? "user".equals(str(p, "kind"))
                    : ("used".equals(str(p, "kind")) || "user".equals(str(p, "kind")))
                    && (str(p, "categoryId").equals(cat) || str(p, "categoryId").equals(parent)))));
        });
        ops.on("FsGetProductInfo", q -> {
            JsonObject p = product(st, q.s("productId"));
            need(p != null, "商品不存在");
            JsonObject v = Ops.pick(p, "productId", "productName", "productImage", "productIntro", "userTel", "productType", "producterMemo", "producterMemourl");
            v.add("producterSpecificationInfoList", p.getAsJsonArray("specs").deepCopy());
            return ok(obj("productInfo", v));
        });
        ops.on("FsGetProductSpecificationInfo", q -> {
            JsonObject[] ps = spec(st, q.s("productId", "productSpecificationId", "productPatternId"));
            need(ps != null, "商品不存在");
            return ok(obj("producterSpecificationInfoDTO", ps[1], "productNumber", (int) num(ps[1], "productNumber")));
        });
        ops.on("FsGetProductRelated", q -> {
            if ("0".equals(q.s("type"))) return ok(obj("categoryInfoDTO", st.arr("units")));
            JsonArray list = new JsonArray();
            for (JsonElement f : st.arr("shopCategories")) {
                JsonArray sub = new JsonArray();
                for (JsonElement c : f.getAsJsonObject().getAsJsonArray("categoryInfo")) sub.add(c);
                list.add(obj("categoryName", str(f.getAsJsonObject(), "proCategoryName"), "categoryId", str(f.getAsJsonObject(), "proCategoryId"),
                        "proCategoryInfoDTO", sub));
            }
            return ok(obj("categoryInfoDTO", list));
        });

        // ---- cart ----
        ops.on("FsAddShoppingCar", q -> {
            JsonObject u = ops.user(q);
            JsonObject[] ps = spec(st, q.s("productPatternId", "productSpecificationId", "productId"));
            need(ps != null, "商品不存在");
            int n = q.i("productNumber", 0);
            need(n > 0, "请选择购买商品数量");
            JsonObject line = null;
            for (JsonObject c : st.carts) if (str(c, "userId").equals(str(u, "userId")) && str(c, "productId").equals(str(ps[1], "productSpecificationId"))) line = c;
            if (line == null) {
                line = obj("id", st.nextInt(), "userId", str(u, "userId"), "productId", str(ps[1], "productSpecificationId"),
                        "productName", str(ps[0], "productName") + " " + str(ps[1], "specificationName"), "productNumber", "0",
                        "productPlansum", 0, "productImgUrl", str(ps[1], "specificationImgurl"), "createTs", Store.now(), "delFlg", 0);
                st.carts.add(line);
            }
            int total = (int) num(line, "productNumber") + n;
            need(total <= num(ps[1], "productNumber"), "抱歉，库存数量不足");
            line.addProperty("productNumber", String.valueOf(total));
            line.addProperty("productPlansum", Math.round(total * unitPrice(ps[1]) * 100) / 100.0);
            return ok();
        });
        ops.on("FsGetShoppingCarList", q -> {
            JsonObject u = ops.user(q);
            JsonArray list = new JsonArray();
            for (JsonObject c : st.carts) if (str(c, "userId").equals(str(u, "userId"))) list.add(c);
            return ok(obj("orderProInfoList", list));
        });
        ops.on("FsDelShoppingCar", q -> {
            JsonObject u = ops.user(q);
            String id = catalogId(q.s("productId"));
            need(st.carts.removeIf(c -> str(c, "userId").equals(str(u, "userId")) && str(c, "productId").equals(id)), "购物车中没有该商品");
            return ok();
        });

        // ---- goods orders and second-hand orders ----
        ops.on("FsSetSellProductOrder", q -> {
            JsonObject u = ops.user(q);
            JsonObject o = OrderOps.newOrder(st, u, q, "6");
            o.addProperty("producIsNewFlag", q.s("isNewFlag"));
            if ("1".equals(q.s("type"))) {
                // a user puts an item up for sale: a listing in the market and the seller's order
                need(!q.s("productName").isEmpty(), "请填写产品名");
                double price = q.d("productPrice");
                need(price > 0, "请填写价格");
                String pid = "5" + st.nextInt() + "0";
                JsonObject spec = obj("productSpecificationId", "8" + pid.substring(1), "specificationName", q.s("specificationName"),
                        "measurement", "元", "specificationImgurl", q.s("productImageUrl"), "specificationMemo", q.s("specificationMemo"),
                        "specificationShortName", q.s("specificationName"), "productNumber", q.s("productNumber"),
                        "specificationFavorablesum", "0.00", "specificationPlansum", Ops.money(price), "unitId", q.s("measurement"));
                JsonArray specs = new JsonArray();
                specs.add(spec);
                st.seed.getAsJsonArray("products").add(obj("productId", pid, "kind", "user", "categoryId", q.s("productCategoryId"),
                        "productName", q.s("productName"), "productImage", q.s("productImageUrl"), "productIntro", q.s("specificationMemo"),
                        "productType", "1", "userTel", q.s("contactTel"), "sellerId", str(u, "userId"), "orderNo", str(o, "orderNo"), "specs", specs));
                Ops.put(o, "role", "1", "categoryName", "二手商品出售", "planSum", price);
                JsonArray lines = new JsonArray();
                lines.add(orderLine(new JsonObject[]{product(st, pid), spec}, (int) num(spec, "productNumber"), price, "1"));
                o.add("productOrders", lines);
                o.add("comInfo", OrderOps.comInfo(q, u));
            } else {
                JsonArray lines = new JsonArray();
                double sum = 0;
                int credits = 0;
                for (JsonElement e : q.list("productOrders")) {
                    JsonObject l = e.getAsJsonObject();
                    // buy-now sends the product's id: it stands for the product's first specification
                    JsonObject p = product(st, str(l, "productSpecificationId"));
                    JsonObject[] ps = spec(st, p != null ? str(p.getAsJsonArray("specs").get(0).getAsJsonObject(), "productSpecificationId")
                            : str(l, "productSpecificationId"));
                    need(ps != null, "商品不存在");
                    int n = (int) num(l, "productSpecificationNumber");
                    need(n > 0 && n <= num(ps[1], "productNumber"), "抱歉，" + str(ps[0], "productName") + "库存数量不足");
                    JsonObject line = orderLine(ps, n, num(l, "productPlansum"), str(ps[0], "productType"));
                    Ops.put(line, "isMail", q.s("isMail"), "productCredits", str(l, "productCredits"));
                    lines.add(line);
                    sum += num(l, "productPlansum");
                    credits += (int) num(l, "productCredits");
                }
                need(lines.size() > 0, "请选择商品");
                need(credits <= num(u, "credits"), "积分不足");
                for (JsonElement e : lines) stock(st, e.getAsJsonObject(), -1);
                u.addProperty("credits", num(u, "credits") - credits);
                Ops.put(o, "role", "0", "categoryName", "购物订单", "goodsSum", sum, "credits", credits);
                o.add("productOrders", lines);
                o.addProperty("freight", "1".equals(q.s("isMail")) ? str(st.obj("rules"), "freight") : "0");
            }
            OrderOps.bill(o);
            st.orders.add(o);
            return ok(obj("orderNo", str(o, "orderNo")));
        });
        ops.on("FsGetSecHandOrderList", q -> {
            JsonObject u = ops.user(q);
            JsonArray list = new JsonArray();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JsonObject o = st.orders.get(i);
                if ("6".equals(str(o, "type")) && str(o, "userId").equals(str(u, "userId")) && str(o, "status").equals(q.s("status"))) list.add(usedView(o));
            }
            return ok(obj("userOrderList", list));
        });
        ops.on("FsGetSecHandOrderInfo", q -> {
            JsonObject o = st.order(q.s("orderNo"));
            need(o != null && "6".equals(str(o, "type")), "订单不存在");
            return ok(obj("userOrderInfo", usedView(o)));
        });
        ops.on("FsUpdateSecHandTranOrderStatus", q -> {
            JsonObject o = OrderOps.ownOrder(ops, q);
            need("1".equals(str(o, "status")), "订单已处理");
            Ops.put(o, "status", "3", "payType", q.s("payType"), "completionTime", Store.now(), "actualPay", num(o, "noPay"));
            if ("1".equals(str(o, "role"))) {
                JsonObject p = st.find("products", "orderNo", str(o, "orderNo"));
                if (p != null) p.addProperty("removed", "1");
            }
            return ok();
        });
        ops.on("FsDelSreHandOrder", q -> {
            JsonObject o = OrderOps.ownOrder(ops, q);
            need("1".equals(str(o, "status")), "订单已处理");
            o.addProperty("status", "0");
            o.addProperty("refusalCause", q.s("revocationCause"));
            if ("1".equals(str(o, "role"))) {
                JsonObject p = st.find("products", "orderNo", str(o, "orderNo"));
                if (p != null) p.addProperty("removed", "1");
            } else {
                for (JsonElement e : o.getAsJsonArray("productOrders")) stock(st, e.getAsJsonObject(), 1);
                JsonObject u = st.users.get(str(o, "userId"));
                u.addProperty("credits", num(u, "credits") + num(o, "credits"));
            }
            return ok();
        });
        ops.on("FsUpdSellProOrderPrice", q -> {
            JsonObject o = OrderOps.ownOrder(ops, q);
            double price = q.d("price");
            need(price > 0, "请输入大于0的价格");
            need("1".equals(str(o, "status")) && "1".equals(str(o, "role")), "订单已处理");
            o.addProperty("planSum", price);
            o.getAsJsonArray("productOrders").get(0).getAsJsonObject().addProperty("productPlansum", Ops.money(price));
            JsonObject p = st.find("products", "orderNo", str(o, "orderNo"));
            if (p != null) p.getAsJsonArray("specs").get(0).getAsJsonObject().addProperty("specificationPlansum", Ops.money(price));
            OrderOps.bill(o);
            return ok();
        });
        ops.on("FsReFund", q -> {
            JsonObject o = OrderOps.ownOrder(ops, q);
            need(!OrderOps.paid(o), "订单已支付，无法退货");
            String id = catalogId(q.s("productSpecificationId"));
            JsonArray lines = o.getAsJsonArray("productOrders");
            JsonObject line = null;
            for (JsonElement e : lines) if (catalogId(str(e.getAsJsonObject(), "productSpecificationId")).equals(id)) line = e.getAsJsonObject();
            need(line != null, "订单中没有该商品");
            lines.remove(line);
            stock(st, line, 1);
            o.addProperty("goodsSum", num(o, "goodsSum") - num(line, "productPlansum"));
            OrderOps.bill(o);
            return ok(obj("orderInfo", OrderOps.view(o)));
        });
        ops.on("FsUpdateProductPlanSum", q -> {
            JsonObject o = st.order(q.s("orderNo"));
            need(o != null, "订单不存在");
            need(!OrderOps.paid(o), "订单已支付");
            String id = catalogId(q.s("productPatternId", "productSpecificationId"));
            double price = q.d("productPlanSum", "productPlansum");
            need(price >= 0, "请正确填写价格");
            double goods = 0;
            for (JsonElement e : o.getAsJsonArray("productOrders")) {
                JsonObject l = e.getAsJsonObject();
                if (catalogId(str(l, "productSpecificationId")).equals(id)) l.addProperty("productPlansum", Ops.money(price));
                goods += num(l, "productPlansum");
            }
            o.addProperty("goodsSum", goods);
            OrderOps.bill(o);
            return ok();
        });

        // ---- sellers ----
        ops.on("FsGetPreSelCategory", q -> ok(obj("proCategoryInfo", st.arr("sellerCategories"))));
        ops.on("FsGetSubSelCategory", q -> {
            JsonObject pre = st.find("sellerCategories", "proCategoryId", q.s("proCaregory", "categoryId"));
            need(pre != null, "请先选择类型");
            JsonArray list = new JsonArray();
            for (JsonElement c : pre.getAsJsonArray("categoryInfo")) {
                list.add(obj("proCategoryId", str(c.getAsJsonObject(), "categoryId"), "proCategoryName", str(c.getAsJsonObject(), "categoryName")));
            }
            return ok(obj("proCategoryInfo", list));
        });
        ops.on("FsGetSellerList", q -> ok(obj("sellerInfo", sellers(ops, q, s -> {
            if ("1".equals(q.s("type")) && !"true".equals(str(s, "isFavorableFlag"))) return false;
            String c = q.s("categoryId");
            return c.isEmpty() || c.equals(str(s, "categoryId")) || c.equals(str(s, "preCategoryId"));
        }))));
        ops.on("FsGetSecHandImageInfo", q -> ok(obj("sellerInfo", sellers(ops, q, s -> s.getAsJsonArray("picUrls").size() > 0))));
        ops.on("FsSellerSearch", q -> {
            String key = q.s("memo", "name");
            need(!key.isEmpty(), "请输入内容进行查询");
            return ok(obj("sellerInfo", sellers(ops, q, s -> (str(s, "sellerName") + str(s, "sign") + str(s, "categoryName")).contains(key))));
        });
        ops.on("FsGetSellerComment", q -> {
            JsonObject s = seller(st, q.s("sellerId"));
            s.addProperty("visitTime", (int) num(s, "visitTime") + 1);
            int pays = 0;
            for (JsonObject r : st.payRecords) if (str(r, "sellerId").equals(str(s, "userId")) && "1".equals(str(r, "affirmed"))) pays++;
            JsonArray list = new JsonArray();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                JsonObject c = st.comments.get(i);
                if (str(c, "sellerId").equals(str(s, "userId"))) list.add(Ops.pick(c, "userId", "memo", "evaluatePoint", "userName"));
            }
            return ok(obj("payTime", String.valueOf(pays + (int) num(s, "payTime")), "visitTime", str(s, "visitTime"), "sellerEvaluate", list));
        });
        ops.on("FsEvaluateSeller", q -> {
            JsonObject u = ops.user(q);
            JsonObject s = seller(st, q.s("sellerId"));
            need(!str(s, "userId").equals(str(u, "userId")), "不能评价自己的店铺");
            st.comments.add(obj("sellerId", str(s, "userId"), "userId", str(u, "userId"), "userName", AccountOps.mask(str(u, "userTel")),
                    "memo", q.s("memo"), "evaluatePoint", q.d("evaluatePoint")));
            return ok();
        });
        ops.on("FsGetSellerCouponInfo", q -> {
            JsonObject c = st.find("sellerCoupons", "couponId", q.s("couponId"));
            need(c != null, "优惠券不存在");
            return ok(obj("sellerCouponInfo", c));
        });
        ops.on("FsUserGetSellerCoupon", q -> {
            JsonObject u = ops.user(q);
            JsonObject c = st.find("sellerCoupons", "couponId", q.s("couponId"));
            need(c != null, "优惠券不存在");
            need(num(c, "count") > 0, "优惠券已领完");
            need(str(c, "couponEndTime").compareTo(Store.now()) >= 0, "优惠券已过期");
            for (JsonObject h : st.userSellerCoupons) {
                need(!(str(h, "userId").equals(str(u, "userId")) && str(h, "couponId").equals(str(c, "couponId"))), "您已领取过该优惠券");
            }
            c.addProperty("count", (int) num(c, "count") - 1);
            JsonObject s = seller(st, str(c, "sellerId"));
            st.userSellerCoupons.add(obj("userId", str(u, "userId"), "couponNo", "SC" + st.nextNo(), "couponId", str(c, "couponId"),
                    "sellerId", str(c, "sellerId"), "sellerName", str(s, "sellerName"), "couponAmount", str(c, "couponAmount"),
                    "couponWay", str(c, "couponWay"), "couponStartTime", str(c, "couponStartTime"), "couponEndTime", str(c, "couponEndTime"),
                    "due", "0", "used", "0"));
            return ok();
        });
        ops.on("FsGetUserGetSellerCouponList", q -> {
            JsonObject u = ops.user(q);
            JsonArray list = new JsonArray();
            for (JsonObject h : st.userSellerCoupons) {
                if (str(h, "userId").equals(str(u, "userId")) && !"1".equals(str(h, "used"))
                        && (q.s("sellerId").isEmpty() || q.s("sellerId").equals(str(h, "sellerId")))) list.add(h);
            }
            return ok(obj("sellerCouponList", list));
        });
        ops.on("FsGetSellerFav", q -> ok(obj("sellerFavList", ops.user(q).getAsJsonArray("sellerFav"))));
        ops.on("FsSellerHomeMadeCoupon", q -> {
            JsonObject s = seller(st, q.s("sellerId", "userId"));
            need(q.d("couponAmount") > 0, "请填写金额");
            need(q.s("couponEndTime").compareTo(q.s("couponStartTime")) > 0, "结束时间应晚于开始时间");
            String id = String.valueOf(st.nextInt());
            st.seed.getAsJsonArray("sellerCoupons").add(obj("couponId", id, "sellerId", str(s, "userId"), "couponName", str(s, "sellerName") + "优惠券",
                    "couponWay", q.s("couponWay"), "couponAmount", q.s("couponAmount"), "couponStartTime", q.s("couponStartTime"),
                    "couponEndTime", q.s("couponEndTime"), "count", 100));
            s.addProperty("couponId", id);
            s.addProperty("isHaveCoupon", "1");
            return ok();
        });
        ops.on("FsCreateSellerPayOrder", q -> {
            JsonObject u = ops.user(q);
            JsonObject s = seller(st, q.s("sellerId"));
            double all = q.d("priceAllSum", "priceAll");
            need(all > 0, "请填写正确价格");
            String no = "S" + st.nextNo();
            st.payRecords.add(obj("id", st.nextInt(), "payNo", no, "orderNo", no, "refNo", q.s("payNo"), "userId", str(u, "userId"),
                    "sellerId", str(s, "userId"), "priceAll", q.d("priceAll"), "priceAllSum", all, "priceReal", q.d("priceReal"),
                    "priceType", q.d("priceType"), "priceStatus", q.d("priceStatus"), "isUseBill", "true".equals(q.s("isUseBill")) ? 1 : 0,
                    "favSellerId", q.s("favSellerId"), "priceUse", q.s("priceUse"), "couponId", q.s("couponId"), "createTs", Store.now(),
                    "createUsr", str(u, "userId"), "modifyTs", Store.now(), "modifyUsr", str(u, "userId"), "delFlg", 0, "affirmed", "0"));
            return ok(obj("orderNo", no));
        });
        ops.on("FsAffirmSellerPayOrder", q -> {
            JsonObject r = Store.find(st.payRecords, "orderNo", q.s("orderId", "orderNo"));
            need(r != null, "订单不存在");
            need(!"1".equals(str(r, "affirmed")), "订单已确认");
            r.addProperty("affirmed", "1");
            JsonObject u = st.users.get(str(r, "userId"));
            if (num(r, "isUseBill") == 1) {
                JsonArray favs = u.getAsJsonArray("sellerFav");
                JsonObject f = Store.find(favs, "sellerId", str(r, "favSellerId"));
                if (f != null) favs.remove(f);
            }
            for (JsonObject h : st.userSellerCoupons) {
                if (str(h, "userId").equals(str(u, "userId")) && str(h, "couponId").equals(str(r, "couponId"))) h.addProperty("used", "1");
            }
            ops.message(str(r, "sellerId"), "收款通知", "用户" + AccountOps.mask(str(u, "userTel")) + "向您支付了" + Ops.money(num(r, "priceReal")) + "元。");
            return ok(obj("orderNo", str(r, "orderNo")));
        });
        ops.on("FsGetUserPayList", q -> {
            String seller = q.s("sellerId");
            String user = q.userId();
            JsonArray list = new JsonArray();
            for (int i = st.payRecords.size() - 1; i >= 0; i--) {
                JsonObject r = st.payRecords.get(i);
                if (!"1".equals(str(r, "affirmed"))) continue;
                if (seller.isEmpty() ? str(r, "userId").equals(user) : str(r, "sellerId").equals(seller)) list.add(r);
            }
            return ok(obj("userPayList", list));
        });
        ops.on("FsGetCoordinateList", q -> {
            JsonArray users = new JsonArray(), sellers = new JsonArray(), workers = new JsonArray();
            for (JsonObject u : st.users.values()) {
                if (str(u, "lat").isEmpty() || OrderOps.distance(q.d("lat"), q.d("lon"), u) > 20000) continue;
                (str(u, "sellerName").isEmpty() ? users : sellers).add(obj("lat", str(u, "lat"), "lon", str(u, "lon")));
            }
            for (JsonElement w : st.arr("workers")) {
                if (OrderOps.distance(q.d("lat"), q.d("lon"), w.getAsJsonObject()) <= 20000) {
                    workers.add(obj("lat", str(w.getAsJsonObject(), "lat"), "lon", str(w.getAsJsonObject(), "lon")));
                }
            }
            JsonArray dto = new JsonArray();
            dto.add(obj("userCoordinateList", users, "sellerCoordinateList", sellers, "workerCoordinateList", workers));
            return ok(obj("coordinateListDTO", dto));
        });

        // ---- seller side ----
        ops.on("FsGetSellerInfo", q -> {
            JsonObject u = st.users.get(q.s("sellerId", "userId"));
            need(u != null, "商家不存在");
            return ok(obj("sellerInfo", obj("isPopularize", str(u, "isPopularize"), "distance", 0,
                    "isUploadingFlag", str(u, "isUploadingFlag").isEmpty() ? "0" : str(u, "isUploadingFlag"))));
        });
        ops.on("FsSetSellerApply", q -> {
            JsonObject s = seller(st, q.s("sellerId", "userId"));
            need(!q.s("applyInfo").isEmpty(), "请输入内容");
            s.addProperty("applyInfo", q.s("applyInfo"));
            s.addProperty("isUploadingFlag", "1");
            ops.message(str(s, "userId"), "申请已通过", "您的商品上传权限申请已通过。");
            return ok();
        });
        ops.on("FsUpdateSellerInfo", q -> {
            JsonObject u = ops.user(q);
            need(q.comStrings("picUrls").size() >= 2, "请最少上传两张照片");
            need(!q.s("name").isEmpty(), "请输入名字");
            JsonObject cat = null, pre = null;
            for (JsonElement p : st.arr("sellerCategories")) {
                JsonObject c = Store.find(p.getAsJsonObject().getAsJsonArray("categoryInfo"), "categoryId", q.s("categoryId"));
                if (c != null) {
                    cat = c;
                    pre = p.getAsJsonObject();
                }
            }
            need(cat != null, "请选择分类详情");
            JsonArray pics = new JsonArray();
            for (JsonElement p : q.comStrings("picUrls")) pics.add(obj("fileUrl", p.getAsString()));
            u.add("picUrls", pics);
            Ops.put(u, "imageUrl", str(pics.get(0).getAsJsonObject(), "fileUrl"), "sellerName", q.s("name"), "userSign", q.s("sign"),
                    "sign", q.s("sign"), "categoryId", str(cat, "categoryId"), "categoryName", str(cat, "categoryName"),
                    "preCategoryId", str(pre, "proCategoryId"), "preCategoryName", str(pre, "proCategoryName"));
            String addr = q.s("addressInfo");
            u.addProperty("userAddressInfo", addr);
            u.addProperty("sellerAdressInfo", addr);
            for (String f : new String[]{"sellerBankNo", "sellerBankName", "sellerOpenBankName", "appointmentPhone", "favorableMemo", "lat", "lon",
                    "addressId", "isServiceProtocol", "isPopularizeProtocol"}) u.addProperty(f, q.s(f));
            Ops.put(u, "sellerTel", q.s("appointmentPhone"), "latitude", q.s("lat"), "longitude", q.s("lon"),
                    "carportFlag", "1".equals(q.s("carportNumber")) ? "1" : "0", "carportNumber", q.s("carportNumber"),
                    "isFavorableFlag", "1".equals(q.s("isFavorableFlag")) ? "true" : "false", "isPayProtocol", q.s("isServiceProtocol"),
                    "userType", "2");
            return ok();
        });
        ops.on("FsGetSellerCat", q -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : st.arr("sellerCats")) if (str(c.getAsJsonObject(), "categoryId").equals(q.s("userId", "categoryId"))) list.add(c);
            return ok(obj("categoryList", list));
        });
        ops.on("FsAddProduct", q -> {
            JsonObject u = ops.user(q);
            need(!q.s("productName").isEmpty(), "请填写产品名");
            need(q.d("productPrice") > 0, "请填写价格");
            if ("1".equals(q.s("sellerUpdateFlag"))) {
                JsonObject p = q.s("productId").isEmpty() ? null : st.find("sellerProducts", "productId", catalogId(q.s("productId")));
                if (p == null) {
                    need(!q.s("sellerCatId").isEmpty(), "请先选择分类");
                    p = obj("productId", "2" + st.nextInt(), "sellerId", str(u, "userId"), "sellerCatId", q.s("sellerCatId"));
                    st.seed.getAsJsonArray("sellerProducts").add(p);
                }
                need(str(p, "sellerId").equals(str(u, "userId")), "商品不存在");
                String fav = "1".equals(q.s("isNowDayFav")) ? q.s("favPrice") : q.s("productPrice");
                Ops.put(p, "productName", q.s("productName"), "productImage", q.s("productImageUrl"),
                        "specificationPlansum", Ops.money(q.d("productPrice")), "favPrice", fav, "specificationFavorablesum", fav,
                        "isNowDayFav", q.s("isNowDayFav"), "specificationMemo", q.s("specificationMemo"), "producterMemo", q.s("specificationMemo"));
                return ok();
            }
            need("1".equals(str(u, "isUploadingFlag")), "请先申请商品上传权限");
            JsonObject p = q.s("productId").isEmpty() ? null : product(st, q.s("productId"));
            JsonObject spec;
            if (p == null) {
                String pid = "1" + st.nextInt() + "0";
                spec = obj("productSpecificationId", "2" + pid.substring(1));
                JsonArray specs = new JsonArray();
                specs.add(spec);
                p = obj("productId", pid, "kind", "shop", "productType", "0", "sellerId", str(u, "userId"), "specs", specs);
                st.seed.getAsJsonArray("products").add(p);
            } else {
                need(str(p, "sellerId").equals(str(u, "userId")), "商品不存在");
                spec = p.getAsJsonArray("specs").get(0).getAsJsonObject();
            }
            JsonObject unit = st.find("units", "categoryId", q.s("measurement"));
            Ops.put(p, "categoryId", q.s("productCategoryId"), "productName", q.s("productName"), "productImage", q.s("productImageUrl"),
                    "productIntro", q.s("specificationMemo"), "userTel", str(u, "appointmentPhone"));
            Ops.put(spec, "specificationName", q.s("specificationName"), "specificationShortName", q.s("specificationName"),
                    "measurement", unit == null ? "元" : str(unit, "categoryName"), "specificationImgurl", q.s("productImageUrl"),
                    "specificationMemo", q.s("specificationMemo"), "productNumber", q.s("productNumber"),
                    "specificationPlansum", Ops.money(q.d("productPrice")), "specificationFavorablesum", Ops.money(q.d("productFavPrice")));
            return ok();
        });
        ops.on("FsDelectSellerProduct", q -> {
            JsonArray list = st.seed.getAsJsonArray("sellerProducts");
            JsonObject p = Store.find(list, "productId", catalogId(q.s("productId")));
            need(p != null, "商品不存在");
            list.remove(p);
            return ok();
        });
        ops.on("FsDelSellerPro", q -> {
            JsonObject u = ops.user(q);
            JsonObject p = product(st, q.s("productId"));
            need(p != null && str(p, "sellerId").equals(str(u, "userId")), "商品不存在");
            p.addProperty("removed", "1");
            return ok();
        });
        ops.on("FsGetSellerProList", q -> {
            JsonObject u = ops.user(q);
            return ok(obj("productInfoDTO", listing(st, p -> str(p, "sellerId").equals(str(u, "userId")) && "shop".equals(str(p, "kind")))));
        });
    }

    /** Products as list rows (ProductInfoInListBean), first specification's prices. */
    static JsonArray listing(Store st, Predicate<JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if ("1".equals(str(p, "removed")) || !f.test(p)) continue;
            JsonObject s = p.getAsJsonArray("specs").get(0).getAsJsonObject();
            out.add(obj("productId", str(p, "productId"), "productImage", str(p, "productImage"), "productName", str(p, "productName"),
                    "specificationFavorablesum", str(s, "specificationFavorablesum"), "specificationPlansum", str(s, "specificationPlansum"),
                    "measurement", str(s, "measurement"), "flag", num(s, "productNumber") <= 0 ? "1" : "0"));
        }
        return out;
    }

    static JsonObject product(Store st, String id) {
        return st.find("products", "productId", id);
    }

    /** {product, specification} for a specification id (catalogue or order form), or null. */
    static JsonObject[] spec(Store st, String id) {
        String cid = catalogId(id);
        for (JsonElement e : st.arr("products")) {
            JsonObject s = Store.find(e.getAsJsonObject().getAsJsonArray("specs"), "productSpecificationId", cid);
            if (s != null) return new JsonObject[]{e.getAsJsonObject(), s};
        }
        return null;
    }

    /** Takes an order line's count out of (-1) or back into (1) its specification's stock. */
    static void stock(Store st, JsonObject line, int sign) {
        JsonObject[] ps = spec(st, str(line, "productSpecificationId"));
        if (ps != null) ps[1].addProperty("productNumber", String.valueOf((int) num(ps[1], "productNumber") + sign * (int) num(line, "productSpecificationNumber")));
    }

    static String catalogId(String id) {
        if (id.startsWith("3")) return "2" + id.substring(1);
        if (id.startsWith("9")) return "8" + id.substring(1);
        return id;
    }

    static double unitPrice(JsonObject spec) {
        double fav = num(spec, "specificationFavorablesum");
        return fav > 0 ? fav : num(spec, "specificationPlansum");
    }

    /** One product line of an order (ProductOrdersBean). */
    static JsonObject orderLine(JsonObject[] ps, int count, double sum, String productType) {
        return obj("productName", str(ps[0], "productName"), "productSpecificationId", str(ps[1], "productSpecificationId"),
                "productSpecificationNumber", String.valueOf(count), "productPlansum", Ops.money(sum), "productCredits", "0",
                "productImage", str(ps[1], "specificationImgurl"), "isMail", "1", "productSpecification", str(ps[1], "specificationName"),
                "productType", productType, "productId", str(ps[0], "productId"));
    }

    static String usedParent(Store st, String sub) {
        for (JsonElement f : st.arr("usedCategories")) {
            if (Store.find(f.getAsJsonObject().getAsJsonArray("sub"), "proCategoryId", sub) != null) return str(f.getAsJsonObject(), "proCategoryId");
        }
        return sub;
    }

    /** A second-hand or goods order as the lists read it (UserOrderListBean / its info bean). */
    static JsonObject usedView(JsonObject o) {
        JsonObject v = OrderOps.view(o);
        // planSum is the order's own price beside its goods (0 for a goods order; a sold item's price)
        Ops.put(v, "type", str(o, "role"), "planSum", num(o, "planSum"), "producIsNewFlag", str(o, "producIsNewFlag"));
        return v;
    }

    static JsonObject seller(Store st, String id) {
        JsonObject s = st.users.get(id);
        need(s != null && !str(s, "sellerName").isEmpty(), "商家不存在");
        return s;
    }

    /** Sellers of the caller's city that pass the filter, nearest first, as SellerInfoBean. */
    static JsonArray sellers(Ops ops, Ops.Req q, Predicate<JsonObject> f) {
        Store st = ops.st;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.users.values()) {
            if (str(s, "sellerName").isEmpty() || !f.test(s)) continue;
            if (!q.s("addressId").isEmpty() && !q.s("addressId").equals(str(s, "addressId"))) continue;
            JsonObject v = Ops.pick(s, "userId", "sellerName", "sellerTel", "appointmentPhone", "sign", "memo", "sellerAdressInfo", "latitude",
                    "longitude", "categoryId", "categoryName", "isFavorableFlag", "favorableMemo", "isPayProtocol", "carportNumber", "picUrls",
                    "couponId", "isHaveCoupon", "imageUrl");
            v.addProperty("carportFlag", "1".equals(str(s, "carportFlag")));
            v.addProperty("userName", str(s, "sellerName"));
            double sum = 0;
            int n = 0;
            JsonArray evals = new JsonArray();
            for (JsonObject c : st.comments) {
                if (!str(c, "sellerId").equals(str(s, "userId"))) continue;
                sum += num(c, "evaluatePoint");
                n++;
                evals.add(Ops.pick(c, "memo", "evaluatePoint", "userName"));
            }
            double point = n == 0 ? num(s, "evaluatePoint") : Math.round(sum / n * 10) / 10.0;
            v.addProperty("sellerEvaluatePoint", point);
            v.addProperty("evaluatePoint", point);
            v.add("sellerEvaluate", evals);
            v.addProperty("distance", String.valueOf(OrderOps.distance(q.d("lat", "latitude"), q.d("lon", "longitude"), obj("lat", str(s, "latitude"), "lon", str(s, "longitude")))));
            rows.add(v);
        }
        rows.sort((a, b) -> Double.compare(num(a, "distance"), num(b, "distance")));
        return Ops.page(q, (JsonArray) Ops.json(rows));
    }
}
