/*
 * Dialog button action that dismisses the dialog, then closes the stored Activity with
 * RESULT_CANCELED, so whoever started that Activity sees it as cancelled.
 */
package com.elmedor.pigeon.module.webview.base.browser;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FinishActivityAction implements Function1<DialogInterface, Unit> {
    public final Activity activity;

    public FinishActivityAction(TutorWebViewClient tutorWebViewClient, Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(DialogInterface dialog) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
        return Unit.INSTANCE;
    }
}
