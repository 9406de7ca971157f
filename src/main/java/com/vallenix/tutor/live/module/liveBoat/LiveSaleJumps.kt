package com.vallenix.tutor.live.module.liveBoat

import android.net.Uri
import com.elmedor.android.common.extension.RouteBuilder
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.payment.PaymentUris
import com.elmedor.pigeon.module.payment.base.RequestOpenOrder
import com.elmedor.pigeon.module.payment.base.RequestOrderItem
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtra
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtraData
import com.vallenix.tutor.live.engine.widget.config.CourseConfig
import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo

/**
 * The app's pages that the live sale opens: paying a pending order, and quick pay of the sale's
 * products (the payment pages' own routes), and the course type of a reported course type name.
 */
object LiveSaleJumps {

    fun getOrderPayUrl(orderId: Int, keyfrom: String): String =
        PaymentUris.buildPayUri(orderId, keyfrom).toString()

    fun toCourseType(reportValue: String?): CourseConfig.CourseType =
        CourseConfig.CourseType.values().firstOrNull { it.reportValue() == reportValue } ?: CourseConfig.CourseType.UNKNOWN

    /**
     * Quick pay opens an order for the sale's products, marked with the sale's activity and episode.
     */
    fun buildEnrollJump(orderId: Int, episodeId: Int, info: QuickPayInfo, keyfrom: String): String {
        val request = RequestOpenOrder(
            keyfrom = info.keyfrom.ifBlank { keyfrom },
            extraInfos = listOf(OpenOrderExtra(info.extraInfoType, OpenOrderExtraData(info.activityId, episodeId))),
            items = info.products.orEmpty().map { RequestOrderItem(it.productId, it.variantId) },
        )
        return RouteBuilder.build("pigeon/liveSale/quickPay?orderId=$orderId&orderParams=" +
                Uri.encode(JsonHelper.toJson(request))).toString()
    }
}
