/*
 * Holds whether page state is degraded, plus an optional message, exchanged as a
 * CommonProto.ResultMessage. The degrade flag travels in the message's success field.
 * updateFromProto copies only the fields present, and toString renders the object as JSON.
 */
package com.vallenix.tutor.live.engine.wrappers.common;

import com.vallenix.tutor.live.common.interfaces.UnProguard;
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto;
import com.elmedor.android.common.helper.JsonHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageStateDegradeInfo implements UnProguard {

    private boolean degrade;
    @Nullable
    private String message;

    public final boolean getDegrade() {
        return this.degrade;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final CommonProto.ResultMessage toProto() {
        CommonProto.ResultMessage.Builder builder = CommonProto.ResultMessage.newBuilder();
        // The flag maps onto success directly: a degraded state is sent as success true.
        builder.setSuccess(degrade);
        if (message != null) {
            builder.setMessage(message);
        }
        return builder.build();
    }

    /**
     * Missing fields leave the current values, so a message without success keeps the previous
     * flag, false on a new instance.
     */
    public final void updateFromProto(@NotNull CommonProto.ResultMessage msg) {
        if (msg.hasSuccess()) {
            degrade = msg.getSuccess();
        }
        if (msg.hasMessage()) {
            message = msg.getMessage();
        }
    }

    @Override
    @NotNull
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
