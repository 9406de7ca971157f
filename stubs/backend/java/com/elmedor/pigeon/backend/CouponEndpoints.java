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
 * coupon from the code's template and answers its id.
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
}
