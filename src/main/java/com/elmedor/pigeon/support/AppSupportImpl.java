/*
 * Supplies the app-level hooks the mediator layer asks for: the route handlers, start and stop
 * work, and values read from remote app config, notification state and app info. Most getters
 * delegate to AppConfigHelper, NotificationHelper or AppInfo and add only a default or some
 * formatting. onStart clears the unread coupon count and onStop refreshes the configs.
 */
package com.elmedor.pigeon.support;

import android.content.Context;
import android.content.Intent;

import com.elmedor.android.common.configuration.Config;
import com.elmedor.android.common.helper.AppInfo;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.mediator.infra.app.AppRouteProvider;
import com.elmedor.android.mediator.router.RouteHandler;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.activity.HomeActivity;
import com.elmedor.pigeon.helper.AppConfigHelper;
import com.elmedor.pigeon.helper.NotificationHelper;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.model.common.app.NotificationSummary;
import com.elmedor.pigeon.model.common.app.VersionInfo;
import com.elmedor.pigeon.referrer.ReferrerRouter;
import com.elmedor.pigeon.router.HomeRouter;
import com.elmedor.pigeon.router.HomeTabRouter;
import com.elmedor.pigeon.router.LoginRouter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class AppSupportImpl implements AppRouteProvider {
    @NotNull
    @Override
    public List<RouteHandler> getRoutes() {
        // Builds new router instances on each call.
        return CollectionsKt.listOf(
                new LoginRouter(),
                new HomeRouter(),
                new ReferrerRouter(),
                new HomeTabRouter()
        );
    }

    @Override
    public void onStart() {
        // Reads the whole summary, changes it and writes it back, so only the coupon count is
        // reset to 0 and the other counts are kept.
        NotificationSummary summary = NotificationHelper.getSummary();
        summary.setUnreadCouponCount(0);
        NotificationHelper.saveSummary(summary);
    }

    @Override
    public void onStop() {
        AppConfigHelper.refreshAppConfigs();
    }

    @Override
    public int getBadgeCount() {
        String downloadCountString = AppConfigHelper.INSTANCE.getConfigValue("AppDownloadCount");
        // An empty config value falls back to 10000000. Any other value must parse as an int,
        // otherwise Integer.parseInt throws NumberFormatException.
        return downloadCountString.length() == 0 ? 10000000 : Integer.parseInt(downloadCountString);
    }

    @NotNull
    @Override
    public String resolveString(@NotNull String key) {
        return AppConfigHelper.INSTANCE.getConfigValue(key);
    }

    @Override
    public int getUnreadCount() {
        return AppConfigHelper.getAppDownloadCount();
    }

    @NotNull
    @Override
    public String getName() {
        int downloadCount = AppConfigHelper.getAppDownloadCount();
        // Zero is treated as unset and replaced with 10000000, matching the fallback getBadgeCount
        // uses for an empty value.
        if (downloadCount == 0) {
            downloadCount = 10000000;
        }
        // The English locale fixes the grouping separator whatever the device locale is, so
        // 10000000 formats as 10,000,000.
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("en"));
        return format.format(downloadCount);
    }

    @Override
    public boolean isEnabled() {
        // Release builds return false before any config is read.
        if (Config.isRelease()) {
            return false;
        }

        String version = AppConfigHelper.INSTANCE.getConfigValue("android.PlayStorePublishedVersion");
        // Outside release builds, returns true only when the published version is not blank and
        // versionCompare of the installed version name against it is positive.
        return !StringsKt.isBlank(version) && VersionInfo.versionCompare(AppInfo.getVersionName(), version) > 0;
    }

    @NotNull
    @Override
    public String getSubtitle() {
        String subtitle = AppInfo.INSTANCE.getSubtitle();
        // Falls back to the tutor_app_name string resource when AppInfo has no subtitle.
        return subtitle == null ? ResourceUtils.getString(R.string.tutor_app_name) : subtitle;
    }

    @NotNull
    @Override
    public Intent createIntent(@NotNull Context context, @NotNull String uri) {
        Intent intent = new Intent(context, HomeActivity.class);
        // The URI is wrapped in a one-element String array under the uri extra, so the receiving
        // activity must read it as an array.
        intent.putExtra("uri", new String[]{uri});
        return intent;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        NotificationHelper.setEnabled(isEnabled);
    }

    @NotNull
    @Override
    public NotificationSummary getSummary() {
        return NotificationHelper.getSummary();
    }

    @NotNull
    @Override
    public List<Grade> getGrades() {
        return AppConfigHelper.getGrades();
    }
}
