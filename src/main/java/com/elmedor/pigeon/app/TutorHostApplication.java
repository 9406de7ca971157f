/*
 * Starts the app process. onCreate takes the start time, sets the app context and registers the
 * mediator contracts' implementations, then wires network, routing, the live classroom, the
 * offline cache, Flutter pages, the session callback and image loading in turn, and last asks Play
 * for the install referrer. registerServices is public and static, so it can run apart from
 * onCreate, but onCreate runs it before any Mediator.get, and those lookups need its registrations
 * in place. The referrer check is skipped once a stored flag is true, and InstallReferrerManager
 * is given the client before the connection starts.
 */
package com.elmedor.pigeon.app;

import android.app.Application;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.elmedor.pigeon.referrer.InstallReferrerManager;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.common.network.NetworkHelper;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.aicareer.AiCareerRouteProvider;
import com.elmedor.pigeon.module.lessonoverview.support.LessonOverviewSupport;
import com.elmedor.pigeon.module.teacher.support.TeacherSupport;
import com.elmedor.pigeon.module.coupon.support.CouponSupportProvider;
import com.elmedor.android.mediator.infra.netdiagno.NetDiagnoseDefault;
import com.elmedor.pigeon.module.base.user.helper.UserServiceImpl;
import com.elmedor.pigeon.module.lessonlist.support.CouponLessonListRouter;
import com.elmedor.pigeon.module.live.support.LiveModuleImpl;
import com.elmedor.android.mediator.live.LiveService;
import com.elmedor.pigeon.module.offlinecache.support.OfflineCacheServiceImpl;
import com.elmedor.android.mediator.webview.WebViewConfig;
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
import com.elmedor.pigeon.module.imageviewer.base.support.ImageViewerSupport;
import com.elmedor.android.mediator.infra.app.AppRouteProvider;
import com.elmedor.android.mediator.infra.app.AppRouteProviderImpl;
import com.elmedor.android.mediator.infra.frog.FrogCallback;
import com.elmedor.android.mediator.infra.frog.FrogCallbackDefault;
import com.elmedor.android.mediator.infra.netdiagno.NetDiagnoseSource;
import com.elmedor.android.mediator.infra.performance.PerformanceDefault;
import com.elmedor.android.mediator.infra.performance.PerformanceTracker;
import com.elmedor.android.mediator.infra.user.UserCenterDefault;
import com.elmedor.android.mediator.infra.user.UserCenterService;
import com.elmedor.android.mediator.infra.user.UserService;
import com.elmedor.pigeon.module.lessonhome.support.LessonHomeSupportProvider;
import com.elmedor.android.mediator.lessonhome.LessonHomeProvider;
import com.elmedor.android.mediator.lessonlist.LessonListProvider;
import com.elmedor.android.mediator.lessonlistbase.LessonListBaseProvider;
import com.elmedor.android.mediator.lessonoverview.LessonOverviewProvider;
import com.elmedor.android.mediator.login.LoginHelper;
import com.elmedor.android.mediator.mycourse.MyCourseConfig;
import com.elmedor.android.mediator.mycourse.MyCourseSpec;
import com.elmedor.android.mediator.offlinecache.OfflineCacheContract;
import com.elmedor.android.mediator.order.OrderRouteConfig;
import com.elmedor.android.mediator.order.OrderRouteSpec;
import com.elmedor.android.mediator.payment.PaymentConfig;
import com.elmedor.android.mediator.payment.PaymentSpec;
import com.elmedor.android.mediator.teacher.TeacherSpec;
import com.elmedor.android.mediator.webview.WebViewSpec;
import com.elmedor.pigeon.module.webview.support.WebViewSupportImpl;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.app.wrapper.NetworkHelperImpl;
import com.elmedor.pigeon.support.AppSupportImpl;
import com.elmedor.pigeon.support.LoginSupportImpl;
import com.elmedor.pigeon.module.app.wrapper.NetworkSetup;
import com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback;
import com.elmedor.pigeon.module.app.wrapper.delegate.HandlerHolder;
import com.elmedor.pigeon.module.app.wrapper.delegate.RouteContextHandler;
import com.elmedor.pigeon.module.app.wrapper.delegate.SessionHolder;
import com.elmedor.pigeon.module.genie.router.GenieRouteProvider;
import com.elmedor.pigeon.module.network.diagnose.support.NetworkDiagnoseRouteProvider;
import com.elmedor.pigeon.module.flutter.FlutterPageListener;
import com.elmedor.pigeon.module.flutter.FlutterRouteHandler;
import com.idlefish.flutterboost.FlutterBoost;

/**
 * The app's Application: the start-up steps that nothing else calls.
 */
public class TutorHostApplication extends Application {
    /** When the process started; HomeActivity shows the splash for a start within 10 s of it. */
    public static long startTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken before any other step, so the time the rest of start-up takes counts within the
        // splash window.
        startTime = System.currentTimeMillis();
        // Set before registerServices and the steps after it, so any of them that reads AppContext
        // finds the application.
        AppContext.init(this);
        // Must come before the Mediator.get calls below, which look up the implementations
        // registered here.
        registerServices();
        UriHelper2.INSTANCE.setUriHandler(InvalidUriLogger.INSTANCE);
        // A static hook, set before NetworkSetup below starts the network layer.
        NetworkHelper.callback = new NetworkHelperImpl();
        // sets the hosts and starts the log dispatcher
        NetworkSetup.initialize(NetworkSetup.INSTANCE.getDomainSet());
        // the live classroom's host services: LiveModuleImpl.init sets LiveAndroid's application, config and delegate
        Mediator.get(LiveService.class).init(this);
        // Both calls reach the OfflineCacheServiceImpl registered in registerServices; the service
        // is started before it is given the application context.
        Mediator.get(OfflineCacheContract.class).start();
        Mediator.get(OfflineCacheContract.class).bindContext(this);
        // A static holder, given the shared RouteContextHandler instance.
        HandlerHolder.handler = RouteContextHandler.INSTANCE;
        // Flutter pages get their route handler and page listener once, for the whole process.
        FlutterBoost.instance().setup(this, new FlutterRouteHandler(), new FlutterPageListener());
        // Like the handler above, a static holder set to a shared instance.
        SessionHolder.callback = AppSessionCallback.INSTANCE;
        // images load through Coil on the app's network client; network loads and failures go to the debug log
        coil.Coil.setImageLoader(new coil.ImageLoader.Builder(this)
                .okHttpClient(com.elmedor.common.network.retrofit.RetrofitFactory.getOkHttpClient())
                .eventListener(new ImageLoadLogger()).build());
        // Last, because the check is asynchronous: startConnection returns at once and onCreate
        // finishes before Play answers.
        checkInstallReferrer();
    }

    /** Asks Play once for the referrer that brought the install; InstallReferrerManager marks it checked. */
    private void checkInstallReferrer() {
        // A true flag means an earlier start already handled the referrer, so no client is built
        // at all.
        if (PrefStore.getInstance().getBoolean("INSTALL_REFERRER_CHECK_KEY", false)) {
            return;
        }
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        // Handed over before connecting, so the manager holds the same client the callback reads
        // from.
        InstallReferrerManager.INSTANCE.setInstallReferrerClient(client);
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Any other response code goes straight to endConnection; nothing in this method
                // marks the check done.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        // getInstallReferrer can throw RemoteException when the call to Play
                        // fails, so the read sits in a try.
                        InstallReferrerManager.INSTANCE.handleInstallReferrer(client.getInstallReferrer());
                    } catch (RemoteException e) {
                        // asked again at the next start
                    }
                }
                // Reached on every response code and after a caught RemoteException, so the
                // connection is never left open once setup finishes.
                client.endConnection();
            }

            // A lost connection is not retried in this process; this method marks nothing, so only
            // the stored flag decides whether a later start asks again.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /** Every mediator contract gets its module's implementation, or the contract's no-op default. */
    public static void registerServices() {
        // The modules' own implementations (AppSupportImpl, LiveModuleImpl,
        // WebViewSupportImpl, NetworkDiagnoseRouteProvider,
        // OfflineCacheServiceImpl,
        // CouponLessonListRouter) replace these defaults here as their modules come into the build.
        Mediator.register(AppRouteProvider.class, new AppSupportImpl());
        // Login, user, web view, coupon, network diagnosis and AI career contracts each get their
        // module's implementation; the AI career one is named in full because its simple name
        // clashes with the contract's.
        Mediator.register(LoginHelper.class, new LoginSupportImpl());
        Mediator.register(UserService.class, new UserServiceImpl());
        Mediator.register(WebViewSpec.class, new WebViewSupportImpl());
        Mediator.register(CouponRouteProvider.class, new CouponSupportProvider());
        Mediator.register(NetDiagnoseSource.class, new NetworkDiagnoseRouteProvider());
        Mediator.register(AiCareerRouteProvider.class, new com.elmedor.pigeon.module.ai.career.service.AiCareerRouteProvider());
        Mediator.register(OfflineCacheContract.class, new OfflineCacheServiceImpl());
        // The offline cache's session provider and selector factory come from two modules, the
        // offline cache one and the live classroom one.
        Mediator.register(com.elmedor.pigeon.module.offlinecache.base.support.CacheSessionProvider.class, new com.elmedor.pigeon.module.offlinecache.support.OfflineCacheManagerProvider());
        Mediator.register(com.elmedor.pigeon.module.offlinecache.base.support.CacheSelectorFactory.class, new com.elmedor.pigeon.module.live.offlinecache.OfflineCacheModule.Factory());
        Mediator.register(LessonListProvider.class, new CouponLessonListRouter());
        // Registered here so that onCreate's Mediator.get(LiveService) finds LiveModuleImpl.
        Mediator.register(LiveService.class, new LiveModuleImpl());

        // AI robot routes are served by the genie module's route provider.
        Mediator.register(AiRobotRouteProvider.class, new GenieRouteProvider());
        Mediator.register(ClassSpaceRouteProvider.class, new ClassSpaceRouteProviderImpl());
        Mediator.register(CustomerServiceProvider.class, new CustomerServiceProviderImpl());
        Mediator.register(EpisodeBaseRouteProvider.class, new EpisodeBaseRouteProviderImpl());
        Mediator.register(FeedbackRouteProvider.class, new FeedbackRouteProviderImpl());
        Mediator.register(ImageViewerRouteProvider.class, new ImageViewerSupport());
        // User center, frog callbacks and performance tracking get the Default classes that ship
        // with their contracts.
        Mediator.register(UserCenterService.class, new UserCenterDefault());
        Mediator.register(FrogCallback.class, new FrogCallbackDefault());
        Mediator.register(PerformanceTracker.class, new PerformanceDefault());
        // Lesson home, the lesson list base, lesson overview, my course, order, payment and
        // teacher each get a module implementation or config class.
        Mediator.register(LessonHomeProvider.class, new LessonHomeSupportProvider());
        Mediator.register(LessonListBaseProvider.class, new com.elmedor.pigeon.module.home.support.HomeSupportProvider());
        Mediator.register(LessonOverviewProvider.class, new LessonOverviewSupport());
        Mediator.register(MyCourseSpec.class, new MyCourseConfig());
        Mediator.register(OrderRouteSpec.class, new OrderRouteConfig());
        Mediator.register(PaymentSpec.class, new PaymentConfig());
        Mediator.register(OrderRouteSpec.class, new com.elmedor.pigeon.module.order.OrderSupport());
        Mediator.register(TeacherSpec.class, new TeacherSupport());
        // Calendar access is served by the lesson home module, and the belly service by the order
        // module's purchase store.
        Mediator.register(com.elmedor.android.mediator.infra.calendar.CalendarService.class, new com.elmedor.pigeon.module.lessonhome.helper.LessonCalendarService());
        Mediator.register(com.elmedor.android.mediator.order.BellyService.class, new com.elmedor.pigeon.module.order.BellyPurchaseStore());
    }
}
