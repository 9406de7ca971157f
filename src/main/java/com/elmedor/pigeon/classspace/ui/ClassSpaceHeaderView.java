package com.elmedor.pigeon.classspace.ui;

/**
 * Callbacks of rows whose content opens a picture.
 */
public interface ClassSpaceHeaderView extends ItemCallbacks {

    void openImage(String imageUrl, int index);
}
