/*
 * Callback contract that lets a banner forward its action taps.
 */
package com.elmedor.pigeon.module.home.ui.banner

interface HomeBannerIntroductionDelegate {
    fun onIntroductionAction()
}
