/*
 * Declares one operation that returns a deferred Retrofit call fetching a raw response body from a
 * URL.
 */
package com.bramenia.android.oss.api;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public interface ResourceFetcher {
    @NotNull
    Call<ResponseBody> fetchResource(@NotNull String url);
}
