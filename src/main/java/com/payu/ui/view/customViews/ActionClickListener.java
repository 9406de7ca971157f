/*
 * Click listener that sends every click on its view to onActionClick of the owning VpaInputSheet,
 * whichever view was clicked.
 */
package com.payu.ui.view.customViews;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final SeekRequest.VpaInputSheet owner;

    public ActionClickListener(SeekRequest.VpaInputSheet vpaInputSheet) {
        this.owner = vpaInputSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.onActionClick();
    }
}
