/*
 * Wraps a nullable list of UnfinishedCourse entries as one IData value.
 */
package com.elmedor.pigeon.module.mycourse.home.model

import com.elmedor.pigeon.common.model.IData

data class UnfinishedCourses(
    val courseItems: List<UnfinishedCourse>? = null
) : IData
