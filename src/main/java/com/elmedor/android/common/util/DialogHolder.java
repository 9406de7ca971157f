package com.elmedor.android.common.util;

import android.app.Dialog;

/**
 * Holds a dialog for the click listeners that dismiss it once it has been shown.
 */
public final class DialogHolder {
    public Dialog dialog;
}
