package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the replay room's watch records
 * (POST /pigeon-live-inroom-gateway/android/replay/episodes/{id}/watch-records, body {"records": [...]}).
 * Each record of the episode, with a watched time and a forward position range, is kept by episode;
 * a body with none of them, or with a record of another episode, answers 400.
 */
public final class ReplayWatchEndpoints {
    private static final String BASE = "/pigeon-live-inroom-gateway/android/replay/episodes/";
    private static final Map<Integer, List<JsonObject>> records = new ConcurrentHashMap<>();

    private ReplayWatchEndpoints() {
    }

    static void register() {
        BackendStandIn.route("POST", BASE, r -> {
            String[] parts = r.path.substring(BASE.length()).split("/");
            if (parts.length != 2 || !parts[0].matches("\\d+") || !parts[1].equals("watch-records")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            int episodeId = Integer.parseInt(parts[0]);
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            JsonArray list = body == null || !body.has("records") ? new JsonArray() : body.getAsJsonArray("records");
            List<JsonObject> valid = new ArrayList<>();
            for (JsonElement item : list) {
                JsonObject record = item.getAsJsonObject();
                if (record.get("episodeId").getAsInt() != episodeId || record.get("durationInSeconds").getAsLong() <= 0
                        || record.get("endNpt").getAsLong() < record.get("startNpt").getAsLong()) {
                    return Reply.error(400, 400, "invalid watch record");
                }
                valid.add(record);
            }
            if (valid.isEmpty()) {
                return Reply.error(400, 400, "no watch records");
            }
            records.computeIfAbsent(episodeId, id -> new ArrayList<>()).addAll(valid);
            return Reply.empty();
        });
    }

    /** The watch records kept for an episode. */
    public static synchronized List<JsonObject> of(int episodeId) {
        return new ArrayList<>(records.getOrDefault(episodeId, List.of()));
    }
}
