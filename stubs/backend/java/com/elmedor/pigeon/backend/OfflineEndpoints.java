package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: what an offline replay download reads, from "offlineReplays". An
 * episode's replay info (with an object-storage token good for an hour), a fresh token, its
 * resources, the products its episodes belong to, and the replay's chunks in the storage bucket:
 * a chunk is served only to a url that carries a token this server issued for its episode. Also
 * the live biz domains ("liveBizDomains", hosts with a path on the app's main domain) and the biz
 * files under them ("liveBizFiles", by "type/key"); the users a replay names, by id ("users" and
 * "replayTraceUsers", each with its avatar's object id).
 */
final class OfflineEndpoints {
    private static final String REPLAY = "/pigeon-live-inroom-gateway/android/replay/episodes/";
    static final String BUCKET = "pigeon-replay";
    private static final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    private OfflineEndpoints() {
    }

    static void register() {
        for (JsonElement item : BackendStandIn.list("offlineReplays")) {
            JsonObject replay = item.getAsJsonObject();
            int id = replay.get("roomId").getAsInt();
            BackendStandIn.route("GET", REPLAY + id, r -> Reply.ok(replayInfo(replay)));
            BackendStandIn.route("GET", REPLAY + id + "/oss-token", r -> Reply.ok(token(id)));
            BackendStandIn.route("GET", REPLAY + id + "/resources", r -> {
                JsonObject resources = new JsonObject();
                resources.addProperty("episodeId", id);
                resources.addProperty("offlineSizeInByte", replay.get("offlineSize").getAsInt());
                resources.add("dynamicContents", replay.has("dynamicContents") ? replay.get("dynamicContents") : new JsonArray());
                return Reply.ok(resources);
            });
        }
        BackendStandIn.route("GET", "/" + BUCKET + "/", OfflineEndpoints::chunk);
        BackendStandIn.route("GET", "/pigeon-live-inroom-gateway/android/users", r -> {
            JsonArray users = new JsonArray();
            for (String id : String.valueOf(r.param("userIds")).split(",")) {
                JsonPrimitive userId = new JsonPrimitive(id.matches("\\d+") ? Integer.parseInt(id) : -1);
                JsonObject user = BackendStandIn.find("users", "id", userId);
                user = user != null ? user : BackendStandIn.find("replayTraceUsers", "id", userId);
                if (user != null) {
                    JsonObject shown = new JsonObject();
                    shown.add("id", user.get("id"));
                    shown.add("nickname", user.get("nickname"));
                    shown.add("avatar", user.get("avatar"));
                    users.add(shown);
                }
            }
            return Reply.ok(users);
        });
        BackendStandIn.route("GET", "/pigeon-live-inroom-gateway/android/common/episodes/", r -> {
            JsonObject domains = new JsonObject();
            domains.add("domains", BackendStandIn.list("liveBizDomains"));
            return r.path.endsWith("/live-biz-oss-domains") ? Reply.ok(domains) : Reply.error(404, 404, "no such endpoint");
        });
        BackendStandIn.route("GET", "/live-biz/", r -> {
            JsonObject file = BackendStandIn.find("liveBizFiles", "path", new JsonPrimitive(r.path.substring("/live-biz/".length())));
            return file == null ? Reply.error(404, 404, "no such biz file")
                    : new Reply(200, file.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
        });
        BackendStandIn.route("POST", "/pigeon-live-gateway/android/episodes/replays/product-episode-relations", r -> {
            JsonArray ids = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonArray.class);
            JsonArray products = new JsonArray();
            for (JsonElement item : BackendStandIn.list("offlineReplays")) {
                JsonObject replay = item.getAsJsonObject();
                if (ids.contains(replay.get("roomId"))) {
                    JsonObject product = new JsonObject();
                    product.add("episodeId", replay.get("roomId"));
                    product.add("ordinal", replay.get("ordinal"));
                    product.add("lesson", replay.get("lesson"));
                    product.add("startTime", replay.getAsJsonObject("lesson").get("startTime"));
                    product.add("endTime", replay.getAsJsonObject("lesson").get("endTime"));
                    products.add(product);
                }
            }
            return Reply.ok(products);
        });
    }

    private static JsonObject replayInfo(JsonObject replay) {
        JsonObject info = replay.deepCopy();
        info.remove("chunks");
        info.remove("dynamicContents");
        info.remove("lesson");
        info.remove("ordinal");
        info.add("ossToken", token(replay.get("roomId").getAsInt()));
        return info;
    }

    private static JsonObject token(int episodeId) {
        String vallenixToken = UUID.randomUUID().toString();
        tokens.put(vallenixToken, episodeId);
        JsonObject credential = new JsonObject();
        credential.addProperty("expireTime", System.currentTimeMillis() + 3600_000L);
        credential.addProperty("ossAccessKeyId", "stand-in-key");
        credential.addProperty("ossAccessKeySecret", "stand-in-secret");
        credential.addProperty("ossSecurityToken", "stand-in-sts");
        JsonObject token = new JsonObject();
        token.addProperty("bucketName", BUCKET);
        token.addProperty("episodeId", episodeId);
        token.addProperty("vallenixToken", vallenixToken);
        token.addProperty("ossEndpoint", BackendStandIn.url());
        token.add("ossCredential", credential);
        return token;
    }

    /** GET /{bucket}/{key}: the chunk's bytes, for a url signed with a token of its episode. */
    private static Reply chunk(Request r) {
        String key = r.path.substring(BUCKET.length() + 2);
        for (JsonElement item : BackendStandIn.list("offlineReplays")) {
            JsonObject replay = item.getAsJsonObject();
            JsonElement chunk = replay.getAsJsonObject("chunks").get(key);
            if (chunk != null) {
                Integer episodeId = tokens.get(String.valueOf(r.param("vallenixToken")));
                if (episodeId == null || episodeId != replay.get("roomId").getAsInt()) {
                    return Reply.error(403, 403, "no token for the episode");
                }
                Reply reply = new Reply(200, Base64.getDecoder().decode(chunk.getAsString()));
                reply.contentType = "application/octet-stream";
                return reply;
            }
        }
        return Reply.error(404, 404, "no such object");
    }
}
