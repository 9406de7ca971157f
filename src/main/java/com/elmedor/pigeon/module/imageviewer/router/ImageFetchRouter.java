/*
 * Routes the "pigeon/image/fetch" URI to ImageFetchFragment. Before the fragment opens, it copies
 * the type and front values already in the bundle under the keys the fragment's arguments use.
 */
package com.elmedor.pigeon.module.imageviewer.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.imageviewer.ImageFetchFragment;

import org.jetbrains.annotations.Nullable;

/**
 * "pigeon/image/fetch?type=takePhotos|pickImages&front=true": takes a photo or picks an image and
 * returns it to the caller.
 */
public final class ImageFetchRouter extends BaseRouter {

    public ImageFetchRouter() {
        // The URIs this router answers come from UriHelper2.buildUris for the single path
        // "pigeon/image/fetch".
        super(false, UriHelper2.buildUris("pigeon/image/fetch"));
    }

    @Override
    public Bundle addCommonParams(Uri uri, Bundle bundle) {
        super.addCommonParams(uri, bundle);
        bundle.putString("local_image_fetch_type", bundle.getString("type"));
        // Only the exact string "true" gives true; "TRUE", "1" or a missing value all give false.
        bundle.putBoolean("default_camera_front", "true".equals(bundle.getString("front")));
        bundle.putBoolean("activity_transparent_status_bar", true);
        return bundle;
    }

    @Nullable
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        // The URI is not read, so every URI this router matches opens the same fragment.
        return ImageFetchFragment.class;
    }
}
