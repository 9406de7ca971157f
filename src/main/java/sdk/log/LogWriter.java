package sdk.log;

/**
 * Where the SDK's log lines go: on or off, and the tag prefix they carry.
 */
public final class LogWriter {
    public boolean enabled = true;

    public String buildTag(String tag) {
        return "IntentSdk:" + tag;
    }
}
