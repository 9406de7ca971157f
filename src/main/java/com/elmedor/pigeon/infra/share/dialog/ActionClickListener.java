/*
 * Click listener that branches on the integer type given at construction. Type 0 treats the target
 * as an ImageShareDialog: it runs the dialog's optional cancel callback and then dismisses the
 * dialog. Any other type treats the target as a GenieFragment and calls its onCloseClick with
 * true.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.view.View;

import com.elmedor.pigeon.module.genie.GenieFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast to the class the type expects, so pairing a type with the wrong
        // target fails with ClassCastException on click.
        switch (type) {
            case 0:
                {
                    ImageShareDialog dialog = (ImageShareDialog) this.target;
                    Function0<Unit> onCancel = dialog.onCancel;
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    GenieFragment fragment = (GenieFragment) this.target;
                    GenieFragment.Companion companion = GenieFragment.Companion;
                    fragment.onCloseClick(true);
                    return;
                }
        }
    }
}
