/*
 * Routes a click to one of four unrelated actions, chosen by kind and applied to target, which
 * each case casts to its own type. Kind 0 closes the sign-in items host, 1 opens a new fragment
 * carrying a saved list, and 2 reports a market dialog as dismissed. Any other kind decides where
 * to go after a paid lesson.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bramenia.tutor.infra.market.MarketDialog;
import com.bramenia.tutor.infra.market.MarketDialogListener;
import com.elmedor.android.mediator.infra.app.HomeTab;
import com.elmedor.android.mediator.infra.app.HomeUris;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.payment.PayLessonSuccessFragment;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Values other than 0, 1 and 2 all reach the default case, so 3 and
     * -1 behave alike.
     */
    public final int kind;
    /**
     * Must be of the type that its kind's case casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SignInItemsHolder) this.target).host.onCloseClick();
                return;
            case 1:
                com.payu.ui.view.fragments.k parentFragment = (com.payu.ui.view.fragments.k) this.target;
                com.payu.ui.viewmodel.l viewModel = parentFragment.b;
                ArrayList arrayList;
                LiveData liveData;
                // When b or its u is null, the list stays null, and the fragment is still built
                // with a null entry under the key.
                if (viewModel != null && (liveData = viewModel.u) != null) {
                    arrayList = (ArrayList) liveData.getValue();
                } else {
                    arrayList = null;
                }
                Fragment fragment = new com.payu.ui.view.fragments.m();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("PayUSavedCards", arrayList);
                fragment.setArguments(bundle);
                // b is read a second time here. If it is null, the built fragment is dropped and
                // nothing is shown.
                com.payu.ui.viewmodel.l viewModel2 = parentFragment.b;
                if (viewModel2 != null) {
                    viewModel2.g(fragment, null, null);
                    return;
                }
                return;
            case 2:
                MarketDialog marketDialog = (MarketDialog) this.target;
                MarketDialogListener marketDialogListener = marketDialog.listener;
                if (marketDialogListener != null) {
                    marketDialogListener.onDismiss(marketDialog);
                    return;
                }
                return;
            default:
                PayLessonSuccessFragment payLessonSuccessFragment = (PayLessonSuccessFragment) this.target;
                // Routes to the course tab only when both enrollment checks are false. If either
                // is true it returns a result instead, so a learner with a live enrollment and no
                // long-term one goes back.
                if (!payLessonSuccessFragment.hasLiveEnrollment() && !payLessonSuccessFragment.hasLongTermEnrollment()) {
                    payLessonSuccessFragment.logEvent("/click/SuccessOrderResult/ViewMyCourse");
                    UriRouterRegistry.route(payLessonSuccessFragment, HomeUris.buildHomeUriWithDefaults$default(HomeTab.MY_COURSE, 0, 0, 6), null);
                    return;
                } else {
                    payLessonSuccessFragment.logEvent("/click/SuccessOrderResult/BackToLiveClass");
                    Intent intent = new Intent();
                    intent.putExtra("is.live.sale", true);
                    // -1 is Activity.RESULT_OK, and it is sent with the flag set to true.
                    payLessonSuccessFragment.returnResult(-1, intent);
                    return;
                }
        }
    }

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
