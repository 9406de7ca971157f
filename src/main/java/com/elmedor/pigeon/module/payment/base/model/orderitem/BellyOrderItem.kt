/*
 * Extends OpenOrderItem with one optional bellyName, which is null by default.
 */
package com.elmedor.pigeon.module.payment.base.model.orderitem

class BellyOrderItem (
    val bellyName: String? = null
) : OpenOrderItem() {

}
