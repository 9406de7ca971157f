/*
 * Holds the room's playback state, exchanged as a CommonProto.Event2 under user-data type 10002.
 * The fields map onto generic slots: state to firstInt, playingType to type, progress to
 * timestamp, the teacher-camera flag to enabled and stream info to payload. toProto and
 * updateFromProto convert between the two forms. isPlaying reduces the state code to a single
 * check.
 */
package com.vallenix.tutor.live.engine.wrappers.common;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 10002)
public final class PlayingState extends ProtoWrapper<CommonProto.Event2> {

    /**
     * Raw state code; only the value 100 is treated as playing.
     */
    private int state;
    private int playingType;
    /**
     * Read from and written to the timestamp slot of the message.
     */
    private long progress;
    private boolean allowPlayTeacherCamera;
    @Nullable
    private StreamInfo streamInfo;

    public final int getState() {
        return this.state;
    }

    public final int getPlayingType() {
        return this.playingType;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final boolean getAllowPlayTeacherCamera() {
        return this.allowPlayTeacherCamera;
    }

    @Nullable
    public final StreamInfo getStreamInfo() {
        return this.streamInfo;
    }

    public final boolean isPlaying() {
        // Any other code, including the default 0 of a fresh instance, counts as not playing.
        return this.state == 100;
    }

    @Override
    @NotNull
    public Parser<CommonProto.Event2> parser() {
        return CommonProto.Event2.parser();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public CommonProto.Event2 toProto() {
        CommonProto.Event2.Builder builder = CommonProto.Event2.newBuilder();
        // The four scalar fields are always written, even at their defaults, so a receiver sees
        // them set as present.
        builder.setFirstInt(this.state);
        builder.setType(this.playingType);
        builder.setTimestamp(this.progress);
        builder.setEnabled(this.allowPlayTeacherCamera);
        StreamInfo streamInfo = this.streamInfo;
        // Stream info is optional and only sent when one has been set or received.
        if (streamInfo != null) {
            builder.setPayload(streamInfo.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull CommonProto.Event2 proto) {
        // Only fields present in the message are copied, so a partial update leaves the others
        // unchanged.
        if (proto.hasFirstInt()) {
            this.state = proto.getFirstInt();
        }
        if (proto.hasType()) {
            this.playingType = proto.getType();
        }
        if (proto.hasTimestamp()) {
            this.progress = proto.getTimestamp();
        }
        if (proto.hasEnabled()) {
            this.allowPlayTeacherCamera = proto.getEnabled();
        }
        if (proto.hasPayload()) {
            // A new StreamInfo replaces the old one rather than updating it, so an instance
            // already returned by getStreamInfo is not changed.
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.updateFromProto(proto.getPayload());
            this.streamInfo = streamInfo;
        }
    }
}
