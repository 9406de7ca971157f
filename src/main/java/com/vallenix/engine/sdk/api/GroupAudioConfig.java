package com.vallenix.engine.sdk.api;

/**
 * 群组语音配置
 *
 */
public class GroupAudioConfig {

    /**
     * 群组用户
     */
    public long[] groupUsers;

    /**
     * 是否启用AEC硬件回声消除
     */
    public boolean enableAec;
}
