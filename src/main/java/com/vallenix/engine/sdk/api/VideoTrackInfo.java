/*
 * Immutable holder for one video track's type, group id, user id and RTP SSRC values, with getters
 * only for the type, group and user.
 */
package com.vallenix.engine.sdk.api;

public class VideoTrackInfo {
    private int groupId;           /// 设备分组id
    private int userId;             /// 用户id
    private int type;               /// 视频类型
    private long ssrc;              /// rtp包唯一标识id
    private long ssrcFec;           /// fec rtp包唯一标识id
    private long ssrcNack;          /// nack rtp包唯一标识id

    /**
     * The arguments start with type rather than groupId, unlike the field order, so swapping the
     * first three int arguments still compiles but stores the wrong values.
     */
    public VideoTrackInfo(int type, int groupId, int userId, long ssrc_, long ssrcFec, long ssrcNack) {
        this.groupId = groupId;
        this.userId = userId;
        this.type = type;
        this.ssrc = ssrc_;
        this.ssrcFec = ssrcFec;
        this.ssrcNack = ssrcNack;
    }
    public int getGroupId() {
        return groupId;
    }

    public int getTrackType() {
        return type;
    }

    public int getUserId() { return userId; }

}
