/*
 * Base event type; the int constructor ignores its argument and delegates to the empty one.
 */
package sdk.event;

public abstract class SdkAction {
    public SdkAction() {
    }

    public SdkAction(int n) {
        this();
    }
}
