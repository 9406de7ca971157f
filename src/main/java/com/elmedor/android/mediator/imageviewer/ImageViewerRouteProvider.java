/*
 * Declares the contract for supplying the image viewer's route handlers as a non-null list.
 */
package com.elmedor.android.mediator.imageviewer;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 图片查看路由提供者
 */
public interface ImageViewerRouteProvider {

    @NotNull
    List<RouteHandler> getRoutes();
}
