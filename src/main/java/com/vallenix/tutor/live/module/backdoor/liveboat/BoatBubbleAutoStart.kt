/*
 * Debug handler that cycles through four boat bubble events built from the current user. The
 * variants differ in plain message versus rich HTML content, enrolled versus enrolling type, and
 * retention versus default bubble style. Each createUserData call advances a counter and picks the
 * variant from it. It then wraps the data with the widget keys read from the data class annotation
 * and returns it through WidgetFactory, while getIntervalMillis reports 900 ms to the base
 * handler.
 */
package com.vallenix.tutor.live.module.backdoor.liveboat

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetFactory
import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.event.LiveBoatBubbleEventWidgetData
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent
import com.vallenix.tutor.live.module.backdoor.UserDataBackdoorHandler
import com.elmedor.common.log.Logger2

@BackdoorEvent(key = "boatBubble auto start")
class BoatBubbleAutoStart : UserDataBackdoorHandler() {
    /**
     * Resolved on first access through the user getter and then reused, so every bubble is built
     * from the same User fetched once.
     */
    private val userLazy = lazy { LiveAndroid.getUser() }
    /**
     * Incremented on each createUserData call; only its value modulo 4 affects which variant is
     * built.
     */
    private var bubbleIndex = 0
    override fun createUserData(): IUserData? {
        // The post-increment means the first call uses 0, so the sequence runs 0, 1, 2, 3, 0 and
        // so on, and 0 takes the else branch.
        val index = bubbleIndex++ % 4 + 0
        val boatBubbleEvent = when (index) {
            // Plain message, enrolled type, retention bubble style.
            1 -> {
                val user = user
                LiveBoatBubbleEventWidgetData(
                    user.id, user.nickname, user.avatarId,
                    message = "${user.nickname} has Enrolled",
                    contentType = LiveBoatBubbleEventWidgetData.ContentType.ENROLLED.value,
                    bubbleStyle = LiveBoatBubbleEventWidgetData.BubbleStyle.RETENTION_EVENT.value
                )
            }
            // Rich HTML content, enrolling type, retention bubble style.
            2 -> {
                val user = user
                LiveBoatBubbleEventWidgetData(
                    user.id, user.nickname, user.avatarId,
                    richContent = "<span style=\"color:#DE4046\">${user.nickname}</span><span style=\"color:#DE4046\"> is enrolling</span>",
                    contentType = LiveBoatBubbleEventWidgetData.ContentType.ENROLLING.value,
                    bubbleStyle = LiveBoatBubbleEventWidgetData.BubbleStyle.RETENTION_EVENT.value
                )
            }
            // Same plain enrolled message as case 1, but left on the default bubble style.
            3 -> {
                val user = user
                LiveBoatBubbleEventWidgetData(
                    user.id, user.nickname, user.avatarId,
                    message = "${user.nickname} has Enrolled",
                    contentType = LiveBoatBubbleEventWidgetData.ContentType.ENROLLED.value
                )
            }
            else -> {
                val user = user
                LiveBoatBubbleEventWidgetData(
                    user.id, user.nickname, user.avatarId,
                    richContent = "<span style=\"color:#EEE0AE\">${user.nickname} is enrolling</span>",
                    contentType = LiveBoatBubbleEventWidgetData.ContentType.ENROLLING.value)
            }
        }
        // The keys come from the WidgetKeys annotation on the data class. Without the annotation
        // no event is produced and null is returned, even though the counter has already advanced.
        val annotation = LiveBoatBubbleEventWidgetData::class.java.getAnnotation(WidgetKeys::class.java)
        val keys = annotation?.keys ?: return null
        Logger2.tag("EngineExtensions")
        Logger2.d("newWidgetEvent $keys $boatBubbleEvent")
        return WidgetFactory.createEvent(keys, boatBubbleEvent)
    }

    override fun getIntervalMillis(): Long {
        return 900
    }

    val user: User get() = userLazy.value
}
