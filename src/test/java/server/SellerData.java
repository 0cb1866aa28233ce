package server;

import com.google.gson.JsonObject;

/** What the sellers' tests read from the stand-in backend: a user's record and the seller payments. */
public final class SellerData {
    private SellerData() {
    }

    /** A field of a user's record ("" when absent). */
    public static String user(BackendServer backend, String userId, String field) {
        return Store.str(backend.ops.st.users.get(userId), field);
    }

    /** The id of the user with this phone number. */
    public static String userId(BackendServer backend, String mobile) {
        return Store.str(backend.ops.st.userByTel(mobile), "userId");
    }

    /** A field of the newest seller payment a user made ("" when none). */
    public static String lastPayment(BackendServer backend, String userId, String field) {
        JsonObject last = null;
        for (JsonObject r : backend.ops.st.payRecords) if (userId.equals(Store.str(r, "userId"))) last = r;
        return Store.str(last, field);
    }
}
