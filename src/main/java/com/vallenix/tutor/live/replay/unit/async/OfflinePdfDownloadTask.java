/*
 * Offline download step for an episode's PDF resources. execute picks every resource id in the
 * replay info whose type code is the PDF code, makes sure the episode resources folder exists, and
 * starts a KeynoteResourceTask for those ids with the inherited listener. The task is kept in the
 * inherited task field so that cancel can stop it.
 */
package com.vallenix.tutor.live.replay.unit.async;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.helper.ReplayFileHelper;
import com.vallenix.tutor.live.module.keynote.ResourceType;
import com.vallenix.tutor.live.module.keynote.download.KeynoteResourceTask;
import com.vallenix.tutor.live.replay.DownloadContext;
import com.vallenix.tutor.live.replay.ReplayOfflineDownloadTask;
import com.vallenix.tutor.live.replay.unit.AbstractDownloadUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class OfflinePdfDownloadTask extends AbstractDownloadUnit {

    public OfflinePdfDownloadTask(@NotNull DownloadContext replayContext) {
        super(replayContext);
    }

    @Override
    public Object execute() throws ReplayOfflineDownloadTask.DownloadErrorException {
        final EpisodeReplayInfoV2 episodeReplayInfo = replayContext.replayInfo;
        // Replay info must be loaded first; a null value is reported as a network error.
        if (episodeReplayInfo == null) {
            throw DownloadContext.createException(LiveAndroid.ErrorType.networkError, "episodeReplayInfo Not Ready!");
        }
        List<String> pdfIds = new ArrayList<>();
        for (final Map.Entry<String, Integer> entry : episodeReplayInfo.getResourceId2TypeMap().entrySet()) {
            final String id = entry.getKey();
            final Integer type = entry.getValue();
            // The null check comes before the comparison because unboxing a null Integer would
            // throw.
            if (type != null && type == ResourceType.PDF.getTypeCode()) {
                pdfIds.add(id);
            }
        }
        // the PDFs are saved into the episode's resources folder, which the keynote download does not make
        new File(ReplayFileHelper.getResourcePath(replayContext.episodeId, "")).mkdirs();
        final KeynoteResourceTask keynoteTask = new KeynoteResourceTask(replayContext.episodeId, pdfIds, listener);
        task = keynoteTask;
        // execute returns right after enqueue, without waiting on the keynote task.
        keynoteTask.enqueue();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void cancel() {
        if (task != null) {
            task.cancel();
        }
        // Both references are dropped after cancelling, so a second cancel does nothing.
        task = null;
        listener = null;
    }
}
