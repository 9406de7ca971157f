/*
 * Tracks the eye-shield mode, 0 for day and 1 for night, asks the view to draw each change, and
 * commits the new mode only when the view reports that it accepted. On attach, a night flag in the
 * room extras switches to night without animation. Message 28 for menu item id 2 toggles the mode
 * with animation. Each committed mode is copied into the room's lifecycle helper and posted as a
 * SlideMenuItem on the default EventBus. Only switches into night are logged.
 */
package com.vallenix.tutor.live.module.eyeshield

import android.os.Message
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.DrawableResources
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.frog.LiveFrogLogger
import com.vallenix.tutor.live.highschool.module.frog.FrogLogger
import com.vallenix.tutor.live.module.menupanel.SlideMenuItem
import org.greenrobot.eventbus.EventBus

class EyeShieldPresenter : BaseP<EyeShieldContract>() {
    private var logger: LiveFrogLogger? = null

    // 0 为日间模式，1 为夜间模式
    var mode: Int = 0

    /**
     * Read lazily, so the room config is first touched here when the first night-mode switch is
     * logged.
     */
    private val episodeId: Int by lazy {
            roomInterface.roomConfig.episodeId
    }

    override fun attach(view: EyeShieldContract) {
        super.attach(view)

        // The room left for the next class in night mode hands it on in the extras.
        val defaultNightMode = roomInterface.roomConfig.extras.getBoolean("extra_eye_shield_night")
        if (defaultNightMode) {
            if (mode != 1) {
                // Unanimated, so the view only shows the overlay; if the view is absent or busy,
                // mode stays 0.
                setMode(1, false)
            }
        }
    }

    override fun getViewClass(): Class<EyeShieldContract> {
        return EyeShieldContract::class.java
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            // 切换菜单项的消息
            28 -> {
                // The safe cast turns any other obj type into null, which handleToggleMenuItem
                // then ignores.
                val item = msg.obj as? SlideMenuItem
                handleToggleMenuItem(item)
            }
            else -> super.handleMessage(msg)
        }
    }

    private fun handleToggleMenuItem(item: SlideMenuItem?) {
        // 2 为护眼模式菜单项
        if (item?.visible != null && item.enable != null && item.id == 2) {
            toggle()
        }
    }

    fun init(logger: LiveFrogLogger?) {
        this.logger = logger
    }

    fun toggle() {
        val oldMode = mode
        // Compare against the old mode because setMode leaves mode unchanged when the view refuses
        // (for example mid-animation), so a refused toggle is not logged.
        setMode(oppositeMode(), true)
        if (mode != oldMode) {
            logToggle()
        }
    }

    /**
     * xor 1 flips 0 to 1 and 1 to 0; any other value only flips its lowest bit, so 2 becomes 3.
     */
    private fun oppositeMode(curMode: Int = mode): Int = curMode xor 1

    private fun setMode(newMode: Int, animated: Boolean) {
        val bundle = prepareBundle(newMode, animated)
        // A missing view counts as failure, so the mode changes only after the view has accepted
        // the change.
        val ok = v?.showEyeShield(bundle) ?: false
        if (ok) {
            updateMode(newMode)
        }
    }

    private fun prepareBundle(newMode: Int, animated: Boolean): EyeShieldBundle {
        val bundle = EyeShieldBundle()
        bundle.kind = newMode

        // Night fades the overlay from transparent to live_color_66000000 and day does the
        // reverse, both over 800 ms; any other kind leaves colors and images unset.
        if (newMode == 0) {
            bundle.fromColor = ColorRes.live_color_66000000
            bundle.toColor = ColorRes.live_background_transparent
            bundle.durationMs = 800
            bundle.bgRes = DrawableResources.live_eyeshield_day_bg
            bundle.starRes = DrawableResources.live_eyeshield_day_cloud
            bundle.moonRes = DrawableResources.live_eyeshield_day_sun
        } else if (newMode == 1) {
            bundle.fromColor = ColorRes.live_background_transparent
            bundle.toColor = ColorRes.live_color_66000000
            bundle.durationMs = 800
            bundle.bgRes = DrawableResources.live_eyeshield_night_bg
            bundle.starRes = DrawableResources.live_eyeshield_night_star
            bundle.moonRes = DrawableResources.live_eyeshield_night_moon
        }

        bundle.animate = animated

        return bundle
    }

    private fun updateMode(newMode: Int) {
        mode = newMode
        // Keeps the lifecycle helper's copy of the mode in step with this presenter.
        roomInterface.lifecycleHelper.eyeShield.mode = newMode

        EventBus.getDefault()
                .post(SlideMenuItem(2, selected = newMode == 1))
    }

    private fun logToggle() {
        if (mode == 1) {
            FrogLogger.addParam("lessonId", episodeId)
            FrogLogger.logEvent("/click/Classroom/OpenNightModeClick")
        }
    }
}
