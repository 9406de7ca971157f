/*
 * Routes URIs coming from server error responses. The built-in open, toast, dialog and retry
 * handlers are tried first, in that order, and anything else goes to the global registry.
 * dialogRouter, retryRouter and fragment stay null until the owner assigns them; a null handler is
 * skipped. When fragment is null, the Router registered in Mediator is used, or none at all.
 */
package com.elmedor.pigeon.infra.serverexception;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.launche.RouterFactory;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;

import java.util.List;

/**
 * 可通过fragment实例来dispatch 默认为null
 */
public class ServerExceptionDispatcher {


    public DialogRouter dialogRouter;

    public OpenPageRouter openRouter = new OpenPageRouter();
    public ToastRouter toastRouter = new ToastRouter();
    public RetryRouter retryRouter;
    public BaseFragment fragment;

    /**
     * 可以针对路由，先预处理dialog，retry路由，最后进行高层路由表路由。
     */
    public boolean dispatch(Uri uri) {
        if (uri == null) return false;

        RouteHandler routeHandler;
        // Order matters: a URI accepted by more than one of these handlers goes to the first that
        // accepts it.
        if (openRouter.canHandle(uri)) {
            routeHandler = openRouter;
        } else if (toastRouter.canHandle(uri)) {
            routeHandler = toastRouter;
        } else if (dialogRouter != null && dialogRouter.canHandle(uri)) {
            routeHandler = dialogRouter;

        } else if (retryRouter != null && retryRouter.canHandle(uri)) {
            routeHandler = retryRouter;

        } else {
            routeHandler = UriRouterRegistry.findRouter(uri);
        }

        // When Router is not registered and fragment is null, handle receives a null Router. The
        // toast, dialog and retry handlers never use it.
        Router defaultRouter = Mediator.isRegistered(Router.class) ? Mediator.get(Router.class) : null;

        Router router = fragment != null
                ? RouterFactory.create(fragment, routeHandler.resolveFragment(uri), routeHandler.isEnabled())
                : defaultRouter;

        List<RouteHandler> routers = UriRouterRegistry.routers;
        // Each dispatch passes a new bundle whose request code is -1, so BaseRouter handlers
        // navigate without expecting a result.
        return routeHandler.handle(router, uri, RouteBuilder.withRequestCode(-1));
    }
}
