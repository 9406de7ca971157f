/*
 * Holds one whiteboard widget's configuration: a WidgetKey, the raw payload bytes and the config
 * data parsed from them. updateFromProto fills these fields from a CommonProto.Envelope, and
 * toProto builds an Envelope back from the key and the payload.
 */
package com.vallenix.tutor.live.engine.widget;

import com.vallenix.tutor.live.common.interfaces.UnProguard;
import com.vallenix.tutor.live.engine.widget.pasers.WidgetParsers;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.google.protobuf.ByteString;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 互动白板pb数据包装
 *   (1) 互动白板的widgetKey
 *   (2) 互动白板的payload数据
 *
 * @property widgetKey 互动白板的widgetKey
 * @property widgetData 由payload解析出的数据
 */
public final class WidgetConfig implements UnProguard, WidgetPayload<WidgetConfigData> {

    @NotNull
    private WidgetKey widgetKey = new WidgetKey();
    @Nullable
    private WidgetConfigData widgetData;

    @Nullable
    public WidgetConfigData getTypedWidgetData() {
        return widgetData;
    }

    @Nullable
    private byte[] payload;

    @Nullable
    @Override
    public byte[] getPayload() {
        return payload;
    }

    @Nullable
    public WidgetData getWidgetData() {
        // Returns the same object as getTypedWidgetData, typed as the common base WidgetData.
        return getTypedWidgetData();
    }

    @NotNull
    public final WidgetKey getWidgetKey() {
        return widgetKey;
    }

    /**
     * 转PB数据
     * @return 对应PB格式数据
     */
    @NotNull
    public final CommonProto.Envelope toProto() {
        CommonProto.Envelope.Builder builder = CommonProto.Envelope.newBuilder();
        byte[] bytes = this.payload;
        if (bytes != null) {
            // The payload stays unset when null; copyFrom copies the array, so later changes to
            // the array do not reach the message.
            builder.setPayload(ByteString.copyFrom(bytes));
        }
        builder.setInfo(this.widgetKey.toProto());
        return builder.build();
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    public final void updateFromProto(@NotNull CommonProto.Envelope oldData) {
        // Fields missing from the envelope leave the current values in place, and a present info
        // replaces the key with a new instance.
        if(oldData.hasInfo()) {
            WidgetKey key = new WidgetKey();
            key.updateFromProto(oldData.getInfo());
            widgetKey = key;
        }
        if (oldData.hasPayload()) {
            // The payload is stored before WidgetParsers.parse receives this object, and
            // widgetData is parsed again only when a payload arrives.
            this.payload = oldData.getPayload().toByteArray();
            this.widgetData = WidgetParsers.parse(this);
        }
    }
}
