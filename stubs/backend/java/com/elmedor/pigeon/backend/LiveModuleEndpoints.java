package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend stand-in: the live room modules' own calls. The parent-teacher meeting poll
 * (whether the signed-in user voted in an episode, and the vote with the chosen roles) and the chat
 * ballot (the user's own vote and the counts per choice of a ballot, voting, and the own votes of an
 * episode; the vote and counts of a recorded class start from "liveChatBallotVotes"), and the chat's
 * quick phrases of an episode ("liveQuickPhrases"; none for another episode) and the latest chat style
 * (the highest version of "chatStyles"), and class sign-in (an
 * episode's sign-in record of the signed-in user, "liveSignIns", and signing in once for its coins),
 * and the classroom ballot (one vote per ballot, judged against the ballot's answer in "liveBallots";
 * the own vote of a ballot and all own votes of an episode; votes cast in a recorded class start from
 * "liveBallotVotes"), and the replay watch records uploaded per episode. State is kept in memory per
 * episode, team and ballot.
 */
final class LiveModuleEndpoints {
    private static final Map<String, JsonObject> ptmVotes = new HashMap<>();
    private static final Map<String, Map<String, Integer>> ballotCounts = new HashMap<>();
    private static final Map<String, String> ballotOwnVotes = new HashMap<>();
    private static final Map<String, Integer> signedIn = new HashMap<>();
    private static final Map<String, JsonObject> ballotVotes = new TreeMap<>();
    private static final Map<String, com.google.gson.JsonArray> watchRecords = new HashMap<>();

    private LiveModuleEndpoints() {
    }

    static void register() {
        String base = "/pigeon-live-inroom-gateway/android/";
        for (JsonElement seeded : BackendStandIn.list("liveBallotVotes")) {
            JsonObject ballot = seeded.getAsJsonObject().getAsJsonObject("ballot");
            ballotVotes.put(ballot.get("episodeId").getAsInt() + "/" + ballot.get("id").getAsLong(), seeded.getAsJsonObject());
        }
        for (JsonElement seeded : BackendStandIn.list("liveChatBallotVotes")) {
            JsonObject vote = seeded.getAsJsonObject();
            String key = vote.get("episodeId").getAsInt() + "/" + vote.get("teamId").getAsInt() + "/" + vote.get("ballotId").getAsInt();
            ballotOwnVotes.put(key, vote.get("choice").getAsString());
            Map<String, Integer> counts = ballotCounts.computeIfAbsent(key, k -> new TreeMap<>());
            vote.getAsJsonObject("result").entrySet().forEach(count -> counts.put(count.getKey(), count.getValue().getAsInt()));
        }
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
        BackendStandIn.route("GET", base + "chat/quick-phrases", r -> {
            JsonObject phrases = BackendStandIn.find("liveQuickPhrases", "episodeId",
                    new JsonPrimitive(Integer.parseInt(r.param("episodeId"))));
            return Reply.ok(phrases != null ? phrases : new JsonObject());
        });
        BackendStandIn.route("GET", base + "chat/styles/latest", r -> {
            JsonObject latest = null;
            for (JsonElement style : BackendStandIn.list("chatStyles")) {
                if (latest == null || style.getAsJsonObject().get("version").getAsLong() > latest.get("version").getAsLong()) {
                    latest = style.getAsJsonObject();
                }
            }
            return latest == null ? Reply.error(404, 404, "no chat style") : Reply.ok(latest);
        });
        BackendStandIn.route("GET", base + "signin/episodes/", r -> {
            String episodeId = r.path.substring((base + "signin/episodes/").length()).replace("/v2", "");
            JsonObject record = BackendStandIn.find("liveSignIns", "episodeId", new JsonPrimitive(Integer.parseInt(episodeId)));
            if (record == null) {
                return Reply.error(404, 404, "no sign-in for the episode");
            }
            JsonObject info = record.deepCopy();
            info.remove("coinCount");
            synchronized (signedIn) {
                info.addProperty("signIn", signedIn.containsKey(episodeId));
            }
            return Reply.ok(info);
        });
        BackendStandIn.route("POST", base + "signin/episodes/", r -> {
            String episodeId = r.path.substring((base + "signin/episodes/").length());
            JsonObject record = BackendStandIn.find("liveSignIns", "episodeId", new JsonPrimitive(Integer.parseInt(episodeId)));
            if (record == null) {
                return Reply.error(404, 404, "no sign-in for the episode");
            }
            int coins = record.get("coinCount").getAsInt();
            synchronized (signedIn) {
                if (signedIn.putIfAbsent(episodeId, coins) != null) {
                    return Reply.error(409, 409, "already signed in");
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("episodeId", Integer.parseInt(episodeId));
            result.addProperty("signIn", true);
            result.addProperty("coinCount", coins);
            return Reply.ok(result);
        });
        BackendStandIn.route("GET", base + "episodes/", r -> {
            String[] parts = r.path.substring((base + "episodes/").length()).split("/");
            synchronized (ballotVotes) {
                if (parts.length == 2 && parts[1].equals("votes")) {
                    JsonObject info = new JsonObject();
                    info.addProperty("episodeId", Integer.parseInt(parts[0]));
                    com.google.gson.JsonArray votes = new com.google.gson.JsonArray();
                    ballotVotes.forEach((key, vote) -> {
                        if (key.startsWith(parts[0] + "/")) {
                            votes.add(vote);
                        }
                    });
                    info.add("votes", votes);
                    return Reply.ok(info);
                }
                JsonObject vote = parts.length == 4 ? ballotVotes.get(parts[0] + "/" + parts[2]) : null;
                return vote == null ? Reply.error(404, 404, "no vote") : Reply.ok(vote);
            }
        });
        BackendStandIn.route("POST", base + "episodes/", r -> {
            String[] parts = r.path.substring((base + "episodes/").length()).split("/");
            if (parts.length != 4 || !parts[1].equals("ballots") || !parts[3].equals("vote")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            JsonObject choice = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject ballot = BackendStandIn.find("liveBallots", "id", new JsonPrimitive(Long.parseLong(parts[2])));
            String status = "unknown";
            if (ballot != null && ballot.has("answer")) {
                status = ballot.get("answer").equals(choice.get("choices")) ? "correct" : "incorrect";
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("id", ballotVotes.size() + 1);
            JsonObject ballotInfo = new JsonObject();
            ballotInfo.addProperty("id", Long.parseLong(parts[2]));
            ballotInfo.addProperty("episodeId", Integer.parseInt(parts[0]));
            ballotInfo.addProperty("type", ballot != null ? ballot.get("type").getAsInt() : 0);
            vote.add("ballot", ballotInfo);
            vote.add("choice", choice);
            vote.addProperty("status", status);
            synchronized (ballotVotes) {
                if (ballotVotes.putIfAbsent(parts[0] + "/" + parts[2], vote) != null) {
                    return Reply.error(409, 409, "already voted");
                }
            }
            return Reply.ok(vote);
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
        BackendStandIn.route("GET", base + "chat-ballots/votes", r -> {
            JsonArray votes = new JsonArray();
            synchronized (ballotCounts) {
                for (Map.Entry<String, String> own : ballotOwnVotes.entrySet()) {
                    String[] key = own.getKey().split("/");
                    if (key[0].equals(r.param("episodeId"))) {
                        JsonObject vote = new JsonObject();
                        vote.addProperty("ballotId", Integer.parseInt(key[2]));
                        vote.addProperty("choice", own.getValue());
                        votes.add(vote);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("votes", votes);
            return Reply.ok(result);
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
