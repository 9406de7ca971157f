package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the "my courses" tab of a signed-in user. Its courses ("myCourses",
 * by userId; "finished" tells the finished ones): the unfinished ones as tabs, all of them paged by
 * cursor, one course's schedule (its "agendas", split by "finished", with the count of their
 * homework left unfinished); the grade's banners
 * ("myStudyBanners"), the fresh user's task ("freshUserTasks", by userId; none is an empty task)
 * and the attended open sessions ("attendedOpenSessions", by userId, paged).
 */
final class MyStudyEndpoints {
    private MyStudyEndpoints() {
    }

    private static final String BASE = "/pigeon-live-gateway/android/my-study/";

    static void register() {
        BackendStandIn.route("GET", BASE + "unfinished/courses", r -> signedIn(r, user -> {
            JsonArray items = new JsonArray();
            for (JsonObject course : courses(user, false)) {
                JsonObject item = new JsonObject();
                item.add("lessonId", course.get("lessonId"));
                item.add("title", course.get("lessonName"));
                item.add("courseType", course.get("courseType"));
                item.add("grade", course.get("grade"));
                item.add("agendaInProgress", course.get("agendaInProgress"));
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("courseItems", items);
            return Reply.ok(result);
        }));
        BackendStandIn.route("GET", BASE + "all/courses", r -> signedIn(r, user -> {
            JsonArray all = new JsonArray();
            courses(user, "finished".equals(r.param("status"))).forEach(all::add);
            return Reply.ok(page(all, r));
        }));
        BackendStandIn.route("GET", BASE + "banner", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : BackendStandIn.list("myStudyBanners")) {
                if (String.valueOf(e.getAsJsonObject().get("gradeId").getAsInt()).equals(r.param("gradeId"))) {
                    banners.add(e);
                }
            }
            JsonObject result = new JsonObject();
            result.add("banners", banners);
            return Reply.ok(result);
        });
        BackendStandIn.route("GET", BASE, r -> signedIn(r, user -> {
            if (!r.path.endsWith("/schedule")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            String id = r.path.substring(BASE.length(), r.path.length() - "/schedule".length());
            for (JsonObject course : courses(user, null)) {
                if (course.get("lessonId").getAsString().equals(id)) {
                    JsonArray upcoming = new JsonArray();
                    JsonArray finished = new JsonArray();
                    int unfinishedHomework = 0;
                    for (JsonElement agenda : course.getAsJsonArray("agendas")) {
                        (agenda.getAsJsonObject().get("finished").getAsBoolean() ? finished : upcoming).add(agenda);
                        JsonObject homework = agenda.getAsJsonObject().getAsJsonObject("homework");
                        if (homework != null && "exist_not_finished".equals(homework.get("myHomeworkStatus").getAsString())) {
                            unfinishedHomework++;
                        }
                    }
                    JsonObject result = new JsonObject();
                    result.add("upcomingAgendas", upcoming);
                    result.add("finishedAgendas", finished);
                    result.addProperty("unFinishHomeworkCount", unfinishedHomework);
                    result.add("courseType", course.get("courseType"));
                    return Reply.ok(result);
                }
            }
            return Reply.error(404, 404, "no such course");
        }));
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/fresh-user/task", r -> signedIn(r, user -> {
            for (JsonElement e : BackendStandIn.list("freshUserTasks")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
                    return Reply.ok(e);
                }
            }
            return Reply.ok(new JsonObject());
        }));
        BackendStandIn.route("GET", "/pigeon-live-gateway/android/attended-os", r -> signedIn(r, user -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : BackendStandIn.list("attendedOpenSessions")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
                    all.add(e);
                }
            }
            return Reply.ok(page(all, r));
        }));
    }

    private interface UserReply {
        Reply handle(JsonObject user) throws Exception;
    }

    private static Reply signedIn(Request r, UserReply reply) throws Exception {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : reply.handle(user);
    }

    /** The user's courses; finished null for all of them. */
    private static java.util.List<JsonObject> courses(JsonObject user, Boolean finished) {
        java.util.List<JsonObject> result = new java.util.ArrayList<>();
        for (JsonElement e : BackendStandIn.list("myCourses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.get("userId").getAsInt() == user.get("id").getAsInt()
                    && (finished == null || finished == course.get("finished").getAsBoolean())) {
                result.add(course);
            }
        }
        return result;
    }

    /** One page of [all] after the startCursor (a position), at most limit long. */
    private static JsonObject page(JsonArray all, Request r) {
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
        return envelope;
    }
}
