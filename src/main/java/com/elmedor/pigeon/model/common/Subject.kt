package com.elmedor.pigeon.model.common

import com.elmedor.pigeon.common.model.BaseData

/**
 * The subject a teacher or lesson belongs to; lessons with a tedLabel show that label as the
 * subject name.
 */
class Subject(val name: String? = null) : BaseData()
