/*
 * Exposes a result, flow id and SDK context to WebView JavaScript through annotated getters, and
 * getVersion always reports the fixed string 2.
 */
package sdk.bridge;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BridgeData
implements Serializable {
    public String appResult;
    /**
     * Starts as an empty string, so getFlowId returns non-null until reassigned, whereas the other
     * two fields start null.
     */
    public String flowId = "";
    public String sdkContext;

    @JavascriptInterface
    @Nullable
    public final String getAppResult() {
        return this.appResult;
    }

    @NotNull
    @JavascriptInterface
    public final String getFlowId() {
        return this.flowId;
    }

    @JavascriptInterface
    @Nullable
    public final String getSdkContext() {
        return this.sdkContext;
    }

    @NotNull
    @JavascriptInterface
    public final String getVersion() {
        return "2";
    }
}
