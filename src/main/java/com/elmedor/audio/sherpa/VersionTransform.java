/*
 * Formats a ModelsInfo for logs as a Kotlin Function1, giving its version, a colon and its
 * config's name, such as "1.2.0:coqui-en-ljspeech".
 */
package com.elmedor.audio.sherpa;

import kotlin.jvm.functions.Function1;

/**
 * Shows a published model as version:name in logs.
 */
public final class VersionTransform implements Function1<SherpaModelsDownloadWorker.Companion.ModelsInfo, CharSequence> {
    public static final VersionTransform instance = new VersionTransform();

    @Override
    public final CharSequence invoke(SherpaModelsDownloadWorker.Companion.ModelsInfo info) {
        return info.getVersion() + ":" + info.getConfig().getName();
    }
}
