/*
 * Holds the app-wide ordered list of route handlers and resolves URIs to a handler. The static
 * initializer fills routers once, on first use of the class, by concatenating the route lists
 * exposed by each feature provider looked up through Mediator. findRouter searches customRouters
 * first, then routers, and falls back to a new InvalidUriRouter. route builds a Router for the
 * chosen handler and delegates to its handle method. isRoutable uses the same lookup to answer
 * whether a URI leads to a real page.
 */
package com.elmedor.pigeon.infra.router;

import android.net.Uri;
import android.os.Bundle;

import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.live.LiveService;
import com.elmedor.android.mediator.aicareer.AiCareerRouteProvider;
import com.elmedor.android.mediator.airobot.AiRobotRouteProvider;
import com.elmedor.android.mediator.classspace.ClassSpaceRouteProvider;
import com.elmedor.android.mediator.coupon.CouponRouteProvider;
import com.elmedor.android.mediator.customerservice.CustomerServiceProvider;
import com.elmedor.android.mediator.episodebase.EpisodeBaseRouteProvider;
import com.elmedor.android.mediator.feedback.FeedbackRouteProvider;
import com.elmedor.android.mediator.imageviewer.ImageViewerRouteProvider;
import com.elmedor.android.mediator.infra.app.AppRouteProvider;
import com.elmedor.android.mediator.infra.netdiagno.NetDiagnoseSource;
import com.elmedor.android.mediator.lessonhome.LessonHomeProvider;
import com.elmedor.android.mediator.lessonlistbase.LessonListBaseProvider;
import com.elmedor.android.mediator.lessonoverview.LessonOverviewProvider;
import com.elmedor.android.mediator.mycourse.MyCourseSpec;
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract;
import com.elmedor.android.mediator.order.OrderRouteSpec;
import com.elmedor.android.mediator.payment.PaymentSpec;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.android.mediator.teacher.TeacherSpec;
import com.elmedor.pigeon.infra.launche.RouterFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UriRouterRegistry {
    /**
     * Search order is insertion order, so when two handlers accept the same URI the one from the
     * provider added earlier in the static block wins.
     */
    public static final List<RouteHandler> routers = new LinkedList<>();
    /**
     * Checked before routers on every lookup, so a handler placed here overrides any built-in
     * route for the same URI. It starts empty, and nothing in this class adds to it.
     */
    public static final List<RouteHandler> customRouters = new ArrayList<>();

    static {
        // The order of the blocks below is the order findRouter searches in.
        List<RouteHandler> main = Mediator.get(AppRouteProvider.class).getRoutes();
        routers.addAll(main);

        List<RouteHandler> listbase = Mediator.get(LessonListBaseProvider.class).getRoutes();
        routers.addAll(listbase);

        List<RouteHandler> lessonOverview = Mediator.get(LessonOverviewProvider.class).getRoutes();
        routers.addAll(lessonOverview);

        List<RouteHandler> lesson = Mediator.get(LessonHomeProvider.class).getRoutes();
        routers.addAll(lesson);

        List<RouteHandler> course = Mediator.get(MyCourseSpec.class).getRoutes();
        routers.addAll(course);

        List<RouteHandler> coupon = Mediator.get(CouponRouteProvider.class).getRoutes();
        routers.addAll(coupon);

        List<RouteHandler> web = Mediator.webViewSpec().getRoutes();
        routers.addAll(web);

        List<RouteHandler> common = Mediator.get(LiveService.class).getRoutes();
        routers.addAll(common);

        List<RouteHandler> support = Mediator.get(CustomerServiceProvider.class).getRoutes();
        routers.addAll(support);

        List<RouteHandler> order = Mediator.get(OrderRouteSpec.class).getRoutes();
        routers.addAll(order);

        List<RouteHandler> service = Mediator.get(PaymentSpec.class).getRoutes();
        routers.addAll(service);

        List<RouteHandler> teacher = Mediator.get(TeacherSpec.class).getRoutes();
        routers.addAll(teacher);

        List<RouteHandler> navigation = Mediator.get(OfflineCacheContract.class).getRoutes();
        routers.addAll(navigation);
        // The offline cache's fallback routes are appended right after its normal routes, so they
        // are searched before every provider that follows.
        routers.addAll(Mediator.get(OfflineCacheContract.class).getFallbackRoutes());

        List<RouteHandler> feedback = Mediator.get(FeedbackRouteProvider.class).getRoutes();
        routers.addAll(feedback);

        List<RouteHandler> extra = Mediator.get(EpisodeBaseRouteProvider.class).getRoutes();
        routers.addAll(extra);

        List<RouteHandler> network = Mediator.get(NetDiagnoseSource.class).getRoutes();
        routers.addAll(network);

        List<RouteHandler> classSpace = Mediator.get(ClassSpaceRouteProvider.class).getRoutes();
        routers.addAll(classSpace);

        List<RouteHandler> account = Mediator.userService().getRoutes();
        routers.addAll(account);

        List<RouteHandler> aiRobot = Mediator.get(AiRobotRouteProvider.class).getRoutes();
        routers.addAll(aiRobot);

        List<RouteHandler> aiCareer = Mediator.get(AiCareerRouteProvider.class).getRoutes();
        routers.addAll(aiCareer);

        List<RouteHandler> imageViewer = Mediator.get(ImageViewerRouteProvider.class).getRoutes();
        routers.addAll(imageViewer);
    }

    public static RouteHandler findRouter(Uri uri) {
        if (uri == null) {
            // A null uri skips both lists. Each miss returns an InvalidUriRouter, which is how
            // callers such as isRoutable detect a miss with instanceof.
            return new InvalidUriRouter();
        }

        for (RouteHandler customRouter : customRouters) {
            if (customRouter.canHandle(uri)) {
                return customRouter;
            }
        }

        for (RouteHandler router : routers) {
            if (router.canHandle(uri)) {
                return router;
            }
        }
        return new InvalidUriRouter();
    }

    public static boolean isRoutable(Uri uri) {
        // A URI counts as routable only when a real handler matches and the lesson-home provider
        // does not claim that handler; a lesson-home URI therefore yields false even though
        // findRouter found a handler.
        RouteHandler routeHandler = findRouter(uri);
        return !(routeHandler instanceof InvalidUriRouter)
                && !Mediator.get(LessonHomeProvider.class).canHandle(routeHandler);
    }

    /**
     * Start activity via given uri
     */
    public static boolean route(ActivityStarter starter, Uri uri, Bundle route) {
        // Without a starter no Router can be built, so nothing is navigated.
        if (starter == null) {
            return false;
        }
        RouteHandler handler = findRouter(uri);
        // The Router takes the handler's own destination class and isEnabled flag before handle
        // runs; for InvalidUriRouter that destination is null.
        Router router = RouterFactory.create(
                starter,
                handler.resolveFragment(uri),
                handler.isEnabled()
        );
        // The caller's route Bundle reaches handle as its args, so for BaseRouter subclasses the
        // URI's query values take precedence over it.
        return handler.handle(router, uri, route);
    }
}
