/*
 * Compares two ModelsInfo values as a Kotlin Function2 by turning each version string into a
 * number through compareVersion.
 */
package com.elmedor.audio.sherpa;

import kotlin.jvm.functions.Function2;

/**
 * Orders published models newest version first.
 */
public final class ModelVersionOrder implements Function2<SherpaModelsDownloadWorker.Companion.ModelsInfo, SherpaModelsDownloadWorker.Companion.ModelsInfo, Integer> {
    public static final ModelVersionOrder instance = new ModelVersionOrder();

    @Override
    public final Integer invoke(SherpaModelsDownloadWorker.Companion.ModelsInfo a, SherpaModelsDownloadWorker.Companion.ModelsInfo b) {
        SherpaModelsDownloadWorker.Companion worker = SherpaModelsDownloadWorker.Companion;
        // Arguments are swapped, b before a, so higher versions sort first: "1.12.3" (1012003)
        // comes before "1.9.0" (1009000).
        return Long.compare(worker.compareVersion(b.getVersion()), worker.compareVersion(a.getVersion()));
    }
}
