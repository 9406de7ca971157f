package com.elmedor.pigeon.backend;

import com.elmedor.android.common.util.MD5Utils;
import com.elmedor.pigeon.backend.BackendStandIn.Reply;
import com.elmedor.pigeon.backend.BackendStandIn.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the backend stand-in: the AI features. Career lens (/pigeon-imagen): the homepage with
 * the user's task or the gallery samples, making a task from an uploaded photo (no image engine
 * here: the made image is the photo itself, ready on the next homepage read), the share reward.
 * Genie stories (/pigeon-genie): the round info, the story list, the next topic and a new story
 * from the topics of the data file; cloud speech (a tone whose length follows the text, as WAV).
 * Speech models: /audio-models/NAME.zip holds a model and its tokens; the data file's audioModel is the one published.
 */
public final class GenieEndpoints {
    private static JsonObject task;
    private static boolean shareRewarded;
    private static int nextTaskId = 501;
    private static long nextStoryId = 9001;
    private static int latestTopicId;

    private GenieEndpoints() {
    }

    static void register() {
        task = null; // a started server holds no career task yet, as its data file says
        shareRewarded = false;
        BackendStandIn.route("GET", "/pigeon-imagen/android/career-lens/homepage", GenieEndpoints::careerHome);
        BackendStandIn.route("POST", "/pigeon-imagen/android/career-lens/gen", GenieEndpoints::careerGen);
        BackendStandIn.route("POST", "/pigeon-imagen/android/career-lens/share-reward", GenieEndpoints::shareReward);
        BackendStandIn.route("GET", "/pigeon-genie/android/chat/latest-round-info", r -> roundInfo());
        BackendStandIn.route("GET", "/pigeon-genie/android/chat/messages", GenieEndpoints::messages);
        BackendStandIn.route("GET", "/pigeon-genie/android/chat/next-info", GenieEndpoints::nextInfo);
        BackendStandIn.route("POST", "/pigeon-genie/android/chat/message/send", GenieEndpoints::send);
        BackendStandIn.route("POST", "/pigeon-genie/android/audio/speech", GenieEndpoints::speech);
        BackendStandIn.route("GET", "/audio-models/", GenieEndpoints::model);
    }

    private static JsonObject genie() {
        return BackendStandIn.data.getAsJsonObject("genie");
    }

    private static synchronized Reply careerHome(Request r) {
        JsonObject career = genie().getAsJsonObject("career");
        JsonObject home = new JsonObject();
        if (task != null) {
            // The task is made by the time the homepage is read again.
            if (task.get("isCompleted").getAsBoolean()) {
                home.add("task", task);
            } else {
                JsonObject waiting = task.deepCopy();
                task.addProperty("isCompleted", true);
                home.add("task", waiting);
            }
        } else {
            home.add("items", career.get("samples"));
        }
        home.addProperty("coinFeeForNextGen", career.get("coinFee").getAsInt());
        home.addProperty("coinBalance", career.get("coinBalance").getAsInt());
        home.addProperty("coinRewardForShare", career.get("shareReward").getAsInt());
        home.addProperty("shareRewarded", shareRewarded);
        return Reply.ok(home);
    }

    private static synchronized Reply careerGen(Request r) {
        String imageId = r.param("orgImageId");
        if (imageId == null || imageId.isEmpty()) {
            return Reply.error(400, 400, "no photo");
        }
        JsonArray careers = genie().getAsJsonObject("career").getAsJsonArray("careers");
        JsonObject images = new JsonObject();
        images.addProperty("orgImageId", imageId);
        images.addProperty("genImageId", imageId);
        JsonObject config = new JsonObject();
        config.add("name", careers.get(nextTaskId % careers.size()));
        task = new JsonObject();
        task.addProperty("id", nextTaskId++);
        task.addProperty("isCompleted", false);
        task.addProperty("remainMins", 1);
        task.add("images", images);
        task.add("careerConfig", config);
        shareRewarded = false; // the reward is the current task's, paid once per task
        JsonObject detail = new JsonObject();
        detail.addProperty("taskId", task.get("id").getAsInt());
        detail.addProperty("remainMins", 1);
        return Reply.ok(detail);
    }

    private static synchronized Reply shareReward(Request r) {
        if (task == null || !String.valueOf(task.get("id").getAsInt()).equals(r.param("taskId"))) {
            return Reply.error(404, 404, "no such task");
        }
        int coins = shareRewarded ? 0 : genie().getAsJsonObject("career").get("shareReward").getAsInt();
        shareRewarded = true;
        JsonObject result = new JsonObject();
        result.addProperty("coinCount", coins);
        return Reply.ok(result);
    }

    private static JsonArray stories() {
        return genie().getAsJsonArray("stories");
    }

    private static synchronized Reply roundInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("totalMessageCount", stories().size());
        info.addProperty("reachLimit", stories().size() >= genie().get("dailyLimit").getAsInt());
        info.addProperty("latestTopicId", latestTopicId);
        return Reply.ok(info);
    }

    /** Newest first, pages of limit, the cursor being the index to go on from. */
    private static synchronized Reply messages(Request r) {
        int from = r.param("startCursor") == null ? 0 : Integer.parseInt(r.param("startCursor"));
        int limit = r.param("limit") == null ? 20 : Integer.parseInt(r.param("limit"));
        JsonArray all = stories();
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - from; i >= 0 && page.size() < limit; i--) {
            page.add(all.get(i));
        }
        JsonObject envelope = new JsonObject();
        envelope.add("list", page);
        boolean more = from + page.size() < all.size();
        if (more) {
            envelope.addProperty("endCursor", String.valueOf(from + page.size()));
        }
        envelope.addProperty("hasMore", more);
        return Reply.ok(envelope);
    }

    private static JsonObject topic(int id) {
        JsonArray topics = genie().getAsJsonArray("topics");
        return topics.get(Math.floorMod(id, topics.size())).getAsJsonObject();
    }

    private static synchronized Reply nextInfo(Request r) {
        int last = r.param("lastTopic") == null ? 0 : Integer.parseInt(r.param("lastTopic"));
        JsonObject next = topic(last + 1);
        JsonObject info = new JsonObject();
        info.addProperty("topicId", next.get("id").getAsInt());
        info.add("topic", next.get("topic"));
        info.add("topicHint", next.get("hint"));
        return Reply.ok(info);
    }

    private static synchronized Reply send(Request r) {
        if (stories().size() >= genie().get("dailyLimit").getAsInt()) {
            JsonObject limited = new JsonObject();
            limited.addProperty("reachLimit", true);
            return Reply.ok(limited);
        }
        JsonObject params = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        int topicId = params.get("topicId").getAsInt();
        JsonObject topic = topic(topicId);
        JsonObject story = new JsonObject();
        story.addProperty("id", nextStoryId++);
        story.add("content", topic.get("story"));
        story.addProperty("topicId", topicId);
        story.add("title", topic.get("title"));
        story.addProperty("chatRole", "assistant");
        stories().add(story);
        latestTopicId = topicId;
        JsonObject result = new JsonObject();
        result.add("message", story);
        result.addProperty("reachLimit", stories().size() >= genie().get("dailyLimit").getAsInt());
        return Reply.ok(result);
    }

    /** 16-bit mono PCM at 16 kHz, 60 ms a character. */
    private static Reply speech(Request r) {
        JsonElement input = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject().get("input");
        String text = input == null ? "" : input.getAsString().trim();
        if (text.isEmpty()) {
            return Reply.error(400, 400, "no input");
        }
        int rate = 16000;
        int samples = (int) (text.length() * 0.06 * rate);
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 220 * i / rate)));
        }
        Reply reply = new Reply(200, wav.array());
        reply.contentType = "audio/wav";
        return reply;
    }

    /**
     * The published model list as the remote config hands it to the app (published_audio_model_versions): the data
     * file's audioModel, with the MD5s of the zip served for it and of its onnx file.
     */
    public static String publishedAudioModels() throws IOException {
        JsonObject model = genie().getAsJsonObject("audioModel");
        String name = model.get("name").getAsString();
        JsonObject config = new JsonObject();
        config.addProperty("name", name);
        config.addProperty("zipMd5", MD5Utils.getStreamMd5(new ByteArrayInputStream(modelZip(name))));
        config.addProperty("onnxMd5", MD5Utils.getStreamMd5(new ByteArrayInputStream(onnx(name))));
        JsonObject published = new JsonObject();
        published.add("version", model.get("version"));
        published.add("config", config);
        JsonArray list = new JsonArray();
        list.add(published);
        return list.toString();
    }

    private static byte[] onnx(String name) {
        return ("onnx " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** A model zip: NAME/model.onnx and NAME/tokens.txt, the same bytes on every call. */
    static byte[] modelZip(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry onnx = new ZipEntry(name + "/model.onnx");
            onnx.setTime(0L);
            zip.putNextEntry(onnx);
            zip.write(onnx(name));
            ZipEntry tokens = new ZipEntry(name + "/tokens.txt");
            tokens.setTime(0L);
            zip.putNextEntry(tokens);
            zip.write("a 1\nb 2\n".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static Reply model(Request r) throws IOException {
        String file = r.pathTail;
        if (!file.endsWith(".zip")) {
            return Reply.error(404, 404, "no such model");
        }
        Reply reply = new Reply(200, modelZip(file.substring(0, file.length() - 4)));
        reply.contentType = "application/zip";
        return reply;
    }
}
