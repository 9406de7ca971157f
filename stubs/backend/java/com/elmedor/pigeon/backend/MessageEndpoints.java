package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the signed-in user's message box (pages newest first, one
 * message, the read mark), the home-screen widget's coming agendas by grade, episode details,
 * materials and read labels, and the lessons a coupon can be used on.
 */
final class MessageEndpoints {
    private MessageEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-notify/android/messages", r -> signedIn(r, user -> {
            List<JsonObject> mine = messagesOf(user);
            int start = r.param("startCursor") == null ? 0 : Integer.parseInt(r.param("startCursor"));
            int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            return Reply.ok(page(mine, start, limit));
        }));
        BackendStandIn.route("GET", "/pigeon-notify/android/messages/", r -> signedIn(r, user -> {
            for (JsonObject message : messagesOf(user)) {
                if (message.get("messageId").getAsString().equals(r.pathTail)) {
                    return Reply.ok(message);
                }
            }
            return Reply.error(404, 404, "no such message");
        }));
        BackendStandIn.route("POST", "/pigeon-notify/android/messages/read", r -> signedIn(r, user -> {
            user.addProperty("lastReadMessageId", Long.parseLong(r.param("lastMessageId")));
            return Reply.empty();
        }));
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/app-widget/coming/agendas", r -> signedIn(r, user -> {
            JsonArray agendas = new JsonArray();
            for (JsonElement item : BackendStandIn.list("comingAgendas")) {
                JsonObject agenda = item.getAsJsonObject();
                if (agenda.get("gradeId").getAsString().equals(r.param("gradeId"))) {
                    agendas.add(agenda);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("comingAgendas", agendas);
            return Reply.ok(reply);
        }));
        BackendStandIn.route("POST", "/pigeon-live-gateway/android/labels/current", r -> signedIn(r, user -> {
            JsonArray labels = user.has("labels") ? user.getAsJsonArray("labels") : new JsonArray();
            user.add("labels", labels);
            for (String key : new String[] {"episodeIds", "jamIds"}) {
                if (r.param(key) != null) {
                    for (String id : r.param(key).split(",")) {
                        labels.add(r.param("type") + ":" + id);
                    }
                }
            }
            return Reply.empty();
        }));
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/episode-info/", r -> {
            // /episode-info/{lessonId}/detail/{episodeId}
            String[] parts = r.path.split("/");
            JsonObject detail = BackendStandIn.find("episodeDetails", "id", new com.google.gson.JsonPrimitive(Integer.parseInt(r.pathTail)));
            if (detail == null || !detail.get("lessonId").getAsString().equals(parts[parts.length - 3])) {
                return Reply.error(404, 404, "no such episode");
            }
            return Reply.ok(detail);
        });
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/episodes/", r -> {
            // /episodes/{episodeId}/materials
            String[] parts = r.path.split("/");
            JsonObject detail = BackendStandIn.find("episodeDetails", "id", new com.google.gson.JsonPrimitive(Integer.parseInt(parts[parts.length - 2])));
            return detail == null ? Reply.error(404, 404, "no such episode") : Reply.ok(detail.get("materials"));
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/lessons/by-coupon", r -> {
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonElement item : BackendStandIn.list("couponLessons")) {
                JsonObject lesson = item.getAsJsonObject();
                if (lesson.get("couponId").getAsString().equals(r.param("couponId"))
                        && lesson.get("gradeId").getAsString().equals(r.param("gradeId"))) {
                    lessons.add(lesson);
                }
            }
            int start = r.param("startCursor") == null ? 0 : Integer.parseInt(r.param("startCursor"));
            int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            return Reply.ok(page(lessons, start, limit));
        });
    }

    private static List<JsonObject> messagesOf(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement item : BackendStandIn.list("messages")) {
            if (item.getAsJsonObject().get("userId").equals(user.get("id"))) {
                mine.add(item.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("messageTime").getAsLong(), a.get("messageTime").getAsLong()));
        return mine;
    }

    /** One page of a list: the items from start, the cursor of the next page, whether there is one. */
    static JsonObject page(List<JsonObject> items, int start, int limit) {
        JsonArray list = new JsonArray();
        int end = Math.min(items.size(), start + limit);
        for (int i = start; i < end; i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("endCursor", String.valueOf(end));
        page.addProperty("hasMore", end < items.size());
        return page;
    }

    private static Reply signedIn(BackendStandIn.Request r, java.util.function.Function<JsonObject, Reply> action) {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : action.apply(user);
    }
}
