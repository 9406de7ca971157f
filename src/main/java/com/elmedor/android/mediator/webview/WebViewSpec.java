/*
 * Declares a web view module's contract: setup with a context and optional url, clearing, url
 * resolution that may yield null, a handler acceptance test, building launch arguments as a Bundle
 * and launching an Activity with them, plus routes, a fragment class, a fallback fragment class
 * and a title.
 */
package com.elmedor.android.mediator.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewSpec {

    void setup(@NotNull Context context, @Nullable String url);

    void clear();

    @Nullable
    String resolveUrl(@NotNull String url);

    boolean accepts(@NotNull RouteHandler handler);

    @NotNull
    Bundle createArguments(@Nullable String url, boolean shareEnabled);

    void launch(@NotNull Activity activity, @NotNull Bundle arguments);

    @NotNull
    List<RouteHandler> getRoutes();

    @NotNull
    Class<? extends Fragment> getFragmentClass();

    @NotNull
    Class<? extends Fragment> getFallbackFragmentClass();

    @NotNull
    String getTitle();

    public static final class DefaultImpls {
        // Default-argument bridge; bit 2 of the mask defaults shareEnabled to false.
        public static Bundle createArguments$default(WebViewSpec webViewSpec, String url, boolean shareEnabled, int mask, Object marker) {
            // Only this bit is checked; url is always passed through, so it has no default.
            if ((mask & 2) != 0) {
                shareEnabled = false;
            }
            // For example mask 2 or 3 forwards shareEnabled as false even if the caller passed
            // true, while mask 0 or 1 forwards the caller's value.
            return webViewSpec.createArguments(url, shareEnabled);
        }
    }
}
