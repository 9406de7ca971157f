package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * The corner stone presenter has no screen of its own.
 */
interface CornerStoneView : MvpView
