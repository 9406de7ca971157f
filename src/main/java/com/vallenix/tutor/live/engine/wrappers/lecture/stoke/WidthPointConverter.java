/*
 * Copies points between WidthPoint lists and protobuf Region lists in either direction, keeping
 * their order. Each helper empties the target list first, so a call replaces the list's contents
 * rather than appending to them.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.stoke;

import com.vallenix.tutor.live.data.stroke.WidthPoint;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class WidthPointConverter {
    public static final void fillRegions(@NotNull List<CommonProto.Region> other, @NotNull List<WidthPoint> widthPoints) {
        other.clear();
        for (WidthPoint widthPoint : widthPoints) {
            // Width is always written here, so a point turned into a Region and back keeps its
            // width instead of taking the default of 1.
            CommonProto.Region region = CommonProto.Region.newBuilder().setX(widthPoint.getX()).setY(widthPoint.getY()).setWidth(widthPoint.getWidth()).build();
            other.add(region);
        }
    }

    public static final void fillWidthPoints(@NotNull List<WidthPoint> other, @NotNull List<CommonProto.Region> regions) {
        other.clear();
        for (CommonProto.Region region : regions) {
            // Width defaults to 1 when the proto carries none.
            float width = region.hasWidth() ? region.getWidth() : 1.0f;
            other.add(new WidthPoint(region.getX(), region.getY(), width));
        }
    }
}
