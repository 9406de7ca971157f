/*
 * Holds one widget's state as a key, raw payload bytes, decoded typed data and optional Biz
 * metadata, and maps it to and from an IndexedItem proto. updateFromProto fills the key from
 * location, stores the payload and decodes it through WidgetParsers, and builds Biz from meta,
 * while toProto writes the same fields back. Equality and hashing use only the key and decoded
 * data, so differences in payload or biz are ignored. updateWidgetState copies state from another
 * instance only when the keys match.
 */
package com.vallenix.tutor.live.engine.widget

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.common.Biz
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto.IndexedItem
import com.vallenix.tutor.live.engine.widget.pasers.WidgetParsers
import com.google.protobuf.ByteString
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper
import java.util.Objects

@UserDataType(type = 11001)
class WidgetState<Data : WidgetStateData> : ProtoWrapper<IndexedItem>(), WidgetPayload<Data>,
    UnProguard {

    val widgetKey: WidgetKey = WidgetKey()
    internal var biz: Biz? = null
        private set

    /**
     * 具体的数据，可能为空
     */
    override var payload: ByteArray? = null
        private set
    /**
     * Decoded form of payload, set only by updateFromProto or updateWidgetState and null until one
     * of them assigns it.
     */
    private var widgetData: Data? = null

    override fun getWidgetData(): Data? = widgetData

    override fun parser(): Parser<IndexedItem> {
        return IndexedItem.parser()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as WidgetState<*>
        return (widgetKey == other.widgetKey
                && widgetData == other.widgetData)
    }


    override fun hashCode(): Int {
        return Objects.hash(widgetKey, widgetData)
    }

    fun updateWidgetState(widgetState: WidgetState<out WidgetStateData>) {
        // A different key leaves this state untouched, so callers may pass any state without
        // checking withSameKey first.
        if (widgetKey != widgetState.widgetKey) {
            return
        }
        payload = widgetState.payload
        widgetData = widgetState.getWidgetData() as? Data
        biz = widgetState.biz
    }

    fun withSameKey(widgetState: WidgetState<out WidgetStateData>?): Boolean {
        return widgetKey == widgetState?.widgetKey
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }

    override fun toProto(): IndexedItem {
        val builder = IndexedItem.newBuilder()
        builder.location = widgetKey.toProto()
        payload?.let {
            builder.payload = ByteString.copyFrom(it)
        }
        // 不一定有
        biz?.let {
            builder.meta = it.toProto()
        }
        return builder.build()
    }

    override fun updateFromProto(proto: IndexedItem) {
        // Each field changes only when it is present in the proto, so absent fields keep their
        // previous values instead of being cleared.
        if (proto.hasLocation()) {
            widgetKey.updateFromProto(proto.location)
        }
        if (proto.hasPayload()) {
            // The payload is set before parsing because WidgetParsers.parse is handed this
            // instance rather than the bytes.
            payload = proto.payload.toByteArray()
            widgetData = WidgetParsers.parse(this) as Data?
        }
        if (proto.hasMeta()) {
            biz = Biz().apply { updateFromProto(proto.meta) }
        }
    }

}
