/*
 * Clap module view; TappedPresenter passes each loaded ClassSpaceTappedInfo to showTappedInfo.
 */
package com.elmedor.pigeon.classspace.modules.tapped

import com.elmedor.pigeon.classspace.modules.ClassSpaceModule

/**
 * The clap module's view.
 */
interface TappedModule : ClassSpaceModule {
    fun showTappedInfo(info: ClassSpaceTappedInfo)
}
