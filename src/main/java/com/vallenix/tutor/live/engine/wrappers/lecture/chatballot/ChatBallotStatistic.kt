/*
 * Holds a tally for one ballot and team as radio JSON data. Every field has a default, and result
 * maps string keys to integer counts.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chatballot

import com.vallenix.tutor.live.engine.radio.IRadioJsonData
import com.vallenix.tutor.live.engine.radio.RadioBusinessCode

/**
 * Radio的数据协议
 */

@RadioBusinessCode(business = 30003, code = 1)
data class ChatBallotStatistic(val ballotId : Int = 0,
                               val teamId : Int = 0,
                               val result : Map<String, Int>? = null)
    : IRadioJsonData
{
    // Lists all three fields, and result prints as null when absent.
    override fun toString(): String {
        return "ChatBallotStatistic(ballotId=$ballotId, teamId=$teamId, result=$result)"
    }
}
