package com.elmedor.pigeon.app;

import android.app.Application;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.common.network.NetworkHelper;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.aicareer.AiCareerRouteProvider;
import com.elmedor.android.mediator.airobot.AiRobotRouteProvider;
import com.elmedor.android.mediator.airobot.AiRobotRouteProviderImpl;
import com.elmedor.android.mediator.classspace.ClassSpaceRouteProvider;
import com.elmedor.android.mediator.classspace.ClassSpaceRouteProviderImpl;
import com.elmedor.android.mediator.coupon.CouponRouteProvider;
import com.elmedor.android.mediator.customerservice.CustomerServiceProvider;
import com.elmedor.android.mediator.customerservice.CustomerServiceProviderImpl;
import com.elmedor.android.mediator.episodebase.EpisodeBaseRouteProvider;
import com.elmedor.android.mediator.episodebase.EpisodeBaseRouteProviderImpl;
import com.elmedor.android.mediator.feedback.FeedbackRouteProvider;
import com.elmedor.android.mediator.feedback.FeedbackRouteProviderImpl;
import com.elmedor.android.mediator.imageviewer.ImageViewerRouteProvider;
import com.elmedor.android.mediator.imageviewer.ImageViewerRouteProviderImpl;
import com.elmedor.android.mediator.infra.app.AppRouteProvider;
import com.elmedor.android.mediator.infra.frog.FrogCallback;
import com.elmedor.android.mediator.infra.frog.FrogCallbackDefault;
import com.elmedor.android.mediator.infra.netdiagno.NetDiagnoseSource;
import com.elmedor.android.mediator.infra.performance.PerformanceDefault;
import com.elmedor.android.mediator.infra.performance.PerformanceTracker;
import com.elmedor.android.mediator.infra.user.UserCenterDefault;
import com.elmedor.android.mediator.infra.user.UserCenterService;
import com.elmedor.android.mediator.infra.user.UserService;
import com.elmedor.android.mediator.lessonhome.LessonHomeDefault;
import com.elmedor.android.mediator.lessonhome.LessonHomeProvider;
import com.elmedor.android.mediator.lessonlist.LessonListProvider;
import com.elmedor.android.mediator.lessonlistbase.LessonListBaseDefault;
import com.elmedor.android.mediator.lessonlistbase.LessonListBaseProvider;
import com.elmedor.android.mediator.lessonoverview.LessonOverviewDefault;
import com.elmedor.android.mediator.lessonoverview.LessonOverviewProvider;
import com.elmedor.android.mediator.live.LiveService;
import com.elmedor.android.mediator.login.LoginHelper;
import com.elmedor.android.mediator.mycourse.MyCourseConfig;
import com.elmedor.android.mediator.mycourse.MyCourseSpec;
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract;
import com.elmedor.android.mediator.order.OrderRouteConfig;
import com.elmedor.android.mediator.order.OrderRouteSpec;
import com.elmedor.android.mediator.payment.PaymentConfig;
import com.elmedor.android.mediator.payment.PaymentSpec;
import com.elmedor.android.mediator.teacher.TeacherConfig;
import com.elmedor.android.mediator.teacher.TeacherSpec;
import com.elmedor.android.mediator.webview.WebViewSpec;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.app.wrapper.NetworkHelperImpl;
import com.elmedor.pigeon.module.app.wrapper.NetworkSetup;
import com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback;
import com.elmedor.pigeon.module.app.wrapper.delegate.HandlerHolder;
import com.elmedor.pigeon.module.app.wrapper.delegate.RouteContextHandler;
import com.elmedor.pigeon.module.app.wrapper.delegate.SessionHolder;

/**
 * The app's Application: the start-up steps that nothing else calls.
 */
public class TutorHostApplication extends Application {
    /** When the process started; HomeActivity shows the splash for a start within 10 s of it. */
    public static long startTime;

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = System.currentTimeMillis();
        AppContext.init(this);
        registerServices();
        UriHelper2.INSTANCE.setUriHandler(InvalidUriLogger.INSTANCE);
        NetworkHelper.callback = new NetworkHelperImpl();
        SessionHolder.callback = AppSessionCallback.INSTANCE;
        HandlerHolder.handler = RouteContextHandler.INSTANCE;
        // sets the hosts and starts the log dispatcher
        NetworkSetup.initialize(NetworkSetup.INSTANCE.getDomainSet());
        Mediator.liveService().init(this);
    }

    /** Every mediator contract gets its module's implementation, or the contract's no-op default. */
    public static void registerServices() {
        Mediator.register(AppRouteProvider.class, new com.elmedor.pigeon.support.AppSupportImpl());
        Mediator.register(LoginHelper.class, new com.elmedor.pigeon.support.LoginSupportImpl());
        Mediator.register(UserService.class, new com.elmedor.pigeon.module.base.user.helper.UserServiceImpl());
        Mediator.register(LiveService.class, new com.elmedor.pigeon.module.live.support.LiveModuleImpl());
        Mediator.register(WebViewSpec.class, new com.elmedor.pigeon.module.webview.support.WebViewSupportImpl());
        Mediator.register(CouponRouteProvider.class, new com.elmedor.pigeon.module.coupon.support.CouponSupportProvider());
        Mediator.register(NetDiagnoseSource.class, new com.elmedor.pigeon.module.network.diagnose.support.NetworkDiagnoseRouteProvider());
        Mediator.register(AiCareerRouteProvider.class, new com.elmedor.pigeon.module.ai.career.service.AiCareerRouteProvider());
        Mediator.register(OfflineCacheContract.class, new com.elmedor.pigeon.module.offlinecache.support.OfflineCacheServiceImpl());
        Mediator.register(LessonListProvider.class, new com.elmedor.pigeon.module.lessonlist.support.CouponLessonListRouter());

        Mediator.register(AiRobotRouteProvider.class, new AiRobotRouteProviderImpl());
        Mediator.register(ClassSpaceRouteProvider.class, new ClassSpaceRouteProviderImpl());
        Mediator.register(CustomerServiceProvider.class, new CustomerServiceProviderImpl());
        Mediator.register(EpisodeBaseRouteProvider.class, new EpisodeBaseRouteProviderImpl());
        Mediator.register(FeedbackRouteProvider.class, new FeedbackRouteProviderImpl());
        Mediator.register(ImageViewerRouteProvider.class, new ImageViewerRouteProviderImpl());
        Mediator.register(UserCenterService.class, new UserCenterDefault());
        Mediator.register(FrogCallback.class, new FrogCallbackDefault());
        Mediator.register(PerformanceTracker.class, new PerformanceDefault());
        Mediator.register(LessonHomeProvider.class, new LessonHomeDefault());
        Mediator.register(LessonListBaseProvider.class, new LessonListBaseDefault());
        Mediator.register(LessonOverviewProvider.class, new LessonOverviewDefault());
        Mediator.register(MyCourseSpec.class, new MyCourseConfig());
        Mediator.register(OrderRouteSpec.class, new OrderRouteConfig());
        Mediator.register(PaymentSpec.class, new PaymentConfig());
        Mediator.register(TeacherSpec.class, new TeacherConfig());
    }
}
