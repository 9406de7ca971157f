/*
 * Pairs an integer type code with an OpenOrderExtraData payload for RequestOpenOrder.extraInfos.
 */
package com.elmedor.pigeon.module.payment.base.model

import com.elmedor.pigeon.common.model.BaseData

class OpenOrderExtra(val type: Int, val data: OpenOrderExtraData) : BaseData() {
  companion object {
    private const val LIVE_SALE_TYPE = 1000001
  }
}
