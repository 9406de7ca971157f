/*
 * Gson type token that keeps the List of ModelsInfo element type, which erasure would otherwise
 * drop.
 */
package com.elmedor.audio.sherpa;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ModelsInfoListToken extends TypeToken<List<? extends SherpaModelsDownloadWorker.Companion.ModelsInfo>> {
}
