package sdk.log;

/**
 * Formats a WebView console message for the log.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String formatConsoleMessage(String message, Integer lineNumber, String sourceId) {
        return message + " -- From line " + lineNumber + " of " + sourceId;
    }
}
