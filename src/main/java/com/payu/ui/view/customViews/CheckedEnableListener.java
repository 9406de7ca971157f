/*
 * Keeps the owning VpaInputSheet's proceed button enabled exactly while the watched compound
 * button is checked.
 */
package com.payu.ui.view.customViews;

import android.widget.Button;
import android.widget.CompoundButton;

import com.payu.ui.model.utils.ViewUtils;

public final class CheckedEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final SeekRequest.VpaInputSheet owner;

    public CheckedEnableListener(SeekRequest.VpaInputSheet vpaInputSheet) {
        this.owner = vpaInputSheet;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Button button = this.owner.proceedButton;
        // If the proceed button has not been assigned, the change is ignored and the button's
        // state is left as it was.
        if (button != null) {
            if (isChecked) {
                ViewUtils.INSTANCE.enableView(button);
            } else {
                ViewUtils.INSTANCE.disableView(button);
            }
        }
    }
}
