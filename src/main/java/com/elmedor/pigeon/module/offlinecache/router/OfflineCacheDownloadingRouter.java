/*
 * Maps the offline-cache downloading URI to its fragment and asks the host activity for a
 * transparent status bar before the base router adds its shared arguments.
 */
package com.elmedor.pigeon.module.offlinecache.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.offlinecache.mvp.OfflineCacheDownloadingFragment;

public class OfflineCacheDownloadingRouter extends BaseRouter {

    public OfflineCacheDownloadingRouter() {
        super(false, UriHelper2.buildUris("pigeon/offlineCache/downloading"));
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return OfflineCacheDownloadingFragment.class;
    }

    @Override
    public Bundle addCommonParams(Uri uri, Bundle inputArgs) {
        // Set before the base call, so the base router's common parameters can still override this
        // key if it writes the same one.
        inputArgs.putBoolean("activity_transparent_status_bar", true);
        super.addCommonParams(uri, inputArgs);
        return inputArgs;
    }
}
