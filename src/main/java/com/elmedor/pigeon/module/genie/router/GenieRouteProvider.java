package com.elmedor.pigeon.module.genie.router;

import com.elmedor.android.mediator.airobot.AiRobotRouteProvider;
import com.elmedor.android.mediator.router.RouteHandler;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;

/** The genie module's routes for the mediator's AI robot slot. */
public final class GenieRouteProvider implements AiRobotRouteProvider {
    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        return Collections.singletonList(new GenieRouter());
    }
}
