package com.vallenix.tutor.live.ui.h5

import com.elmedor.android.common.webview.base.BaseBean

/** The page asks for a sound; [withVibrate] also vibrates the device. */
class PlaySoundBean(val withVibrate: Boolean = false) : BaseBean()

/** The page's coin rain caught [wantCoinCount] coins and asks for them. */
class GrabCoinBean(val wantCoinCount: Int = 0) : BaseBean()

/** The page closes itself. */
class CloseLiveWebViewBean : BaseBean()

/** What the page's grab-coin callback gets back: the coins granted. */
data class GrabCoinResult(val coinCount: Int)
