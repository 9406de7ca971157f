/*
 * Marker view type for the downloading list; DownloadingPresenterImpl returns it from
 * getViewClass, so the base presenter stubs this type.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

public interface DownloadingView extends OfflineCacheView {


}
