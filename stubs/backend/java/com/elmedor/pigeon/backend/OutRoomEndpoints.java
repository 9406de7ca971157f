package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the after-class calls. The out-room config of an episode (from
 * "outRoomConfigs" by episodeId, its PTM questionnaire taken from "ptmQuestionnaires" by
 * ptmQuestionnaireId and its teacher fault questionnaire from "teacherFaultFeedbacks" by questionnaireId;
 * none gives no after-class actions), and the episode comment of the signed-in
 * user, added to "lessonComments" of its lesson with its stars, text and tags (one comment per user
 * and lesson). Answers to a PTM questionnaire go through the questionnaire submit of LessonEndpoints.
 */
final class OutRoomEndpoints {
    private static final String BASE = "/pigeon-live-outroom-gateway/android/";

    private OutRoomEndpoints() {
    }

    /** Puts the questionnaire of list [from] whose id [action] names under [idKey] into [action] as [field], without its answers. */
    private static void addQuestionnaire(JsonObject action, String idKey, String from, String field) {
        if (action == null || !action.has(idKey)) {
            return;
        }
        JsonObject questionnaire = BackendStandIn.find(from, "questionnaireId", action.remove(idKey));
        if (questionnaire != null) {
            JsonObject shown = questionnaire.deepCopy();
            shown.remove("answers");
            action.add(field, shown);
        }
    }

    static void register() {
        BackendStandIn.route("GET", BASE + "out-room-config", r -> {
            JsonObject entry = BackendStandIn.find("outRoomConfigs", "episodeId",
                    new JsonPrimitive(Integer.parseInt(r.param("episodeId"))));
            if (entry == null) {
                return Reply.ok(new JsonObject());
            }
            JsonObject config = entry.getAsJsonObject("config").deepCopy();
            addQuestionnaire(config.getAsJsonObject("qualificationAction"), "ptmQuestionnaireId", "ptmQuestionnaires", "ptmQuestionnaire");
            addQuestionnaire(config.getAsJsonObject("teacherFaultFeedbackAction"), "questionnaireId", "teacherFaultFeedbacks", "questionnaire");
            return Reply.ok(config);
        });
        BackendStandIn.route("POST", BASE + "episode-comments", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            int lessonId = Integer.parseInt(r.param("lessonId"));
            int star = body.get("score").getAsInt();
            if (star < 1 || star > 5) {
                return Reply.error(400, 400, "score must be 1 to 5");
            }
            synchronized (BackendStandIn.class) {
                JsonArray comments = BackendStandIn.list("lessonComments");
                int nextId = 1;
                for (JsonElement item : comments) {
                    JsonObject comment = item.getAsJsonObject();
                    nextId = Math.max(nextId, comment.get("id").getAsInt() + 1);
                    if (comment.get("lessonId").getAsInt() == lessonId
                            && comment.getAsJsonObject("user").get("id").equals(user.get("id"))) {
                        return Reply.error(409, 409, "already commented");
                    }
                }
                JsonObject author = new JsonObject();
                author.add("id", user.get("id"));
                author.add("nickname", user.get("nickname"));
                author.addProperty("avatar", "");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", nextId);
                comment.addProperty("lessonId", lessonId);
                comment.addProperty("content", body.has("content") ? body.get("content").getAsString() : "");
                comment.addProperty("createdTime", System.currentTimeMillis());
                comment.addProperty("star", star);
                comment.add("user", author);
                comment.add("likedBy", new JsonArray());
                comment.add("tags", body.has("tags") ? body.getAsJsonArray("tags") : new JsonArray());
                comments.add(comment);
            }
            return Reply.empty();
        });
    }
}
