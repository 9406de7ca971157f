package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the replay room's boat (ReplayBoatData), the picture and page that
 * "replayBoats" names for an episode and team; other episodes get an empty boat, which the room hides.
 */
final class ReplayBoatEndpoints {
    private ReplayBoatEndpoints() {
    }

    static void register() {
        String base = "/pigeon-lesson-gateway/android/episodes/";
        BackendStandIn.route("GET", base, r -> {
            String rest = r.path.substring(base.length());
            if (!rest.matches("\\d+/replay/recommend")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            int episodeId = Integer.parseInt(rest.substring(0, rest.indexOf('/')));
            String teamId = r.param("teamId");
            for (JsonElement item : BackendStandIn.list("replayBoats")) {
                JsonObject boat = item.getAsJsonObject();
                if (boat.get("episodeId").getAsInt() == episodeId && String.valueOf(boat.get("teamId").getAsInt()).equals(teamId)) {
                    JsonObject data = new JsonObject();
                    data.add("imageId", boat.get("imageId"));
                    data.add("jumpUrl", boat.get("jumpUrl"));
                    return Reply.ok(data);
                }
            }
            return Reply.ok(new JsonObject());
        });
    }
}
