/*
 * Dispatches a click by kind to one of five actions: scrolling the sign-in strip, forwarding to a
 * builder's listener, finishing an in-app update, dismissing a home popup, or, for any kind
 * outside 0 to 3, passing the typed account to a forgotten-password function.
 */
package com.vallenix.tutor.live.module.signin.ui;

import com.elmedor.pigeon.infra.storage.pref.PrefStore;

import android.app.Dialog;
import android.view.View;

import com.bramenia.tutor.infra.market.InAppUpdateHelper;
import com.elmedor.common.log.LogUtils;
import com.elmedor.pigeon.helper.HomePopupDialog;
import com.elmedor.pigeon.module.userStart.login.ui.PasswordLoginView;

import kotlin.jvm.functions.Function1;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SignInItemsHolder) this.target).scrollToCenter(true);
                return;
            case 1:
                com.payu.ui.view.customViews.t.a builder = (com.payu.ui.view.customViews.t.a) this.target;
                View.OnClickListener onClickListener = builder.h;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 2:
                InAppUpdateHelper inAppUpdateHelper = (InAppUpdateHelper) this.target;
                LogUtils.Companion logger2 = LogUtils.Companion;
                logger2.tag("InAppUpdateHelper");
                logger2.debug("user clicked restart in PopupSnackbar");
                // Finishes the update before clearing the pending update and storing -1 under the
                // update-type key. Those two resets therefore run only if completeUpdate returns
                // without throwing.
                inAppUpdateHelper.getUpdateManager().completeUpdate();
                InAppUpdateHelper.pendingUpdate = null;
                PrefStore.getInstance().putInt("in_app_update_type", -1);
                return;
            case 3:
                Dialog homePopupDialog = (HomePopupDialog) this.target;
                homePopupDialog.dismiss();
                return;
            default:
                PasswordLoginView passwordLoginView = (PasswordLoginView) this.target;
                Function1 function1 = passwordLoginView.forgottenPasswordListener;
                if (function1 != null) {
                    // Sends the account text as typed, even when it is empty. Without a listener
                    // the click does nothing.
                    function1.invoke(passwordLoginView.binding.accountInput.getText().toString());
                    return;
                }
                return;
        }
    }

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
