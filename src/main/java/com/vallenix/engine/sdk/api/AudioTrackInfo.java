/*
 * Immutable holder of one audio track's type, group, user id and SSRC, set once in the
 * constructor.
 */
package com.vallenix.engine.sdk.api;

/**
 * 每个音频track信息
 */
public class AudioTrackInfo {
    private int type;      // 音频流类型
    private int groupId;   // groupID
    private int userId;    // 对应用户的id
    private long ssrc;

    public AudioTrackInfo(int type, int groupId, int userId, long ssrc) {
        this.type = type;
        this.groupId = groupId;
        this.userId = userId;
        this.ssrc = ssrc;
    }

    public int getGroupId() {return groupId;}
    /**
     * Exposes the type field under the name getTrackType.
     */
    public int getTrackType() {return type;}
    public int getUserId() {return userId;}
}
