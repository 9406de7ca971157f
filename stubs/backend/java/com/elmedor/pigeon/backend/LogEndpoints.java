package com.elmedor.pigeon.backend;

import com.bramenia.common.log.proto.CommonLogProto;
import com.elmedor.pigeon.backend.BackendStandIn.Reply;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Part of the backend stand-in: the common log service. It takes the app's gzipped PostData
 * batches and keeps their entries for a caller to read.
 */
public final class LogEndpoints {
    private static final List<CommonLogProto.Entry> received = new ArrayList<>();

    private LogEndpoints() {
    }

    static void register() {
        BackendStandIn.route("POST", "/pigeon-clog/android/log", r -> {
            byte[] body = new GZIPInputStream(new ByteArrayInputStream(r.body)).readAllBytes();
            CommonLogProto.PostData post = CommonLogProto.PostData.parseFrom(body);
            synchronized (received) {
                received.addAll(post.getEntriesList());
            }
            return Reply.empty();
        });
    }

    /** The log entries posted so far, oldest first. */
    public static List<CommonLogProto.Entry> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
