/*
 * Route handler for dialog URIs that shows an alert dialog on the stored Activity instead of
 * navigating. Title, message, button labels and one URI per button are read from the URI's query.
 * A click on either button goes to a listener that sends that button's URI back through the owning
 * ServerExceptionDispatcher and then dismisses the dialog. The optional dismiss callback is
 * attached before the dialog is shown.
 */
package com.elmedor.pigeon.infra.serverexception;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;


import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DialogRouter extends BaseRouter  {
    public Activity activity;
    public ServerExceptionDispatcher listener;
    public Function1<DialogInterface, Unit> dismissListener;

    public DialogRouter(Activity activity, ServerExceptionDispatcher listener, Function1<DialogInterface, Unit> dismissListener) {
        // Both the plain and the v2 path are registered; isV2Path picks the parsing mode from
        // whichever one the uri uses.
        super(false, UriHelper2.buildUris("pigeon/dialog", "pigeon/v2/dialog"));
        this.activity = activity;
        this.listener = listener;
        this.dismissListener = dismissListener;
    }

    @Override
    public boolean handle(Router router, Uri uri, Bundle bundle) {
        // The passed Router and bundle are unused; all dialog content comes from the uri itself.
        final Bundle args = addCommonParams(uri, UriHelper2.parseBundle(uri, isV2Path(uri)));
        final String title = (args != null ? args.getString("title") : null);
        final String message = (args != null ? args.getString("message") : null);
        String negText = (args != null ? args.getString("negativeText") : null);
        final String positiveText = (args != null ? args.getString("positiveText") : null);
        String positiveUriStr = (args != null ? args.getString("positiveAction") : null);
        // An empty or missing action leaves the button's URI null; a click then still dismisses
        // the dialog, and the dispatcher returns false for a null uri.
        final Uri positiveUri = TextUtils.isEmpty(positiveUriStr) ? null : Uri.parse(positiveUriStr);
        String negUriStr = (args != null ? args.getString("negativeAction") : null);
        final Uri negativeUri = TextUtils.isEmpty(negUriStr) ? null : Uri.parse(negUriStr);
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        PositiveClickListener positive = new PositiveClickListener(this, positiveUri);
        NegativeClickListener negative = new NegativeClickListener(this, negativeUri);
        // Each button delegates to its listener object, which does both the dispatch and the
        // dismiss.
        builder.setPositiveButton(positiveText, false, (d, which) -> positive.invoke(d));
        builder.setNegativeButton(negText, false, (d, which) -> negative.invoke(d));
        AlertDialog dialog = builder.create();
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener::invoke);
        }
        dialog.show();
        // Returns true once the dialog is shown, whatever the buttons later do.
        return true;
    }

    @Override
    @Deprecated
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        return null;
    }
}
