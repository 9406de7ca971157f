/*
 * Marker presenter type for the home page, adding nothing to OfflineCachePresenter.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;


public interface OfflineCacheHomePresenter extends OfflineCachePresenter {

}
