/*
 * Serves PTM booking from the "ptmRounds" list, matching roundId as text, and every route first
 * needs a signed-in user through signedIn. bookedInfo derives the user's booked times from the
 * slot's start plus slotMinutes, so 30 minutes adds 1,800,000 ms. A booking raises the slot's
 * bookedCount and appends to bookings with recordId 7000 plus the bookings count plus one, so the
 * first booking gets 7001.
 */
package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: parent-teacher meeting (PTM) booking of a signed-in user. Each
 * round of "ptmRounds" (by roundId, the course's lessonId) has its mentor, slots of slotMinutes with
 * a capacity each, and the bookings made (userId, slotId, recordId). The entry tells a course's
 * user whether they booked; the detail lists the slots (full once bookedCount reaches capacity);
 * a booking takes one free slot, once per user and round.
 */
final class PtmEndpoints {
    private PtmEndpoints() {
    }

    private static final String BASE = "/pigeon-live-gateway/android/ptm/booking";

    static void register() {
        BackendStandIn.route("GET", BASE + "/entry", r -> signedIn(r, user -> {
            JsonObject round = round(r.param("lessonId"));
            JsonObject result = new JsonObject();
            if (round == null) {
                result.addProperty("status", "hide");
                return Reply.ok(result);
            }
            JsonObject booked = bookedInfo(round, user);
            result.addProperty("status", booked == null ? "unBooking" : "booked");
            if (booked != null) {
                result.add("bookedStartTime", booked.get("bookedStartTime"));
                result.add("bookedEndTime", booked.get("bookedEndTime"));
            }
            return Reply.ok(result);
        }));
        BackendStandIn.route("GET", BASE + "/detail", r -> signedIn(r, user -> {
            JsonObject round = round(r.param("roundId"));
            if (round == null) {
                return Reply.error(400, 400, "no such meeting");
            }
            JsonArray slots = new JsonArray();
            for (JsonElement e : round.getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", slot.get("id"));
                item.add("slotStartTime", slot.get("slotStartTime"));
                item.addProperty("bookedFull", full(round, slot));
                slots.add(item);
            }
            JsonObject booked = bookedInfo(round, user);
            JsonObject result = new JsonObject();
            result.add("teamId", round.get("teamId"));
            result.add("mentorName", round.get("mentorName"));
            result.add("slots", slots);
            result.addProperty("status", booked == null ? "unBooking" : "booked");
            result.add("bookedInfo", booked);
            return Reply.ok(result);
        }));
        BackendStandIn.route("POST", BASE, r -> signedIn(r, user -> {
            JsonObject params = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject round = round(params.get("roundId").getAsString());
            if (round == null) {
                return Reply.error(400, 400, "no such meeting");
            }
            if (bookedInfo(round, user) != null) {
                return Reply.error(400, 400, "You have booked this meeting already");
            }
            for (JsonElement e : round.getAsJsonArray("slots")) {
                JsonObject slot = e.getAsJsonObject();
                if (slot.get("id").getAsLong() != params.get("slotId").getAsLong()) {
                    continue;
                }
                if (full(round, slot)) {
                    return Reply.error(400, 400, "This slot is fully booked");
                }
                slot.addProperty("bookedCount", slot.get("bookedCount").getAsInt() + 1);
                JsonObject booking = new JsonObject();
                booking.add("userId", user.get("id"));
                booking.add("slotId", slot.get("id"));
                booking.addProperty("recordId", 7000 + round.getAsJsonArray("bookings").size() + 1);
                booking.add("keyfrom", params.get("keyfrom"));
                round.getAsJsonArray("bookings").add(booking);
                JsonObject result = new JsonObject();
                result.add("bookedInfo", bookedInfo(round, user));
                return Reply.ok(result);
            }
            return Reply.error(400, 400, "no such slot");
        }));
    }

    private interface UserReply {
        Reply handle(JsonObject user) throws Exception;
    }

    private static Reply signedIn(Request r, UserReply reply) throws Exception {
        JsonObject user = AccountEndpoints.current(r);
        return user == null ? Reply.error(401, 401, "not signed in") : reply.handle(user);
    }

    private static JsonObject round(String roundId) {
        for (JsonElement e : BackendStandIn.list("ptmRounds")) {
            if (e.getAsJsonObject().get("roundId").getAsString().equals(roundId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean full(JsonObject round, JsonObject slot) {
        return slot.get("bookedCount").getAsInt() >= round.get("capacity").getAsInt();
    }

    /** The user's booking in this round as the app reads it; null when they booked none. */
    private static JsonObject bookedInfo(JsonObject round, JsonObject user) {
        for (JsonElement e : round.getAsJsonArray("bookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("userId").getAsInt() != user.get("id").getAsInt()) {
                continue;
            }
            for (JsonElement s : round.getAsJsonArray("slots")) {
                JsonObject slot = s.getAsJsonObject();
                if (slot.get("id").equals(booking.get("slotId"))) {
                    long start = slot.get("slotStartTime").getAsLong();
                    JsonObject info = new JsonObject();
                    info.addProperty("bookedStartTime", start);
                    info.addProperty("bookedEndTime", start + round.get("slotMinutes").getAsLong() * 60_000L);
                    info.add("bookedSlotId", slot.get("id"));
                    info.add("bookedRecordId", booking.get("recordId"));
                    info.add("shareUrl", round.get("shareUrl"));
                    info.add("shareMsg", round.get("shareMsg"));
                    info.addProperty("ptmStarted", System.currentTimeMillis() >= start);
                    return info;
                }
            }
        }
        return null;
    }
}
