/*
 * Describes a media stream as a StreamKey plus three synchronization-source numbers, exchanged as
 * a CommonProto.Payload under user-data type 20000. The numbers use the payload's generic slots:
 * ssrc in startTime, fecSsrc in endTime and nackSsrc in sequenceNumber. The key starts as an empty
 * StreamKey, so getKey never returns null. updateFromProto overwrites only the fields the message
 * has.
 */
package com.vallenix.tutor.live.engine.wrappers.common;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;

@UserDataType(type = 20000)
public final class StreamInfo extends ProtoWrapper<CommonProto.Payload> {

    @NotNull
    private StreamKey key = new StreamKey();
    private long ssrc;
    private long fecSsrc;
    private long nackSsrc;

    public final long getFecSsrc() {
        return this.fecSsrc;
    }

    @NotNull
    public final StreamKey getKey() {
        return this.key;
    }

    public final long getNackSsrc() {
        return this.nackSsrc;
    }

    public final long getSsrc() {
        return this.ssrc;
    }

    @Override
    @NotNull
    public Parser<CommonProto.Payload> parser() {
        return CommonProto.Payload.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public CommonProto.Payload toProto() {
        CommonProto.Payload.Builder builder = CommonProto.Payload.newBuilder();
        // The key is written unconditionally, even when it is still the empty default.
        builder.setStreamKey(key.toProto());
        builder.setStartTime(ssrc);
        builder.setEndTime(fecSsrc);
        builder.setSequenceNumber(nackSsrc);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull CommonProto.Payload data) {
        if (data.hasStreamKey()) {
            // A fresh StreamKey replaces the current one rather than updating it in place, so a
            // key obtained earlier through getKey is left as it was.
            StreamKey key = new StreamKey();
            key.updateFromProto(data.getStreamKey());
            this.key = key;
        }
        // A missing slot keeps the previous number, 0 on a new instance.
        if (data.hasStartTime()) {
            this.ssrc = data.getStartTime();
        }
        if (data.hasEndTime()) {
            this.fecSsrc = data.getEndTime();
        }
        if (data.hasSequenceNumber()) {
            this.nackSsrc = data.getSequenceNumber();
        }
    }
}
