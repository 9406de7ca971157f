/*
 * Object for a WebView JavaScript interface exposing one method that takes no arguments and has no
 * effect.
 */
package bridge;

import android.webkit.JavascriptInterface;

public final class PermissionBridge {
    @JavascriptInterface
    public final void fakeMethod() {
    }
}
