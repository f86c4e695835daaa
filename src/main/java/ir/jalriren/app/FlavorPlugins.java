package ir.jalriren.app;

import com.getcapacitor.BridgeActivity;

/**
 * Native plugin set for this flavor.
 */
final class FlavorPlugins {
    private FlavorPlugins() {}

    /**
     * Called from MainActivity before super.onCreate, while the bridge does not exist yet.
     */
    static void register(BridgeActivity activity) {
        // No native plugins are registered for this flavor.
    }
}
