package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the live room's coins, badges and live sale. The lucky coin before
 * class (one grab per episode and team, "liveLuckyCoins"), the teacher's reward (the coins of one
 * reward once, by its id), the explorer badge of an episode ("liveExplorerBadges": acquired once the
 * watched time reaches the threshold), the week's legendary badge progress ("liveWeeklyBadges"), and
 * the live sale's pending order, coupon and quick pay of an episode ("livePendingOrders", "liveCoupons",
 * "liveQuickPays": its gift card, once claimed, is no longer offered).
 */
final class LiveRewardEndpoints {
    private static final Set<String> grabbed = new HashSet<>();
    private static final Map<String, Integer> rewarded = new HashMap<>();
    private static final Set<String> claimedGifts = new HashSet<>();

    private LiveRewardEndpoints() {
    }

    private static int idAfter(String path, String prefix) {
        return Integer.parseInt(path.substring(prefix.length()).split("/")[0]);
    }

    static void register() {
        String base = "/pigeon-live-inroom-gateway/android/";
        BackendStandIn.route("POST", base + "common/coin/episodes/", r -> {
            int episodeId = idAfter(r.path, base + "common/coin/episodes/");
            JsonObject coins = BackendStandIn.find("liveLuckyCoins", "episodeId", new JsonPrimitive(episodeId));
            if (coins == null) {
                return Reply.error(404, 404, "no lucky coin in the episode");
            }
            synchronized (grabbed) {
                if (!grabbed.add(episodeId + "/" + r.param("teamId"))) {
                    return Reply.error(403, 403, "already grabbed");
                }
            }
            JsonObject result = new JsonObject();
            result.add("coinCount", coins.get("coinCount"));
            return Reply.ok(result);
        });
        BackendStandIn.route("POST", base + "teacher-reward/student/episodes/", r -> {
            String key = idAfter(r.path, base + "teacher-reward/student/episodes/") + "/" + r.param("teacherRewardId");
            int coinCount = Integer.parseInt(r.param("coinCount"));
            synchronized (rewarded) {
                if (rewarded.putIfAbsent(key, coinCount) != null) {
                    return Reply.error(409, 409, "reward already taken");
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("coinCount", coinCount);
            return Reply.ok(result);
        });
        BackendStandIn.route("POST", base + "badges/explorer", r -> {
            JsonObject badge = BackendStandIn.find("liveExplorerBadges", "episodeId",
                    new JsonPrimitive(Integer.parseInt(r.param("episodeId"))));
            if (badge == null) {
                return Reply.error(404, 404, "no explorer badge in the episode");
            }
            JsonObject data = badge.deepCopy();
            data.remove("episodeId");
            boolean reached = badge.get("duration").getAsLong() >= badge.get("acquiredDurationThreshold").getAsLong();
            data.addProperty("acquiredTime", reached ? System.currentTimeMillis() : 0L);
            return Reply.ok(data);
        });
        BackendStandIn.route("GET", base + "badges/cur-week", r -> {
            JsonObject progress = BackendStandIn.find("liveWeeklyBadges", "type", new JsonPrimitive(r.param("type")));
            return progress == null ? Reply.error(404, 404, "no such badge") : Reply.ok(progress);
        });
        BackendStandIn.route("GET", base + "live-orders/episodes/", r -> {
            JsonObject order = BackendStandIn.find("livePendingOrders", "episodeId",
                    new JsonPrimitive(idAfter(r.path, base + "live-orders/episodes/")));
            JsonObject info = new JsonObject();
            info.addProperty("orderId", order != null ? order.get("orderId").getAsInt() : 0);
            info.addProperty("salePrice", order != null ? order.get("salePrice").getAsString() : "");
            return Reply.ok(info);
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/live-sale/coupons/available", r -> {
            JsonObject coupon = BackendStandIn.find("liveCoupons", "episodeId",
                    new JsonPrimitive(Integer.parseInt(r.param("episodeId"))));
            return Reply.ok(coupon != null ? coupon : new JsonObject());
        });
        BackendStandIn.route("GET", base + "live-boat/episodes/", r -> {
            int episodeId = idAfter(r.path, base + "live-boat/episodes/");
            JsonObject quickPay = BackendStandIn.find("liveQuickPays", "episodeId", new JsonPrimitive(episodeId));
            if (quickPay == null) {
                return Reply.error(404, 404, "no quick pay in the episode");
            }
            JsonObject info = quickPay.deepCopy();
            info.remove("episodeId");
            JsonObject gift = info.getAsJsonObject("currentGift");
            synchronized (claimedGifts) {
                if (claimedGifts.contains(episodeId + "/" + gift.getAsJsonObject("gift").get("id").getAsInt())) {
                    info.remove("currentGift");
                } else {
                    // the gift card's offer runs for a minute from now
                    gift.addProperty("countDownTime", System.currentTimeMillis() + 60_000L);
                }
            }
            return Reply.ok(info);
        });
        BackendStandIn.route("POST", base + "live-boat/episodes/", r -> {
            synchronized (claimedGifts) {
                claimedGifts.add(idAfter(r.path, base + "live-boat/episodes/") + "/" + r.param("giftId"));
            }
            return Reply.empty();
        });
    }
}
