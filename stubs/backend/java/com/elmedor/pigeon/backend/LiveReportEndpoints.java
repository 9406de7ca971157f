package com.elmedor.pigeon.backend;

import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in: the live room's study report page (GET /study-report?episodeId=&teamId=),
 * which the room config names and the room loads into its web view when the teacher sends the
 * report at the end of class. The page shows the lesson of "liveStudyReports", the time in class,
 * the quiz answers right out of all with their rate, and the coins won; an episode with no report
 * answers 404.
 */
final class LiveReportEndpoints {
    private LiveReportEndpoints() {
    }

    static void register() {
        BackendStandIn.route("GET", "/study-report", r -> {
            String episodeId = r.param("episodeId");
            JsonObject report = episodeId == null || !episodeId.matches("\\d+") ? null
                    : BackendStandIn.find("liveStudyReports", "episodeId", new JsonPrimitive(Integer.parseInt(episodeId)));
            if (report == null) {
                return Reply.error(404, 404, "no study report");
            }
            int right = report.get("quizRight").getAsInt();
            int all = report.get("quizAll").getAsInt();
            String page = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                    + "<body style=\"font-family:sans-serif\"><h2>" + report.get("lessonName").getAsString() + "</h2>"
                    + "<p>Team " + r.param("teamId") + "</p>"
                    + "<p>In class: " + report.get("minutes").getAsInt() + " min</p>"
                    + "<p>Quizzes: " + right + "/" + all + " (" + (all == 0 ? 0 : right * 100 / all) + "%)</p>"
                    + "<p>Coins: " + report.get("coins").getAsInt() + "</p></body></html>";
            Reply reply = new Reply(200, page.getBytes(StandardCharsets.UTF_8));
            reply.contentType = "text/html; charset=utf-8";
            return reply;
        });
    }
}
