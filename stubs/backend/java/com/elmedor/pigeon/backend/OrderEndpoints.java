package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the signed-in user's orders (/pigeon-order-gateway/android/orders):
 * the pending and ended lists, paged by cursor, made from the lesson orders ("openOrders", less the
 * unpaid ones past their expiredTime) and the Belly orders ("bellyOrders"); a lesson order's detail
 * and a Belly order's detail.
 */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-order-gateway/android/orders", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            boolean pending = "pending".equals(r.param("type"));
            JsonArray all = new JsonArray();
            for (JsonElement e : BackendStandIn.list("openOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (mine(user, order) && pending == "pending".equals(order.get("status").getAsString()) && !expired(order)) {
                    all.add(listItem(order));
                }
            }
            for (JsonElement e : BackendStandIn.list("bellyOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (mine(user, order) && pending == "pending".equals(order.get("status").getAsString())) {
                    JsonObject item = order.deepCopy();
                    item.addProperty("productType", "belly");
                    item.add("realPrice", order.get("totalFee"));
                    all.add(item);
                }
            }
            int from = r.param("cursor") == null || r.param("cursor").isEmpty() ? 0 : Integer.parseInt(r.param("cursor"));
            int size = r.param("size") == null ? 20 : Integer.parseInt(r.param("size"));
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
        BackendStandIn.route("GET", "/pigeon-order-gateway/android/orders/", r -> "pending".equals(r.pathTail) ? pending(r)
                : r.path.endsWith("/forward") ? forward(r) : detail(r, "openOrders", true));
        BackendStandIn.route("GET", "/pigeon-order-gateway/android/belly-orders/", r -> detail(r, "bellyOrders", false));
    }

    /** The pending lesson orders that the "me" tab's card shows ({orders}). */
    private static Reply pending(Request r) {
        JsonObject user = AccountEndpoints.current(r);
        if (user == null) {
            return Reply.error(401, 401, "not signed in");
        }
        JsonArray orders = new JsonArray();
        for (JsonElement e : BackendStandIn.list("openOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (mine(user, order) && "pending".equals(order.get("status").getAsString()) && !expired(order)) {
                orders.add(listItem(order));
            }
        }
        JsonObject result = new JsonObject();
        result.add("orders", orders);
        return Reply.ok(result);
    }

    /** What the pay-success page shows for a paid order (PayForward): 400 while it is unpaid. */
    private static Reply forward(Request r) {
        JsonObject user = AccountEndpoints.current(r);
        if (user == null) {
            return Reply.error(401, 401, "not signed in");
        }
        String[] parts = r.path.split("/");
        int id = Integer.parseInt(parts[parts.length - 2]);
        JsonObject order = BackendStandIn.find("openOrders", "id", new com.google.gson.JsonPrimitive(id));
        if (order == null || !mine(user, order)) {
            return Reply.error(404, 404, "no such order");
        }
        if (!paid(order)) {
            return Reply.error(400, 40003, "order is not paid");
        }
        JsonObject forward = new JsonObject();
        forward.addProperty("whatsappGroupUrl", BackendStandIn.url() + "/whatsapp/group/" + id);
        forward.addProperty("mentorWhatsappUrl", BackendStandIn.url() + "/whatsapp/mentor/" + id);
        forward.addProperty("firstEnrolled", false);
        if (order.has("comingAgenda")) {
            forward.add("comingAgenda", order.get("comingAgenda"));
        }
        return Reply.ok(forward);
    }

    private static boolean mine(JsonObject user, JsonObject order) {
        return order.get("userId").getAsInt() == user.get("id").getAsInt();
    }

    /** An unpaid order past its expiredTime, which can no longer be paid (the order page's overdue dialog). */
    private static boolean expired(JsonObject order) {
        return "pending".equals(order.get("status").getAsString()) && order.get("expiredTime").getAsLong() < System.currentTimeMillis();
    }

    private static boolean paid(JsonObject order) {
        return "paid".equals(order.get("status").getAsString()) || "delivered".equals(order.get("status").getAsString());
    }

    /** A lesson order as the list shows it (LessonOrderListItem). */
    private static JsonObject listItem(JsonObject order) {
        JsonObject item = new JsonObject();
        item.addProperty("productType", "lesson");
        item.addProperty("orderId", order.get("id").getAsInt());
        item.addProperty("status", order.get("status").getAsString());
        item.addProperty("name", order.get("title").getAsString());
        item.addProperty("realPrice", order.get("realPrice").getAsString());
        item.addProperty("paidFee", paid(order) ? order.get("realPrice").getAsString() : "0");
        item.addProperty("paidTime", order.has("paidTime") ? order.get("paidTime").getAsLong() : 0L);
        item.addProperty("refunded", false);
        return item;
    }

    private static Reply detail(Request r, String list, boolean lesson) {
        JsonObject user = AccountEndpoints.current(r);
        if (user == null) {
            return Reply.error(401, 401, "not signed in");
        }
        JsonObject order = BackendStandIn.find(list, "id", new com.google.gson.JsonPrimitive(Integer.parseInt(r.pathTail)));
        if (order == null || !mine(user, order)) {
            return Reply.error(404, 404, "no such order");
        }
        if (!lesson) {
            return Reply.ok(order);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", order.get("id").getAsInt());
        detail.addProperty("userId", order.get("userId").getAsInt());
        detail.addProperty("status", order.get("status").getAsString());
        detail.addProperty("currentPrice", order.get("realPrice").getAsString());
        detail.addProperty("originalPrice", order.get("productPrice").getAsString());
        detail.addProperty("paidFee", paid(order) ? order.get("realPrice").getAsString() : "0");
        detail.addProperty("refunded", false);
        detail.add("items", new JsonArray());
        if (paid(order)) {
            JsonObject payment = new JsonObject();
            JsonObject fees = new JsonObject();
            fees.addProperty("Total", order.get("realPrice").getAsString());
            payment.add("fees", fees);
            payment.addProperty("paidTime", order.has("paidTime") ? order.get("paidTime").getAsLong() : 0L);
            payment.addProperty("payType", order.has("paidWith") ? order.get("paidWith").getAsString() : "");
            detail.add("payment", payment);
        }
        return Reply.ok(detail);
    }
}
