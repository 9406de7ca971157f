package com.vallenix.tutor.live.data.replay;

import com.elmedor.pigeon.common.model.BaseData;

/**
 * Everything needed to reach one episode's replay storage: the endpoint, the bucket and the
 * credential.
 */
public class OSSToken extends BaseData {
    private String bucketName;
    private int episodeId;
    private String vallenixToken;
    private OSSCredential ossCredential;
    private String ossEndpoint;

    public String getBucketName() {
        return this.bucketName;
    }

    public int getEpisodeId() {
        return this.episodeId;
    }

    public String getVallenixToken() {
        return this.vallenixToken;
    }

    public OSSCredential getOssCredential() {
        return this.ossCredential;
    }

    public String getOssEndpoint() {
        return this.ossEndpoint;
    }

    /**
     * Checks only that fields are present: a positive episodeId and a non-null endpoint, bucket
     * and credential. vallenixToken is not required, and empty strings or an expired credential still
     * pass.
     */
    public boolean isValid() {
        return this.episodeId > 0 && this.ossEndpoint != null && this.bucketName != null && this.ossCredential != null;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setVallenixToken(String vallenixToken) {
        this.vallenixToken = vallenixToken;
    }

    public void setOssCredential(OSSCredential ossCredential) {
        this.ossCredential = ossCredential;
    }

    public void setOssEndpoint(String ossEndpoint) {
        this.ossEndpoint = ossEndpoint;
    }
}
