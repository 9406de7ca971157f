/*
 * Holds a transaction id with the object factory it belongs to; the constructor keeps only its
 * first and third arguments.
 */
package app.events;

import app.sdk.bridge.ObjectFactory;

import org.jetbrains.annotations.NotNull;

public final class TransactionRequest {
    public final String transactionId;
    public final ObjectFactory context;

    public TransactionRequest(@NotNull String transactionData, @NotNull String[] stringArray, @NotNull ObjectFactory objectFactory) {
        this.transactionId = transactionData;
        this.context = objectFactory;
    }
}
