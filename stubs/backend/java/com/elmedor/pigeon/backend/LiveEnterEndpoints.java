package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the episode a room is entered for, from "liveEpisodes" by id
 * (one with "startsInMs" starts that long after it is served, and ends "durationMs" later),
 * through one of its lessons (GET /pigeon-live-gateway/android/lessons/{lessonId}/episodes/{id})
 * or through its grade (GET /pigeon-live-gateway/android/grades/{gradeId}/episodes/{id}); the
 * signed-in user's first attended episode (the earliest of "attendedOpenSessions"; 0 for none) and
 * replay progress ("replayProgresses": what POST replay-progress/{id} keeps, GET replay-progress
 * gives back for the episodeIds asked).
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
        BackendStandIn.route("GET", BASE + "episodes/first-attended", r -> signedIn(r, userId -> {
            JsonObject first = null;
            for (JsonElement e : BackendStandIn.list("attendedOpenSessions")) {
                JsonObject attended = e.getAsJsonObject();
                if (attended.get("userId").getAsInt() == userId
                        && (first == null || attended.get("startTime").getAsLong() < first.get("startTime").getAsLong())) {
                    first = attended;
                }
            }
            return Reply.ok(first == null ? 0 : first.get("episodeId").getAsInt());
        }));
        BackendStandIn.route("GET", BASE + "replay-progress", r -> signedIn(r, userId -> {
            JsonArray found = new JsonArray();
            for (String pair : r.query == null ? new String[0] : r.query.split("&")) {
                JsonObject progress = pair.startsWith("episodeIds=") ? progress(userId, Integer.parseInt(pair.substring(11))) : null;
                if (progress != null) {
                    found.add(progress);
                }
            }
            return Reply.ok(found);
        }));
        BackendStandIn.route("POST", BASE + "replay-progress/", r -> signedIn(r, userId -> {
            int episodeId = Integer.parseInt(r.pathTail);
            JsonObject progress = progress(userId, episodeId);
            if (progress == null) {
                progress = new JsonObject();
                progress.addProperty("userId", userId);
                progress.addProperty("episodeId", episodeId);
                BackendStandIn.list("replayProgresses").add(progress);
            }
            progress.addProperty("progress", Double.parseDouble(r.param("progress")));
            progress.addProperty("updatedTime", System.currentTimeMillis());
            return Reply.empty();
        }));
    }

    private interface UserReply {
        Reply handle(int userId) throws Exception;
    }

    private static Reply signedIn(BackendStandIn.Request r, UserReply reply) throws Exception {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : reply.handle(user.get("id").getAsInt());
    }

    private static JsonObject progress(int userId, int episodeId) {
        for (JsonElement e : BackendStandIn.list("replayProgresses")) {
            JsonObject progress = e.getAsJsonObject();
            if (progress.get("userId").getAsInt() == userId && progress.get("episodeId").getAsInt() == episodeId) {
                return progress;
            }
        }
        return null;
    }

    private static JsonObject episode(String id) {
        JsonObject episode = id.matches("\\d+") ? BackendStandIn.find("liveEpisodes", "id", new JsonPrimitive(Integer.parseInt(id))) : null;
        if (episode != null && episode.has("startsInMs")) {
            // an episode still to come starts that long after the time it is served, and lasts its duration
            episode = episode.deepCopy();
            long startTime = System.currentTimeMillis() + episode.get("startsInMs").getAsLong();
            episode.addProperty("startTime", startTime);
            episode.addProperty("endTime", startTime + episode.get("durationMs").getAsLong());
        }
        return episode;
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
