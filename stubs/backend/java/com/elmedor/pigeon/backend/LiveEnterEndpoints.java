package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the episode a room is entered for, from "liveEpisodes" by id,
 * through one of its lessons (GET /pigeon-live-gateway/android/lessons/{lessonId}/episodes/{id})
 * or through its grade (GET /pigeon-live-gateway/android/grades/{gradeId}/episodes/{id}).
 */
final class LiveEnterEndpoints {
    private static final String BASE = "/pigeon-live-gateway/android/";

    private LiveEnterEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", BASE + "lessons/", r -> {
            // lessons/{lessonId}/episodes/{episodeId}
            String[] parts = r.path.substring((BASE + "lessons/").length()).split("/");
            if (parts.length != 3 || !"episodes".equals(parts[1])) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject episode = episode(parts[2]);
            if (episode == null || !inLesson(episode, Integer.parseInt(parts[0]))) {
                return Reply.error(404, 404, "no such episode in the lesson");
            }
            return Reply.ok(episode);
        });
        BackendStandIn.route("GET", BASE + "grades/", r -> {
            // grades/{gradeId}/episodes/{episodeId}
            String[] parts = r.path.substring((BASE + "grades/").length()).split("/");
            if (parts.length != 3 || !"episodes".equals(parts[1])) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject episode = episode(parts[2]);
            if (episode == null || !episode.has("gradeId") || episode.get("gradeId").getAsInt() != Integer.parseInt(parts[0])) {
                return Reply.error(404, 404, "no such episode in the grade");
            }
            return Reply.ok(episode);
        });
    }

    private static JsonObject episode(String id) {
        return id.matches("\\d+") ? BackendStandIn.find("liveEpisodes", "id", new JsonPrimitive(Integer.parseInt(id))) : null;
    }

    private static boolean inLesson(JsonObject episode, int lessonId) {
        if (!episode.has("lessons")) {
            return false;
        }
        for (JsonElement lesson : episode.getAsJsonArray("lessons")) {
            if (lesson.getAsJsonObject().get("id").getAsInt() == lessonId) {
                return true;
            }
        }
        return false;
    }
}
