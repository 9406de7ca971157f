package com.elmedor.pigeon.classspace.ui;

/**
 * Callbacks of rows that list users.
 */
public interface ClassSpaceFooterView extends ItemCallbacks {
}
