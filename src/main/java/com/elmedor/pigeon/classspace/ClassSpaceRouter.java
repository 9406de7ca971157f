/*
 * Routes the class space path to ClassSpaceFragment. When the class loads, it registers
 * FeedItemDeserializer with JsonHelper once, so feed JSON parsed after that goes through it. For
 * each route, addCommonParams reads the team, batch and target feed ids into the extras before the
 * base router adds its own. resolveFragment then picks the fragment.
 */
package com.elmedor.pigeon.classspace;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.FeedItemDeserializer;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.BundleParams;
import com.elmedor.pigeon.infra.router.UriHelper2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens a class's space ("pigeon/class/space", as ClassSpaceUris builds it) in ClassSpaceFragment.
 */
public final class ClassSpaceRouter extends BaseRouter {
    static {
        // The feeds arrive as FeedItem: their "feedType" tells the item class.
        JsonHelper.registerDeserializer(FeedItem.class, FeedItemDeserializer.INSTANCE);
    }

    public ClassSpaceRouter() {
        super(true, UriHelper2.buildUris("pigeon/class/space"));
    }

    @Override
    @NotNull
    public Bundle addCommonParams(@Nullable Uri uri, @NotNull Bundle extras) {
        // teamId and targetFeedId are read as ints and batchId as a long, each under the same key
        // it arrives with.
        BundleParams.parseIntParam("teamId", "teamId", extras);
        BundleParams.parseLongParam("batchId", "batchId", extras);
        BundleParams.parseIntParam("targetFeedId", "targetFeedId", extras);
        super.addCommonParams(uri, extras);
        return extras;
    }

    @Override
    public @Nullable Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return ClassSpaceFragment.class;
    }
}
