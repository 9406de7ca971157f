/*
 * Pairs an optional teacher detail with message text, which defaults to empty.
 */
package com.elmedor.pigeon.classspace.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.teacher.TeacherDetail

class FeedTeacherMessageInfo(
    val teacher: TeacherDetail? = null,
    val text: String? = ""
) : IData
