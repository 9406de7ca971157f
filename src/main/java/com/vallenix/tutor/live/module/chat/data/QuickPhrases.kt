/*
 * Holds the list of preset chat phrases, empty unless supplied.
 */
package com.vallenix.tutor.live.module.chat.data

import com.elmedor.pigeon.common.model.BaseData

data class QuickPhrases(
    val quickPhrases: List<String> = emptyList()
) : BaseData()
