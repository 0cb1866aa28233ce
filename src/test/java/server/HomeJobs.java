package server;

/**
 * Plays the other sides of the start-and-home jobs against the backend's own operations: a user's order and its
 * worker, the bill the worker raises, the referred users whose sign-ups give red packets, and the back office.
 */
public final class HomeJobs {
    private HomeJobs() {
    }

    /** Places a service order for the user with the given worker; returns its number. */
    public static String orderWith(BackendServer backend, String userId, String workerId) {
        String orderNo = Backend.outDTO(backend, "FsSetServiceOrderNew", "userID", userId, "categoryId", "2210000001",
                "addressId", "2", "contactName", "张三", "contactTel", "13711000000", "addressInfo", "大连市中山区人民路2号").get("orderNo").getAsString();
        Backend.outDTO(backend, "FsSetOrderWorker", "userID", userId, "orderNo", orderNo, "workerId", workerId);
        return orderNo;
    }

    /** The worker raises the bill of an order. */
    public static void bill(BackendServer backend, String orderNo, String workerId, String planSum) {
        Backend.outDTO(backend, "FsSetServicePlanSum", "orderNo", orderNo, "workerId", workerId, "planSum", planSum, "urgentSum", "0",
                "purchasingGoodsSum", "0", "freight", "0");
    }

    /** A new user names the referrer's code on sign-up, which gives the referrer a red packet. */
    public static void refer(BackendServer backend, String referrerId, String newUserId) {
        String code = Store.str(backend.ops.st.users.get(referrerId), "referCode");
        Backend.outDTO(backend, "FsBindUserIP", "userID", newUserId, "referralCode", code);
    }

    /** The user withdraws the order, which frees its worker for others. */
    public static void cancel(BackendServer backend, String userId, String orderNo) {
        Backend.outDTO(backend, "FsUpdateUserStatus", "userID", userId, "orderNo", orderNo, "status", "0");
    }

    /** The back office changes the user's nickname. */
    public static void rename(BackendServer backend, String userId, String nickname) {
        synchronized (backend.ops.st) {
            backend.ops.st.users.get(userId).addProperty("nickname", nickname);
        }
    }

    /** The user's unread messages, as the server counts them. */
    public static int unread(BackendServer backend, String userId) {
        return Backend.outDTO(backend, "FsGetInfoCount", "userID", userId).getAsJsonObject("msgCount").get("msgCount").getAsInt();
    }
}
