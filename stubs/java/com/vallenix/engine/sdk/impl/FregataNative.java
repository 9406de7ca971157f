// Stand-in for the native downloader of the engine (libengine_jni.so, not rebuilt): keeps the
// config and callback it is given; the app downloads through its own code.
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.sdk.api.DownloadConfig;
import com.vallenix.engine.sdk.api.DownloaderCallback;

public final class FregataNative {
    private static DownloadConfig config;
    private static DownloaderCallback callback;

    private FregataNative() {
    }

    public static synchronized void init(DownloadConfig downloadConfig, DownloaderCallback downloaderCallback) {
        config = downloadConfig;
        callback = downloaderCallback;
    }
}
