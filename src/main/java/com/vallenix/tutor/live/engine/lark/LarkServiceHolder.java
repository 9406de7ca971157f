/*
 * Looks up the LarkService implementation from the Mediator once, when this class is first loaded,
 * and keeps it in a static field for later callers.
 */
package com.vallenix.tutor.live.engine.lark;

import com.elmedor.android.mediator.Mediator;

import org.jetbrains.annotations.NotNull;

public final class LarkServiceHolder {

    @NotNull
    public static LarkService service = Mediator.get(LarkService.class);
}
