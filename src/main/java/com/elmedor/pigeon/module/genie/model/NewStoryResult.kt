/*
 * Holds an optional story message and whether a limit was reached.
 */
package com.elmedor.pigeon.module.genie.model

import com.elmedor.pigeon.common.model.IData

data class NewStoryResult(
    val message: GenieStoryItem? = null,
    val reachLimit: Boolean = false,
) : IData
