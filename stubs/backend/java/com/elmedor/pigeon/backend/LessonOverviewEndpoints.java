package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the lesson page's lesson ("lessonDetails", found by id: name,
 * labels, product and price, teachers, outline, detail text and images); an unknown lesson answers
 * 404.
 */
final class LessonOverviewEndpoints {
    private static final String LESSONS = "/pigeon-lesson-gateway/android/lessons/";

    private LessonOverviewEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", LESSONS, r -> {
            String rest = r.path.substring(LESSONS.length());
            if (!rest.matches("\\d+")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject lesson = BackendStandIn.find("lessonDetails", "id", new JsonPrimitive(Integer.parseInt(rest)));
            return lesson == null ? Reply.error(404, 404, "no such lesson") : Reply.ok(lesson);
        });
    }
}
