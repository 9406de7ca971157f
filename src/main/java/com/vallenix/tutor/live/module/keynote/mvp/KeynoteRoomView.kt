package com.vallenix.tutor.live.module.keynote.mvp

/**
 * The room's side of the keynote: the current page and page turns.
 */
interface KeynoteRoomView {

    fun getCurrentPageId(): Int

    fun getCurrentPageResourceId(): String?

    fun inQuiz(): Boolean

    fun updateCurrentPageId(pageId: Int)

    fun turn2Page(pageId: Int)
}
