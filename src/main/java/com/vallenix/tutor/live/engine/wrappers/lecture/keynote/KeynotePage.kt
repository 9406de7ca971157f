/*
 * Mirrors one keynote page and its widget configs, converting to and from a PageMessage.
 * updateFromProto keeps the current resourceId and resourceIndex when the message lacks them, and
 * toProto writes them back.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.interfaces.IPage
import com.vallenix.tutor.live.engine.widget.WidgetConfig
import com.vallenix.tutor.live.engine.wrappers.common.PageStateDegradeInfo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.elmedor.android.common.helper.JsonHelper

class KeynotePage : BaseData(), IPage {
    override var id: Int = 0
        private set
    override var pageType = PageType.UNKNOWN
        private set
    override var resourceIndex: Int = 0
        private set
    /**
     * Not read from or written to the proto, so it is set only from outside this class.
     */
    override var degradeInfo: PageStateDegradeInfo? = null
    override var resourceId: String = ""
        private set
    val widgetConfigs: MutableList<WidgetConfig> by lazy { mutableListOf<WidgetConfig>() }

    fun updateFromProto(proto: UserDatasProto.PageMessage) {
        id = proto.id
        val type = proto.pageType
        // A type value matching no PageType falls back to UNKNOWN instead of failing.
        pageType = PageType.values().firstOrNull { it.value == type } ?: PageType.UNKNOWN
        if (proto.hasResourceId()) {
            resourceId = proto.resourceId
        }
        if (proto.hasResourceIndex()) {
            resourceIndex = proto.resourceIndex
        }
        // Configs are appended without clearing first. Calling updateFromProto twice on one page
        // therefore keeps the earlier entries as well.
        proto.widgetConfigsList.forEach {
            val widgetConfig = WidgetConfig()
            widgetConfig.updateFromProto(it)
            widgetConfigs.add(widgetConfig)
        }
    }

    fun toProto(): UserDatasProto.PageMessage {
        val builder = UserDatasProto.PageMessage.newBuilder().apply {
            setId(this@KeynotePage.id)
            setPageType(this@KeynotePage.pageType.toInt())
            setResourceId(this@KeynotePage.resourceId)
            // An index of -1 leaves the field unset, while the default 0 is still written.
            if (this@KeynotePage.resourceIndex != -1) {
                setResourceIndex(this@KeynotePage.resourceIndex)
            }
        }
        widgetConfigs.forEach {
            builder.addWidgetConfigs(it.toProto())
        }
        return builder.build()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }
}
