package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in: network diagnosis. The servers to check are the domains of the
 * domain set that the app selects by default (all of which the stand-in serves), and the ping that
 * each check requests answers at once.
 */
final class NetworkDiagnoseEndpoints {

    private NetworkDiagnoseEndpoints() {
    }

    static void register() {
        String base = "/pigeon-lesson-gateway/android/network-diagnose/";
        BackendStandIn.route("GET", base + "servers", r -> {
            JsonObject servers = new JsonObject();
            servers.add("domains", BackendStandIn.GSON.toJsonTree(new String[] {
                    "www.app-one.example", "tutor-network-test-online.app-one.example"}));
            return Reply.ok(servers);
        });
        BackendStandIn.route("GET", base + "ping", r -> Reply.empty());
    }
}
