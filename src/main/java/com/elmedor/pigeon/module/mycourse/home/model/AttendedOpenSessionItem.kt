package com.elmedor.pigeon.module.mycourse.home.model

/** The last row of the all-courses list: the entrance to the open sessions the user attended. */
object AttendedOpenSessionItem
