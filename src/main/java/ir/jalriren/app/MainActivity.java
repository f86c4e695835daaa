/*
 * Starts the Capacitor web app: registers this flavor's plugins, creates the bridge, draws edge to
 * edge, and turns off WebView over-scroll.
 */
package ir.jalriren.app;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, which builds the bridge, so any plugins registered here are
        // included.
        FlavorPlugins.register(this);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Disable the WebView's over-scroll edge effect.
        if (bridge != null) {
            bridge.getWebView().setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        }
    }
}
