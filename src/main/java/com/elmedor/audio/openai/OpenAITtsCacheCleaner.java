package com.elmedor.audio.openai;

import com.android.billingclient.api.k0;
import com.yuantiku.android.common.app.util.FileUtil;
import com.elmedor.audio.AudioDirHelper;

import java.io.File;

import kotlin.collections.ArraysKt;

/**
 * Drops the repository, cancels pending generator work and then trims the audio cache.
 */
public final class OpenAITtsCacheCleaner implements Runnable {
    public static final OpenAITtsCacheCleaner instance = new OpenAITtsCacheCleaner();

    @Override // java.lang.Runnable
    public final void run() {
        File orCreateDir;
        // Downloads that start after this find no repository and report FALSE.
        OpenAITtsGenerator.repo = null;
        OpenAITtsGenerator.INSTANCE.getHandler().removeCallbacksAndMessages(null);
        // Exceptions while listing, sorting or deleting are swallowed, and files not yet deleted
        // remain.
        try {
            File[] fileListFiles = null;
            orCreateDir = AudioDirHelper.INSTANCE.getOrCreateDir(k0.a, "open_ai_audios", null);
            if (orCreateDir != null) {
                fileListFiles = orCreateDir.listFiles();
            }
            // Once 500 or more files are cached, the first 100 in sorted order are removed
            if (fileListFiles == null || fileListFiles.length < 500) {
                return;
            }
            if (fileListFiles.length > 1) {
                ArraysKt.sortWith(fileListFiles, new OpenAITtsGenerator.FileModifiedComparator());
            }
            for (File file : ArraysKt.take(fileListFiles, 100)) {
                FileUtil.deleteFile(file);
            }
        } catch (Exception unused) {
        }
    }
}
