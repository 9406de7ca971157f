package com.elmedor.pigeon.module.payment.util

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.model.common.product.Product
import com.elmedor.pigeon.module.payment.api.SaleApi
import com.elmedor.pigeon.module.payment.base.RequestOpenOrder
import com.elmedor.pigeon.module.payment.base.RequestOrderItem

/**
 * Starts the purchase of a product: creates its open order, which the caller then pays on the
 * payment page. [extend] are the request's extra headers.
 */
object OrderPayUtil {
    @JvmStatic
    suspend fun pay(
        product: Product,
        extend: Map<String, String>?,
        keyfrom: String?,
        userFrom: String?,
        itemKeyfrom: String?,
    ): PaymentState? = try {
        val request = RequestOpenOrder(
            keyfrom = keyfrom,
            userFrom = userFrom ?: "",
            items = listOf(RequestOrderItem(product.id, product.variantId, itemKeyfrom ?: keyfrom, 1)),
        )
        SuccessState(SaleApi().createOpenOrder(request, extend))
    } catch (e: TutorApiException) {
        ErrorState(e)
    }
}
