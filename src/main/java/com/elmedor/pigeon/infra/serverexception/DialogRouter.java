package com.elmedor.pigeon.infra.serverexception;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;


import com.bramenia.tutor.infra.serverexception.R;
import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.common.dialog.DialogDismissListener;
import com.elmedor.android.common.extension.StringExtensions;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a confirm dialog built from the query params of pigeon/dialog or pigeon/v2/dialog uris.
 * Each button's action uri is routed again through listener.
 */
public class DialogRouter extends BaseRouter  {
    public Activity activity;
    public ServerExceptionDispatcher listener;
    public Function1<DialogInterface, Unit> dismissListener;

    public DialogRouter(Activity activity, ServerExceptionDispatcher listener, Function1<DialogInterface, Unit> dismissListener) {
        super(false, UriHelper2.buildUris("pigeon/dialog", "pigeon/v2/dialog"));
        this.activity = activity;
        this.listener = listener;
        this.dismissListener = dismissListener;
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle bundle) {
        // Only the uri's own params are used. The incoming bundle and router are ignored.
        final Bundle args = addCommonParams(uri, UriHelper2.parseParams(uri, isV2Path(uri)));
        final String title = (args != null ? args.getString("title") : null);
        final String message = (args != null ? args.getString("message") : null);
        String negText = (args != null ? args.getString("negativeText") : null);
        final String positiveText = (args != null ? args.getString("positiveText") : null);
        String positiveUriStr = (args != null ? args.getString("positiveAction") : null);
        // An absent or empty action leaves the button uri null, so clicking it only dismisses the
        // dialog.
        final Uri positiveUri = TextUtils.isEmpty(positiveUriStr) ? null : Uri.parse(positiveUriStr);
        String negUriStr = (args != null ? args.getString("negativeAction") : null);
        final Uri negativeUri = TextUtils.isEmpty(negUriStr) ? null : Uri.parse(negUriStr);
        Activity act = activity;
        int layoutIdDialog = R.layout.tutor_view_native_uri_confirm_dialog;
        Dialog dialog = new Dialog(act, android.R.style.Theme_Translucent_NoTitleBar);
        View rootView = LayoutInflater.from(act).inflate(layoutIdDialog, null);
        DialogBuilder builder = new DialogBuilder(dialog, rootView);

        builder.setTitle(title);
        DialogBuilder.setMessage(builder, StringExtensions.toDisplayText(message), 8388611, 0, 4);
        builder.setPositiveButton(new PositiveClickListener(this, positiveUri), positiveText);
        builder.setNegativeButton(new NegativeClickListener(this, negativeUri), negText);
        // Attached only when given. It then runs on every dismiss, including the dismiss after a
        // button click.
        if (dismissListener != null) {
            dialog.setOnDismissListener(new DialogDismissListener(dismissListener, builder));
        }
        builder.show();
        // Returns true once shown, even when the title, message or button texts are absent.
        return true;
    }

    @Override
    @Deprecated
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }
}
