/*
 * Carries a user's nickname, avatar id and camera and mic availability, and copies them to and
 * from UserDatasProto.UpdateUserInfoProto. Reading applies only the fields the proto has. Writing
 * skips null strings but always sets both booleans, so false is sent explicitly.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.mic

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

/**
 * @see UserDatasProto.UpdateUserInfoProto
 */
@UserDataType(type = 234)
class UpdateUserInfo : ProtoWrapper<UserDatasProto.UpdateUserInfoProto>() {
    @JvmField
    var nickname: String? = ""
    @JvmField
    var avatarId: String? = ""
    @JvmField
    var isCameraAvailable: Boolean = false
    /**
     * Private with no other setter, so it changes only through updateFromProto and leaves only
     * through toProto.
     */
    private var isMicAvailable: Boolean = false

    override fun updateFromProto(proto: UserDatasProto.UpdateUserInfoProto) {
        if (proto.hasNickname()) {
            nickname = proto.getNickname()
        }
        if (proto.hasAvatarId()) {
            avatarId = proto.getAvatarId()
        }
        if (proto.hasIsCameraAvailable()) {
            isCameraAvailable = proto.getIsCameraAvailable()
        }
        if (proto.hasIsMicAvailable()) {
            isMicAvailable = proto.getIsMicAvailable()
        }
    }

    override fun parser(): Parser<UserDatasProto.UpdateUserInfoProto> {
        return UserDatasProto.UpdateUserInfoProto.parser()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    override fun toProto(): UserDatasProto.UpdateUserInfoProto {
        return UserDatasProto.UpdateUserInfoProto.newBuilder().apply {
            // A null nickname or avatar id is left unset in the message, while an empty string is
            // still written.
            nickname?.let { setNickname(it) }
            avatarId?.let { setAvatarId(it) }
            setIsCameraAvailable(isCameraAvailable)
            setIsMicAvailable(isMicAvailable)
        }.build()
    }

    companion object
}
