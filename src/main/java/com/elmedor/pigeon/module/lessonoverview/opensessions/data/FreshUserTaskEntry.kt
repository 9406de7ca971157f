/*
 * Carries one new-user task: texts, completion, coin reward, link and a message.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.data

import com.elmedor.pigeon.common.model.IData

data class FreshUserTaskEntry(
    val title: String? = "",
    val subTitle: String? = "",
    val completed: Boolean = false,
    val coinCount: Int = 0,
    val jumpUrl: String? = "",
    val exceptionMessage: String? = ""
) : IData {

    /**
     * False if title or jumpUrl is null, empty or only whitespace.
     */
    fun isValid(): Boolean {
        return !title.isNullOrBlank() && !jumpUrl.isNullOrBlank()
    }


}
