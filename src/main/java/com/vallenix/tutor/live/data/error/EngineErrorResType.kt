/*
 * Turns each engine error kind into the text for an error dialog. internalErrorRes picks, per
 * constant, a message string plus one or two more strings from EngineStringResources, read through
 * ResourceUtils. buildErrorRes, the one non-private method, takes that result and appends an error
 * code built from an EngineErrorEvent's three parts and a caller-supplied reason. Each constant
 * uses one of two shapes: a two-string ErrorDialogRes or a three-string one whose extra strings
 * are exit and retry resources. Strings are looked up on every call, not cached.
 */
package com.vallenix.tutor.live.data.error

import com.vallenix.android.live.support.engine.EngineStringResources
import com.elmedor.android.common.util.ResourceUtils

public enum class EngineErrorResType {
    /**
     * Both share the unknown-error message; UNKNOWN1 uses the two-string form, UNKNOWN2 the
     * three-string form with the exit and retry strings.
     */
    UNKNOWN1,
    UNKNOWN2,

    /**
     * CONNECTION and MEDIA_VERIFICATION use the three-string form with exit-room and retry-connect
     * strings, while VERSION_TOO_OLD uses the two-string form.
     */
    CONNECTION,
    MEDIA_VERIFICATION,
    VERSION_TOO_OLD,

    ROOM_IDENTITY,
    CLASS_OVER,
    ROOM_NOT_OPEN,

    TEACHER_NOT_START_IN_10_MIN,
    TEACHER_ACCOUNT,

    /**
     * All nine kick reasons use the two-string form, so none of their dialogs carries a retry
     * string.
     */
    ROOM_KICKED_BY_ANDROID,
    ROOM_KICKED_BY_PC,
    ROOM_KICKED_BY_IPHONE,
    ROOM_KICKED_BY_OTHER,
    ROOM_KICKED_BY_SELF,
    ROOM_KICKED_DISCONNECTED,
    ROOM_KICKED_AUTO_CLOSED,
    ROOM_KICKED_CLOSED,
    ROOM_KICKED_ENDED,

    ROOM_DISCONNECTED,

    CREATE_ENGINE,
    GET_SERVER_ADDRESS,

    GET_REPLAY_FAILED,
    GET_COURSE_FAILED;

    /**
     * Builds a new ErrorDialogRes on every call; the when has no else branch, so adding a constant
     * fails compilation until it gets a case here.
     */
    private fun internalErrorRes(): ErrorDialogRes {

        return when (this) {
            UNKNOWN1 -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_unknown_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            UNKNOWN2 -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_unknown_error),
                ResourceUtils.getString(EngineStringResources.live_exit),
                ResourceUtils.getString(EngineStringResources.live_retry)
            )

            CONNECTION -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_connection_error),
                ResourceUtils.getString(EngineStringResources.live_exit_room),
                ResourceUtils.getString(EngineStringResources.live_retry_connect)
            )
            MEDIA_VERIFICATION -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_multi_media_verification_error),
                ResourceUtils.getString(EngineStringResources.live_exit_room),
                ResourceUtils.getString(EngineStringResources.live_retry_connect)
            )

            ROOM_IDENTITY -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_identity_verify_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            VERSION_TOO_OLD -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_version_out_date_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )

            CLASS_OVER -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_class_is_over_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_NOT_OPEN -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_not_open_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )

            TEACHER_NOT_START_IN_10_MIN -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_closed_caused_by_teacher_absence_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            TEACHER_ACCOUNT -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_same_account_in_teacher_role_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )

            ROOM_KICKED_BY_ANDROID -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_same_account_in_other_android_device_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_BY_PC -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_same_account_in_other_pc_device_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_BY_IPHONE -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_same_account_in_other_iphone_device_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_BY_OTHER -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_same_account_in_other_device_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_BY_SELF -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_account_by_self_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            // Same message as ROOM_DISCONNECTED below, but in the two-string form, so the two
            // differ only by the exit-room and retry-connect strings.
            ROOM_KICKED_DISCONNECTED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_disconnected_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_AUTO_CLOSED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_auto_closed_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_CLOSED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_closed_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )
            ROOM_KICKED_ENDED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_ended_error),
                ResourceUtils.getString(EngineStringResources.live_i_know)
            )

            ROOM_DISCONNECTED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_room_disconnected_error),
                ResourceUtils.getString(EngineStringResources.live_exit_room),
                ResourceUtils.getString(EngineStringResources.live_retry_connect)
            )

            // GET_REPLAY_FAILED and CREATE_ENGINE take the same exit-room and retry-connect
            // strings as CONNECTION and differ only in message.
            GET_REPLAY_FAILED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_retrieve_replay_error),
                ResourceUtils.getString(EngineStringResources.live_exit_room),
                ResourceUtils.getString(EngineStringResources.live_retry_connect)
            )

            CREATE_ENGINE -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_create_engine_error),
                ResourceUtils.getString(EngineStringResources.live_exit_room),
                ResourceUtils.getString(EngineStringResources.live_retry_connect)
            )

            // Like UNKNOWN2, these use live_exit rather than live_exit_room; GET_COURSE_FAILED
            // alone uses live_retrieve_again as its third string.
            GET_SERVER_ADDRESS -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_retrieve_sever_list_error),
                ResourceUtils.getString(EngineStringResources.live_exit),
                ResourceUtils.getString(EngineStringResources.live_retry)
            )
            GET_COURSE_FAILED -> ErrorDialogRes(
                ResourceUtils.getString(EngineStringResources.live_retrieve_class_info_fail),
                ResourceUtils.getString(EngineStringResources.live_exit),
                ResourceUtils.getString(EngineStringResources.live_retrieve_again)
            )
        }
    }

    // Appends the formatted error code and the reason to the dialog message.
    fun buildErrorRes(reason: Int, error: EngineErrorEvent): ErrorDialogRes {
        // Because internalErrorRes returns a fresh instance, the append below changes only this
        // result and no shared object.
        val res = internalErrorRes()
        // Each part is written in decimal, with part2 and part3 zero-padded to at least two
        // digits: parts 1, 3, 7 give "10307", while a part of 100 or more prints in full and
        // widens the code.
        val errorCode = String.format("%d%02d%02d", error.part1, error.part2, error.part3)
        // With reason 5 the message gains a new line and "(error code: 10307.5)"; the reason is
        // printed without padding.
        res.message = "${res.message}\n(error code: $errorCode.$reason)"
        return res
    }
}
