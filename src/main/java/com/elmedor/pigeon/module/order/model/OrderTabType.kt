/*
 * Numbers the two order tabs, common and belly, as 0 and 1.
 */
package com.elmedor.pigeon.module.order.model

enum class OrderTabType(val value: Int) {
    COMMON_ORDER(0), BELLY_ORDER(1);

    companion object
}
