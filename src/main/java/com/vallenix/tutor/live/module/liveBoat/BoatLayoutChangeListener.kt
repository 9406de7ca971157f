package com.vallenix.tutor.live.module.liveBoat

import android.view.View
import com.vallenix.tutor.live.databinding.LiveBoatBinding

/**
 * Lays the boat out over the room once the room root has its size.
 */
class BoatLayoutChangeListener(
    private val boatView: LiveBoatView2,
    private val binding: LiveBoatBinding,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        boatView.applyLayout(binding)
    }
}
