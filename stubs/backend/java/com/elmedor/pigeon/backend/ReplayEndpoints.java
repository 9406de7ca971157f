package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: a recorded lesson's replay info
 * (GET /pigeon-live-inroom-gateway/android/replay/episodes/{id}), taken from "liveReplays" by room id.
 */
final class ReplayEndpoints {

    private ReplayEndpoints() {
    }

    static void register() {
        String base = "/pigeon-live-inroom-gateway/android/replay/episodes/";
        BackendStandIn.route("GET", base, r -> {
            String id = r.path.substring(base.length());
            if (!id.matches("\\d+")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject replay = BackendStandIn.find("liveReplays", "roomId", new JsonPrimitive(Integer.parseInt(id)));
            return replay != null ? Reply.ok(replay) : Reply.error(404, 404, "no replay for the episode");
        });
    }
}
