package com.vallenix.tutor.live.module.signin.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elmedor.android.mediator.infra.app.HomeTab;
import com.elmedor.android.mediator.infra.app.HomeUris;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.payment.PayLessonSuccessFragment;

/**
 * The pay-success page's bottom action (kind 3 of {@link ActionClickListener}, which stays out of
 * the build with its PayU branch): "view my courses" opens the My Course tab; after an enrollment
 * from a live room the page returns to it (result OK, is.live.sale).
 */
public final class BottomActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BottomActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PayLessonSuccessFragment fragment = (PayLessonSuccessFragment) this.target;
        if (!fragment.hasLiveEnrollment() && !fragment.hasLongTermEnrollment()) {
            fragment.logEvent("/click/SuccessOrderResult/ViewMyCourse");
            UriRouterRegistry.route(fragment, HomeUris.buildHomeUriWithDefaults(HomeTab.MY_COURSE, 0, 0, 6), null);
        } else {
            fragment.logEvent("/click/SuccessOrderResult/BackToLiveClass");
            Intent intent = new Intent();
            intent.putExtra("is.live.sale", true);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
            }
            fragment.finish();
        }
    }
}
