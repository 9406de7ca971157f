/*
 * Start callback signal with a shared INSTANCE; it carries no data.
 */
package message;

public final class CallbackStart extends BaseCallbackMessage {
    public static final CallbackStart INSTANCE = new CallbackStart();

    public CallbackStart() {
        super(0);
    }
}
