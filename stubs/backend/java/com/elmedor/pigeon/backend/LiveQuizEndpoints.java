package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the live room's quiz ("liveQuizzes": a quiz's episode, id, right
 * choices or blanks and coins). A submitted answer (one per user, episode and quiz; v1 and v2 the
 * same) is judged against the quiz's answer and kept; the report carries the status ("correct",
 * "wrong"), the coins for a right answer, the student's counts and the answer. Asking for the
 * report before answering gives an empty status.
 */
final class LiveQuizEndpoints {
    private static final String BASE = "/pigeon-live-inroom-gateway/android/live-quiz/student/episodes/";
    private static final Map<String, JsonObject> reports = new HashMap<>();

    private LiveQuizEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", BASE, r -> {
            if (r.path.endsWith("/correct-rank")) {
                return LiveAccessoriesEndpoints.correctRanks(r, BASE);
            }
            String[] parts = r.path.substring(BASE.length()).split("/");
            JsonObject report;
            synchronized (reports) {
                report = reports.get(key(r, parts));
            }
            return Reply.ok(report != null ? report : new JsonObject());
        });
        BackendStandIn.route("POST", BASE, r -> {
            String[] parts = r.path.substring(BASE.length()).split("/");
            JsonObject quiz = null;
            for (var item : BackendStandIn.list("liveQuizzes")) {
                JsonObject q = item.getAsJsonObject();
                if (q.get("episodeId").getAsString().equals(parts[0]) && q.get("quizId").getAsString().equals(parts[2])) {
                    quiz = q;
                }
            }
            if (quiz == null) {
                return Reply.error(404, 404, "no such quiz");
            }
            JsonObject answer = BackendStandIn.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
            boolean blank = "blank".equals(answer.has("type") ? answer.get("type").getAsString() : "");
            JsonArray given = answer.has(blank ? "blankAnswers" : "choiceAnswers") ? answer.getAsJsonArray(blank ? "blankAnswers" : "choiceAnswers") : new JsonArray();
            boolean right = given.equals(quiz.getAsJsonArray(blank ? "blankAnswers" : "choiceAnswers"));
            JsonObject report = new JsonObject();
            report.addProperty("answerStatus", right ? "correct" : "wrong");
            report.addProperty("coinCount", right ? quiz.get("coinCount").getAsInt() : 0);
            report.addProperty("startedQuizCount", 1);
            report.addProperty("correctCount", right ? 1 : 0);
            report.addProperty("incorrectCount", right ? 0 : 1);
            report.addProperty("unattemptedCount", 0);
            report.addProperty("comboCount", right ? 1 : 0);
            report.add(blank ? "blankAnswers" : "choiceAnswers", given);
            synchronized (reports) {
                String key = key(r, parts);
                if (reports.containsKey(key)) {
                    return Reply.error(409, 409, "already answered");
                }
                reports.put(key, report);
            }
            return Reply.ok(report);
        });
    }

    /** The user, episode and quiz of a request. */
    private static String key(BackendStandIn.Request r, String[] parts) {
        JsonObject user = AccountEndpoints.current(r);
        return (user != null ? user.get("id").getAsString() : "-") + "/" + parts[0] + "/" + parts[2];
    }
}
