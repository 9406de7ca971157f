/*
 * Stop callback signal with a shared INSTANCE; it carries no data.
 */
package message;

public final class CallbackStop extends BaseCallbackMessage {
    public static final CallbackStop INSTANCE = new CallbackStop();

    public CallbackStop() {
        super(0);
    }
}
