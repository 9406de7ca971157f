/*
 * Carries one whiteboard widget event in a CommonProto.Envelope2: the widget key, an event type, a
 * page id and a payload, whose parsed form is kept as WidgetEventData. Because it is a
 * ProtoWrapper tagged with type 11000, UserDataHelper.write stores it behind the three-byte tag E2
 * AB B8. updateFromProto copies whichever envelope fields are present, and toProto builds the
 * envelope back from the current fields.
 */
package com.vallenix.tutor.live.engine.widget;

import com.vallenix.tutor.live.common.interfaces.UnProguard;
import com.vallenix.tutor.live.engine.userdata.UserDataType;
import com.vallenix.tutor.live.engine.widget.pasers.WidgetParsers;
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 互动白板event
 */
@UserDataType(type = 11000)
public final class WidgetEvent extends ProtoWrapper<CommonProto.Envelope2>
        implements WidgetPayload<WidgetEventData>, UnProguard {

    @NotNull
    private WidgetKey widgetKey = new WidgetKey();
    @Nullable
    private WidgetEventData widgetData;

    @Nullable
    public WidgetEventData getTypedWidgetData() {
        return widgetData;
    }

    /**
     * Carried in the envelope's priority field, in both toProto and updateFromProto.
     */
    private int pageId;

    public final int getPageId() {
        return pageId;
    }

    /**
     * Carried in the envelope's type field.
     */
    private int widgetEventType;

    public final int getWidgetEventType() {
        return widgetEventType;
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
        return getTypedWidgetData();
    }

    @Override
    @NotNull
    public Parser<CommonProto.Envelope2> parser() {
        return CommonProto.Envelope2.parser();
    }

    @NotNull
    public final WidgetKey getWidgetKey() {
        return widgetKey;
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }

    @Override
    @NotNull
    public CommonProto.Envelope2 toProto() {
        // Info, type and priority are always set, so a fresh event serializes with type 0 and page
        // 0; the payload is set only when it is non-null.
        CommonProto.Envelope2.Builder builder = CommonProto.Envelope2.newBuilder();
        byte[] bytes = this.payload;
        if (bytes != null) {
            builder.setPayload(ByteString.copyFrom(bytes));
        }
        builder.setInfo(widgetKey.toProto());
        builder.setType(widgetEventType);
        builder.setPriority(pageId);
        return builder.build();
    }

    @Override
    public void updateFromProto(@NotNull CommonProto.Envelope2 data) {
        if (data.hasInfo()) {
            // The existing key object is updated rather than replaced, unlike in WidgetConfig.
            widgetKey.updateFromProto(data.getInfo());
        }
        if (data.hasType()) {
            widgetEventType = data.getType();
        }
        if (data.hasPriority()) {
            pageId = data.getPriority();
        }
        if (data.hasPayload()) {
            // The payload is stored first and then parsed, with this object passed to
            // WidgetParsers.parse; without a payload, widgetData keeps its previous value.
            payload = data.getPayload().toByteArray();
            widgetData = WidgetParsers.parse(this);
        }
    }
}
