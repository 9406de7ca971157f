/*
 * Carries an object-storage access key id, secret, security token and expiry time through plain
 * getters and setters, with no checks on any value.
 */
package com.vallenix.tutor.live.data.replay;

import com.elmedor.pigeon.common.model.BaseData;

public class OSSCredential extends BaseData {
    private long expireTime;
    private String ossAccessKeyId;
    private String ossAccessKeySecret;
    /**
     * OSSToken.isValid only checks that a credential object is present, so none of these fields
     * and not expireTime are checked there.
     */
    private String ossSecurityToken;

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getOssAccessKeyId() {
        return this.ossAccessKeyId;
    }

    public String getOssAccessKeySecret() {
        return this.ossAccessKeySecret;
    }

    public String getOssSecurityToken() {
        return this.ossSecurityToken;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setOssAccessKeyId(String ossAccessKeyId) {
        this.ossAccessKeyId = ossAccessKeyId;
    }

    public void setOssAccessKeySecret(String ossAccessKeySecret) {
        this.ossAccessKeySecret = ossAccessKeySecret;
    }

    public void setOssSecurityToken(String ossSecurityToken) {
        this.ossSecurityToken = ossSecurityToken;
    }
}
