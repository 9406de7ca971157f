package com.elmedor.pigeon.infra.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Dialog whose content is the view its subclass gives in getContentView(), set when it is created; onCancel() tells of a cancel. */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setOnCancelListener(dialog -> onCancel());
    }

    /** Runs when the dialog is cancelled (back key or a touch outside). */
    public void onCancel() {
    }

    public abstract View getContentView();

    /** The view that holds the dialog's content, the one that moves and grows. */
    public View getDialogContainer() {
        return getContentView();
    }

    /** Tells whoever waits on the dialog that it is done; subclasses that carry a callback run it. */
    public void notifyCallback() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
    }
}
