/*
 * Acts as the delegate the live engine calls back into for anything owned by the host app. It
 * answers queries for app version, time, user, domains, storage and cache paths, and settings by
 * reading app-wide singletons on every call, so changes there show up at once. It also routes
 * engine actions into the app: links, web views, login, offline cache sessions, quick-pay URLs and
 * recovery after a failed room entry. The only state it keeps is the event key map, a lazily
 * filled log callback and a flag written by setFlag and read by getSettingFlag.
 */
package com.elmedor.pigeon.module.live.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import coil.request.ImageRequest;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.engine.widget.config.CourseConfig;
import com.vallenix.tutor.live.frog.FrogEventFactory;
import com.vallenix.tutor.live.module.liveBoat.model.LessonProduct;
import com.vallenix.tutor.live.module.liveBoat.model.QuickPayInfo;
import com.yuantiku.android.common.util.StringEncoder;
import com.elmedor.android.common.extension.RouteBuilder;
import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.common.helper.AppInfo;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.common.model.ProductType;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.helper.SavedStateClassLoaderFixer;
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.infra.model.user.User;
import com.elmedor.pigeon.infra.router.UriRouterRegistry;
import com.elmedor.pigeon.model.common.lesson.CourseType;
import com.elmedor.pigeon.module.episode.base.helper.EpisodeStatusHelper;
import com.elmedor.pigeon.module.live.helper.EnterRoomParams;
import com.elmedor.pigeon.module.live.helper.LiveHelperJob;
import com.elmedor.pigeon.module.live.helper.LiveRoomHelper;
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.elmedor.pigeon.module.payment.base.OrderRequestBuilder;
import com.elmedor.pigeon.module.payment.base.RequestOpenOrder;
import com.elmedor.pigeon.module.payment.base.RequestOrderItem;
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtra;
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtraData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LiveEngineHost implements LiveAndroid.Delegate {

    public static LiveEngineHost instance;

    /**
     * Each of the three keys maps to itself; getEventKeys hands back this same map instance, so
     * any change made to it is seen by later callers.
     */
    public final ArrayMap<String, String> eventKeys = ArrayMapKt.arrayMapOf(
            new Pair<>("order.pay.success", "order.pay.success"),
            new Pair<>("on_coupon_display_changed_key", "on_coupon_display_changed_key"),
            new Pair<>("coupon_display_end_time_key", "coupon_display_end_time_key")
    );

    /**
     * Filled lazily by getEngineLogCallback with the shared EngineLogCallback; a value assigned
     * here first is kept and returned instead.
     */
    public Function2<String, Map<String, String>, Unit> logCallback;

    /** Set by the room as it is entered (true in a replay), read back by getSettingFlag; null before. */
    private Boolean settingFlag;

    @Override
    public String getAppVersion() {
        return AppInfo.getVersionName();
    }

    @Override
    public long getCurrentTime() {
        return TimeUtils.currentTime();
    }

    @Override
    public String getLiveSchedulerDomain() {
        // The selected domain set is read on every call, so switching sets changes the domain
        // returned from then on.
        return DomainSetManager.selectedSet.liveSchedulerDomain;
    }

    @Override
    public int getUserId() {
        return OfflineCacheStore.currentUserId();
    }

    @Override
    public int getProductId() {
        return ProductType.PIGEON.getProductId();
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return null;
    }

    @Nullable
    @Override
    public String getExtraParams() {
        return "";
    }

    @NotNull
    @Override
    public String getLarkDomain() {
        return DomainSetManager.selectedSet.larkDomain;
    }

    @Override
    public String getCachePath() {
        // Built on getStorageRootPath, so the cache directory follows the same
        // saved-path-or-fallback choice.
        return OfflineCacheController.getCacheDir(getStorageRootPath());
    }

    @Override
    public String getStorageRootPath() {
        // A saved path that is null or empty falls back to the device's external storage
        // directory, and if that is null too, to a fixed default path.
        String path = OfflineCacheController.getSavedSdcardPath();
        if (TextUtils.isEmpty(path)) {
            File file = Environment.getExternalStorageDirectory();
            path = file != null ? file.getAbsolutePath() : "/sdcard";
        }
        return path;
    }

    @Override
    public void refreshUser(CoroutineScope scope) {
        Mediator.userService().refreshUser(scope, false, null);
    }

    @Nullable
    @Override
    public String getClientInfo() {
        return AppInfo.getAppName() + "/" + AppInfo.getVersionName();
    }

    @Override
    public void beginOfflineCache(int id) {
        // The episode id is not used; starting a cache only freezes the shared offline cache
        // session, and endOfflineCache clears its selection.
        OfflineCacheServices.session.freeze();
    }

    @Override
    public void endOfflineCache() {
        OfflineCacheServices.session.clearSelection();
    }

    @Override
    public boolean isOfflineCacheActive() {
        return OfflineCacheServices.session.isActive();
    }

    @Override
    public void markEpisodeRead(int episodeId) {
        EpisodeStatusHelper.markReadEpisode("", episodeId);
    }

    @Override
    public void removeEpisodeEntries(int episodeId) {
        LiveRoomHelper.INSTANCE.removeEntriesForEpisode(episodeId);
    }

    @Override
    public void deleteOfflineReplay(int episodeId) {
        // deleteRecursively removes the episode's replay file or directory tree; its boolean
        // result is ignored, so a missing path is not an error.
        kotlin.io.FilesKt.deleteRecursively(new java.io.File(
                com.vallenix.tutor.live.helper.ReplayFileHelper.getEpisodeFileName(episodeId, "")));
    }

    @Override
    public void onEnterRoomError(int episodeId, EngineErrorEvent engineErrorEvent) {
        // Recovery needs a lifecycle owner to launch in; if the active router is null or its
        // target is not a LifecycleOwner, the error is dropped.
        Router router = LiveRoomHelper.activeRouter;
        Object target = router != null ? router.getTarget() : null;
        androidx.lifecycle.LifecycleOwner owner = (LifecycleOwner) (target instanceof LifecycleOwner ? target : null);
        if (owner == null) {
            return;
        }

        // Only an error for the episode currently being entered is handled; errors for any other
        // episode, or with no pending entry, are ignored.
        EnterRoomParams params = LiveRoomHelper.pendingEnter;
        if (params == null || episodeId != params.episodeId) {
            return;
        }

        LiveRoomHelper.INSTANCE.clearSession(0);
        // A null event counts as not retryable, so it takes the relaunch path below.
        boolean isRetry = engineErrorEvent != null && engineErrorEvent.isRetryable();
        if (isRetry) {
            // A retryable error records the episode once in the engine's retryable list
            // (duplicates are skipped) and clears its stored entries, but launches nothing from
            // here.
            List<Integer> episodeIds = LiveAndroid.retryableEpisodeIds;
            if (!episodeIds.contains(episodeId)) {
                episodeIds.add(episodeId);
            }
            LiveRoomHelper.INSTANCE.removeEntriesForEpisode(episodeId);
        } else {
            // Entries are cleared only for code 401 with retryCount from 2 to 5; for example,
            // retryCount 3 clears them while 1 or 6 keeps them.
            boolean invalid = (engineErrorEvent != null && engineErrorEvent.code == 401 && engineErrorEvent.retryCount > 1 && engineErrorEvent.retryCount < 6);
            if (invalid) {
                LiveRoomHelper.INSTANCE.removeEntriesForEpisode(episodeId);
            }
            // Every non-retryable case relaunches entry with the same params in the owner's
            // lifecycle scope, so the job is cancelled if the owner is destroyed.
            new LiveHelperJob(params).launchIn(LifecycleOwnerKt.getLifecycleScope(owner));
        }
    }

    @Override
    public void putImageExtra(final ImageRequest.Builder builder, String key, String value) {
        ImageExtensions.putImageExtra(builder, key, value);
    }

    @Override
    public void putImageExtraKey(final ImageRequest.Builder builder, String key) {
        // Stores the key with a null value through the same image extension helper.
        ImageExtensions.putImageExtra(builder, key, null);
    }

    @Override
    public String getGrabCoinsUrl() {
        // Chooses the test or production page according to the same test check used by
        // isTestEnvironment.
        return DomainSetManager.isTest() ? "https://coins-test.example/grab-coins?autoplay=true" : "https://coins.example/grab-coins?autoplay=true";
    }

    @Override
    public ArrayMap<String, String> getEventKeys() {
        return this.eventKeys;
    }

    @Override
    public String getSetting(String key) {
        // Returns null when the key has never been stored.
        return PrefStore.getInstance().getString(key, null);
    }

    @Nullable
    @Override
    public Boolean getSettingFlag() {
        return settingFlag;
    }

    @Override
    public void handleActivity(@NonNull final Activity activity) {
        Mediator.userService().login(activity, null);
    }

    @Override
    public String resolveLink(String action) {
        return RouteBuilder.toUrl(action);
    }

    @Override
    public void openLink(final Context context, final String uri) {
        // The starter ignores the request code and calls plain startActivity, so no result comes
        // back to the caller.
        UriRouterRegistry.route((intent, requestCode) -> context.startActivity(intent), Uri.parse(uri), null);
    }

    @Override
    public boolean isTestEnvironment() {
        return DomainSetManager.isTest();
    }

    @Override
    public void setFlag(boolean enabled) {
        settingFlag = enabled;
    }

    @Override
    public FrogEventFactory.Callback getFrogEventCallback() {
        // A new callback with no overrides is made on each call, so the engine gets the callback
        // type's own default behaviour.
        return new FrogEventFactory.Callback() {};
    }

    @Override
    public String getUserJson() {
        User user = Mediator.userService().getUser();
        // With no signed-in user the engine gets null instead of JSON.
        return user == null ? null : JsonHelper.toJson(user);
    }

    @Override
    public void fixSavedState(Context context, Bundle savedState) {
        SavedStateClassLoaderFixer.fixSavedStateClassLoader(context, savedState);
    }

    @Nullable
    @Override
    public String getQuickPayUrl(final int orderId, final int extraDataId, @Nullable final QuickPayInfo quickPayInfo, @NotNull String launchFrom) {
        // The result stays empty when orderId is not positive and either quickPayInfo or its
        // product list is null.
        String url = "";
        // An existing order is opened by id alone; any quickPayInfo is ignored in that case.
        if (orderId > 0) {
            url = RouteBuilder.toUrl("pigeon/liveSale/quickPay?orderId=" + orderId + "&launchFrom=" + launchFrom);
        } else {
            if (quickPayInfo != null) {
                List products = quickPayInfo.getProducts();
                if (products != null) {
                    // One order item is built per product, all sharing the info's keyfrom; for
                    // example, two products give a request with two items.
                    ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
                    for (Object product : products) {
                        LessonProduct product2 = (LessonProduct) product;
                        RequestOrderItem orderItem = new RequestOrderItem(product2.getProductId(), product2.getVariantId(), quickPayInfo.getKeyfrom(), 1);
                        items.add(orderItem);
                    }
                    OpenOrderExtraData extraData = new OpenOrderExtraData(quickPayInfo.getActivityId(), extraDataId, 0L);
                    Objects.requireNonNull(OpenOrderExtra.Companion);
                    OpenOrderExtra openOrderExtra = new OpenOrderExtra(quickPayInfo.getExtraInfoType(), extraData);
                    RequestOpenOrder request = OrderRequestBuilder.createOpenOrderFromItems(items, quickPayInfo.getKeyfrom(), "", openOrderExtra);
                    // The request is turned into JSON and then encoded so it can travel as a
                    // single query value.
                    String couponValue = quickPayInfo.getCouponValue();
                    // The coupon lesson is only claimed when a coupon value is present
                    String path = "pigeon/liveSale/quickPay?orderParams=" + StringEncoder.encode(JsonHelper.toJson(request))
                            + "&claimCouponLessonId="
                            + (couponValue != null && !StringsKt.isBlank(couponValue) ? quickPayInfo.getDestLessonId() : 0);
                    // A blank coupon value, such as one made only of spaces, also sends 0 as the
                    // lesson id, because isBlank treats it like an empty one.
                    url = RouteBuilder.toUrl(path + "&launchFrom=" + launchFrom);
                }
            }
        }
        return url;
    }

    @Override
    public void openLandscapeWebView(@NonNull final String key, final Activity activity) {
        // Results go back to the given activity, because the starter forwards to that activity's
        // startActivityForResult with the router's request code.
        final ActivityStarter activityStarter = new ActivityStarter() {
            public void startActivityForResult(final Intent intent, final int requestCode) {
                activity.startActivityForResult(intent, requestCode);
            }
        };
        // The key is encoded and wrapped as the url parameter of the landscape web view route, not
        // opened directly.
        final Uri uri = RouteBuilder.toUri("pigeon/live/landscape/webview?url=" + StringEncoder.encode(key));
        final Bundle bundle = new Bundle();
        // The router reads its request code from this bundle key; openUrl uses the same key and
        // code.
        bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 11001);
        UriRouterRegistry.route(activityStarter, uri, bundle);
    }

    @Override
    public Function2<String, Map<String, String>, Unit> getEngineLogCallback() {
        // The first call stores the shared EngineLogCallback, so every later call returns the same
        // object unless the field is reassigned.
        if (this.logCallback == null) {
            this.logCallback = EngineLogCallback.instance;
        }
        return this.logCallback;
    }

    @Override
    public void openUrl(@NonNull final String key, final Activity activity) {
        final ActivityStarter activityStarter = new ActivityStarter() {
            public void startActivityForResult(final Intent intent, final int requestCode) {
                activity.startActivityForResult(intent, requestCode);
            }
        };
        // Unlike openLandscapeWebView, the key is parsed as the target URI itself, with no
        // encoding or wrapping.
        final Uri uri = Uri.parse(key);
        final Bundle bundle = new Bundle();
        bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 11001);
        UriRouterRegistry.route(activityStarter, uri, bundle);
    }

    @NotNull
    @Override
    public CourseConfig.CourseType parseCourseType(String type) {
        // Each engine type accepts either its own reportValue or the matching app CourseType
        // string, compared exactly with equals; OS is tested first, then BC, then LT, and any
        // other string gives UNKNOWN.
        if (type == null) {
            return CourseConfig.CourseType.UNKNOWN;
        }

        if (type.equals(CourseConfig.CourseType.OS.reportValue()) || type.equals(CourseType.OPEN_LIVE.getType())) {
            return CourseConfig.CourseType.OS;
        }
        if (type.equals(CourseConfig.CourseType.BC.reportValue()) || type.equals(CourseType.BRIDGE.getType())) {
            return CourseConfig.CourseType.BC;
        }
        if (type.equals(CourseConfig.CourseType.LT.reportValue()) || type.equals(CourseType.LONG_TERM.getType())) {
            return CourseConfig.CourseType.LT;
        }
        return CourseConfig.CourseType.UNKNOWN;
    }
}
