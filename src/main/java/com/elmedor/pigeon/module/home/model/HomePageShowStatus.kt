/*
 * Wraps a nullable ClassSpaceEntrance with no default, so callers must pass it, even as null.
 */
package com.elmedor.pigeon.module.home.model

import com.elmedor.pigeon.common.model.IData
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance

data class HomePageShowStatus(
    val classSpaceEntrance: ClassSpaceEntrance?
) : IData
