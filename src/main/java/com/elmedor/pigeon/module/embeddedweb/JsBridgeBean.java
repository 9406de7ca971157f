/*
 * Base type for bridge beans that store the names of two page-side JavaScript functions and report
 * results by calling them in the web view. Both methods build the same Base64 payload and differ
 * only in which stored name they call. A blank name makes either call do nothing.
 */
package com.elmedor.pigeon.module.embeddedweb;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.elmedor.pigeon.common.model.IData;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class JsBridgeBean implements IData {
    /**
     * Gson maps this field from the JSON key "trigger"; callbackStr has no annotation, so Gson
     * maps it from "callbackStr".
     */
    @SerializedName("trigger")
    @NotNull
    private String triggerStr = "";
    @NotNull
    private String callbackStr = "";

    /**
     * For a null status and data "{}", the text is "[0,{}]" and its Base64 is "WzAse31d". NO_WRAP
     * keeps the result on one line inside the quoted JavaScript argument.
     */
    public final void callback(@NotNull EmbeddedWebView webView, @Nullable String status, @NotNull String data) {
        if (StringsKt.isBlank(callbackStr)) {
            return;
        }
        // Base64 of "[0,data]" when there is no status, else "[\"error\",data]"
        final String response = Base64.encodeToString(new StringBuilder()
                .append('[')
                .append(status==null||StringsKt.isBlank(status)?"0":"\"error\"")
                .append(',')
                .append(data)
                .append(']')
                .toString()
                .getBytes(Charsets.UTF_8), Base64.NO_WRAP);
        // Runs javascript:window.<callbackStr>("<payload>") in the browser view, handed to
        // webView.post instead of loaded during this call.
        webView.post(() -> webView.binding.browserView.loadUrl("javascript:window." + callbackStr + "(\"" + response + "\")"));
    }

    @NotNull
    public final String getCallbackStr() {
        return this.callbackStr;
    }

    @NotNull
    public final String getTriggerStr() {
        return this.triggerStr;
    }

    public final void setCallbackStr(@NotNull String s) {
        this.callbackStr = s;
    }

    public final void setTriggerStr(@NotNull String s) {
        this.triggerStr = s;
    }

    /**
     * Sends the same payload as callback to the function named by triggerStr.
     */
    public final void trigger(@NotNull EmbeddedWebView webView, @Nullable String status, @NotNull String data) {
        if (StringsKt.isBlank(triggerStr)) {
            return;
        }
        final String response = Base64.encodeToString(new StringBuilder()
                .append('[')
                .append(status==null||StringsKt.isBlank(status)?"0":"\"error\"")
                .append(',')
                .append(data)
                .append(']')
                .toString()
                .getBytes(Charsets.UTF_8), Base64.NO_WRAP);
        webView.post(() -> webView.binding.browserView.loadUrl("javascript:window." + triggerStr + "(\"" + response + "\")"));
    }
}
