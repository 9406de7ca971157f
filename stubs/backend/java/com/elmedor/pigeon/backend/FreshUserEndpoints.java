package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: a new user's first-class schedule ("freshUserSchedules", by
 * userId), which the home screen's fresh-user dialog shows; a user without one gets an empty
 * schedule.
 */
final class FreshUserEndpoints {
    private FreshUserEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/fresh-user/schedule", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject schedule = BackendStandIn.find("freshUserSchedules", "userId", user.get("id"));
            return Reply.ok(schedule == null ? new JsonObject() : schedule);
        });
    }
}
