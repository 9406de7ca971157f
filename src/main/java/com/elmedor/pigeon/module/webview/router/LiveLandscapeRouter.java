/*
 * Routes two live landscape webview paths to LiveLandscapeBrowserFragment and treats every uri as
 * a v2 path. It tags the arguments with a transparent status bar and with LiveSaleReusingActivity
 * as the target activity, and turns off the transition animation after the base router handles the
 * route.
 */
package com.elmedor.pigeon.module.webview.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.LiveSaleReusingActivity;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.webview.fragment.BaseBrowserFragment;
import com.elmedor.pigeon.module.webview.fragment.LiveLandscapeBrowserFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveLandscapeRouter extends BaseRouter {
    public LiveLandscapeRouter() { 
        super(false, UriHelper2.buildUris("pigeon/live/landscape/webview", "pigeon/v2/liveSale/webview"));
    }

    @Override
    public boolean isV2Path(@Nullable Uri uri) {
        return true;
    }

    @NotNull
    @Override
    public Bundle addCommonParams(@NotNull Uri uri, @NotNull Bundle extras) {
        Bundle p = BaseBrowserFragment.withTransparentStatusBar(extras);
        // Stored before super.addCommonParams runs, so the base router already sees the target
        // activity in the bundle.
        p.putSerializable("com.vallenix.tutor.constant.targetActivity", LiveSaleReusingActivity.class);
        super.addCommonParams(uri, p);
        return p;
    }

    @NotNull
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return LiveLandscapeBrowserFragment.class;
    }

    @Override
    public boolean handle(@Nullable Router router, @Nullable Uri uri, @Nullable Bundle bundle) {
        boolean result = super.handle(router, uri, bundle);
        Context context = router.getContext();
        Activity activity = null;
        if (context instanceof Activity) activity = (Activity) context;
        // Zero for both animation resources turns off the pending transition's animation. Nothing
        // happens when the router's context isn't an Activity, and super.handle's result is
        // returned unchanged.
        if (activity != null) activity.overridePendingTransition(0, 0);
        return result;
    }
}
