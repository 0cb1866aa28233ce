/*
 * Collects one user's decoration orders from the shared store and renders each as a newline-ended,
 * slash-separated line that tests can compare as text.
 */
package server;

import com.google.gson.JsonObject;

/** What the decoration tests read from the stand-in backend: a user's decoration orders. */
public final class DecorationData {
    private DecorationData() {
    }

    /** The user's decoration orders, each as "style/manner/area/new or old/price/time/photos". */
    public static String orders(BackendServer backend, String mobile) {
        Store st = backend.ops.st;
        String userId = Backend.userId(backend, mobile);
        StringBuilder out = new StringBuilder();
        // Holds the store's lock while looping, as the code that adds orders locks it too.
        synchronized (st) {
            for (JsonObject o : st.orders) {
                // Only orders of type "5" are listed; an unknown phone gives userId "", which
                // matches only orders lacking a userId.
                if (Store.str(o, "userId").equals(userId) && "5".equals(Store.str(o, "type"))) {
                    out.append(Store.str(o, "styleName")).append('/').append(Store.str(o, "mannerName")).append('/')
                            .append(Store.str(o, "areaName")).append('/').append(Store.str(o, "isNewFlag")).append('/')
                            .append(Ops.money(Store.num(o, "priceMin"))).append('/').append(Store.str(o, "preorderTime")).append('/')
                            .append(o.getAsJsonArray("comInfo").size()).append('\n');
                }
            }
        }
        // Empty when the user has no such order.
        return out.toString();
    }
}
