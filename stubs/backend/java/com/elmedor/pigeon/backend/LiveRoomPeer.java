package com.elmedor.pigeon.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.ByteString;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig;
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the room server's side of a live room, as the engine stand-in's
 * room peer. A client that enters a room of "liveRoomStates" is sent its room config (the widget
 * configs, e.g. the before-class config) and its room info (class not started yet); one that
 * enters a room of "liveRoomKeynotes" is sent the room's keynote (user
 * data KeynoteInfo: its pages, each an id, a page type and for a PDF page its resource id and
 * index, and the current page).
 */
final class LiveRoomPeer {

    private LiveRoomPeer() {
    }

    static void register() {
        LiveEngine.roomPeer = config -> {
            List<byte[]> sent = new ArrayList<>();
            JsonObject state = BackendStandIn.find("liveRoomStates", "roomId", new JsonPrimitive(config.getRoomId()));
            if (state != null) {
                sent.add(bytes(roomConfig(state)));
                // the class has not started: the room's start time stays unset until the teacher starts it
                sent.add(bytes(new RoomInfo()));
            }
            JsonObject room = BackendStandIn.find("liveRoomKeynotes", "roomId", new JsonPrimitive(config.getRoomId()));
            if (room == null) {
                return sent;
            }
            UserDatasProto.KeynoteSectionProto.Builder section = UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1);
            for (JsonElement item : room.getAsJsonArray("pages")) {
                JsonObject page = item.getAsJsonObject();
                UserDatasProto.PageMessage.Builder message = UserDatasProto.PageMessage.newBuilder()
                        .setId(page.get("id").getAsInt()).setPageType(page.get("pageType").getAsInt());
                if (page.has("resourceId")) {
                    message.setResourceId(page.get("resourceId").getAsString()).setResourceIndex(page.get("resourceIndex").getAsInt());
                }
                section.addPages(message);
            }
            KeynoteInfo keynote = new KeynoteInfo();
            keynote.updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(room.get("id").getAsInt())
                    .setCurrentPageId(room.get("currentPageId").getAsInt()).addSections(section).build());
            sent.add(bytes(keynote));
            return sent;
        };
    }

    /** The room's widget configs, each an org and widget id with its JSON payload. */
    private static RoomConfig roomConfig(JsonObject state) {
        UserDatasProto.RoomConfigProto.Builder proto = UserDatasProto.RoomConfigProto.newBuilder();
        for (JsonElement item : state.getAsJsonArray("widgetConfigs")) {
            JsonObject widget = item.getAsJsonObject();
            proto.addGlobalWidgetConfigs(CommonProto.Envelope.newBuilder()
                    .setInfo(CommonProto.IntPoint.newBuilder().setIntX(widget.get("orgId").getAsInt()).setIntY(widget.get("widgetId").getAsInt()))
                    .setPayload(ByteString.copyFromUtf8(widget.get("payload").toString())));
        }
        RoomConfig config = new RoomConfig();
        config.updateFromProto(proto.build());
        return config;
    }

    private static byte[] bytes(IUserData userData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UserDataHelper.write(out, userData);
        return out.toByteArray();
    }
}
