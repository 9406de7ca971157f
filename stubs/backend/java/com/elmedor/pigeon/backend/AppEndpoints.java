package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the app's own settings (its configs and latest version), the
 * signed-in user's notification summary, and the messaging tokens registered for users.
 */
final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/app-configs", r -> {
            JsonObject configs = new JsonObject();
            configs.add("configs", BackendStandIn.list("appConfigs"));
            return Reply.ok(configs);
        });
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/app-versions/latest",
                r -> Reply.ok(BackendStandIn.data.getAsJsonObject("appVersion")));
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/student-app-gateway/users/current/notification-summary",
                r -> signedIn(r, user -> {
                    JsonObject summary = BackendStandIn.find("notificationSummaries", "userId", user.get("id"));
                    if (summary == null) {
                        summary = new JsonObject();
                        summary.add("userId", user.get("id"));
                    }
                    return Reply.ok(summary);
                }));
        BackendStandIn.route("POST", "/pigeon-notify/android/push-tokens", r -> signedIn(r, user -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", r.param("token"));
            token.addProperty("platform", r.param("platform"));
            token.add("userId", user.get("id"));
            pushTokens().add(token);
            return Reply.empty();
        }));
        BackendStandIn.route("DELETE", "/pigeon-notify/android/push-tokens/", r -> {
            JsonArray tokens = pushTokens();
            for (int i = tokens.size() - 1; i >= 0; i--) {
                if (r.pathTail.equals(tokens.get(i).getAsJsonObject().get("token").getAsString())) {
                    tokens.remove(i);
                }
            }
            return Reply.empty();
        });
    }

    private static Reply signedIn(Request r, java.util.function.Function<JsonObject, Reply> action) {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : action.apply(user);
    }

    private static JsonArray pushTokens() {
        JsonElement tokens = BackendStandIn.data.get("pushTokens");
        if (tokens == null) {
            tokens = new JsonArray();
            BackendStandIn.data.add("pushTokens", tokens);
        }
        return tokens.getAsJsonArray();
    }
}
