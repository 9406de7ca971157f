/*
 * Holds room-wide settings, an optional style configuration and a list of global widget
 * configurations. It converts them to and from RoomConfigProto by handing each nested item to that
 * item's own toProto and updateFromProto.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.widget.WidgetConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.StyleConfig
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

/**
 * 房间配置，全局部件的配置，风格配置
 */
@UserDataType(type = 260)
class RoomConfig : ProtoWrapper<UserDatasProto.RoomConfigProto>() {

    var styleConfig: StyleConfig? = null
    val globalWidgetConfigs: MutableList<WidgetConfig> by lazy { ArrayList<WidgetConfig>() }

    override fun parser(): Parser<UserDatasProto.RoomConfigProto> {
        return UserDatasProto.RoomConfigProto.parser()
    }

    override fun toProto(): UserDatasProto.RoomConfigProto {
        val builder = UserDatasProto.RoomConfigProto.newBuilder()
        // Inside apply the receiver is styleConfig, so toProto here is StyleConfig's own; a null
        // style is left out of the message.
        styleConfig?.apply { builder.setStyleConfig(toProto()) }
        globalWidgetConfigs.forEach { builder.addGlobalWidgetConfigs(it.toProto()) }
        return builder.build()
    }

    override fun updateFromProto(proto: UserDatasProto.RoomConfigProto) {
        // A missing style leaves the previous styleConfig in place, while the widget list below is
        // always cleared and rebuilt.
        if (proto.hasStyleConfig()) {
            val configStyle = StyleConfig()
            configStyle.updateFromProto(proto.styleConfig)
            this.styleConfig = configStyle
        }
        // Clearing first keeps the list equal to the proto's list, in the same order, instead of
        // adding to earlier entries.
        globalWidgetConfigs.clear()
        proto.globalWidgetConfigsList.forEach {
            val widgetConfig = WidgetConfig()
            widgetConfig.updateFromProto(it)
            globalWidgetConfigs.add(widgetConfig)
        }
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }
}
