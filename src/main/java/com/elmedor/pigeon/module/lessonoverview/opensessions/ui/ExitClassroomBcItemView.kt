/*
 * Builds its children in code: four stacked text views, a teachers view, and a horizontal price
 * row that holds the coupon and then the price. The binding exposes them in that order.
 * couponItemView is the same instance as binding.coupon.
 */
package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.model.common.lesson.CouponItem
import com.elmedor.pigeon.model.common.teacher.Teacher

/** The class recommended on leaving an open session: its title, first class, date, teachers, price and coupon. */
class ExitClassroomBcItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /** The recommended class's teachers, by name. */
    class TeachersView(context: Context) : TextView(context) {
        fun setTeachers(teachers: List<Teacher>?) {
            // Null lists and null nicknames are skipped. Teachers named "A", null and "B" give "A,
            // B", and none give "".
            text = teachers.orEmpty().mapNotNull { it.nickname }.joinToString(", ")
        }
    }

    /** The coupon on the recommended class; an expired one tells [setOnCouponExpired]'s callback. */
    class CouponView(context: Context) : TextView(context) {
        private var onExpired: (() -> Unit)? = null

        fun setCoupon(coupon: CouponItem?) {
            text = coupon?.couponValue
            visibility = if (coupon != null) View.VISIBLE else View.GONE
            // Fires only when expiredTime lies from 1 up to now, so 0 or below never counts as
            // expired. The check runs only here, so a coupon that expires later is noticed on the
            // next setCoupon. A callback set after setCoupon misses that call.
            if (coupon != null && coupon.expiredTime in 1..TimeUtils.now()) onExpired?.invoke()
        }

        fun setOnCouponExpired(callback: () -> Unit) {
            onExpired = callback
        }
    }

    class Binding(
        val title: TextView,
        val firstClass: TextView,
        val date: TextView,
        val subject: TextView,
        val teacher: TeachersView,
        val priceLayout: View,
        val coupon: CouponView,
        val price: TextView
    )

    val binding: Binding

    val couponItemView: CouponView

    init {
        orientation = VERTICAL
        // Creation order fixes the roles: texts[0] to texts[3] become title, firstClass, date and
        // subject.
        val texts = List(4) { TextView(context).also { addView(it) } }
        val teacher = TeachersView(context).also { addView(it) }
        val priceLayout = LinearLayout(context).also { addView(it) }
        couponItemView = CouponView(context).also { priceLayout.addView(it) }
        val price = TextView(context).also { priceLayout.addView(it) }
        binding = Binding(texts[0], texts[1], texts[2], texts[3], teacher, priceLayout, couponItemView, price)
    }
}
