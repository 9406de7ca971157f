package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the backend stand-in: a class's space. Its feeds newest first, page by page, each told
 * for the signed-in user (their emoji, whether it mentions them); one feed; emoji reactions; the
 * read marks of the feeds and of the mentions; the class's claps.
 */
final class ClassSpaceEndpoints {
    private static final String BASE = "/pigeon-lesson-gateway/android/feed";

    private ClassSpaceEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", BASE + "/class-space", r -> signedIn(r, user -> {
            List<JsonObject> feeds = new ArrayList<>();
            for (JsonObject feed : feedsOf(r)) {
                feeds.add(forUser(feed, user));
            }
            int start = r.param("startCursor") == null ? 0 : Integer.parseInt(r.param("startCursor"));
            int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
            return Reply.ok(MessageEndpoints.page(feeds, start, limit));
        }));
        BackendStandIn.route("GET", BASE + "/", r -> signedIn(r, user -> {
            JsonObject feed = feed(r.pathTail);
            return feed == null ? Reply.error(404, 404, "no such feed") : Reply.ok(forUser(feed, user));
        }));
        BackendStandIn.route("POST", BASE + "/interaction", r -> signedIn(r, user -> {
            JsonObject feed = feed(r.param("feedId"));
            if (feed == null) {
                return Reply.error(404, 404, "no such feed");
            }
            JsonArray interactions = feed.has("feedInteractions") ? feed.getAsJsonArray("feedInteractions") : new JsonArray();
            feed.add("feedInteractions", interactions);
            for (int i = interactions.size() - 1; i >= 0; i--) {
                if (interactions.get(i).getAsJsonObject().get("userId").equals(user.get("id"))) {
                    interactions.remove(i);
                }
            }
            JsonObject interaction = new JsonObject();
            interaction.add("userId", user.get("id"));
            interaction.add("nickname", user.get("nickname"));
            interaction.addProperty("emoji", r.param("type"));
            interactions.add(interaction);
            return Reply.empty();
        }));
        BackendStandIn.route("POST", BASE + "/mark/read", r -> signedIn(r, user -> {
            user.addProperty("classSpaceRead:" + r.param("teamId"), latestFeedId(r));
            return Reply.empty();
        }));
        BackendStandIn.route("GET", BASE + "/self/stat", r -> signedIn(r, user -> {
            String mark = "classSpaceMentionRead:" + r.param("teamId");
            long read = user.has(mark) ? user.get(mark).getAsLong() : 0;
            int unread = 0;
            for (JsonObject feed : feedsOf(r)) {
                if (mentions(feed, user) && feed.get("feedId").getAsLong() > read) {
                    unread++;
                }
            }
            JsonObject stat = new JsonObject();
            stat.addProperty("inSpaceMentionedUnReadCount", unread);
            return Reply.ok(stat);
        }));
        BackendStandIn.route("POST", BASE + "/in-space/mark/read", r -> signedIn(r, user -> {
            user.addProperty("classSpaceMentionRead:" + r.param("teamId"), latestFeedId(r));
            return Reply.empty();
        }));
        BackendStandIn.route("GET", BASE + "/class-space/interaction", r -> signedIn(r, user -> {
            JsonArray tappers = tappers(r);
            JsonObject info = new JsonObject();
            info.addProperty("tappedCount", tappers.size());
            info.addProperty("tapped", tappers.contains(user.get("id")));
            return Reply.ok(info);
        }));
        BackendStandIn.route("POST", BASE + "/class-space/interaction", r -> signedIn(r, user -> {
            JsonArray tappers = tappers(r);
            if (!tappers.contains(user.get("id"))) {
                tappers.add(user.get("id"));
            }
            return Reply.empty();
        }));
    }

    /** The feeds of the request's class and space type, newest first. */
    private static List<JsonObject> feedsOf(BackendStandIn.Request r) {
        List<JsonObject> feeds = new ArrayList<>();
        for (JsonElement item : BackendStandIn.list("classSpaceFeeds")) {
            JsonObject feed = item.getAsJsonObject();
            if (feed.get("teamId").getAsString().equals(r.param("teamId"))
                    && feed.get("classSpaceType").getAsString().equals(r.param("classSpaceType"))) {
                feeds.add(feed);
            }
        }
        feeds.sort((a, b) -> Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong()));
        return feeds;
    }

    private static JsonObject feed(String feedId) {
        for (JsonElement item : BackendStandIn.list("classSpaceFeeds")) {
            if (item.getAsJsonObject().get("feedId").getAsString().equals(feedId)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static long latestFeedId(BackendStandIn.Request r) {
        long latest = 0;
        for (JsonObject feed : feedsOf(r)) {
            latest = Math.max(latest, feed.get("feedId").getAsLong());
        }
        return latest;
    }

    private static boolean mentions(JsonObject feed, JsonObject user) {
        return feed.has("mentionedUserIds") && feed.getAsJsonArray("mentionedUserIds").contains(user.get("id"));
    }

    /** A copy of the feed as the user sees it: their own emoji, whether it mentions them, its reactions (none yet: an empty list). */
    private static JsonObject forUser(JsonObject feed, JsonObject user) {
        JsonObject copy = feed.deepCopy();
        copy.remove("mentionedUserIds");
        copy.remove("teamId");
        copy.addProperty("mentionedSelf", mentions(feed, user));
        if (feed.has("feedInteractions")) {
            for (JsonElement item : feed.getAsJsonArray("feedInteractions")) {
                if (item.getAsJsonObject().get("userId").equals(user.get("id"))) {
                    copy.add("selfEmoji", item.getAsJsonObject().get("emoji"));
                }
            }
        } else {
            copy.add("feedInteractions", new JsonArray());
        }
        return copy;
    }

    private static JsonArray tappers(BackendStandIn.Request r) {
        JsonObject taps = BackendStandIn.data.getAsJsonObject("classSpaceTaps");
        String key = r.param("teamId") + ":" + r.param("classSpaceType");
        if (!taps.has(key)) {
            taps.add(key, new JsonArray());
        }
        return taps.getAsJsonArray(key);
    }

    private static Reply signedIn(BackendStandIn.Request r, java.util.function.Function<JsonObject, Reply> action) {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : action.apply(user);
    }
}
