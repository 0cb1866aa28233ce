package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** What the sellers' tests read from the stand-in backend: a user's record and the seller payments. */
public final class SellerData {
    private SellerData() {
    }

    /** A field of a user's record ("" when absent). */
    public static String user(BackendServer backend, String userId, String field) {
        return Store.str(backend.ops.st.users.get(userId), field);
    }

    /** A field of the newest seller payment a user made ("" when none). */
    public static String lastPayment(BackendServer backend, String userId, String field) {
        JsonObject last = null;
        for (JsonObject r : backend.ops.st.payRecords) if (userId.equals(Store.str(r, "userId"))) last = r;
        return Store.str(last, field);
    }

    /** A field of a seller's coupon ("" when absent). */
    public static String coupon(BackendServer backend, String couponId, String field) {
        return Store.str(backend.ops.st.find("sellerCoupons", "couponId", couponId), field);
    }

    /**
     * Gives a registered seller a set-up shop, as a saved profile would (see FsUpdateSellerInfo), in a
     * city of its own so that it stays out of other tests' seller lists.
     */
    public static void openShop(BackendServer backend, String userId, String name, String categoryId) {
        synchronized (backend.ops.st) {
            open(backend.ops.st, userId, name, categoryId);
        }
    }

    private static void open(Store st, String userId, String name, String categoryId) {
        JsonObject u = st.users.get(userId);
        for (JsonElement p : st.arr("sellerCategories")) {
            JsonObject c = Store.find(p.getAsJsonObject().getAsJsonArray("categoryInfo"), "categoryId", categoryId);
            if (c != null) {
                Ops.put(u, "categoryId", categoryId, "categoryName", Store.str(c, "categoryName"),
                        "preCategoryId", Store.str(p.getAsJsonObject(), "proCategoryId"), "preCategoryName", Store.str(p.getAsJsonObject(), "proCategoryName"));
            }
        }
        JsonArray pics = new JsonArray();
        pics.add(Ops.obj("fileUrl", "http://files.example/seller/" + userId + "a.png"));
        pics.add(Ops.obj("fileUrl", "http://files.example/seller/" + userId + "b.png"));
        Ops.put(u, "sellerName", name, "userSign", name, "sign", name, "addressId", "0", "userAddressInfo", "大连市甘井子区", "sellerAdressInfo", "大连市甘井子区",
                "lat", "38.95", "lon", "121.55", "latitude", "38.95", "longitude", "121.55", "appointmentPhone", Store.str(u, "userTel"),
                "isFavorableFlag", "false", "isPayProtocol", "1", "isServiceProtocol", "1", "carportFlag", "0", "userType", "2",
                "picUrls", pics, "imageUrl", "http://files.example/seller/" + userId + "a.png");
    }
}
