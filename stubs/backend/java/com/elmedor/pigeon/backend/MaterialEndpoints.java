package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the backend stand-in: a lesson's material folders
 * (GET /pigeon-live-gateway/android/materials/lessons/{lessonId}, from "lessonMaterials": one
 * folder an entry, ordered by ordinal, the e-module folder first) and the files they list
 * (GET /pigeon-live-gateway/android/material-files/{episodeId}/{filename}: the file's "content"
 * as bytes; also the files of "episodeDetails" materials).
 */
final class MaterialEndpoints {

    private MaterialEndpoints() {
    }

    static void register() {
        String folders = "/pigeon-live-gateway/android/materials/lessons/";
        BackendStandIn.route("GET", folders, r -> {
            String id = r.path.substring(folders.length());
            if (!id.matches("\\d+")) {
                return Reply.error(404, 404, "no such endpoint");
            }
            List<JsonObject> lessonFolders = new ArrayList<>();
            for (JsonElement item : BackendStandIn.list("lessonMaterials")) {
                if (item.getAsJsonObject().get("lessonId").getAsString().equals(id)) {
                    lessonFolders.add(item.getAsJsonObject());
                }
            }
            if (lessonFolders.isEmpty()) {
                return Reply.error(404, 404, "no such lesson");
            }
            lessonFolders.sort(Comparator.comparing((JsonObject f) -> !f.has("isEModule") || !f.get("isEModule").getAsBoolean())
                    .thenComparingInt(f -> f.get("ordinal").getAsInt()));
            JsonArray reply = new JsonArray();
            for (JsonObject folder : lessonFolders) {
                JsonObject copy = folder.deepCopy();
                copy.remove("lessonId");
                for (JsonElement file : copy.getAsJsonArray("episodeMaterials")) {
                    file.getAsJsonObject().remove("content");
                }
                reply.add(copy);
            }
            return Reply.ok(reply);
        });
        String files = "/pigeon-live-gateway/android/material-files/";
        BackendStandIn.route("GET", files, r -> {
            String[] parts = r.path.substring(files.length()).split("/");
            if (parts.length != 2) {
                return Reply.error(404, 404, "no such file");
            }
            List<JsonElement> listed = new ArrayList<>();
            for (JsonElement folder : BackendStandIn.list("lessonMaterials")) {
                folder.getAsJsonObject().getAsJsonArray("episodeMaterials").forEach(listed::add);
            }
            for (JsonElement episode : BackendStandIn.list("episodeDetails")) {
                if (episode.getAsJsonObject().has("materials")) {
                    episode.getAsJsonObject().getAsJsonArray("materials").forEach(listed::add);
                }
            }
            for (JsonElement item : listed) {
                JsonObject file = item.getAsJsonObject();
                if (file.get("episodeId").getAsString().equals(parts[0]) && file.get("filename").getAsString().equals(parts[1])
                        && file.has("content")) {
                    Reply reply = new Reply(200, file.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
                    reply.contentType = "application/octet-stream";
                    return reply;
                }
            }
            return Reply.error(404, 404, "no such file");
        });
    }
}
