package com.elmedor.pigeon.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.tutor.live.engine.userdata.UserDataHelper;
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo;
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Part of the backend stand-in: the room server's side of a live room, as the engine stand-in's
 * room peer. A client that enters a room of "liveRoomKeynotes" is sent the room's keynote (user
 * data KeynoteInfo: its pages, each an id, a page type and for a PDF page its resource id and
 * index, and the current page).
 */
final class LiveRoomPeer {

    private LiveRoomPeer() {
    }

    static void register() {
        LiveEngine.roomPeer = config -> {
            JsonObject room = BackendStandIn.find("liveRoomKeynotes", "roomId", new JsonPrimitive(config.getRoomId()));
            if (room == null) {
                return Collections.emptyList();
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
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            UserDataHelper.write(out, keynote);
            return List.of(out.toByteArray());
        };
    }
}
