/*
 * Decides whether a chat event is shown under the selected filter mode. checkMsgFilterType
 * branches first on the mode and then on the event's runtime type. The FOR_ME branch narrows
 * results through isFromMeOrStaff and isCurrentUser, which compare ids with the user id from
 * LiveAndroid's delegate. Event types not listed are rejected in both modes.
 */
package com.vallenix.tutor.live.module.chat.data

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.common.SystemMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.base.Role
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.AllBan
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Ban
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.Unban

enum class ChatMsgFilterType {

    /**
     * Mode that accepts every system, ban, unban and sent message.
     */
    DEFAULT,

    /** Only messages addressed to or relevant for the current user. */
    FOR_ME;

    companion object {

        @JvmStatic
        fun checkMsgFilterType(data: IUserData, type: ChatMsgFilterType): Boolean {
            when (type) {
                ChatMsgFilterType.FOR_ME    -> {
                    // SystemMessage and AllBan pass unconditionally; a Ban or Unban on user 7
                    // passes only when the current user id is 7.
                    return when (data) {
                        is SystemMessage,
                        is AllBan       -> {
                            true
                        }
                        is Ban          -> {
                            isCurrentUser(data.userId)
                        }
                        is Unban        -> {
                            isCurrentUser(data.userId)
                        }
                        is SendMessage  -> {
                            isFromMeOrStaff(data)
                        }
                        else -> {
                            false
                        }
                    }
                }
                ChatMsgFilterType.DEFAULT   -> {
                    // Accepts the same five types as FOR_ME, but without checking who the user is.
                    return when (data) {
                        is SystemMessage,
                        is AllBan,
                        is Ban,
                        is Unban -> {
                            true
                        }
                        is SendMessage  -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }

        /** True if the message was sent by the current user or by a role other than student or unknown. */
        fun isFromMeOrStaff(message: SendMessage): Boolean {
            if (isCurrentUser(message.userId)) {
                return true
            }
            // Copied to a local so that after the null check the comparisons below can use it as
            // non-null.
            val sendRole = message.sendRole
            // A student's message from someone else gives false, and so does a message with no
            // role.
            return sendRole != null && sendRole != Role.STUDENT && sendRole != Role.UNKNOWN
        }

        /**
         * Reads the id from the delegate on every call, so the result follows whatever user the
         * delegate reports at that moment.
         */
        fun isCurrentUser(id: Int) = id == LiveAndroid.getDelegate().getUserId()
    }
}
