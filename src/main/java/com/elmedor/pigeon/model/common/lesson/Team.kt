/*
 * Holds one team in a lesson: its id, name, mentor, display order and student count.
 */
package com.elmedor.pigeon.model.common.lesson

import com.elmedor.pigeon.common.model.BaseData

class Team(
        val id: Int = 0,
        val name: String? = null,
        val mentor: Mentor? = null,
        val ordinal: Int = 0,
        val studentCount: Int = 0
) : BaseData()
