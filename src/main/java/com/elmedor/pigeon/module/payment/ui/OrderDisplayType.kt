package com.elmedor.pigeon.module.payment.ui

/**
 * How an order page shows its order: the static confirmation (course or Belly), or the dynamic one
 * that opens the payment by itself once shown; the live-sale page has its own pair. [frogValue] is
 * the "orderConfirmType" the page's events carry.
 */
enum class OrderDisplayType(val frogValue: Int) {
    COURSE_STATIC(1),
    DYNAMIC(2),
    BELLY_STATIC(3),
    LIVE_SALE_DYNAMIC(4),
    LIVE_SALE_STATIC(5),
}
