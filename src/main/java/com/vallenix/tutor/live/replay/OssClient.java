/*
 * Downloads objects from cloud storage using temporary credentials from an OSSToken. The
 * constructor rejects invalid tokens and builds the SDK client. downloadChunk presigns a URL for
 * the key and fetches it through the shared ResourceFetcher. On a 403 or an expired token it
 * requests a new token from the replay API, rebuilds the client and retries once. The response is
 * returned only when it is successful with a body; otherwise the result is null.
 */
package com.vallenix.tutor.live.replay;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.data.replay.OSSCredential;
import com.vallenix.tutor.live.data.replay.OSSToken;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.network.api.ReplayApi;
import com.bramenia.android.oss.TutorOSS;
import com.bramenia.android.oss.api.ResourceFetcher;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OssClient {
    public OSSClient ossService;
    /**
     * Shared fetcher from the TutorOSS singleton that executes the presigned URL requests.
     */
    public final ResourceFetcher resourceFetcher = TutorOSS.getInstance().getResourceFetcher();
    public ReplayApi replayApi = new ReplayApi();
    public OSSToken token;

    public OssClient(OSSToken token) throws Exception {
        // A null or invalid token fails here, before any client exists.
        if (token == null || !token.isValid()) {
            throw new IllegalArgumentException("Invalid OSS token");
        }
        this.token = token;
        initClient(token);
    }

    public final void initClient(OSSToken token) throws Exception {
        OSSCredential cred = token.getOssCredential();
        String endpoint = token.getOssEndpoint();
        // Builds the client from the credential's access key id, secret and security token.
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(cred.getOssAccessKeyId(), cred.getOssAccessKeySecret(), cred.getOssSecurityToken());
        try {
            this.ossService = new OSSClient(LiveAndroid.getApplication(), endpoint, provider);
        } catch (Exception e) {
            throw e;
        }
    }

    public Response<ResponseBody> downloadChunk(int episodeId, String ossKey) throws IOException {
        // Without a valid token and client, no request is made and null is returned.
        if (!(this.token == null || !this.token.isValid() || this.ossService == null)) {
            Response<ResponseBody> response = null;
            String uri;
            // An expired token skips the first attempt and goes straight to the refresh below.
            if (!isTokenExpired()) {
                uri = presignUrl(ossKey);
                if (uri != null) {
                    response = this.resourceFetcher.fetchResource(uri).execute();
                }
            }
            // A forbidden response or an expired token triggers a token refresh and one retry.
            if ((response != null && response.code() == 403) || isTokenExpired()) {
                if (response != null) {
                    FrogLogger.get().withValue("errMsg", response.message()).warn("/OSSHelper/apiError");
                }
                // Synchronous request for a new token; an IOException here propagates to the
                // caller, which ChunkFetcher treats as a failed download.
                Response<OSSToken> result = this.replayApi.getOssToken(episodeId).execute();
                if (result == null || !result.isSuccessful() || result.body() == null) {
                    if (result != null) {
                        FrogLogger.get().withValue("errorType", result.code()).withValue("errMsg", result.message()).warn("/OSSHelper/tokenApiError");
                    } else {
                        FrogLogger.get().warn("/OSSHelper/tokenApiError/nullResponse");
                    }
                } else {
                    try {
                        OSSToken token = result.body();
                        if (token == null || !token.isValid()) {
                            throw new IllegalArgumentException("Invalid OSS token");
                        }
                        // The new token is stored before initClient so presignUrl signs with the
                        // new credentials.
                        this.token = token;
                        initClient(this.token);
                        uri = presignUrl(ossKey);
                        if (uri != null) {
                            response = this.resourceFetcher.fetchResource(uri).execute();
                        }
                        if (response != null && response.isSuccessful()) {
                            FrogLogger.get().info("/OSSHelper/retrySuccess");
                        } else if (response == null || response.code() == 403) {
                            FrogLogger.get().warn("/OSSHelper/retryError/nullResponse");
                        } else {
                            FrogLogger.get().withValue("errorType", response.code()).withValue("errMsg", response.message()).warn("/OSSHelper/retryError");
                        }
                    } catch (Exception e) {
                        FrogLogger.get().withValue("errMsg", e.getMessage()).warn("/OSSHelper/unknownError");
                    }
                }
            } else if (!(response == null || response.isSuccessful())) {
                FrogLogger.get().withValue("errorType", response.code()).withValue("errMsg", response.message()).warn("/OSSHelper/apiError");
            }
            if (response != null && response.isSuccessful() && response.body() != null) {
                return response;
            }
        }
        return null;
    }

    public final boolean isTokenExpired() {
        if (this.token == null || !this.token.isValid()) {
            return true;
        }
        // Compares the delegate's current time with the credential's expiry time.
        if (LiveAndroid.getDelegate().getCurrentTime() > this.token.getOssCredential().getExpireTime()) {
            return true;
        }
        return false;
    }

    public final String presignUrl(String ossKey) {
        if (ossKey == null) {
            return null;
        }
        String signedUrl = null;
        try {
            long expire = this.token.getOssCredential().getExpireTime();
            // The signed URL lives for the credential's remaining lifetime; dividing by 1000
            // treats the times as milliseconds, e.g. 900000 remaining gives 900.
            signedUrl = this.ossService.presignConstrainedObjectURL(this.token.getBucketName(), ossKey, (expire - LiveAndroid.getDelegate().getCurrentTime()) / 1000);
        } catch (Exception e) {
            String keyId;
            OSSCredential cred = this.token.getOssCredential();
            if (cred == null) {
                keyId = "";
            } else {
                keyId = cred.getOssAccessKeyId();
            }
            FrogLogger.get().withValue("errorType", ossKey).withValue("details", keyId).withValue("errMsg", e.getMessage()).warn("/OSSHelper/presignConstrainedObjectURLException");
        }
        if (signedUrl == null) {
            return null;
        }
        // Added with "&" after the signature's query parameters.
        return signedUrl + "&vallenixToken=" + this.token.getVallenixToken();
    }
}
