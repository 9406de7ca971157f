package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the signed-in user's account page. The email and the avatar (an
 * object-storage image id) replace the profile's, as do the alternate number (its fatherPhone, ten
 * digits), board and state; the notification settings (IVR reminder calls)
 * are kept per user; an account deletion is a pending record (recordId, the time it takes effect)
 * that the user can undo.
 */
final class AccountProfileEndpoints {
    private static final long DELETE_WAIT_MS = 15L * 24 * 3600 * 1000;

    private AccountProfileEndpoints() {
    }

    static void register() {
        BackendStandIn.route("POST", "/accounts/android/users/current/profile/email", r -> {
            JsonObject user = AccountEndpoints.current(r);
            String email = r.params.get("email");
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(400, 400, "invalid email");
            }
            synchronized (user) {
                user.addProperty("email", email);
            }
            return Reply.empty();
        });
        BackendStandIn.route("POST", "/accounts/android/users/current/profile/avatar", r -> {
            JsonObject user = AccountEndpoints.current(r);
            String avatar = r.params.get("avatar");
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (avatar == null || avatar.isBlank()) {
                return Reply.error(400, 400, "no avatar");
            }
            synchronized (user) {
                user.addProperty("avatar", avatar);
            }
            return Reply.empty();
        });
        // the other pieces of the profile that the user-info collection submits, each in a field of its name
        BackendStandIn.route("POST", "/accounts/android/users/current/profile/", r -> {
            JsonObject user = AccountEndpoints.current(r);
            String field = "alternateNumber".equals(r.pathTail) ? "fatherPhone"
                    : "board".equals(r.pathTail) || "state".equals(r.pathTail) ? r.pathTail : null;
            String value = r.params.get(r.pathTail);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (field == null) {
                return Reply.error(404, 404, "no such endpoint");
            }
            if (value == null || value.isBlank() || (field.equals("fatherPhone") && !value.matches("\\d{10}"))) {
                return Reply.error(400, 400, "invalid " + r.pathTail);
            }
            synchronized (user) {
                user.addProperty(field, value);
            }
            return Reply.empty();
        });
        BackendStandIn.route("GET", "/pigeon-notify/android/user-notify-config/users/current", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject settings = new JsonObject();
            settings.addProperty("ivrEnabled", user.has("ivrEnabled") && user.get("ivrEnabled").getAsBoolean());
            return Reply.ok(settings);
        });
        BackendStandIn.route("POST", "/pigeon-notify/android/user-notify-config/users/current", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject settings = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (user) {
                user.addProperty("ivrEnabled", settings.has("ivrEnabled") && settings.get("ivrEnabled").getAsBoolean());
            }
            return Reply.empty();
        });
        BackendStandIn.route("GET", "/accounts/android/cancel-account-info", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            JsonObject info = new JsonObject();
            info.addProperty("recordId", user.has("deleteRecordId") ? user.get("deleteRecordId").getAsInt() : 0);
            info.addProperty("cancelTime", user.has("deleteTime") ? user.get("deleteTime").getAsLong() : 0);
            return Reply.ok(info);
        });
        BackendStandIn.route("POST", "/accounts/android/cancel-account", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            synchronized (user) {
                user.addProperty("deleteRecordId", user.get("id").getAsInt());
                user.addProperty("deleteTime", System.currentTimeMillis() + DELETE_WAIT_MS);
            }
            return Reply.empty();
        });
        BackendStandIn.route("POST", "/accounts/android/undo-cancel-account", r -> {
            JsonObject user = AccountEndpoints.current(r);
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            String recordId = r.params.get("recordId");
            if (!user.has("deleteRecordId") || !user.get("deleteRecordId").getAsString().equals(recordId)) {
                return Reply.error(404, 404, "no such deletion");
            }
            synchronized (user) {
                user.remove("deleteRecordId");
                user.remove("deleteTime");
            }
            return Reply.empty();
        });
    }
}
