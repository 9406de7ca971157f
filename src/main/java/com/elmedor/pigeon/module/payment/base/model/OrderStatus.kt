/*
 * Maps status strings to constants; null or unmatched input falls back to UNKNOWN.
 */
package com.elmedor.pigeon.module.payment.base.model

enum class OrderStatus(val value: String) {
  CANCELLED("cancelled"),
  DELIVERED("delivered"),
  PENDING("pending"),
  PAID("paid"),
  UNKNOWN("");

  companion object {

    @JvmStatic
    fun of(type: String?): OrderStatus = fromValue(type)

    @JvmStatic
    private fun fromValue(value: String?): OrderStatus {
      // Linear scan with exact, case-sensitive comparison, so "Paid" yields UNKNOWN.
      for (orderStatus in values()) {
        if (orderStatus.value == value) {
          return orderStatus
        }
      }
      return UNKNOWN
    }
  }
}
