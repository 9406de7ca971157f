package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: what the "me" tab shows: its banners ("meBanners"), the signed-in
 * user's badge wall and scholar years ("badgeWalls"), and marking a kind of new badge as seen
 * (which clears its flag in the user's notification summary).
 */
final class MeEndpoints {
    private MeEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/banners/me", r -> {
            JsonObject info = new JsonObject();
            info.add("banners", BackendStandIn.list("meBanners"));
            return Reply.ok(info);
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/badges", r -> withWall(r, wall -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("showBadgeWall", wall != null);
            entry.add("badges", wall == null ? new JsonArray() : wall.getAsJsonArray("badges"));
            return Reply.ok(entry);
        }));
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/badges/scholar/detail", r -> withWall(r, wall -> {
            JsonObject detail = new JsonObject();
            detail.add("scholarYears", wall == null ? new JsonArray() : wall.getAsJsonArray("scholarYears"));
            return Reply.ok(detail);
        }));
        BackendStandIn.route("POST", "/pigeon-lesson-gateway/android/student-app-gateway/users/mark/read", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            String type = r.param("type");
            String flag = "weeklyBadge".equals(type) ? "hasNewWeeklyBadge"
                    : "explorerBadge".equals(type) ? "hasNewExplorerBadge"
                    : "scholarBadge".equals(type) ? "hasNewScholarBadge" : null;
            if (flag == null) {
                return Reply.error(400, 400, "unknown badge type");
            }
            JsonObject summary = BackendStandIn.find("notificationSummaries", "userId", user.get("id"));
            if (summary != null) {
                summary.addProperty(flag, false);
            }
            return Reply.empty();
        });
    }

    interface WallHandler {
        Reply handle(JsonObject wall);
    }

    private static Reply withWall(Request r, WallHandler handler) {
        JsonObject user = AccountEndpoints.current(r);
        if (user == null) {
            return Reply.error(401, 401, "not signed in");
        }
        return handler.handle(BackendStandIn.find("badgeWalls", "userId", user.get("id")));
    }
}
