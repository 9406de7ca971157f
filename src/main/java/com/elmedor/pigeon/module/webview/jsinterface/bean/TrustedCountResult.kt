/*
 * Holds a single count as IData; the count defaults to zero.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean

import com.elmedor.pigeon.common.model.IData

data class TrustedCountResult(
    val count: Int = 0
) : IData
