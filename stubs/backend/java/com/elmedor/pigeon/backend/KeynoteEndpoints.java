package com.elmedor.pigeon.backend;

import com.elmedor.android.common.util.MD5Utils;
import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.util.Base64;

/**
 * Part of the backend stand-in: the live room's courseware. The url patterns keynote files are
 * served at ("%d" the episode, "%s" the resource id), and the PDF files of "liveKeynotes" (each a
 * resource id and its PDF in base64) at that pattern. The resources to preload before class: the
 * PDFs of the keynotes ("liveRoomKeynotes") of the episodes not yet completed ("liveEpisodes").
 */
final class KeynoteEndpoints {
    private static final String FILES = "/keynote-files/";

    private KeynoteEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-live-inroom-gateway/android/keynotes/urls", r -> {
            JsonArray urls = new JsonArray();
            urls.add(BackendStandIn.url() + FILES + "%d/%s");
            return Reply.ok(urls);
        });
        BackendStandIn.route("GET", FILES, r -> {
            JsonObject keynote = BackendStandIn.find("liveKeynotes", "resourceId", new JsonPrimitive(r.pathTail));
            if (keynote == null) {
                return Reply.error(404, 404, "no such keynote");
            }
            Reply reply = new Reply(200, Base64.getDecoder().decode(keynote.get("pdf").getAsString()));
            reply.contentType = "application/pdf";
            return reply;
        });
        BackendStandIn.route("GET", "/pigeon-live-inroom-gateway/android/keynotes/preload-resources", r -> {
            JsonArray episodes = new JsonArray();
            for (var item : BackendStandIn.list("liveEpisodes")) {
                JsonObject episode = item.getAsJsonObject();
                JsonObject room = BackendStandIn.find("liveRoomKeynotes", "roomId", episode.get("id"));
                if ("completed".equals(episode.get("status").getAsString()) || room == null) {
                    continue;
                }
                JsonArray resources = new JsonArray();
                for (var page : room.getAsJsonArray("pages")) {
                    JsonObject keynote = page.getAsJsonObject().has("resourceId")
                            ? BackendStandIn.find("liveKeynotes", "resourceId", page.getAsJsonObject().get("resourceId")) : null;
                    if (keynote != null && resources.asList().stream().noneMatch(e -> e.getAsJsonObject().get("resourceId").equals(keynote.get("resourceId")))) {
                        byte[] pdf = Base64.getDecoder().decode(keynote.get("pdf").getAsString());
                        JsonObject resource = new JsonObject();
                        resource.add("resourceId", keynote.get("resourceId"));
                        resource.addProperty("length", pdf.length);
                        resource.addProperty("md5", MD5Utils.getStreamMd5(new ByteArrayInputStream(pdf)));
                        resource.addProperty("resourceType", 1);
                        resources.add(resource);
                    }
                }
                JsonObject preload = new JsonObject();
                preload.add("episodeId", episode.get("id"));
                preload.add("resources", resources);
                episodes.add(preload);
            }
            JsonObject info = new JsonObject();
            info.addProperty("updatedTime", System.currentTimeMillis());
            info.add("episodePreloadInfos", episodes);
            return Reply.ok(info);
        });
    }
}
