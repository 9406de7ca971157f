package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in: teachers ("teachers", by id) and the ratings of lessons
 * ("lessonComments", each with its lessonId, teacherId, star, tags and the ids of the users who
 * liked it in likedBy). Lists are paged by cursor, filtered by tag and sorted newest first, or by
 * likes for sortType "hot"; the stats count the ratings, their mean star, each tag and the share
 * rated 4 stars or more. A signed-in user likes and cancels a like; liked tells whether this user
 * likes a rating. The teacher fault questionnaire of a lesson ("teacherFaultFeedbacks", by lessonId;
 * none gives questionnaireId 0) and its answers, kept in that questionnaire's "answers" by question
 * id (a PTM questionnaire of "ptmQuestionnaires" is answered the same way). The lesson page's chosen ratings (the first three of a lesson, with its stats).
 */
final class LessonEndpoints {
    private static final String COMMENTS = "/pigeon-live-outroom-gateway/android/comments";

    private LessonEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/teachers/", r -> {
            JsonObject teacher = BackendStandIn.find("teachers", "id", new JsonPrimitive(Integer.parseInt(r.pathTail)));
            return teacher == null ? Reply.error(404, 404, "no such teacher") : Reply.ok(teacher);
        });
        BackendStandIn.route("GET", COMMENTS, r -> page(r, "lessonId", r.param("lessonId")));
        BackendStandIn.route("GET", COMMENTS + "/teacher/", r -> page(r, "teacherId", r.pathTail));
        BackendStandIn.route("GET", COMMENTS + "/selected", r -> {
            JsonObject user = AccountEndpoints.current(r);
            JsonArray comments = new JsonArray();
            for (JsonObject comment : of("lessonId", r.param("lessonId"))) {
                if (comments.size() == 3) {
                    break;
                }
                JsonObject shown = comment.deepCopy();
                JsonArray likedBy = shown.getAsJsonArray("likedBy");
                shown.addProperty("likeCount", likedBy.size());
                shown.addProperty("liked", user != null && likedBy.contains(user.get("id")));
                shown.remove("likedBy");
                comments.add(shown);
            }
            JsonObject chosen = new JsonObject();
            chosen.add("comments", comments);
            chosen.add("stat", stats("lessonId", r.param("lessonId")).get("stat"));
            return Reply.ok(chosen);
        });
        BackendStandIn.route("GET", COMMENTS + "/lessonCommentStat", r -> Reply.ok(stats("lessonId", r.param("lessonId"))));
        BackendStandIn.route("GET", COMMENTS + "/teacherCommentStat", r -> Reply.ok(stats("teacherId", r.param("teacherId"))));
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/teacher-fault-feedback", r -> {
            JsonObject questionnaire = BackendStandIn.find("teacherFaultFeedbacks", "lessonId",
                    new JsonPrimitive(Integer.parseInt(r.param("lessonId"))));
            JsonObject result = new JsonObject();
            result.addProperty("questionnaireId", questionnaire == null ? 0 : questionnaire.get("questionnaireId").getAsLong());
            result.add("questions", questionnaire == null ? new JsonArray() : questionnaire.get("questions"));
            return Reply.ok(result);
        });
        BackendStandIn.route("POST", "/pigeon-live-gateway/android/teacher-fault-feedback/submit", r -> {
            JsonObject body = com.google.gson.JsonParser.parseString(new String(r.body, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject questionnaire = BackendStandIn.find("teacherFaultFeedbacks", "questionnaireId", body.get("questionnaireId"));
            if (questionnaire == null) {
                questionnaire = BackendStandIn.find("ptmQuestionnaires", "questionnaireId", body.get("questionnaireId"));
            }
            if (questionnaire == null) {
                return Reply.error(404, 404, "no such questionnaire");
            }
            JsonObject answers = questionnaire.getAsJsonObject("answers");
            for (Map.Entry<String, JsonElement> answer : body.getAsJsonObject("questionId2Content").entrySet()) {
                answers.add(answer.getKey(), answer.getValue());
            }
            return Reply.empty();
        });
        BackendStandIn.route("POST", COMMENTS + "/", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            String[] parts = r.path.substring(COMMENTS.length() + 1).split("/");
            JsonObject comment = parts.length == 2
                    ? BackendStandIn.find("lessonComments", "id", new JsonPrimitive(Integer.parseInt(parts[0]))) : null;
            if (comment == null || !(parts[1].equals("like") || parts[1].equals("cancel-like"))) {
                return Reply.error(404, 404, "no such comment");
            }
            JsonArray likedBy = comment.getAsJsonArray("likedBy");
            if (parts[1].equals("like") && !likedBy.contains(user.get("id"))) {
                likedBy.add(user.get("id"));
            } else if (parts[1].equals("cancel-like")) {
                likedBy.remove(user.get("id"));
            }
            return Reply.empty();
        });
    }

    private static Reply page(Request r, String field, String value) {
        JsonObject user = AccountEndpoints.current(r);
        int tagId = r.param("tagId") == null ? 0 : Integer.parseInt(r.param("tagId"));
        JsonArray matching = new JsonArray();
        for (JsonObject comment : of(field, value)) {
            if (tagId > 0 && !hasTag(comment, tagId)) {
                continue;
            }
            JsonObject shown = comment.deepCopy();
            JsonArray likedBy = shown.getAsJsonArray("likedBy");
            shown.addProperty("likeCount", likedBy.size());
            shown.addProperty("liked", user != null && likedBy.contains(user.get("id")));
            shown.remove("likedBy");
            matching.add(shown);
        }
        java.util.List<JsonElement> sorted = matching.asList();
        if ("hot".equals(r.param("sortType"))) {
            sorted.sort((a, b) -> b.getAsJsonObject().get("likeCount").getAsInt() - a.getAsJsonObject().get("likeCount").getAsInt());
        } else {
            sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createdTime").getAsLong(),
                    a.getAsJsonObject().get("createdTime").getAsLong()));
        }
        String cursor = r.param("startCursor");
        int start = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(sorted.size(), start + limit); i++) {
            page.add(sorted.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", page);
        result.addProperty("endCursor", String.valueOf(start + page.size()));
        result.addProperty("hasMore", start + limit < sorted.size());
        return Reply.ok(result);
    }

    private static JsonObject stats(String field, String value) {
        int count = 0;
        int stars = 0;
        int good = 0;
        Map<Integer, JsonObject> tags = new LinkedHashMap<>();
        for (JsonObject comment : of(field, value)) {
            count++;
            int star = comment.get("star").getAsInt();
            stars += star;
            good += star >= 4 ? 1 : 0;
            for (JsonElement tag : comment.getAsJsonArray("tags")) {
                JsonObject stat = tags.computeIfAbsent(tag.getAsJsonObject().get("id").getAsInt(), id -> {
                    JsonObject s = tag.getAsJsonObject().deepCopy();
                    s.addProperty("count", 0);
                    return s;
                });
                stat.addProperty("count", stat.get("count").getAsInt() + 1);
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("avgStar", count == 0 ? "0" : String.format(Locale.ROOT, "%.1f", stars / (double) count));
        stat.addProperty("commentCount", count);
        JsonObject result = new JsonObject();
        result.add("stat", stat);
        JsonArray tagStats = new JsonArray();
        tags.values().forEach(tagStats::add);
        result.add("tagStats", tagStats);
        result.addProperty("goodRate", count == 0 ? 0.0 : good / (double) count);
        return result;
    }

    private static java.util.List<JsonObject> of(String field, String value) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement item : BackendStandIn.list("lessonComments")) {
            JsonObject comment = item.getAsJsonObject();
            if (value != null && comment.get(field).getAsString().equals(value)) {
                found.add(comment);
            }
        }
        return found;
    }

    private static boolean hasTag(JsonObject comment, int tagId) {
        for (JsonElement tag : comment.getAsJsonArray("tags")) {
            if (tag.getAsJsonObject().get("id").getAsInt() == tagId) {
                return true;
            }
        }
        return false;
    }
}
