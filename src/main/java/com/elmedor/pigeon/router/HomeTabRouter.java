/*
 * Routes the pigeon/home/tab URI to a broadcast instead of a screen: handle pulls tab_name from
 * the URI's parameters and sends it with the switch.home.tab action, so any receiver for that
 * action can switch the tab.
 */
package com.elmedor.pigeon.router;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;


import com.elmedor.android.common.helper.BroadcastHelper;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;

@Deprecated
public class HomeTabRouter extends BaseRouter {
    public HomeTabRouter() {
        super(false, UriHelper2.buildUris("pigeon/home/tab"));
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        // Null means no fragment is resolved for this URI; all the work happens in handle.
        return null;
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle originBundle) {
        final Bundle bundle = UriHelper2.parseBundle(uri, isV2Path(uri));
        final String tabName = (bundle != null ? bundle.getString("tab_name") : null);
        final Intent intent = new Intent("switch.home.tab");
        intent.putExtra("tab_name", tabName);
        BroadcastHelper.sendBroadcast(intent);
        // Reports the URI as handled even when tab_name is missing, in which case the extra is
        // sent as null.
        return true;
    }
}
