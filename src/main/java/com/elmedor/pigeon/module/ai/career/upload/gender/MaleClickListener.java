package com.elmedor.pigeon.module.ai.career.upload.gender;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Dismisses first, then reports "male", so the listener always runs with the dialog already
 * closed.
 */
public final class MaleClickListener implements View.OnClickListener {

    public final GenderSelectDialog dialog;

    public final Function1 listener;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        listener.invoke("male");
    }

    public MaleClickListener(GenderSelectDialog dialog, Function1 listener) {
        this.dialog = dialog;
        this.listener = listener;
    }
}
