package com.elmedor.pigeon.module.lessonhome.ui

import com.elmedor.pigeon.module.lessonhome.model.BaseLessonModel

/** Told when an entry of the lesson home page's entries row is tapped. */
internal interface AccessoryClickCallback {
    fun onAccessoryClick(item: BaseLessonModel)
}
