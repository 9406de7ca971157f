/*
 * Keeps a per-order countdown of remaining seats and the time of the next reduction, reading
 * earlier values from a preference store keyed by order id. When no count is stored, the
 * constructor picks a random starting count. When the stored timestamp is already due, it removes
 * the missed reductions and then schedules the next one. Reduction intervals depend on whether the
 * order is a live sale and on how long ago it was created. clearStoredState removes both keys and
 * marks the tracker inactive.
 */
package com.elmedor.pigeon.module.payment.helper

import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.payment.base.model.OpenOrder
import kotlin.random.Random

class RemainingSeatsTracker(order: OpenOrder) {
    var active = true
    var orderId = order.id
    var createdTime = order.createdTime
    var liveSale = order.isLiveSale()
    var remainingSeats: Int
    var nextReduceTime: Long

    init {
        val orderType = order.courseType
        val longTerm = CourseType.LONG_TERM
        if (orderType != longTerm) {
            order.isLiveSale()
        }
        val orderId = order.id
        var seats = getPrefs().getInt("payment_remaining_seats-$orderId", 0)
        // A stored count of zero or less counts as absent; nextInt upper bounds are exclusive,
        // hence 41, 26 and 21.
        if (seats <= 0) {
            seats = when {
                orderType == longTerm -> Random.Default.nextInt(20, 41) // 20-40
                order.isLiveSale() -> {
                    Random.Default.nextInt(5, 26) // 5-25
                }
                else -> {
                    Random.Default.nextInt(6, 21) // 6-20
                }
            }
        }
        remainingSeats = seats
        val reduceTimestamp = getPrefs().getLong("payment_next_reduce_timestamp-$orderId", 0)
        nextReduceTime = reduceTimestamp
        val currentTime = TimeUtils.currentTimeMillis()
        if (reduceTimestamp <= 0) {
            scheduleNextReduce(currentTime)
        } else if (reduceTimestamp <= currentTime) {
            // One reduction for the due timestamp plus one per interval elapsed since then
            remainingSeats -= 1
            // Example for a live sale: due at 1,000,000 and now 1,400,000, it removes 1 +
            // 400000/180000 = 3 seats.
            val times = if (this.liveSale) {
                (currentTime - reduceTimestamp) / 180000
            } else if (reduceTimestamp - this.createdTime < 300000) {
                (currentTime - reduceTimestamp) / 90000
            } else {
                (currentTime - reduceTimestamp) / 14400000
            }
            remainingSeats -= times.toInt()
            scheduleNextReduce(currentTime)
        }
    }

    fun clearStoredState() {
        // Ids of zero or below skip clearing and leave active true.
        if (orderId <= 0) {
            return
        }
        getPrefs().remove("payment_remaining_seats-${orderId}")
        getPrefs().remove("payment_next_reduce_timestamp-${orderId}")
        active = false
    }

    /**
     * Picks a random delay with inclusive bounds: 2–3 minutes for live sales, 30–90 seconds within
     * five minutes of creation, otherwise 3–4 hours.
     */
    fun scheduleNextReduce(startTime: Long) {
        val intervalMillis = if (liveSale) {
            Random.Default.nextLong(120000, 180000 + 1)
        } else if (startTime - createdTime <= 300000) {
            Random.Default.nextLong(30000, 90000 + 1)
        } else {
            Random.Default.nextLong(10800000, 14400000 + 1)
        }
        nextReduceTime = startTime + intervalMillis
    }

    companion object {
        fun getPrefs() = PrefStore("com.elmedor.pigeon.module.payment.OpenOrderRepo")
    }
}
