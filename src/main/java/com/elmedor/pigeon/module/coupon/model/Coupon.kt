/*
 * Holds a coupon whose raw type, category and status strings are private. They are read only
 * through lookup methods that map each string to an enum.
 */
package com.elmedor.pigeon.module.coupon.model

import com.elmedor.pigeon.common.model.BaseData

data class Coupon(
    val id: Int = 0,
    val name: String = "",
    private val type: String = "",

    var valid: Boolean = false,
    var expiring: Boolean = false,

    val value: String = "",
    val valueDesc: String? = "",
    val createdTime: Long = 0,
    val expiredTime: Long = 0,
    private val status: String = "",
    val desc: String = "",
    val label: String = "",

    private val category: String = "",

    var expand: Boolean = false
) : BaseData() {
    /**
     * Matching ignores case, so "CASH" and "cash" both give CASH. Text that matches no value gives
     * UNKNOWN.
     */
    fun getCategory() = CouponCategory.values().firstOrNull {
        it.value.equals(category, ignoreCase = true)
    } ?: CouponCategory.UNKNOWN

    fun getType() = CouponType.values().firstOrNull {
        it.value.equals(type, ignoreCase = true)
    } ?: CouponType.UNKNOWN

    fun isExpired() = CouponStatus.fromValue(status) == CouponStatus.EXPIRED

    fun isUsed() = CouponStatus.fromValue(status) == CouponStatus.USED

}
