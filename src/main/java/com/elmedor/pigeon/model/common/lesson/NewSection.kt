/*
 * A section of sub-sections, which Outline flattens into agenda entries.
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.pigeon.common.model.BaseData

data class NewSection(
        val subSections: List<SubSection>? = null
) : BaseData()
