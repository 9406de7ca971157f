/*
 * Declares an image upload service contract: a readiness check, its Retrofit client, and uploading
 * from a path with an optional prefix.
 */
package com.bramenia.android.oss;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;

public interface OssService {
    boolean isReady();

    @NotNull
    Retrofit getRetrofit();

    void uploadImage(@NotNull String path, @NotNull String format, @Nullable String prefix);
}
