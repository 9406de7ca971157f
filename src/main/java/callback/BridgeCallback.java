/*
 * Empty marker interface that declares no methods.
 */
package callback;

public interface BridgeCallback {

}
