/*
 * Routes a click by the action code fixed at construction to one of several unrelated targets cast
 * from a shared Object field. Code 0 shows the before-class entrance, codes 1 to 3 act on checkout
 * and card screens, code 4 handles the class-space mentioned button and code 5 closes an action
 * sheet. Every other code opens the about page from the user center. The target must have the
 * runtime type its code expects, or the click throws ClassCastException.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction;

import android.view.View;

import com.payu.base.models.PaymentOption;
import com.payu.ui.view.activities.CheckoutActivity;
import com.elmedor.android.common.helper.AppInfo;
import com.elmedor.pigeon.classspace.ClassSpaceFragment;
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.dialog.ActionSheetDialog;
import com.elmedor.pigeon.module.userCenter.ScholarDetailCallback;
import com.elmedor.pigeon.module.userCenter.UserCenterFragment;
import com.elmedor.pigeon.module.userCenter.UserCenterPresenter;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class BeforeClassActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public BeforeClassActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((BeforeClassInteractionHost) this.target).showEntrance();
                return;
            case 1:
                CheckoutActivity activity = (CheckoutActivity) this.target;
                int checkoutValue = CheckoutActivity.l0;
                // Same effect as action 1 of BeforeClassClickListener.
                activity.s4(false);
                return;
            case 2:
                com.payu.ui.view.fragments.a addCardFragment = (com.payu.ui.view.fragments.a) this.target;
                com.payu.ui.viewmodel.b cardViewModel = addCardFragment.p;
                // When the fragment's p member is non-null, the save-card flag is set through it
                // and TRUE is stored through H; the fragment's b call below runs either way.
                if (cardViewModel != null) {
                    cardViewModel.j1.setShouldSaveCard(true);
                    PaymentOption paymentOption = cardViewModel.J;
                    if (paymentOption != null) {
                        paymentOption.setShouldSaveCard(true);
                    }
                    cardViewModel.H.setValue(Boolean.TRUE);
                }
                addCardFragment.b();
                return;
            case 3:
                ((com.payu.ui.view.fragments.handlers.n) this.target).a.g();
                return;
            case 4:
                ClassSpaceFragment classSpaceFragment = (ClassSpaceFragment) this.target;
                KProperty<Object>[] kPropertyArr = ClassSpaceFragment.$$delegatedProperties;
                // The presenter is notified before the click is tracked.
                classSpaceFragment.getPresenter().onMentionedClick();
                classSpaceFragment.trackClick("/click/ClassSpace/MentionedButton");
                return;
            case 5:
                ActionSheetDialog actionSheetDialog = (ActionSheetDialog) this.target;
                // A null target passes the cast but stops here with NullPointerException.
                Objects.requireNonNull(actionSheetDialog);
                // The dialog is reached through the sheet's builder, not through the sheet itself.
                actionSheetDialog.builder.dialog.dismiss();
                return;
            default:
                UserCenterFragment userCenterFragment = (UserCenterFragment) this.target;
                KProperty<Object>[] kPropertyArr2 = UserCenterFragment.$$delegatedProperties;
                UserCenterPresenter presenter = userCenterFragment.getPresenter();
                Objects.requireNonNull(presenter);
                // Logged before the callback check, so the click is recorded even when no view
                // callback is attached.
                FrogTracker.logClick(FrogTracker.ClickTrackerHolder.getTracker(), "/click/Me/AboutClick", false, 2);
                ScholarDetailCallback callback = presenter.view;
                if (callback != null) {
                    // Joins the selected domain set's web page base, /about and the version name
                    // as a query value; for example, base B and version name V give
                    // B/about?version=V.
                    String url = DomainSetManager.selectedSet.webPageBase + "/about?version=" + AppInfo.getVersionName();
                    callback.openWebPage(url);
                    return;
                }
                return;
        }
    }
}
