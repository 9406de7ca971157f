/*
 * Cancels the host dialog on click only when built with cancelOnClick true; otherwise the click
 * does nothing. Cancelling goes through cancel, so a registered cancel listener still runs.
 */
package com.elmedor.pigeon.infra.gradeselect;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(boolean cancelOnClick, GradeSelectDialog host) {
        this.cancelOnClick = cancelOnClick;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (this.cancelOnClick) {
            this.host.cancel();
        }

    }

    public final boolean cancelOnClick;
    public final GradeSelectDialog host;
}
