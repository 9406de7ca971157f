/*
 * Dispatches a click by kind. Kind 0 scrolls the sign-in strip, 1 acts on a home popup's image,
 * and any other kind submits a password login.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.pigeon.helper.HomePopupDialog;
import com.elmedor.pigeon.infra.activity.BaseActivity;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.module.userStart.login.ui.PasswordLoginView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PasswordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SignInItemsHolder) this.target).scrollToCenter(false);
                return;
            case 1:
                HomePopupDialog homePopupDialog = (HomePopupDialog) this.target;
                // The dismiss function runs first, before any routing and before dismiss(),
                // whether or not an image URL is set.
                Function0<Unit> function0 = homePopupDialog.onDismissListener;
                if (function0 != null) {
                    function0.invoke();
                }
                String str = homePopupDialog.imageUrl;
                // With a null URL the popup only closes. Otherwise the URL is routed from the
                // popup's activity with request code 3012 in the bundle.
                if (str != null) {
                    BaseActivity baseActivity = homePopupDialog.activity;
                    Uri uri = RouteBuilder.toUri(str);
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 3012);
                    UriRouterRegistry.route(baseActivity, uri, bundle);
                }
                homePopupDialog.dismiss();
                return;
            default:
                PasswordLoginView passwordLoginView = (PasswordLoginView) this.target;
                // 4 is View.INVISIBLE, so the error text is hidden but keeps its space. It is
                // hidden even when no login callback is set.
                passwordLoginView.binding.errorView.setVisibility(4);
                Function3 function3 = passwordLoginView.loginCallback;
                if (function3 != null) {
                    // Passes the account and password texts in that order, with false as the third
                    // argument.
                    function3.invoke(passwordLoginView.binding.accountInput.getText().toString(), passwordLoginView.binding.passwordInput.getText().toString(), Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    public PasswordClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
