package com.elmedor.pigeon.module.mycourse.home.model

/** The row over a course's agendas that counts its unfinished homework and opens the course's home. */
class UpcomingCountItem(val count: Int)
