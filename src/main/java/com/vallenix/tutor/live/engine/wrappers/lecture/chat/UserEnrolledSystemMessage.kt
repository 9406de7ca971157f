/*
 * Radio JSON payload for business 30004, code 1, holding a nullable content string that defaults
 * to empty.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat

import com.vallenix.tutor.live.engine.radio.IRadioJsonData
import com.vallenix.tutor.live.engine.radio.RadioBusinessCode

@RadioBusinessCode(business = 30004, code = 1)
data class UserEnrolledSystemMessage(
        val content: String? = ""
) : IRadioJsonData
