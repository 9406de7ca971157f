/*
 * Holds lazily created SimpleDateFormat patterns for times, day names and "Today"/"Tomorrow"
 * labels; each one is built on first .value access with the default locale.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook

import java.text.SimpleDateFormat

object DateFormats {
    val timeFormat = lazy {
        SimpleDateFormat("h:mm aa")
    }

    val dayNameFormat = lazy {
        SimpleDateFormat("d MMM, EEEE")
    }

    val todayTimeFormat = lazy {
        SimpleDateFormat("h:mm aa, 'Today'")
    }

    val tomorrowTimeFormat = lazy {
        SimpleDateFormat("h:mm aa, 'Tomorrow'")
    }

    val dateTimeFormat = lazy {
        SimpleDateFormat("h:mm aa, d MMM")
    }
}
