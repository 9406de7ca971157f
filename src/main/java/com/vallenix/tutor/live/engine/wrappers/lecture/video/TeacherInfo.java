/*
 * Holds camera-available and video-sending flags plus an optional StreamInfo, and converts them to
 * and from TeacherInfoProto. Unlike the device wrappers, updateFromProto is a partial merge: it
 * applies only the fields the message carries, so a sparse message can change one value and leave
 * the rest. The StreamInfo has no setter and is filled only from a message.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.video;

import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.wrappers.common.StreamInfo;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@UserDataType(type = 250)
public final class TeacherInfo extends ProtoWrapper<UserDatasProto.TeacherInfoProto> {
    private boolean isCameraAvailable;
    private boolean isVideoSending;
    /**
     * Stays null until a message with a stream info arrives, and nothing here sets it back to null
     * afterwards.
     */
    @Nullable
    private StreamInfo streamInfo;

    @Nullable
    public final StreamInfo getStreamInfo() {
        return this.streamInfo;
    }

    public final boolean isCameraAvailable() {
        return this.isCameraAvailable;
    }

    public final boolean isVideoSending() {
        return this.isVideoSending;
    }

    @Override
    @NotNull
    public Parser<UserDatasProto.TeacherInfoProto> parser() {
        return UserDatasProto.TeacherInfoProto.parser();
    }

    public final void setCameraAvailable(boolean isCameraAvailable) {
        this.isCameraAvailable = isCameraAvailable;
    }

    public final void setVideoSending(boolean isVideoSending) {
        this.isVideoSending = isVideoSending;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public UserDatasProto.TeacherInfoProto toProto() {
        UserDatasProto.TeacherInfoProto.Builder builder = UserDatasProto.TeacherInfoProto.newBuilder();
        builder.setCameraAvailable(this.isCameraAvailable);
        builder.setVideoSending(this.isVideoSending);
        // When the stream info is null it is left out of the message, so a receiver sees
        // hasStreamInfo as false and keeps its own value.
        StreamInfo streamInfo = this.streamInfo;
        if (streamInfo != null) {
            builder.setStreamInfo(streamInfo.toProto());
        }
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull UserDatasProto.TeacherInfoProto data) {
        // Only fields present in the proto overwrite the current values.
        if (data.hasCameraAvailable()) {
            this.isCameraAvailable = data.getCameraAvailable();
        }
        if (data.hasVideoSending()) {
            this.isVideoSending = data.getVideoSending();
        }
        if (data.hasStreamInfo()) {
            // A new StreamInfo is built and swapped in, so this method does not modify an instance
            // that getStreamInfo handed out earlier.
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.updateFromProto(data.getStreamInfo());
            this.streamInfo = streamInfo;
        }
    }
}
