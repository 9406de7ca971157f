/*
 * Dispatches a click by the action code fixed at construction. Code 0 forwards the entrance click
 * to the interaction host's listener, codes 1 and 2 act on checkout screens, and any other code
 * triggers share from the user center after logging the click. The target's runtime type must
 * match its code, or the cast throws.
 */
package com.vallenix.tutor.live.module.beforeclassinteraction;

import android.view.View;

import com.payu.ui.view.activities.CheckoutActivity;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.userCenter.ScholarDetailCallback;
import com.elmedor.pigeon.module.userCenter.UserCenterFragment;
import com.elmedor.pigeon.module.userCenter.UserCenterPresenter;

import java.util.Objects;

import kotlin.reflect.KProperty;

public final class BeforeClassClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public BeforeClassClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((BeforeClassInteractionHost) this.target).listener.onClickEntrance();
                return;
            case 1:
                CheckoutActivity activity = (CheckoutActivity) this.target;
                int checkoutValue = CheckoutActivity.l0;
                activity.s4(false);
                return;
            case 2:
                com.payu.ui.viewmodel.f paymentViewModel = ((com.payu.ui.view.fragments.a) this.target).p;
                // Nothing happens when the fragment's p member is null.
                if (paymentViewModel != null) {
                    paymentViewModel.B();
                    return;
                }
                return;
            default:
                UserCenterFragment userCenterFragment = (UserCenterFragment) this.target;
                KProperty<Object>[] kPropertyArr = UserCenterFragment.$$delegatedProperties;
                UserCenterPresenter presenter = userCenterFragment.getPresenter();
                Objects.requireNonNull(presenter);
                // Tracked before the callback check, so the share click is recorded even with no
                // view callback attached.
                FrogTracker.logClick(FrogTracker.ClickTrackerHolder.getTracker(), "/click/Me/ShareClick", false, 2);
                ScholarDetailCallback callback = presenter.view;
                if (callback != null) {
                    callback.share();
                    return;
                }
                return;
        }
    }
}
