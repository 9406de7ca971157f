package com.elmedor.pigeon.classspace.ui;

/**
 * The pull-to-refresh state of the class space list.
 */
public interface ClassSpaceRefreshView extends ItemCallbacks {

    void startRefreshing();

    void stopRefreshing();

    void setRefreshEnabled(boolean enabled);
}
