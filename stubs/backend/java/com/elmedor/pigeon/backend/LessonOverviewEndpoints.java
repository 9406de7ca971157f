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
 * the request's first item, at the product's price.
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
}
