// Stand-in for the Facebook share SDK's share dialog (com.facebook.android:facebook-share), which
// Maven does not serve here. There is no Facebook app or web session on this host, so canShow
// answers false for every content and the app takes its "not supported" path.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean canShow(ShareLinkContent content) {
        return false;
    }

    public void show(ShareLinkContent content) {
    }
}
