/*
 * Marker presenter type for the downloading list, adding nothing to OfflineCachePresenter.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

public interface DownloadingPresenter extends OfflineCachePresenter {

}
