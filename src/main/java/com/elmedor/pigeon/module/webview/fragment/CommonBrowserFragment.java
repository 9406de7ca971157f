/*
 * Browser fragment whose header setup reads two launch arguments: whether the share button shows,
 * and whether the close label stays on the left button for modal launches.
 */
package com.elmedor.pigeon.module.webview.fragment;

import android.view.View;

import com.elmedor.pigeon.module.webview.StringResources;

public class CommonBrowserFragment extends WebInterfaceBrowserFragment {

    @Override
    public void setupHead(View view) {
        super.setupHead(view);
        boolean arg = getArguments() != null && getArguments().getBoolean("launchedByModal", false);
        this.showShareButton = getArguments() != null
                && getArguments().getBoolean("CommonBrowserFragmen.show_share_button", false);
        titleNavigation.setLeftText(StringResources.tutor_close);
        // For non-modal launches the left button is reset after the close text has been set.
        if (!arg) {
            titleNavigation.resetLeft();
        }
    }

    public static final int DEFAULT_CODE = 0;

}
