// Stand-in for the store platform's REST API, written for tests and local runs: the profile tab.
package storebackend;

/** The endpoints of the profile tab: styles, options, wallet, cash-outs, earnings, on the state's "storeprofile" sections of the seed. */
final class StoreProfile {
    private StoreProfile() {
    }

    static void register(StoreBackend backend) {
    }
}
