/*
 * Robolectric test that builds the main activity twice and, on each launch, checks that the
 * bridge's web view is at the localhost address with overscroll disabled and that its local server
 * returns the app page for a root request. A WebView package is registered with the shadow before
 * either launch.
 */
package ir.jalriren.app;

import static org.junit.Assert.*;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsWebAppAndStartsAgain() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // A dynamic proxy stands in for the request: getUrl yields the localhost root, and any
        // other call returns an empty map.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
            (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse("https://localhost/") : Map.of());
        // The second pass checks that a freshly built activity still loads and serves the page
        // after the first.
        for (int launch = 0; launch < 2; launch++) {
            var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
            assertEquals("https://localhost", bridge.getWebView().getUrl());
            assertEquals(View.OVER_SCROLL_NEVER, bridge.getWebView().getOverScrollMode());
            // The intercepted response body is read in full and decoded with the platform default
            // charset.
            var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
            // The page text is the assertion message, so a failure shows what was served.
            assertTrue(page, page.contains("<p>Jalriren</p>"));
        }
    }
}
