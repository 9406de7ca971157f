package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: the signed-in user changes the nickname from the live room. A name
 * of 1 to 20 letters, digits, '_', '-' or spaces replaces the nickname and marks it as the user's
 * own (no longer generated); a blank or longer name is refused with 400, other characters with 403.
 */
final class LiveNicknameEndpoints {
    private LiveNicknameEndpoints() {
    }

    static void register() {
        BackendStandIn.route("POST", "/accounts/android/users/current/profile/nickname", r -> {
            JsonObject user = AccountEndpoints.current(r);
            String nickname = r.params.get("nickname");
            if (user == null) {
                return Reply.error(401, 401, "not signed in");
            }
            if (nickname == null || nickname.isBlank() || nickname.length() > 20) {
                return Reply.error(400, 400, "nickname length");
            }
            if (!nickname.matches("[a-zA-Z0-9_\\- ]*")) {
                return Reply.error(403, 403, "This nickname is not allowed");
            }
            synchronized (user) {
                user.addProperty("nickname", nickname);
                user.addProperty("systemGenNickname", false);
            }
            return Reply.empty();
        });
    }
}
