/*
 * Builds the getUserMappingId payload, whose parameters are exactly the five common ones from
 * buildPayloadList, rebuilt from the factory on each call.
 */
package app.bridge;

import app.sdk.bridge.ObjectFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class UserMappingPayload extends PayloadBase {
    public final ObjectFactory context;

    public UserMappingPayload(@NotNull ObjectFactory context) {
        super("getUserMappingId", 0);
        this.context = context;
    }

    @NotNull
    @Override
    public final List<Param> getParams() {
        return buildPayloadList(this.context);
    }
}
