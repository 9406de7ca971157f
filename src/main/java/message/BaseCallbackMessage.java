/*
 * Abstract root for callback messages; both constructors do nothing and the int argument is
 * ignored.
 */
package message;

public abstract class BaseCallbackMessage {
    public BaseCallbackMessage(int i) {
    }

    public BaseCallbackMessage() {
    }
}
