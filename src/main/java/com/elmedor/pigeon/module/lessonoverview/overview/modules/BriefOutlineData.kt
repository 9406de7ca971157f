/*
 * Wraps an optional lesson outline and reports content only when that outline exists and its brief
 * form is flagged valid.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.model.common.lesson.Outline

internal data class BriefOutlineData(
    val outline: Outline?
) : ModuleState {
    override fun hasContent(): Boolean {
        return outline?.isBriefOutlineValid == true
    }
}
