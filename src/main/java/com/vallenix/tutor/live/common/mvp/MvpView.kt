package com.vallenix.tutor.live.common.mvp

/**
 * The view side of a room presenter.
 */
interface MvpView
