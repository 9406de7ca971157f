/*
 * The created task's id and remaining minutes, as returned by createTask.
 */
package com.elmedor.pigeon.module.ai.career.upload.repo

import com.elmedor.pigeon.common.model.IData

data class TaskDetail(
    val taskId: Int,
    val remainMins: Int
) : IData
