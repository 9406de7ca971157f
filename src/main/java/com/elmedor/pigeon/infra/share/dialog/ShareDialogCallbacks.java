/*
 * Base class for share dialog event hooks. Most hooks are empty by default, so a subclass
 * overrides only the events it handles.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.app.Dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareDialogCallbacks {
    public void onDialogAttached(@Nullable Dialog dialog) {}

    public void onDialogDismissed() {}

    public void onCancelableChanged(boolean cancelable) {}

    public void onCancel() {}

    public void onShareMethodSelected(@NotNull ShareMethod shareMethod) {
        throw null;
    }
}
