package com.elmedor.pigeon.module.mycourse.ptmbook.data

/**
 * One day of PTM booking slots: the day as shown (dateText) and its slots in time order.
 */
data class BookDate(val dateText: String, val list: List<TimeBookSlot?>?)
