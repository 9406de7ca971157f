package com.elmedor.pigeon.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend (the HTTP API behind the hosts of DomainSet) in runs and tests:
 * a JDK HttpServer on a free loopback port whose state lives in memory, seeded from
 * stubs/backend/backend-data.json. {@link #start()} also sets the pigeon.backend property that
 * DomainSetManager reads, so that every domain of the set is served here. Each request line is
 * logged. Endpoint groups ({@link AccountEndpoints}, ...) register their routes in start().
 */
public final class BackendStandIn {
    public static final String DATA_FILE = "stubs/backend/backend-data.json";
    static final Gson GSON = new Gson();

    private static HttpServer server;
    /** The port of the first start: a server started again after stop() keeps the address that the app may have kept. */
    private static int port;
    private static final Map<String, Handler> routes = new LinkedHashMap<>();
    private static final List<String> requestLines = new ArrayList<>();
    /** The state: the data file's tree, changed by the endpoints. */
    static JsonObject data;

    private BackendStandIn() {
    }

    /** Starts the server once (later calls, and a start after stop(), give the same port) and points the app at it. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("pigeon.backend.data", DATA_FILE)))) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
            AccountEndpoints.register();
            HomeEndpoints.register();
            OssEndpoints.register();
            AppEndpoints.register();
            GenieEndpoints.register();
            PayEndpoints.register();
            OrderEndpoints.register();
            MeEndpoints.register();
            FreshUserEndpoints.register();
            MessageEndpoints.register();
            ClassSpaceEndpoints.register();
            CouponEndpoints.register();
            LiveModuleEndpoints.register();
            KeynoteEndpoints.register();
            LiveNicknameEndpoints.register();
            AccountProfileEndpoints.register();
            LiveRewardEndpoints.register();
            ReplayEndpoints.register();
            ReplayWatchEndpoints.register();
            LessonHomeEndpoints.register();
            LessonEndpoints.register();
            OutRoomEndpoints.register();
            NetworkDiagnoseEndpoints.register();
            LogEndpoints.register();
            HomePageEndpoints.register();
            MyStudyEndpoints.register();
            PtmEndpoints.register();
            LessonOverviewEndpoints.register();
            LiveEnterEndpoints.register();
            MaterialEndpoints.register();
            ReplayBoatEndpoints.register();
            OfflineEndpoints.register();
            LiveH5Endpoints.register();
            LiveQuizEndpoints.register();
            LiveAccessoriesEndpoints.register();
            LiveReportEndpoints.register();
            LiveRoomPeer.register();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            port = server.getAddress().getPort();
            server.createContext("/", BackendStandIn::serve);
            server.start();
        }
        // Set on every start: a test in another Robolectric sandbox (its own copy of this class)
        // may have pointed the JVM-wide property at its server.
        System.setProperty("pigeon.backend", url());
        return server.getAddress().getPort();
    }

    public static void stop() {
        HttpServer stopping;
        synchronized (BackendStandIn.class) {
            stopping = server;
            server = null;
        }
        if (stopping != null) {
            // Outside the lock: stop() waits for the dispatcher thread, which may be in serve() waiting for it.
            stopping.stop(0);
            synchronized (BackendStandIn.class) {
                routes.clear();
                System.clearProperty("pigeon.backend");
            }
        }
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The one-time code the server sent last (what a user would read from the SMS). */
    public static String lastOneTimeCode() {
        return AccountEndpoints.lastCode;
    }

    /** The request lines served so far ("GET /path?query"). */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requestLines);
    }

    /** Routes "METHOD /path"; a path that ends with "/" takes every path below it. */
    static void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    static JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    static JsonObject find(String list, String field, JsonElement value) {
        for (JsonElement item : list(list)) {
            if (value.equals(item.getAsJsonObject().get(field))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        synchronized (BackendStandIn.class) {
            requestLines.add(line);
        }
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = routes.get(request.method + " " + request.path);
            for (Map.Entry<String, Handler> entry : routes.entrySet()) {
                String key = entry.getKey();
                if (handler == null && key.endsWith("/") && (request.method + " " + request.path).startsWith(key)) {
                    handler = entry.getValue();
                }
            }
            reply = handler == null ? Reply.error(404, 404, "no such endpoint") : handler.handle(request);
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e));
        }
        System.out.println("[backend] " + line + " -> " + reply.status);
        for (String cookie : reply.cookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** One request: its query and form fields, body and cookies. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final String contentType;
        final byte[] body;
        final String pathTail;
        /** The raw query, for a name given more than once (params keeps its last value). */
        final String query;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            pathTail = path.substring(path.lastIndexOf('/') + 1);
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            query = exchange.getRequestURI().getRawQuery();
            parse(query);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String pair : header.split(";\\s*")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            cookies.put(pair.substring(0, eq), pair.substring(eq + 1));
                        }
                    }
                }
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }
    }

    /** One response: a JSON body (or bytes), its status and the cookies it sets. */
    static final class Reply {
        final int status;
        final byte[] body;
        String contentType = "application/json; charset=utf-8";
        final List<String> cookies = new ArrayList<>();

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object value) {
            return json(200, value);
        }

        static Reply empty() {
            return new Reply(200, new byte[0]);
        }

        /** The error body that the app reads into NetworkErrorDetail. */
        static Reply error(int status, int code, String message) {
            JsonObject detail = new JsonObject();
            detail.addProperty("code", code);
            detail.addProperty("message", message);
            return json(status, detail);
        }

        Reply cookie(String name, String value) {
            cookies.add(name + "=" + value + "; Path=/; Max-Age=2592000");
            return this;
        }
    }
}
