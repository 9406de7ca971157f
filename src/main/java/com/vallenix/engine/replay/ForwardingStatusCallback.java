/*
 * Same two-object adapter, serving a download-status listener and a guarded critical section. Each
 * method casts target and payload to the types its handler needs, so only the interface matching
 * the captured pair can be called safely.
 */
package com.vallenix.engine.replay;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

// Forwards each callback to the matching handler with the two captured arguments.
public final /* synthetic */ class ForwardingStatusCallback implements YLReplayDownloader.DownloadStatusListener, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object payload;

    public ForwardingStatusCallback(final Object target, final Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        // Passes the captured uploader and iterable to Uploader.g and returns its result from the
        // critical section.
        return Uploader.g((Uploader)this.target, (Iterable)this.payload);
    }

    @Override
    public void onCompleted(YLReplayDownloader.DownloadStatus[] status) {
        ((YLReplayDownloader)this.target).postDownloadStatus((YLReplayDownloader.DownloadStatusListener)this.payload, status);
    }
}
