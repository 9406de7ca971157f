/*
 * Groups one order item's lesson, mentor, consulting teacher and prices; originalPrice is kept as
 * text while paidFee is a number.
 */
package com.elmedor.pigeon.module.order.base.model.item

import com.elmedor.pigeon.common.model.BaseData

data class OrderItem(
  val withGift: Boolean = false,
  val mentor: Teacher? = null,
  val originalPrice: String = "",
  val consultingTeacher: Teacher? = null,
  val orderItemId: Int = 0,
  val lesson: Lesson? = null,
  val paidFee: Double = 0.0,
  val fallbackShippingMessage: String = ""
) : BaseData()
