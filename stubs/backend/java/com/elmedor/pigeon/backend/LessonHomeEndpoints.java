package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the lesson home page's lesson ("lessonHomes", found by id) for a
 * signed-in user, its agendas ("agendas" of the lesson; agendaListType "scheduleList" gives the
 * unfinished ones, "finishList" the finished ones, paged by startCursor and limit) and one agenda;
 * an unknown lesson or agenda answers 404.
 */
final class LessonHomeEndpoints {
    private LessonHomeEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/lesson-home/lessons/", r -> {
            String rest = r.path.substring("/pigeon-live-gateway/android/lesson-home/lessons/".length());
            String[] parts = rest.split("/");
            JsonObject lesson = BackendStandIn.find("lessonHomes", "id", new JsonPrimitive(Integer.parseInt(parts[0])));
            if (lesson == null) {
                return Reply.error(404, 404, "no such lesson");
            }
            if (parts.length == 1) {
                return Reply.ok(lesson);
            }
            if (!"agendas".equals(parts[1]) || parts.length > 3) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonArray agendas = lesson.has("agendas") ? lesson.getAsJsonArray("agendas") : new JsonArray();
            if (parts.length == 3) {
                for (JsonElement agenda : agendas) {
                    if (agenda.getAsJsonObject().get("id").getAsString().equals(parts[2])) {
                        return Reply.ok(agenda);
                    }
                }
                return Reply.error(404, 404, "no such agenda");
            }
            boolean finished = "finishList".equals(r.param("agendaListType"));
            JsonArray all = new JsonArray();
            for (JsonElement agenda : agendas) {
                if (agenda.getAsJsonObject().get("finished").getAsBoolean() == finished) {
                    all.add(agenda);
                }
            }
            String cursor = r.param("startCursor");
            int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
            int size = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                page.add(all.get(i));
            }
            JsonObject envelope = new JsonObject();
            envelope.add("list", page);
            envelope.addProperty("endCursor", String.valueOf(from + page.size()));
            envelope.addProperty("hasMore", from + page.size() < all.size());
            return Reply.ok(envelope);
        });
    }
}
