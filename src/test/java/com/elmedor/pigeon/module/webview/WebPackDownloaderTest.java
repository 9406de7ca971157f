/*
 * Runs the web pack downloader end to end against the backend's object store. A one-entry zip is
 * stored there by HTTP PUT, a PendingRequest holding the listener is queued, and enqueueDownload
 * fetches and unpacks the pack. The listener writes its result into one-element arrays, which the
 * download helper polls while idling the main looper so work queued there can run. Success means
 * the unpacked directory equals WebPackFiles.zipFile and the cache file exists; failure means the
 * exact error text is reported and no cache file is left.
 */
package com.elmedor.pigeon.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmedor.pigeon.backend.BackendStandIn;
import com.elmedor.pigeon.module.webview.webpack.PendingRequest;
import com.elmedor.pigeon.module.webview.webpack.WebPack;
import com.elmedor.pigeon.module.webview.webpack.WebPackDownloader;
import com.elmedor.pigeon.module.webview.webpack.WebPackFiles;
import com.elmedor.pigeon.module.webview.webpack.WebPackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A zipped web pack: fetched from the backend's object storage, unpacked into the zip cache and
 * handed to the page that waits for it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPackDownloaderTest {

    /**
     * One-element arrays let the anonymous listener store results from inside its callbacks; JUnit
     * makes a new instance for each test, so both start null.
     */
    private final String[] error = new String[1];
    private final File[] unpacked = new File[1];
    private final WebPackListener listener = new WebPackListener() {
        @Override
        public void onDownloaded(File file) {
            unpacked[0] = file;
        }

        @Override
        public void onError(String msg) {
            error[0] = msg;
        }
    };

    private void download(WebPack pack) throws InterruptedException {
        // The request holds the listener only weakly, and the listener field keeps it reachable
        // for the whole test. The request is added before the download starts.
        WebPackDownloader.INSTANCE.getPendingRequests().add(new PendingRequest(new WeakReference<>(listener), pack));
        WebPackDownloader.INSTANCE.enqueueDownload(pack);
        // At most 100 rounds of 50 ms, about 5 seconds, stopping at the first result or error; on
        // timeout the loop just ends and the assertions fail.
        for (int i = 0; i < 100 && unpacked[0] == null && error[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsUnpacksAndCachesThePack() throws Exception {
        BackendStandIn.start();
        String url = BackendStandIn.url() + "/pigeon-oss/android/objects/report-3.zip";
        put(url, zipOf("index.html", "<html><body>report</body></html>"));
        WebPack pack = new WebPack("Report", "report", "3", url, "id=1");

        download(pack);

        // error[0] is the assertion message, so a failed download shows its reason instead of a
        // bare null.
        assertNotNull(error[0], unpacked[0]);
        // The file handed to onDownloaded is the pack's zip directory, and the zipped index.html
        // is read back from inside it.
        assertEquals(WebPackFiles.INSTANCE.zipFile(pack), unpacked[0]);
        assertEquals("<html><body>report</body></html>",
                new String(Files.readAllBytes(new File(unpacked[0], "index.html").toPath()), StandardCharsets.UTF_8));
        assertTrue(WebPackFiles.INSTANCE.cacheFile(pack).exists());
    }

    @Test
    public void reportsAPackThatCannotBeFetched() throws Exception {
        BackendStandIn.start();
        WebPack pack = new WebPack("Missing", "missing", "1", BackendStandIn.url() + "/pigeon-oss/android/objects/none.zip", "");

        download(pack);

        // A URL with nothing stored behind it yields exactly this message and leaves no cache file
        // behind.
        assertEquals("Download zip resource failed.", error[0]);
        assertTrue(!WebPackFiles.INSTANCE.cacheFile(pack).exists());
    }

    /**
     * Builds the zip in memory; closing the ZipOutputStream through try-with-resources writes the
     * zip's central directory before toByteArray runs, which the unpacking step needs.
     */
    static byte[] zipOf(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * Stores body at url with HTTP PUT. getResponseCode sends the request and waits for the reply,
     * and any status other than 200 fails the calling test. WebViewRouteTest uses it too.
     */
    static void put(String url, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/zip");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
