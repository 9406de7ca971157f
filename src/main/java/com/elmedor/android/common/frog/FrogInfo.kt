package com.elmedor.android.common.frog

import java.io.Serializable

/** The tracking details that travel with a page's arguments (the image viewer's download event of a page). */
open class FrogInfo : Serializable
