package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: object storage. An upload authorization names a fresh object url
 * here; a PUT to it stores the bytes and a GET serves them back.
 */
final class OssEndpoints {
    static final String OBJECTS = "/pigeon-oss/android/objects/";
    /** Objects stored before the server starts: the files of this folder, by name. */
    private static final String SEEDED = "stubs/backend/objects";
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();

    private OssEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-oss/android/images/private/uploadAuthorization", OssEndpoints::authorize);
        BackendStandIn.route("GET", "/pigeon-oss/android/images/public/uploadAuthorization", OssEndpoints::authorize);
        BackendStandIn.route("PUT", OBJECTS, r -> {
            objects.put(r.pathTail, r.body);
            types.put(r.pathTail, String.valueOf(r.contentType));
            return Reply.empty();
        });
        BackendStandIn.route("GET", OBJECTS, r -> {
            byte[] body = objects.get(r.pathTail);
            if (body == null) {
                body = seeded(r.pathTail);
            }
            if (body == null) {
                return Reply.error(404, 404, "no such object");
            }
            Reply reply = new Reply(200, body);
            reply.contentType = types.getOrDefault(r.pathTail, java.net.URLConnection.guessContentTypeFromName(r.pathTail));
            return reply;
        });
    }

    /** An object the store holds from the start (art the seeded data names, e.g. home pop-ups' imgId). */
    private static byte[] seeded(String id) {
        Path file = Paths.get(SEEDED, id).normalize();
        if (!file.startsWith(SEEDED) || !Files.isRegularFile(file)) {
            return null;
        }
        try {
            return Files.readAllBytes(file);
        } catch (IOException e) {
            return null;
        }
    }

    private static Reply authorize(Request r) {
        String prefix = r.param("prefix") == null ? "" : r.param("prefix") + "-";
        String id = prefix + UUID.randomUUID() + "." + r.param("format");
        JsonObject auth = new JsonObject();
        auth.addProperty("imageId", id);
        auth.addProperty("uploadUrl", BackendStandIn.url() + OBJECTS + id);
        auth.addProperty("url", BackendStandIn.url() + OBJECTS + id);
        return Reply.ok(auth);
    }
}
