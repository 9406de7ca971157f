/*
 * Adds course details, fee text and a raw order status to the shared message fields.
 */
package com.elmedor.pigeon.messagebox.model

class OrderMessageItem(
    val courseName: String? = null,
    val courseStartTime: Long = 0,
    val courseEndTime: Long = 0,
    val totalFee: String? = null,
    private val orderStatus: String? = null,
) : BaseMessageItem() {
    /**
     * A null or unmatched status yields UNKNOWN; for example, "refunded" maps to UNKNOWN.
     */
    fun getOrderStatus(): OrderStatus = OrderStatus.of(orderStatus)
}
