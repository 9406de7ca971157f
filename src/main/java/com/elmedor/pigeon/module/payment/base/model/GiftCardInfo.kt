/*
 * Gift card data; quantity is required, url, title and cardDesc default to null.
 */
package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.IData

class GiftCardInfo(
        val quantity: Int,
        val url: String? = null,
        val title: String? = null,
        val cardDesc: String? = null,
) : IData
