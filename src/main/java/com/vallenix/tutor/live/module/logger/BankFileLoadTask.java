/*
 * Carries one of two jobs chosen by mode. Mode 0 casts target to CoursewareLogger and argument to
 * DownloadInfo, reports a Download/Error event and clears that URL's start timestamp. Any other
 * mode casts target to Bank and argument to a name that is looked up through bank.e. The resolved
 * file is fetched as .js into the activity's files directory when missing. The stored file is then
 * parsed into bank.f, and a0 is posted to the UI thread.
 */
package com.vallenix.tutor.live.module.logger;

import android.app.Activity;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.a0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 reports a courseware download error; any other mode fetches and loads a bank script.
 */
public final class BankFileLoadTask implements Runnable {
    /**
     * Any value other than 0 takes the Bank path.
     */
    public final int mode;

    /**
     * Untyped, so one class can carry either job's objects. run casts them according to mode, so a
     * mismatched pairing throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public BankFileLoadTask(Object target, Object argument, int mode) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final CoursewareLogger tracker = (CoursewareLogger) target;
                final DownloadInfo info = (DownloadInfo) argument;
                final String eventType = tracker.getEventType();
                // A null or blank event type turns reporting off, the same check the start and
                // success tasks make.
                if (eventType != null && !StringsKt.isBlank(eventType)) {
                    final String url = info.url;
                    if (url != null) {
                        tracker.reportResourceLoad(tracker.buildEventPath("Download/Error"), info);
                        // With the timestamp removed, a later DownloadSuccessTask for the same URL
                        // finds no start time and reports nothing.
                        tracker.getTimestamps().remove(url);
                    }
                }
                return;
            }
            default: {
                final Bank bank = (Bank) target;
                final String fileName = (String) argument;
                // A0 stays true until the finally block has parsed the file. If reading or parsing
                // throws first, it is left true.
                bank.A0 = true;
                try {
                    if (bank.b_3 != null) {
                        String string = bank.e.getString(fileName);
                        File filesDir = bank.b_3.getFilesDir();
                        File bankFile = new File(filesDir, string);
                        // The download runs only when the resolved file lies inside filesDir and
                        // is not already on disk, so a cached file is reused without a network
                        // request.
                        if (isInsideDirectory(filesDir, bankFile) && !bankFile.exists()) {
                            // The address is bank.a_4 followed by the resolved name and .js, so a
                            // name x fetches a_4 + "x.js".
                            URL url = new URL(bank.a_4 + string + ".js");
                            HttpsURLConnection openConnection = (HttpsURLConnection) url.openConnection();
                            openConnection.setRequestMethod("GET");
                            openConnection.setSSLSocketFactory(new com.payu.custombrowser.util.j());
                            openConnection.setRequestProperty("Accept-Charset", "UTF-8");
                            // Only an HTTP 200 response is written. Any other code leaves the file
                            // absent, and the finally block then fails to open it.
                            if (openConnection.getResponseCode() == 200) {
                                bank.J.s(openConnection.getInputStream(), bank.b_3, string, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Download failures, including IOException from the canonical-path check, are
                    // sent to analytics only when they carry a message, and are otherwise
                    // swallowed. The finally block still runs.
                    if (e.getMessage() != null) {
                        bank.addEventAnalytics("cb_exception", "bankFound_url_connection_" + e.getMessage());
                    }
                } finally {
                    // Runs whether the download succeeded, failed or was skipped, and loads
                    // whatever file is on disk under the resolved name.
                    try {
                        if (bank.b_3 != null) {
                            String string = bank.e.getString(fileName);
                            bank.f = new JSONObject(com.payu.custombrowser.util.a.g(bank.b_3.openFileInput(string)));
                            Activity activity = bank.b_3;
                            // The UI post is skipped when the activity is finishing, but A0 is
                            // still cleared.
                            if (!(activity == null || activity.isFinishing())) {
                                bank.b_3.runOnUiThread(new a0(bank));
                            }
                            bank.A0 = false;
                        }
                    } catch (JSONException jsonException) {
                        if (jsonException.getMessage() != null) {
                            bank.addEventAnalytics("cb_exception", "bankFound_finally_je_" + jsonException.getMessage());
                        }
                    } catch (FileNotFoundException fileNotFoundException) {
                        // A missing file is reported with the same bankFound_finally_je_ prefix as
                        // a JSON parse error.
                        if (fileNotFoundException.getMessage() != null) {
                            bank.addEventAnalytics("cb_exception", "bankFound_finally_je_" + fileNotFoundException.getMessage());
                        }
                    } catch (Exception exception) {
                        if (exception.getMessage() != null) {
                            bank.addEventAnalytics("cb_exception", "bankFound_finally_" + exception.getMessage());
                        }
                    }

                }
                return;
            }
        }
    }

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved before the check. The
     * trailing separator stops a sibling such as /data/files2 from matching /data/files. For
     * example, /data/files/../x resolves to /data/x and is rejected. Either getCanonicalPath call
     * can throw IOException.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
