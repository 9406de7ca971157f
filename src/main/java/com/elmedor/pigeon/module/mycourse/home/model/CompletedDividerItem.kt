package com.elmedor.pigeon.module.mycourse.home.model

/** The row between the unfinished and the finished courses of the all-courses list. */
object CompletedDividerItem
