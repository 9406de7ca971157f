/*
 * Shared click handler whose kind chooses both the action and the expected type of target. Kind 0
 * dismisses a Dialog. Every other kind treats target as a UserCenterFragment and either opens the
 * coins page or asks the user to log in.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook;

import android.app.Dialog;
import android.view.View;

import com.elmedor.pigeon.infra.api.domainset.DomainSetManager;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.base.user.helper.UserManager;
import com.elmedor.pigeon.module.userCenter.ScholarDetailCallback;
import com.elmedor.pigeon.module.userCenter.UserCenterFragment;
import com.elmedor.pigeon.module.userCenter.UserCenterPresenter;

import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            default:
                // A target of the wrong type for its kind throws ClassCastException here or at the
                // Dialog cast above.
                UserCenterFragment userCenterFragment = (UserCenterFragment) this.target;
                UserCenterPresenter presenter = userCenterFragment.getPresenter();
                Objects.requireNonNull(presenter);
                // Regular users get a logged click and the mall page, whose address is built by
                // appending /oda/mall to the selected domain set's web page base. All other users
                // are sent to login.
                if (UserManager.isRegularUser()) {
                    FrogTracker.create().log("/click/Me/CoinsClick");
                    // The presenter's view can be null, and then no page opens; the click has
                    // already been logged at that point.
                    ScholarDetailCallback scholarDetailCallback = presenter.view;
                    if (scholarDetailCallback != null) {
                        scholarDetailCallback.openWebPage(DomainSetManager.selectedSet.webPageBase + "/oda/mall");
                    }
                    return;
                }
                ScholarDetailCallback scholarDetailCallback2 = presenter.view;
                if (scholarDetailCallback2 != null) {
                    scholarDetailCallback2.showLogin();
                }
        }
    }
}
