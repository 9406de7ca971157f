/*
 * Checks that SdkController.init fetches the merchant config and then posts an event batch to
 * whatever base URL the pg.sdk.baseUrl system property names. A JDK HttpServer on a free loopback
 * port answers both paths and records each request line in order. A latch released by the batch
 * handler lets the test wait for the asynchronous post. The test then checks the batch's fields
 * and the config values stored in SharedPreferences.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.sdk.bridge.SdkController;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigSyncTest {

    /**
     * Sends status 200 with the exact body length and closes the exchange, which completes the
     * response for the client.
     */
    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void initSyncsTheConfigAndPostsTheEventsToTheBaseUrl() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the property is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        List<String> seen = new ArrayList<>();
        // A one-element array so the handler lambda can store the body while the variable stays
        // effectively final.
        String[] batch = new String[1];
        CountDownLatch posted = new CountDownLatch(1);
        server.createContext("/apis/pg-meta/apis/sdk/v3/merchants/M1/config", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // Carries the config values that must end up stored: validForMs 600000 and
            // eventBatching enabled.
            answer(exchange, "{\"code\":\"SUCCESS\",\"data\":{\"sdkStartupConfig\":{\"validForMs\":600000,"
                    + "\"eventBatching\":{\"enabled\":true,\"batchSize\":20}}}}");
        });
        server.createContext("/apis/pg-ingestion/client/v1/events/batch", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            batch[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer(exchange, "{\"success\":true}");
            // Counted down only after the reply is sent, so the awaiting test sees the body
            // already stored in batch.
            posted.countDown();
        });
        server.start();
        // Set after start so the chosen port is known; cleared in finally so other tests do not
        // inherit it.
        System.setProperty("pg.sdk.baseUrl", "http://localhost:" + server.getAddress().getPort());
        try {
            SdkController.INSTANCE.init(RuntimeEnvironment.getApplication(), PhonePeEnvironment.SANDBOX, "M1", "F1");
            // Waits at most 20 seconds; a timeout returns false and fails here.
            assertTrue(posted.await(20, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
            System.clearProperty("pg.sdk.baseUrl");
        }
        // The config GET must come before the batch POST.
        assertEquals("GET /apis/pg-meta/apis/sdk/v3/merchants/M1/config", seen.get(0));
        assertEquals("POST /apis/pg-ingestion/client/v1/events/batch", seen.get(1));
        JSONObject body = new JSONObject(batch[0]);
        assertEquals("M1", body.getString("merchantId"));
        assertEquals("APP_SDK", body.getString("source"));
        JSONArray events = body.getJSONArray("events");
        // Events are checked by position: the first is the API call carrying the SANDBOX
        // environment, and the second is the config sync success.
        assertEquals("SDK_API_CALLED", events.getJSONObject(0).getString("eventName"));
        assertEquals("SANDBOX", events.getJSONObject(0).getJSONObject("eventData").getString("sdkEnvKey"));
        assertEquals("SDK_SYNC_CONFIG_SUCCESS", events.getJSONObject(1).getString("eventName"));
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE; the default 0 makes a missing key fail the check.
        assertEquals(600000L, app.getSharedPreferences("intent_sdk_config", 0).getLong("sdk_config_valid_for_ms", 0));
        assertTrue(app.getSharedPreferences("intent_sdk_config", 0).getBoolean("event_batching_enabled", false));
    }
}
