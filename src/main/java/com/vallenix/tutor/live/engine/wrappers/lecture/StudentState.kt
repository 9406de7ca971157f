/*
 * Carries one student's mic, ban and backstage flags and converts them to and from
 * StudentStateProto, updating only the fields present in the incoming proto.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

@UserDataType(type = 251)
class StudentState : ProtoWrapper<UserDatasProto.StudentStateProto>() {
    /**
     * Read-only outside the class; it changes only through updateFromProto.
     */
    var isOnMic: Boolean = false
        private set
    var isBan: Boolean = false
    /**
     * Null means no backstage value has been received yet; toProto then omits the field instead of
     * sending false.
     */
    private var onBackStage: Boolean? = null

    /**
     * Passes when the backstage state is unknown or matches. With null, any argument gives true;
     * with onBackStage = true, inBackstage = false gives false.
     */
    fun checkupBackstage(inBackstage: Boolean): Boolean {
        return onBackStage == null || onBackStage == inBackstage
    }

    override fun parser(): Parser<UserDatasProto.StudentStateProto> {
        return UserDatasProto.StudentStateProto.parser()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    override fun toProto(): UserDatasProto.StudentStateProto {
        val builder = UserDatasProto.StudentStateProto.newBuilder()
        builder.onMic = isOnMic
        builder.ban = isBan
        // Copied to a local so the null check smart-casts, since a var property cannot be
        // smart-cast.
        val onBackStage = this.onBackStage
        if (onBackStage != null) {
            builder.onBackStage = onBackStage
        }
        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.StudentStateProto) {
        if (proto.hasOnMic()) {
            this.isOnMic = proto.onMic
        }
        if (proto.hasBan()) {
            this.isBan = proto.ban
        }
        if (proto.hasOnBackStage()) {
            this.onBackStage = proto.onBackStage
        }
    }
}
