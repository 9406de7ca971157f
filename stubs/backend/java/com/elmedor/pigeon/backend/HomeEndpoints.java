package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in: the home page's recommend pop-ups (HomePopupInfo), each shown to
 * the grades that its gradeIds name.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-lesson-gateway/android/homepage/recommend-popups", r -> {
            JsonPrimitive gradeId = new JsonPrimitive(Integer.parseInt(r.param("gradeId")));
            JsonArray popups = new JsonArray();
            for (JsonElement item : BackendStandIn.list("homePopups")) {
                JsonObject popup = item.getAsJsonObject().deepCopy();
                if (popup.remove("gradeIds").getAsJsonArray().contains(gradeId)) {
                    popups.add(popup);
                }
            }
            JsonObject info = new JsonObject();
            info.add("popups", popups);
            return Reply.ok(info);
        });
    }
}
