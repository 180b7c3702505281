// Stand-in for the store platform's REST API, written for tests and local runs: orders.
package storebackend;

/** The endpoints of orders: lists, details, actions, drivers, statistics, on the state's "orders" sections of the seed. */
final class Orders {
    private Orders() {
    }

    static void register(StoreBackend backend) {
    }
}
