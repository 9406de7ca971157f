/*
 * Radio JSON payload for business 30002, code 1, carrying a list of style types that defaults to
 * empty.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.chat

import com.vallenix.tutor.live.engine.radio.IRadioJsonData
import com.vallenix.tutor.live.engine.radio.RadioBusinessCode

@RadioBusinessCode(business = 30002, code = 1)
data class UserStyleUpdatedMessage(
        val styleTypes: List<Int> = emptyList()
) : IRadioJsonData
