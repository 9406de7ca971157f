package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: the live room's accessories. The student's badge status in an
 * episode ("liveStudentStatuses": honor, scholar and quiz killer badges and chat styles, with the
 * episode's explorer badge from "liveExplorerBadges", acquired once its time is reached), and the
 * episode's coin and correct-answer ranks ("liveRanks"), ordered by count, with the signed-in user's
 * own entry.
 */
final class LiveAccessoriesEndpoints {
    private static final int TOP_NUM = 50;

    private LiveAccessoriesEndpoints() {
    }

    static void register() {
        String base = "/pigeon-live-inroom-gateway/android/";
        BackendStandIn.route("GET", base + "common/student/status", r -> {
            JsonPrimitive episodeId = new JsonPrimitive(Integer.parseInt(r.param("episodeId")));
            JsonObject status = BackendStandIn.find("liveStudentStatuses", "episodeId", episodeId);
            JsonObject info = status != null ? status.deepCopy() : new JsonObject();
            info.remove("episodeId");
            JsonObject explorer = BackendStandIn.find("liveExplorerBadges", "episodeId", episodeId);
            if (explorer != null) {
                JsonObject badge = explorer.deepCopy();
                badge.remove("episodeId");
                boolean reached = badge.get("duration").getAsLong() >= badge.get("acquiredDurationThreshold").getAsLong();
                badge.addProperty("acquiredTime", reached ? System.currentTimeMillis() : 0L);
                info.add("explorerBadge", badge);
            }
            return Reply.ok(info);
        });
        BackendStandIn.route("GET", base + "live-ranklist/episodes/", r ->
                ranks(r, base + "live-ranklist/episodes/", "coin", "coinCount"));
    }

    /** The correct-answer rank; the quiz endpoints hand its path (".../episodes/{id}/correct-rank") here. */
    static Reply correctRanks(BackendStandIn.Request r, String prefix) {
        return ranks(r, prefix, "correct", "count");
    }

    /** The episode's rank of one kind, highest count first, with the signed-in user's entry. */
    private static Reply ranks(BackendStandIn.Request r, String prefix, String kind, String countField) {
        int episodeId = Integer.parseInt(r.path.substring(prefix.length()).split("/")[0]);
        JsonObject episode = BackendStandIn.find("liveRanks", "episodeId", new JsonPrimitive(episodeId));
        List<JsonObject> entries = new ArrayList<>();
        if (episode != null) {
            for (JsonElement e : episode.getAsJsonArray(kind)) {
                entries.add(e.getAsJsonObject().deepCopy());
            }
        }
        entries.sort((a, b) -> b.get(countField).getAsInt() - a.get(countField).getAsInt());
        JsonObject self = AccountEndpoints.current(r);
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject entry = entries.get(i);
            entry.addProperty("ordinal", i);
            if (i < TOP_NUM) {
                list.add(entry);
            }
            if (self != null && self.get("id").equals(entry.getAsJsonObject("user").get("id"))) {
                result.add("currentUser", entry);
            }
        }
        result.add("rankUsers", list);
        result.addProperty("topNum", TOP_NUM);
        return Reply.ok(result);
    }
}
