/*
 * The backend stand-in's account, start/home, message, wallet, coupon, sign-in and lucky-wheel
 * operations (see BackendServer).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import static server.Ops.fail;
import static server.Ops.need;
import static server.Ops.obj;
import static server.Ops.ok;
import static server.Store.str;

final class AccountOps {
    private static final Random RANDOM = new Random();
    private static final String[] PROFILE = {"userId", "userTel", "nickname", "gender", "mail", "surname", "givenName", "userHdpic",
            "isVip", "imageUrl", "categoryName", "categoryId", "sellerName", "preCategoryId", "preCategoryName", "userSign", "userAddressInfo"};

    private AccountOps() {
    }

    static void register(Ops ops) {
        Store st = ops.st;

        // ---- register and log in ----
        ops.on("FsCheckUserRegist", q -> ok(obj("isRegist", st.userByTel(q.s("userTel", "mobile")) != null)));
        ops.on("FsGetValidCode", q -> {
            String mobile = q.s("mobile", "userTel");
            need(mobile.matches("\\d{11}"), "手机号输入错误");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(mobile, code);
            BackendServer.log("SMS to " + mobile + ": 验证码 " + code);
            JsonObject u = st.userByTel(mobile);
            return ok(obj("isNeedPwd", u == null || str(u, "pwd").isEmpty() ? "1" : "0", "isNeedRefer", u == null ? "1" : "0",
                    "isSuccess", "0"));
        });
        ops.on("FsCheckValidCode", q -> {
            checkCode(st, q);
            return ok(obj("isSuccess", "0", "mobile", q.s("mobile", "userTel")));
        });
        ops.on("FsRegist", q -> {
            String mobile = q.s("mobile", "userTel");
            String pwd = q.s("pwd", "password", "psword");
            need(!mobile.isEmpty(), "请输入手机号");
            JsonObject u = st.userByTel(mobile);
            if (q.s("validCode").isEmpty()) {
                // password login
                need(u != null, "该手机号尚未注册");
                need(!pwd.isEmpty() && pwd.equals(str(u, "pwd")), "密码错误");
            } else {
                // register, or log in (and set a new password) with a valid SMS code
                checkCode(st, q);
                if (u == null) u = newUser(ops, mobile, q);
                if (!pwd.isEmpty()) u.addProperty("pwd", pwd);
            }
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("loginType", "1");
            return ok(loginDTO(u));
        });
        ops.on("FsUpdatePassword", q -> {
            checkCode(st, q);
            JsonObject u = st.userByTel(q.s("mobile", "userTel"));
            need(u != null, "该手机号尚未注册");
            String pwd = q.s("pwd", "password", "psword");
            need(!pwd.isEmpty(), "密码不能为空");
            u.addProperty("pwd", pwd);
            return ok(obj("isSuccess", "0", "userID", str(u, "userId")));
        });
        ops.on("FsBindUserIP", q -> {
            JsonObject u = ops.user(q);
            String code = q.s("referralCode", "referCode");
            if (!code.isEmpty() && str(u, "referrer").isEmpty()) {
                JsonObject ref = Store.find(st.users.values(), "referCode", code);
                need(ref != null && ref != u, "推荐码不存在");
                u.addProperty("referrer", str(ref, "userId"));
                // the referrer gets a WeChat red packet and a message
                ref.getAsJsonArray("redPackets").add(st.obj("rules").get("referralRedPacket"));
                ops.message(str(ref, "userId"), "推荐成功", "您推荐的用户" + mask(str(u, "userTel")) + "已注册，送您一个微信红包。");
            }
            return ok(obj("userID", str(u, "userId"), "isSuccess", "0"));
        });
        ops.on("FsGetCustomerInfo", q -> {
            JsonObject u = ops.user(q);
            JsonObject dto = Ops.pick(u, PROFILE);
            for (String f : new String[]{"isServiceProtocol", "isPopularizeProtocol", "sellerBankNo", "sellerBankName", "sellerOpenBankName",
                    "appointmentPhone", "lat", "lon", "carportNumber", "isFavorableFlag", "favorableMemo", "picUrls"}) {
                if (u.has(f)) dto.add(f, u.get(f));
            }
            dto.addProperty("carportFlag", "1".equals(str(u, "carportFlag")));
            dto.addProperty("fileUrl", str(u, "imageUrl"));
            return ok(dto);
        });
        ops.on("FsWeChatLogin", q -> {
            String openId = q.s("openId", "unionId");
            need(!openId.isEmpty(), "微信授权失败");
            JsonObject u = Store.find(st.users.values(), "openId", openId);
            if (u == null) {
                u = newUser(ops, "", q);
                u.addProperty("openId", openId);
            }
            Ops.put(u, "weiXinNickName", q.s("nickName", "nickname"), "nickname", q.s("nickName", "nickname"), "userHdpic", q.s("headImage"),
                    "gender", q.s("gender"), "loginType", "2");
            return ok(wxDTO(st, u));
        });
        ops.on("FsTelLoginBindWeChat", q -> {
            JsonObject u = ops.user(q);
            JsonObject other = Store.find(st.users.values(), "openId", q.s("openId"));
            need(other == null || other == u, "该微信已绑定其他账号");
            u.addProperty("openId", q.s("openId"));
            u.addProperty("weiXinNickName", q.s("nickName", "nickname"));
            return ok(wxDTO(st, u));
        });
        ops.on("FsWeChatLoginBindTel", q -> {
            checkCode(st, q);
            JsonObject wx = ops.user(q);
            String tel = q.s("userTel", "mobile");
            JsonObject phone = st.userByTel(tel);
            if (phone != null && phone != wx) {
                phone.addProperty("openId", str(wx, "openId"));
                phone.addProperty("weiXinNickName", str(wx, "weiXinNickName"));
                st.users.remove(str(wx, "userId"));
                return ok(obj("userId", str(phone, "userId")));
            }
            wx.addProperty("userTel", tel);
            if (!q.s("psword", "pwd").isEmpty()) wx.addProperty("pwd", q.s("psword", "pwd"));
            return ok(obj("userId", str(wx, "userId")));
        });
        ops.on("FsLoginWay", q -> {
            JsonObject u = ops.user(q);
            return ok(obj("weChatRedPacketAmoun", obj("flag", u.getAsJsonArray("redPackets").size() > 0 ? "1" : "0",
                    "loginWay", str(u, "loginType"))));
        });

        // ---- addresses ----
        ops.on("FsGetUserAddressInfo", q -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement p : st.arr("provinces")) {
                JsonArray cities = new JsonArray();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                    cities.add(obj("id", str(c.getAsJsonObject(), "id"), "addressCity", str(c.getAsJsonObject(), "name")));
                }
                provinces.add(obj("addressProvince", str(p.getAsJsonObject(), "name"), "addressCity", cities));
            }
            return ok(obj("userAddressInfo", provinces));
        });
        ops.on("FsGetUserAddressAistrict", q -> {
            JsonObject city = city(st, q.s("addressId", "cityId"));
            need(city != null, "暂不支持该城市");
            JsonArray list = new JsonArray();
            for (JsonElement d : city.getAsJsonArray("districts")) list.add(obj("addressAistrict", d.getAsString()));
            return ok(obj("addressAistrictList", list));
        });

        // ---- start and home ----
        ops.on("FsGetAdvertisement", q -> {
            String type = q.s("type");
            JsonArray list = new JsonArray();
            for (JsonElement a : st.arr("ads")) {
                if (type.isEmpty() || type.equals(str(a.getAsJsonObject(), "type"))) list.add(a);
            }
            return ok(obj("picPath", list));
        });
        ops.on("FsGetRecentOrder", q -> {
            JsonObject city = city(st, q.s("addressId"));
            JsonArray lines = new JsonArray();
            for (int i = st.orders.size() - 1; i >= 0 && lines.size() < 10; i--) {
                JsonObject o = st.orders.get(i);
                if (city != null && !str(city, "id").equals(str(o, "addressId"))) continue;
                JsonObject u = st.users.get(str(o, "userId"));
                String who = u != null && !str(u, "userTel").isEmpty() ? mask(str(u, "userTel")) : "用户";
                lines.add(who + " 预约了" + str(o, "categoryName"));
            }
            return ok(obj("orderList", lines));
        });
        ops.on("FsGetRemindStr", q -> {
            JsonObject city = city(st, q.s("addressId"));
            return ok(obj("remindStr", str(city, "remindStr"), "remindStr2", str(city, "remindStr2")));
        });
        ops.on("FsGetAddressTel", q -> {
            JsonObject city = city(st, q.s("addressId"));
            need(city != null, "暂不支持该城市");
            return ok(obj("addressTel", str(city, "tel"), "pickupAddress", str(city, "pickupAddress")));
        });
        ops.on("FsGetAppVersion", q -> {
            JsonObject v = st.obj("appVersion");
            boolean newer = compareVersion(str(v, "version"), q.s("version")) > 0;
            boolean force = newer && compareVersion(str(v, "minVersion"), q.s("version")) > 0;
            return ok(obj("version", newer ? str(v, "version") : q.s("version"), "needupdate", force, "isNeedupdate", force,
                    "downloadUrl", str(v, "downloadUrl"), "descrip", str(v, "descrip")));
        });
        // a guest (the app's "9999999999") has no red packets, messages or bills rather than an error
        ops.on("FsGetWeChatRedPacket", q -> {
            JsonObject u = st.users.get(q.userId());
            return ok(obj("weChatRedPacketAmoun", u == null ? new JsonArray() : u.getAsJsonArray("redPackets")));
        });
        ops.on("FsWeChatTransferAccounts", q -> {
            JsonObject u = ops.user(q);
            JsonArray packets = u.getAsJsonArray("redPackets");
            need(packets.size() > 0, "没有可领取的红包");
            JsonElement p = packets.remove(0);
            double amount = p.isJsonObject() ? Store.num(p.getAsJsonObject(), "amount") : p.getAsDouble();
            u.addProperty("balance", Store.num(u, "balance") + amount);
            ops.message(str(u, "userId"), "红包已领取", "微信红包" + Ops.money(amount) + "元已转入您的微信。");
            return ok(obj("amount", Ops.money(amount)));
        });
        ops.on("FsGetInfoCount", q -> {
            String id = q.userId();
            int unread = 0;
            for (JsonObject m : st.messages) if (str(m, "userId").equals(id) && "0".equals(str(m, "readFlg"))) unread++;
            int open = 0;
            for (JsonObject o : st.orders) if (str(o, "userId").equals(id) && "1".equals(str(o, "status"))) open++;
            return ok(obj("msgCount", obj("userID", id, "msgCount", unread, "orderCount", open)));
        });
        ops.on("FsGetUcInfo", q -> {
            JsonObject u = ops.user(q);
            JsonObject uc = st.obj("ucInfo").deepCopy();
            Ops.put(uc, "userUcId", "fs" + str(u, "userId"),
                    "userUcpwd", str(u, "token").isEmpty() ? "fs" + str(u, "userId") : str(u, "token").substring(0, 8),
                    "userUcnickname", str(u, "userTel").isEmpty() ? str(u, "nickname") : str(u, "userTel"));
            return ok(obj("ucInfo", uc));
        });

        // ---- messages, feedback, sharing ----
        ops.on("FsGetMsgList", q -> {
            JsonObject u = ops.user(q);
            JsonArray mine = new JsonArray();
            for (int i = st.messages.size() - 1; i >= 0; i--) {
                JsonObject m = st.messages.get(i);
                if (str(m, "userId").equals(str(u, "userId"))) mine.add(m);
            }
            JsonArray page = Ops.page(q, mine), out = new JsonArray();
            // a message counts as read once the list has shown it
            for (JsonElement m : page) {
                out.add(Ops.pick(m.getAsJsonObject(), "msgID", "msgTitle", "msgContext", "readFlg"));
                m.getAsJsonObject().addProperty("readFlg", "1");
            }
            return ok(obj("msgInfoList", out));
        });
        ops.on("FsAddFeedback", q -> {
            JsonObject u = ops.user(q);
            String text = q.s("feedback");
            need(!text.isEmpty(), "请输入反馈内容");
            st.feedback.add(obj("userId", str(u, "userId"), "feedback", text, "time", Store.now()));
            BackendServer.log("feedback from " + str(u, "userId") + ": " + text);
            return ok(obj("isSuccess", "0"));
        });
        ops.on("FsGetUserURL", q -> {
            JsonObject u = ops.user(q);
            return ok(obj("referralCode", str(u, "referCode"), "url", str(st.obj("rules"), "shareUrl") + str(u, "referCode")));
        });
        ops.on("FsUpdUserPopularizeStatus", q -> {
            ops.user(q).addProperty("isPopularize", "1");
            return ok();
        });
        ops.on("FsGetRecommendList", q -> {
            JsonObject me = q.userId().isEmpty() ? st.userByTel(q.s("userTel")) : st.users.get(q.userId());
            need(me != null, "请先登录");
            JsonArray tels = new JsonArray();
            double sum = 0;
            for (JsonObject u : st.users.values()) {
                if (!str(u, "referrer").equals(str(me, "userId"))) continue;
                tels.add(mask(str(u, "userTel")));
                for (JsonObject o : st.orders) if (isCompleted(o) && str(o, "userId").equals(str(u, "userId"))) sum += Store.num(o, "actualPay");
            }
            return ok(obj("recommendNumber", String.valueOf(tels.size()), "orderList", tels, "allSum", sum,
                    "isSellerFlg", "2".equals(str(me, "userType")) ? "1" : "0"));
        });
        Ops.Op presentee = q -> {
            JsonObject me = ops.user(q);
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            JsonArray rows = new JsonArray();
            double sum = 0;
            for (JsonObject o : st.orders) {
                JsonObject u = st.users.get(str(o, "userId"));
                if (u == null || !str(u, "referrer").equals(str(me, "userId")) || !isCompleted(o)) continue;
                if (q.serviceId.equals("FsGetPresenteeCompleteOrderList") && !str(o, "completionTime").startsWith(month)) continue;
                rows.add(obj("orderNo", str(o, "orderNo"), "planSum", Ops.money(Store.num(o, "planSum")), "userId", str(u, "userId"),
                        "completionTime", str(o, "completionTime"), "priceReal", Ops.money(Store.num(o, "actualPay"))));
                sum += Store.num(o, "planSum");
            }
            return ok(obj("presenteeCompleteOrderList", obj("planSums", Ops.money(sum), "presenteeCompleteOrderList1", rows)));
        };
        ops.on("FsGetPresenteeCompleteOrderList", presentee);
        ops.on("FsgetPresenteeCompleteOrderAllList", presentee);

        // ---- wallet and repair coupons ----
        ops.on("FsGetUserAccount", q -> {
            JsonObject u = ops.user(q);
            double balance = Store.num(u, "balance");
            return ok(obj("accountInfo", obj("userId", str(u, "userId"), "userCredits", (int) Store.num(u, "credits"),
                    "accountBalance", balance, "balance", balance, "pointsCanuse", (int) Store.num(u, "credits"))));
        });
        ops.on("FsGetUserCouponsList", q -> {
            JsonObject u = ops.user(q);
            JsonArray list = new JsonArray();
            for (JsonElement c : u.getAsJsonArray("coupons")) if (!"1".equals(str(c.getAsJsonObject(), "used"))) list.add(c);
            return ok(obj("couponsList", list));
        });
        ops.on("FsGetUserCoupons", q -> {
            String no = q.s("couponsNo");
            for (JsonObject u : st.users.values()) {
                JsonObject c = Store.find(u.getAsJsonArray("coupons"), "couponsNo", no);
                if (c != null) return ok(obj("couponsItem", c));
            }
            for (JsonObject c : st.userSellerCoupons) {
                if (no.equals(str(c, "couponNo"))) {
                    return ok(obj("couponsItem", obj("couponsNo", no, "name", str(c, "sellerName") + "优惠券", "amount", str(c, "couponAmount"),
                            "limitMoney", "0", "endDay", str(c, "couponEndTime"))));
                }
            }
            return fail("优惠券不存在");
        });

        // ---- sign-in and lucky wheel ----
        ops.on("FsGetUserSignList", q -> ok(signDTO(ops.user(q))));
        ops.on("FsDoUserSign", q -> {
            JsonObject u = ops.user(q);
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            for (JsonElement d : u.getAsJsonArray("signDates")) need(!today.equals(d.getAsString()), "今天已签到,请明日继续");
            u.getAsJsonArray("signDates").add(today);
            u.addProperty("rollTimes", (int) Store.num(u, "rollTimes") + 1);
            return ok(signDTO(u));
        });
        ops.on("FsGetLuckPan", q -> ok(obj("rollPicUrl", str(st.obj("rules"), "rollPicUrl"))));
        ops.on("FsDoUserRollReg", q -> {
            JsonObject u = ops.user(q);
            int times = (int) Store.num(u, "rollTimes");
            need(times > 0, "可抽奖次数为0,请明天继续");
            JsonArray prizes = st.arr("prizes");
            JsonObject prize = prizes.get(RANDOM.nextInt(prizes.size())).getAsJsonObject();
            u.addProperty("rollTimes", times - 1);
            boolean award = !str(prize, "amount").isEmpty();
            if (award) {
                u.getAsJsonArray("coupons").add(obj("couponsNo", "C" + st.nextNo(), "name", "维修专用券", "amount", str(prize, "amount"),
                        "limitMoney", str(prize, "limitMoney"), "endDay", endDay(30)));
            }
            st.rolls.add(obj("userId", str(u, "userId"), "ctreate", Store.now(), "result", str(prize, "name"), "awardFlag", award ? "1" : "0"));
            return ok(obj("isEnd", times - 1 == 0, "itemId", str(prize, "id"), "result", str(prize, "name"),
                    "rollAngle", (int) Store.num(prize, "angle"), "rolltimes", times - 1));
        });
        ops.on("FsGetRollHistory", q -> {
            JsonObject u = ops.user(q);
            JsonArray list = new JsonArray();
            for (int i = st.rolls.size() - 1; i >= 0; i--) {
                if (str(st.rolls.get(i), "userId").equals(str(u, "userId"))) list.add(Ops.pick(st.rolls.get(i), "awardFlag", "ctreate", "result"));
            }
            return ok(obj("userRollRegList", list));
        });
    }

    private static void checkCode(Store st, Ops.Req q) {
        String mobile = q.s("mobile", "userTel");
        String code = q.s("validCode");
        need(!code.isEmpty(), "请输入验证码");
        need(code.equals(st.codes.get(mobile)), "验证码错误");
    }

    private static JsonObject newUser(Ops ops, String mobile, Ops.Req q) {
        Store st = ops.st;
        String id = String.valueOf(1000000000L + st.nextInt());
        JsonObject u = st.obj("newUser").deepCopy();
        Ops.put(u, "userId", id, "userTel", mobile, "referCode", Integer.toString(100000 + st.nextInt() * 7, 36).toUpperCase(),
                "userType", "2".equals(q.s("userKind")) ? "2" : "0", "addrProvince", q.s("addrProvince"), "addrCity", q.s("addrCity"));
        JsonObject welcome = st.obj("rules").getAsJsonObject("welcomeCoupon");
        if (welcome != null) {
            JsonObject c = welcome.deepCopy();
            c.addProperty("couponsNo", "C" + st.nextNo());
            c.addProperty("endDay", endDay(90));
            u.getAsJsonArray("coupons").add(c);
        }
        st.users.put(id, u);
        ops.message(id, "欢迎注册", "欢迎使用示例家政服务，已为您送上一张维修专用券。");
        BackendServer.log("registered user " + id + " " + mobile);
        return u;
    }

    private static JsonObject loginDTO(JsonObject u) {
        return obj("userID", str(u, "userId"), "token", str(u, "token"), "referCode", str(u, "referCode"), "userType", str(u, "userType"),
                "weiXinNickName", str(u, "weiXinNickName"), "userInfo", Ops.pick(u, PROFILE));
    }

    private static JsonObject wxDTO(Store st, JsonObject u) {
        JsonObject c = city(st, "name", str(u, "addrCity"));
        return obj("gender", str(u, "gender"), "headImage", str(u, "userHdpic"), "userId", str(u, "userId"), "userTel", str(u, "userTel"),
                "nickName", str(u, "weiXinNickName"), "addressCity", c == null ? "" : str(c, "name"),
                "addressProvince", c == null ? "" : str(u, "addrProvince"), "addressCityId", c == null ? "" : str(c, "id"),
                "isVipFlag", str(u, "isVip"), "userType", str(u, "userType"));
    }

    private static JsonObject signDTO(JsonObject u) {
        JsonArray dates = u.getAsJsonArray("signDates");
        return obj("curDate", new SimpleDateFormat("yyyyMMdd").format(new Date()), "rollTimes", (int) Store.num(u, "rollTimes"),
                "signDate", dates, "signTimes", dates.size());
    }

    static JsonObject city(Store st, String id) {
        return city(st, "id", id);
    }

    private static JsonObject city(Store st, String field, String value) {
        for (JsonElement p : st.arr("provinces")) {
            JsonObject c = Store.find(p.getAsJsonObject().getAsJsonArray("cities"), field, value);
            if (c != null) return c;
        }
        return null;
    }

    static boolean isCompleted(JsonObject o) {
        return !str(o, "completionTime").isEmpty();
    }

    static String mask(String tel) {
        return tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    static String endDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, r = i < y.length ? parse(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
