/*
 * Downloads speech audio for one text through OpenAITtsGenerator's shared repo and saves it to
 * filePath, reporting the outcome to a Boolean callback. The body is copied into filePath plus
 * ".temp" and renamed to filePath only after the copy loop ends, so the final name is never given
 * to a partial copy. A missing repo, call, response or body all lead to the null-stream path and a
 * FALSE callback. Any Exception is logged with its error code and also yields FALSE. Streams are
 * closed in finally whatever the outcome.
 */
package com.elmedor.audio.openai;

import com.elmedor.common.log.Logger2;
import com.elmedor.common.network.model.TutorApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public final class OpenAITtsDownloader implements Runnable {
    /**
     * Called with Boolean.TRUE after the copy and rename, and with Boolean.FALSE on the
     * null-stream path or any caught Exception.
     */
    public final Function1 callback;
    public final String filePath;
    public final String text;

    public OpenAITtsDownloader(String text, Function1 callback, String filePath) {
        this.text = text;
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        try {
            Response responseExecute;
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                // The repo is read once per run, so a repo cleared by the cache cleaner before
                // this line sends the run down the failure path.
                OpenAIRepo openAIRepo = OpenAITtsGenerator.repo;
                if (openAIRepo != null) {
                    // the speed stays at its default value
                    Call callRequestSpeech = openAIRepo.requestSpeech(text);
                    if (callRequestSpeech != null) {
                        // Retrofit's execute is synchronous, so the calling thread blocks until
                        // the response arrives.
                        responseExecute = callRequestSpeech.execute();
                    } else {
                        responseExecute = null;
                    }
                } else {
                    responseExecute = null;
                }
                // This line is logged once the request returns, before the body is checked, so it
                // also appears ahead of the null-stream failure log.
                Logger2.Companion.tag("OpenAITtsGenerator");
                Logger2.Companion.log("generate success " + text);
                if (responseExecute != null) {
                    ResponseBody responseBody = (ResponseBody) responseExecute.body();
                    if (responseBody != null) {
                        inputStream = responseBody.byteStream();
                    }
                }
                if (inputStream == null) {
                    Logger2.Companion.tag("OpenAITtsGenerator");
                    Logger2.Companion.log("generate failed with null stream " + text);
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                File file = new File(filePath + ".temp");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                outputStream = fileOutputStream;
                byte[] buffer = new byte[4096];
                while (true) {
                    int count = inputStream.read(buffer);
                    // read returns -1 at end of stream, which ends the copy.
                    if (count <= 0) {
                        break;
                    } else {
                        fileOutputStream.write(buffer, 0, count);
                    }
                }
                file.renameTo(new File(filePath));
                callback.invoke(Boolean.TRUE);
            } catch (Exception e) {
                // Only a TutorApiException supplies a code; an IOException, for example, logs code
                // 0.
                int errorCode = e instanceof TutorApiException ? ((TutorApiException) e).getCode() : 0;
                Logger2.Companion.tag("OpenAITtsGenerator");
                Logger2.Companion.error(e, "generate failed " + text + " " + errorCode + " " + e.getMessage());
                callback.invoke(Boolean.FALSE);
            } finally {
                // A failing close is not caught here and reaches the outer catch, which rethrows
                // it.
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Throwable th) {
            // The throwable is rethrown unchanged rather than wrapped, so callers see the original
            // type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
