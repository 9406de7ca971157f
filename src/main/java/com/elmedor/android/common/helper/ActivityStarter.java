package com.elmedor.android.common.helper;

import android.content.Intent;

/**
 * Whatever can start a screen for a result: an Activity, a Fragment, or a wrapper around either.
 * Routes are opened through it (UriRouterRegistry.route(starter, uri, extras)), and the result
 * comes back to the one that started them.
 */
public interface ActivityStarter {

    void startActivityForResult(Intent intent, int requestCode);
}
