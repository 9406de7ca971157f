/*
 * Builds widget states and events locally from a key array and a data object. It assembles the
 * protobuf message and passes it through the wrapper's updateFromProto, so these objects take the
 * same path as received ones. The data goes into the payload as its writeJson text encoded in
 * UTF-8.
 */
package com.vallenix.tutor.live.engine.widget;

import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.google.protobuf.ByteString;

import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

/**
 * 白板工厂类，用于生成本地pb数据
 */
public final class WidgetFactory {

    @NotNull
    public static final <Data extends WidgetStateData> WidgetState<Data> createState(
            @NotNull int[] widgetKey,
            @NotNull Data data) {
        CommonProto.IndexedItem.Builder builder = CommonProto.IndexedItem.newBuilder();
        byte[] bytes = data.writeJson().getBytes(Charsets.UTF_8);
        builder.setPayload(ByteString.copyFrom(bytes));

        CommonProto.IntPoint.Builder newBuilder = CommonProto.IntPoint.newBuilder();
        newBuilder.setIntX(widgetKey[0]);
        newBuilder.setIntY(widgetKey[1]);
        builder.setLocation(newBuilder.build());
        WidgetState<Data> widgetState = new WidgetState();
        widgetState.updateFromProto(builder.build());
        return widgetState;
    }

    @NotNull
    public static final <Data extends WidgetEventData> WidgetEvent createEvent(
            @NotNull int[] widgetKey,
            @NotNull Data data) {
        CommonProto.Envelope2.Builder builder = CommonProto.Envelope2.newBuilder();
        byte[] bytes = data.writeJson().getBytes(Charsets.UTF_8);
        builder.setPayload(ByteString.copyFrom(bytes));

        CommonProto.IntPoint.Builder newBuilder = CommonProto.IntPoint.newBuilder();
        newBuilder.setIntX(widgetKey[0]);
        newBuilder.setIntY(widgetKey[1]);
        builder.setInfo(newBuilder.build());
        builder.setType(widgetKey[2]);
        WidgetEvent event = new WidgetEvent();
        event.updateFromProto(builder.build());
        return event;
    }
}
