package com.elmedor.pigeon.module.payment.helper;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.elmedor.android.common.dialog.MessageDialogFactory;
import com.elmedor.pigeon.infra.legacy.helper.ViewHelper;
import com.elmedor.pigeon.module.payment.R;

/**
 * Manages display and dismissal of a message dialog.
 */
public class MessageDialogHolder {

    public Activity activity;
    public Dialog dialog;
    public boolean cancelable;

    public MessageDialogHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Dismiss the message dialog if it exists and is showing.
     */
    public void dismiss() {
        // When the activity is finishing the dialog is not dismissed, but the reference is always
        // cleared.
        if (activity != null && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }

    /**
     * Show a message dialog with the given text.
     *
     * @param message the message to display
     * @return the created dialog, or null if not shown
     */
    public Dialog showMessage(String message) {
        boolean mCancelable = cancelable;
        // create a new dialog unless one is already showing
        if (dialog == null || !dialog.isShowing()) {
            dialog = MessageDialogFactory.create(activity, message, mCancelable);
        }

        if (dialog != null) {
            // An empty or null message hides the message view instead of showing blank text.
            if (TextUtils.isEmpty(message)) {
                ViewHelper.hide(dialog.findViewById(R.id.tutor_tv_dialog_msg), false);
            } else {
                ViewHelper.show(dialog.findViewById(R.id.tutor_tv_dialog_msg), false);
                ViewHelper.setText(dialog.findViewById(R.id.tutor_tv_dialog_msg), R.id.tutor_tv_dialog_msg, message);
            }

            // This overrides the flag given to the factory. The returned dialog is always
            // non-cancelable and has no cancel listener.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(null);
            return dialog;
        }
        // Reached only when the factory returned null.
        return null;
    }

    /**
     * Creates a holder whose dialogs are created with the given cancelable flag.
     *
     * @param activity the activity hosting the dialog
     * @param cancelable passed to the dialog factory when a dialog is created
     */
    public MessageDialogHolder(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }
}
