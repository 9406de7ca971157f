package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

/**
 * Part of the backend stand-in: the live room's courseware. The url patterns keynote files are
 * served at ("%d" the episode, "%s" the resource id), and the PDF files of "liveKeynotes" (each a
 * resource id and its PDF in base64) at that pattern.
 */
final class KeynoteEndpoints {
    private static final String FILES = "/keynote-files/";

    private KeynoteEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/pigeon-live-inroom-gateway/android/keynotes/urls", r -> {
            JsonArray urls = new JsonArray();
            urls.add(BackendStandIn.url() + FILES + "%d/%s");
            return Reply.ok(urls);
        });
        BackendStandIn.route("GET", FILES, r -> {
            JsonObject keynote = BackendStandIn.find("liveKeynotes", "resourceId", new JsonPrimitive(r.pathTail));
            if (keynote == null) {
                return Reply.error(404, 404, "no such keynote");
            }
            Reply reply = new Reply(200, Base64.getDecoder().decode(keynote.get("pdf").getAsString()));
            reply.contentType = "application/pdf";
            return reply;
        });
    }
}
