// Stand-in for the store platform's REST API, written for tests and local runs: products.
package storebackend;

/** The endpoints of products: lists, availability, the three editing steps, options mapping, on the state's "products" sections of the seed. */
final class Products {
    private Products() {
    }

    static void register(StoreBackend backend) {
    }
}
