/*
 * Fills WebViewSpec with fixed answers and no behaviour: setup, clear and launch are empty,
 * resolveUrl gives null, accepts refuses every handler, and createArguments returns a new empty
 * Bundle on each call whatever url or shareEnabled is. Its four fields are final and set once per
 * instance.
 */
package com.elmedor.android.mediator.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebViewConfig implements WebViewSpec {

    @NotNull
    public final String title;

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    /**
     * Both this and the fallback class are plain Fragment.class, so falling back yields the same
     * class.
     */
    @NotNull
    public final Class<? extends Fragment> fragmentClass = Fragment.class;

    @NotNull
    public final Class<? extends Fragment> fallbackFragmentClass = Fragment.class;

    /**
     * The only constructor sets title to an empty string, which getTitle returns unchanged.
     */
    public WebViewConfig() {
        title = "";
    }

    @Override
    public void setup(@NotNull Context context, @Nullable String url) {
    }

    @Override
    public void clear() {
    }

    @Override
    @Nullable
    public String resolveUrl(@NotNull String url) {
        return null;
    }

    /**
     * Returns false for every handler, so no handler passes this check.
     */
    @Override
    public boolean accepts(@NotNull RouteHandler handler) {
        return false;
    }

    @Override
    @NotNull
    public Bundle createArguments(@Nullable String url, boolean shareEnabled) {
        return new Bundle();
    }

    @Override
    public void launch(@NotNull Activity activity, @NotNull Bundle arguments) {
    }

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> getFallbackFragmentClass() {
        return this.fallbackFragmentClass;
    }

    @Override
    @NotNull
    public String getTitle() {
        return this.title;
    }
}
