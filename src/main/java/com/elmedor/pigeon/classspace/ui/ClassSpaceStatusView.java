package com.elmedor.pigeon.classspace.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks of rows that report a state to the user.
 */
public interface ClassSpaceStatusView extends ItemCallbacks {

    void showText(@NotNull String text);
}
