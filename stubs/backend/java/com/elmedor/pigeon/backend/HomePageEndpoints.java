package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the home tab. The lessons of a grade ("homeLessons", each with its
 * gradeIds and box) paged by cursor with their boxes ("homeBoxes"); the grade's live zone
 * ("liveZones"), banners ("homeBanners") and floating window ("homeFloats"); for a signed-in user
 * the show status (class space entrance, "homeShowStatus"), the invite-buy entrance ("inviteBuy")
 * and the message box summary (messages newer than the user's read mark); booking an open session
 * ("bookedSessions").
 */
final class HomePageEndpoints {
    private static final String BASE = "/pigeon-lesson-gateway/android/";

    private HomePageEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", BASE + "homepage", r -> {
            JsonPrimitive grade = new JsonPrimitive(Integer.parseInt(r.param("grade")));
            JsonArray all = new JsonArray();
            for (JsonElement item : BackendStandIn.list("homeLessons")) {
                if (item.getAsJsonObject().getAsJsonArray("gradeIds").contains(grade)) {
                    all.add(item);
                }
            }
            String cursor = r.param("startCursor");
            int start = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
            int limit = Integer.parseInt(r.param("limit"));
            int end = Math.min(all.size(), start + limit);
            JsonArray page = new JsonArray();
            JsonObject boxes = new JsonObject();
            for (int i = start; i < end; i++) {
                JsonObject lesson = all.get(i).getAsJsonObject().deepCopy();
                lesson.remove("gradeIds");
                page.add(lesson);
                JsonObject box = BackendStandIn.find("homeBoxes", "id", lesson.get("boxId"));
                if (box != null) {
                    boxes.add(box.get("id").getAsString(), box);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("list", page);
            reply.add("boxes", boxes);
            reply.addProperty("endCursor", String.valueOf(end));
            reply.addProperty("hasMore", end < all.size());
            return Reply.ok(reply);
        });
        BackendStandIn.route("GET", BASE + "homepage/live-zone", r -> {
            JsonObject zone = BackendStandIn.find("liveZones", "gradeId", new JsonPrimitive(Integer.parseInt(r.param("grade"))));
            return Reply.ok(zone == null ? new JsonObject() : zone);
        });
        BackendStandIn.route("GET", BASE + "homepage/floating-windows", r -> {
            JsonObject config = BackendStandIn.find("homeFloats", "gradeId", new JsonPrimitive(Integer.parseInt(r.param("gradeId"))));
            return Reply.ok(config == null ? new JsonObject() : config);
        });
        BackendStandIn.route("GET", BASE + "banners/valid", r -> {
            JsonPrimitive grade = new JsonPrimitive(Integer.parseInt(r.param("gradeId")));
            JsonArray banners = new JsonArray();
            for (JsonElement item : BackendStandIn.list("homeBanners")) {
                JsonObject banner = item.getAsJsonObject().deepCopy();
                if (banner.remove("gradeIds").getAsJsonArray().contains(grade)) {
                    banners.add(banner);
                }
            }
            return Reply.ok(banners);
        });
        BackendStandIn.route("GET", BASE + "homepage/show-status", r -> signedIn(r, user -> {
            JsonObject status = BackendStandIn.find("homeShowStatus", "userId", user.get("id"));
            return Reply.ok(status == null ? new JsonObject() : status);
        }));
        BackendStandIn.route("GET", BASE + "invite-buy/entrance", r -> signedIn(r, user -> {
            JsonObject entrance = BackendStandIn.find("inviteBuy", "userId", user.get("id"));
            return Reply.ok(entrance == null ? new JsonObject() : entrance);
        }));
        BackendStandIn.route("GET", BASE + "homepage/notification-summary", r -> signedIn(r, user -> {
            long lastRead = user.has("lastReadMessageId") ? user.get("lastReadMessageId").getAsLong() : 0;
            int count = 0;
            for (JsonElement item : BackendStandIn.list("messages")) {
                JsonObject message = item.getAsJsonObject();
                if (message.get("userId").equals(user.get("id")) && message.get("messageId").getAsLong() > lastRead) {
                    count++;
                }
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("showEntrance", true);
            summary.addProperty("newMessageCount", count);
            summary.addProperty("title", "Messages");
            summary.add("userType", user.get("userType"));
            return Reply.ok(summary);
        }));
        BackendStandIn.route("POST", BASE + "episodes/book-os", r -> signedIn(r, user -> {
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            JsonElement booked = BackendStandIn.data.get("bookedSessions");
            if (booked == null) {
                booked = new JsonArray();
                BackendStandIn.data.add("bookedSessions", booked);
            }
            JsonObject entry = new JsonObject();
            entry.add("userId", user.get("id"));
            entry.add("episodeId", body.get("episodeId"));
            booked.getAsJsonArray().add(entry);
            return Reply.ok(true);
        }));
    }

    private static Reply signedIn(Request r, java.util.function.Function<JsonObject, Reply> action) {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : action.apply(user);
    }
}
