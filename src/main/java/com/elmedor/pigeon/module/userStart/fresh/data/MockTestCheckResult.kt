/*
 * Carries an optional jump URL, empty by default, from a mock-test check.
 */
package com.elmedor.pigeon.module.userStart.fresh.data

import com.elmedor.pigeon.common.model.IData

data class MockTestCheckResult(
    val jumpUrl: String? = ""
): IData
