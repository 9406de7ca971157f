package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the signed-in user's coupons ("coupons", each with its userId),
 * paged by cursor and filtered to the valid or the invalid ones, and redeeming a coupon code
 * ("couponCodes"): an unknown code answers status 1, a code this user already redeemed 2, an
 * expired one 3, one whose redemptions reached its limit 4; a good one (0) gives the user a new
 * coupon from the code's template and answers its id. An order's coupons: the suggested one (the
 * first of the user's valid coupons usable on the order, none an empty answer) and how many there are;
 * a coupon is usable on the lessons that "couponLessons" lists for it.
 */
final class CouponEndpoints {
    private CouponEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-coupon/android/users/current/coupons", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            boolean wantValid = !"invalid".equals(r.param("filter"));
            JsonArray mine = new JsonArray();
            boolean hasInvalid = false;
            for (JsonElement item : BackendStandIn.list("coupons")) {
                JsonObject coupon = item.getAsJsonObject();
                if (!coupon.get("userId").equals(user.get("id"))) {
                    continue;
                }
                boolean valid = coupon.get("valid").getAsBoolean();
                hasInvalid |= !valid;
                if (valid == wantValid) {
                    JsonObject shown = coupon.deepCopy();
                    shown.remove("userId");
                    mine.add(shown);
                }
            }
            int start = r.param("startCursor") == null || r.param("startCursor").isEmpty() ? 0 : Integer.parseInt(r.param("startCursor"));
            int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(mine.size(), start + limit); i++) {
                page.add(mine.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("list", page);
            if (start + limit < mine.size()) {
                result.addProperty("endCursor", String.valueOf(start + limit));
            }
            result.addProperty("hasInvalidCoupons", hasInvalid);
            return Reply.ok(result);
        });
        BackendStandIn.route("GET", "/pigeon-coupon/android/users/orders/", r -> {
            String[] parts = r.path.split("/");
            JsonArray usable = usable(r, parts[parts.length - 2]);
            if (usable == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (!r.path.endsWith("/suggest")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            return usable.size() == 0 ? Reply.empty() : Reply.ok(usable.get(0));
        });
        BackendStandIn.route("GET", "/pigeon-coupon/android/users/current/coupons/summary", r -> {
            JsonArray usable = usable(r, r.param("orderId"));
            if (usable == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("validCount", usable.size());
            return Reply.ok(summary);
        });
        BackendStandIn.route("POST", "/pigeon-coupon/android/redeem-code/", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject result = new JsonObject();
            JsonObject code = BackendStandIn.find("couponCodes", "code", new com.google.gson.JsonPrimitive(r.pathTail));
            JsonArray redeemedBy = code == null ? null : code.getAsJsonArray("redeemedBy");
            if (code == null) {
                result.addProperty("status", 1);
            } else if (redeemedBy.contains(user.get("id"))) {
                result.addProperty("status", 2);
            } else if (code.get("expiredTime").getAsLong() < System.currentTimeMillis()) {
                result.addProperty("status", 3);
            } else if (redeemedBy.size() >= code.get("limit").getAsInt()) {
                result.addProperty("status", 4);
            } else {
                redeemedBy.add(user.get("id"));
                JsonObject coupon = code.getAsJsonObject("coupon").deepCopy();
                int id = 1;
                for (JsonElement item : BackendStandIn.list("coupons")) {
                    id = Math.max(id, item.getAsJsonObject().get("id").getAsInt() + 1);
                }
                coupon.addProperty("id", id);
                coupon.add("userId", user.get("id"));
                coupon.addProperty("createdTime", System.currentTimeMillis());
                BackendStandIn.list("coupons").add(coupon);
                result.addProperty("status", 0);
                result.addProperty("couponId", id);
            }
            return Reply.ok(result);
        });
    }

    /** The signed-in user's valid coupons usable on a lesson of the order (null when no one is signed in). */
    private static JsonArray usable(BackendStandIn.Request r, String orderId) {
        JsonObject user = AccountEndpoints.current(r);
        if (user == null) {
            return null;
        }
        JsonObject order = BackendStandIn.find("openOrders", "id", new com.google.gson.JsonPrimitive(Integer.parseInt(orderId)));
        JsonArray usable = new JsonArray();
        for (JsonElement item : BackendStandIn.list("coupons")) {
            JsonObject coupon = item.getAsJsonObject();
            if (order == null || !coupon.get("userId").equals(user.get("id")) || !coupon.get("valid").getAsBoolean()) {
                continue;
            }
            boolean onOrder = false;
            for (JsonElement orderItem : order.getAsJsonArray("items")) {
                JsonObject lesson = orderItem.getAsJsonObject().getAsJsonObject("lesson");
                for (JsonElement listed : BackendStandIn.list("couponLessons")) {
                    onOrder |= lesson != null && listed.getAsJsonObject().get("couponId").equals(coupon.get("id"))
                            && listed.getAsJsonObject().get("id").equals(lesson.get("id"));
                }
            }
            if (onOrder) {
                JsonObject shown = coupon.deepCopy();
                shown.remove("userId");
                usable.add(shown);
            }
        }
        return usable;
    }
}
