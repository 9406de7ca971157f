package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the lesson home page's lesson ("lessonHomes", found by id) for a
 * signed-in user; an unknown lesson answers 404.
 */
final class LessonHomeEndpoints {
    private LessonHomeEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/lesson-home/lessons/", r -> {
            String rest = r.path.substring("/pigeon-live-gateway/android/lesson-home/lessons/".length());
            if (rest.contains("/")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject lesson = BackendStandIn.find("lessonHomes", "id", new JsonPrimitive(Integer.parseInt(rest)));
            return lesson == null ? Reply.error(404, 404, "no such lesson") : Reply.ok(lesson);
        });
    }
}
