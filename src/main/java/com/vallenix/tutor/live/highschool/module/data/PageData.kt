package com.vallenix.tutor.live.highschool.module.data

import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynotePage

/**
 * A courseware page with the id of the section it belongs to.
 */
class PageData(@JvmField val sectionId: Int, @JvmField val page: KeynotePage)
