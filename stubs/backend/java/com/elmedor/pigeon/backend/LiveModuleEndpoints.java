package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend stand-in: the live room modules' own calls. The parent-teacher meeting poll
 * (whether the signed-in user voted in an episode, and the vote with the chosen roles) and the chat
 * ballot (the user's own vote and the counts per choice of a ballot, and voting), and the replay
 * watch records uploaded per episode. State is kept in memory per episode, team and ballot.
 */
final class LiveModuleEndpoints {
    private static final Map<String, JsonObject> ptmVotes = new HashMap<>();
    private static final Map<String, Map<String, Integer>> ballotCounts = new HashMap<>();
    private static final Map<String, String> ballotOwnVotes = new HashMap<>();
    private static final Map<String, com.google.gson.JsonArray> watchRecords = new HashMap<>();

    private LiveModuleEndpoints() {
    }

    static void register() {
        String base = "/pigeon-live-inroom-gateway/android/";
        // replay watch records, kept per episode as uploaded
        BackendStandIn.route("POST", base + "replay/episodes/", r -> {
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            synchronized (watchRecords) {
                watchRecords.computeIfAbsent(r.path, k -> new com.google.gson.JsonArray()).addAll(body.getAsJsonArray("records"));
            }
            return Reply.empty();
        });
        BackendStandIn.route("GET", base + "ptm-poll/status", r -> {
            synchronized (ptmVotes) {
                return Reply.ok(ptmVotes.containsKey(r.param("episodeId")));
            }
        });
        BackendStandIn.route("POST", base + "ptm-poll/vote", r -> {
            JsonObject roles = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            synchronized (ptmVotes) {
                if (ptmVotes.containsKey(r.param("episodeId"))) {
                    return Reply.error(409, 409, "already voted");
                }
                ptmVotes.put(r.param("episodeId"), roles);
            }
            return Reply.empty();
        });
        BackendStandIn.route("GET", base + "chat-ballots/user-state", r -> {
            String key = r.param("episodeId") + "/" + r.param("teamId") + "/" + r.param("ballotId");
            JsonObject state = new JsonObject();
            synchronized (ballotCounts) {
                state.add("result", BackendStandIn.GSON.toJsonTree(ballotCounts.getOrDefault(key, new TreeMap<>())));
                String own = ballotOwnVotes.get(key);
                if (own != null) {
                    JsonObject vote = new JsonObject();
                    vote.addProperty("ballotId", Integer.parseInt(r.param("ballotId")));
                    vote.addProperty("choice", own);
                    state.add("vote", vote);
                }
            }
            return Reply.ok(state);
        });
        BackendStandIn.route("POST", base + "chat-ballots/votes", r -> {
            JsonObject body = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            synchronized (ballotCounts) {
                for (JsonElement item : body.getAsJsonArray("votes")) {
                    JsonObject vote = item.getAsJsonObject();
                    String key = r.param("episodeId") + "/" + r.param("teamId") + "/" + vote.get("ballotId").getAsInt();
                    if (ballotOwnVotes.containsKey(key)) {
                        return Reply.error(409, 409, "already voted");
                    }
                    String choice = vote.get("choice").getAsString();
                    ballotOwnVotes.put(key, choice);
                    ballotCounts.computeIfAbsent(key, k -> new TreeMap<>()).merge(choice, 1, Integer::sum);
                }
            }
            return Reply.empty();
        });
    }
}
