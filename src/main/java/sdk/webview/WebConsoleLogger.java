/*
 * Receives WebView console messages and, when the shared log writer is enabled, sends error-level
 * ones to the Android log under a WV_CONSOLE tag built by that writer. For warning, tip, log and
 * debug levels it still reads the message, line number and source id and builds the tag and the
 * text, then discards them. It returns false in every case, leaving each message unhandled so the
 * WebView's own processing continues.
 */
package sdk.webview;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import org.jetbrains.annotations.NotNull;

import sdk.log.LogFormatter;
import sdk.log.LogWriter;
import sdk.logging.Logger;

public final class WebConsoleLogger extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(@NotNull ConsoleMessage consoleMessage) {
        ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
        // A message without a level is reported as unhandled straight away.
        if (messageLevel == null) {
            return false;
        }
        // Only errors reach the system log; the other levels build tag and text without printing them.
        switch (messageLevel) {
            // Levels not listed here fall through without any logging.
            default: {
                break;
            }
            case WARNING: {
                String message = consoleMessage.message();
                Integer lineNumber = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();
                // Logger.logWriter is a static shared writer whose enabled flag gates all output
                // from this method.
                LogWriter logWriter = Logger.logWriter;
                if (logWriter.enabled) {
                    logWriter.buildTag("WV_CONSOLE");
                    LogFormatter.formatConsoleMessage(message, lineNumber, sourceId);
                }
                break;
            }
            case TIP: {
                String message = consoleMessage.message();
                Integer lineNumber = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();
                LogWriter logWriter = Logger.logWriter;
                if (logWriter.enabled) {
                    logWriter.buildTag("WV_CONSOLE");
                    LogFormatter.formatConsoleMessage(message, lineNumber, sourceId);
                }
                break;
            }
            case LOG: {
                String message = consoleMessage.message();
                Integer lineNumber = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();
                LogWriter logWriter = Logger.logWriter;
                if (logWriter.enabled) {
                    logWriter.buildTag("WV_CONSOLE");
                    LogFormatter.formatConsoleMessage(message, lineNumber, sourceId);
                }
                break;
            }
            case ERROR: {
                String message = consoleMessage.message();
                Integer lineNumber = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();
                LogWriter logWriter = Logger.logWriter;
                if (logWriter.enabled) {
                    // The built tag and the formatted message, line number and source id go to
                    // Log.e at error priority.
                    Log.e(logWriter.buildTag("WV_CONSOLE"), LogFormatter.formatConsoleMessage(message, lineNumber, sourceId));
                }
                break;
            }
            case DEBUG: {
                String message = consoleMessage.message();
                Integer lineNumber = consoleMessage.lineNumber();
                String sourceId = consoleMessage.sourceId();
                LogWriter logWriter = Logger.logWriter;
                if (logWriter.enabled) {
                    logWriter.buildTag("WV_CONSOLE");
                    LogFormatter.formatConsoleMessage(message, lineNumber, sourceId);
                }
                break;
            }
        }
        // Returning false tells WebChromeClient the message wasn't handled, so the WebView's
        // default console handling still runs.
        return false;
    }
}
