/*
 * Deletion status returned by the server; the zero defaults are read by the helper as having no
 * pending deletion.
 */
package com.elmedor.pigeon.module.userCenter.account.api

import com.elmedor.pigeon.common.model.IData

data class DeleteAccountInfo(
    val recordId: Int = 0,
    val cancelTime: Long = 0
): IData
