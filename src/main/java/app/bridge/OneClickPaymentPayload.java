/*
 * Builds the oneClickPayment payload: the five common parameters from buildPayloadList, followed
 * by the sub-entity id and the required amount in paise.
 */
package app.bridge;

import app.sdk.bridge.ObjectFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OneClickPaymentPayload extends PayloadBase {
    public final long amount;
    public final ObjectFactory context;
    public final String subEntityId;

    public OneClickPaymentPayload(@NotNull ObjectFactory context, @NotNull String subEntityId, long amount) {
        super("oneClickPayment", 0);
        this.context = context;
        this.subEntityId = subEntityId;
        this.amount = amount;
    }

    @NotNull
    @Override
    public final List<Param> getParams() {
        // The common list is mutable and built anew on each call, so the two extra parameters can
        // be appended to it.
        List<Param> payloadList = buildPayloadList(this.context);
        payloadList.add(new SubEntityId(this.subEntityId));
        payloadList.add(new RequiredAmountInPaise(this.amount));
        return payloadList;
    }
}
