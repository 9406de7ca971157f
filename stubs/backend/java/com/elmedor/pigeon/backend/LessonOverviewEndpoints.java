package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the lesson page's lesson ("lessonDetails", found by id: name,
 * labels, product and price, teachers, outline, detail text and images); an unknown lesson answers
 * 404. Buying a lesson: a new pending order ("openOrders") of the signed-in user for the product of
 * the request's first item, at the product's price. Open sessions: the episodes of the open live
 * lessons of a grade (a lesson's "gradeId"; grade 0 is every grade), coming (new or room opened, by
 * start) and completed (latest first), each booked or not by the signed-in user
 * ("openSessionBookings"); booking one; the class recommended to a grade ("openSessionRecommends",
 * none is an empty answer). A lesson's past replay: its "pastReplay" (the episode and its team).
 */
final class LessonOverviewEndpoints {
    private static final String LESSONS = "/pigeon-lesson-gateway/android/lessons/";

    private LessonOverviewEndpoints() {
    }

    private static final String OS = "/pigeon-lesson-gateway/android/episodes/";

    static void register() {
        BackendStandIn.route("GET", OS + "os", r -> {
            int grade = Integer.parseInt(r.params.getOrDefault("gradeId", "0"));
            JsonObject user = AccountEndpoints.current(r);
            JsonArray coming = new JsonArray();
            JsonArray completed = new JsonArray();
            for (JsonElement e : BackendStandIn.list("lessonDetails")) {
                JsonObject lesson = e.getAsJsonObject();
                if (!"openLive".equals(lesson.get("courseType").getAsString()) || !lesson.has("outline")
                        || grade != 0 && grade != lesson.get("gradeId").getAsInt()) {
                    continue;
                }
                for (JsonElement section : lesson.getAsJsonObject("outline").getAsJsonArray("fullSections")) {
                    for (JsonElement sub : section.getAsJsonObject().getAsJsonArray("subSections")) {
                        JsonObject episode = sub.getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.add("episodeId", episode.get("id"));
                        item.add("name", episode.get("name"));
                        item.add("startTime", episode.get("startTime"));
                        item.add("endTime", episode.get("endTime"));
                        item.add("phase", episode.get("phase"));
                        item.add("teacherDetail", episode.get("teacher"));
                        item.add("subject", lesson.get("subject"));
                        item.add("watchCount", episode.get("watchCount"));
                        item.addProperty("booked", user != null && booking(user, episode.get("id").getAsInt()) != null);
                        String phase = episode.get("phase").getAsString();
                        (phase.equals("new") || phase.equals("roomOpened") ? coming : completed).add(item);
                    }
                }
            }
            JsonObject sessions = new JsonObject();
            sessions.add("comingList", sorted(coming, 1));
            sessions.add("completedList", sorted(completed, -1));
            return Reply.ok(sessions);
        });
        BackendStandIn.route("POST", OS + "book-os", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject param = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            int episodeId = param.get("episodeId").getAsInt();
            if (booking(user, episodeId) == null) {
                JsonObject booking = new JsonObject();
                booking.add("userId", user.get("id"));
                booking.addProperty("episodeId", episodeId);
                BackendStandIn.list("openSessionBookings").add(booking);
            }
            return Reply.ok(true);
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/recommend/marketing/open-session", r -> {
            JsonObject info = BackendStandIn.find("openSessionRecommends", "gradeId",
                    new JsonPrimitive(Integer.parseInt(r.params.getOrDefault("gradeId", "0"))));
            return Reply.ok(info == null ? new JsonObject() : info);
        });
        BackendStandIn.route("GET", LESSONS, r -> {
            String rest = r.path.substring(LESSONS.length());
            if (!rest.matches("\\d+")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject lesson = BackendStandIn.find("lessonDetails", "id", new JsonPrimitive(Integer.parseInt(rest)));
            return lesson == null ? Reply.error(404, 404, "no such lesson") : Reply.ok(lesson);
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/past-replay/lessons/", r -> {
            String rest = r.path.substring("/pigeon-lesson-gateway/android/past-replay/lessons/".length());
            JsonObject lesson = rest.matches("\\d+")
                    ? BackendStandIn.find("lessonDetails", "id", new JsonPrimitive(Integer.parseInt(rest))) : null;
            return lesson == null || !lesson.has("pastReplay") ? Reply.error(404, 404, "no past replay of the lesson")
                    : Reply.ok(lesson.get("pastReplay"));
        });
        BackendStandIn.route("POST", "/pigeon-order-gateway/android/orders", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonArray items = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("items");
            JsonObject lesson = null;
            for (JsonElement item : BackendStandIn.list("lessonDetails")) {
                JsonObject product = item.getAsJsonObject().getAsJsonObject("product");
                if (items != null && items.size() > 0 && product != null
                        && product.get("id").equals(items.get(0).getAsJsonObject().get("productId"))) {
                    lesson = item.getAsJsonObject();
                }
            }
            if (lesson == null) {
                return Reply.error(404, 404, "no such product");
            }
            JsonObject product = lesson.getAsJsonObject("product");
            int id = 1;
            for (JsonElement order : BackendStandIn.list("openOrders")) {
                id = Math.max(id, order.getAsJsonObject().get("id").getAsInt() + 1);
            }
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.add("userId", user.get("id"));
            order.addProperty("status", "pending");
            order.add("title", lesson.get("name"));
            order.add("productName", lesson.get("name"));
            order.addProperty("realPrice", String.format("%.2f", product.get("price").getAsDouble()));
            order.addProperty("productPrice", String.format("%.2f", product.get("originalPrice").getAsDouble()));
            order.addProperty("tax", "0");
            order.addProperty("createdTime", now);
            order.addProperty("expiredTime", now + 30 * 60 * 1000L);
            order.add("items", items);
            BackendStandIn.list("openOrders").add(order);
            return Reply.ok(order);
        });
    }

    private static JsonObject booking(JsonObject user, int episodeId) {
        for (JsonElement e : BackendStandIn.list("openSessionBookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("userId").equals(user.get("id")) && booking.get("episodeId").getAsInt() == episodeId) {
                return booking;
            }
        }
        return null;
    }

    /** The sessions by start time, earliest first (order 1) or latest first (order -1). */
    private static JsonArray sorted(JsonArray sessions, int order) {
        java.util.List<JsonElement> all = new java.util.ArrayList<>();
        sessions.forEach(all::add);
        all.sort((a, b) -> order * Long.compare(a.getAsJsonObject().get("startTime").getAsLong(),
                b.getAsJsonObject().get("startTime").getAsLong()));
        JsonArray out = new JsonArray();
        all.forEach(out::add);
        return out;
    }
}
