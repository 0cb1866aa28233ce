/*
 * The backend stand-in's shop, second-hand and seller operations (see BackendServer).
 */
package server;

final class ShopOps {
    private ShopOps() {
    }

    static void register(Ops ops) {
    }
}
