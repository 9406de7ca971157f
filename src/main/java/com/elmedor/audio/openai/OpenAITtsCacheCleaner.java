/*
 * Trims the on-disk cache of OpenAI speech audio. Running it first sets the generator's shared
 * repo to null and clears pending callbacks and messages on its handler, so a download that runs
 * later finds no repo and fails. It then lists the "open_ai_audios" directory and deletes old
 * files once the count is large enough. Any exception ends the run quietly.
 */
package com.elmedor.audio.openai;

import com.elmedor.android.common.util.AppContext;
import com.yuantiku.android.common.app.util.FileUtil;
import com.elmedor.audio.AudioDirHelper;
import com.elmedor.audio.sherpa.FileLastModifiedAscComparator;

import java.io.File;

import kotlin.collections.ArraysKt;

public final class OpenAITtsCacheCleaner implements Runnable {
    public static final OpenAITtsCacheCleaner instance = new OpenAITtsCacheCleaner();

    @Override
    public final void run() {
        File orCreateDir;
        OpenAITtsGenerator.repo = null;
        OpenAITtsGenerator.INSTANCE.getHandler().removeCallbacksAndMessages(null);
        try {
            File[] fileListFiles = null;
            orCreateDir = AudioDirHelper.INSTANCE.getOrCreateDir(AppContext.getApplicationContext(), "open_ai_audios", null);
            if (orCreateDir != null) {
                fileListFiles = orCreateDir.listFiles();
            }
            // Once 500 or more files are cached, the 100 oldest are removed
            if (fileListFiles == null || fileListFiles.length < 500) {
                return;
            }
            if (fileListFiles.length > 1) {
                ArraysKt.sortWith(fileListFiles, new FileLastModifiedAscComparator());
            }
            // With 530 files sorted oldest first, the first 100 are deleted and 430 remain.
            for (File file : ArraysKt.take(fileListFiles, 100)) {
                FileUtil.deleteFile(file);
            }
        } catch (Exception unused) {
        }
    }
}
