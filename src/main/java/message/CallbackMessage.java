/*
 * Callback message that carries one immutable text value, which may be null.
 */
package message;

public final class CallbackMessage extends BaseCallbackMessage {
    public final String message;

    public CallbackMessage(String message) {
        super(0);
        this.message = message;
    }
}
