/*
 * Decorates outgoing page requests. appendDeviceParams rewrites a URL's query so that it carries
 * the device id and the grade value. buildUserAgent extends a WebView user agent with an app
 * identifier, the app version name and a tablet marker. Both methods are static and keep no state,
 * and WebViewHelper and the browser fragment call them before a page is configured or loaded.
 */
package com.elmedor.pigeon.module.webview.base.helper;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;


import com.elmedor.android.common.helper.AppInfo;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.DeviceIdProvider;
import com.elmedor.common.log.Logger2;
import com.elmedor.android.mediator.Mediator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class BrowserUtils {

    public static final String[] externalSchemes = new String[]{
            "tel", "mailto", "sms", "smsto", "mms", "mmsto", "whatsapp"
    };

    /**
     * 给 URL 追加设备/gradeId 等查询参数。
     */
    public static String appendDeviceParams(String urlString) {
        // Null or empty input comes back as is, so a null url stays null.
        if (TextUtils.isEmpty(urlString)) {
            return urlString;
        }

        Uri uri = Uri.parse(urlString);
        if (uri == null) {
            return urlString;
        }

        // Built fresh on each call; these two keys overwrite any parameter of the same name
        // already in the URL.
        Map extraParams = new HashMap<String, String>() {
            {
                put("_deviceId", String.valueOf(DeviceIdProvider.getDeviceId()));
                put("_gradeId", String.valueOf(Mediator.userService().getGradeValue()));
            }
        };

        try {
            // Opaque URIs such as mailto: throw UnsupportedOperationException here, and the catch
            // below then returns the original URL unchanged.
            Set<String> queryNames = uri.getQueryParameterNames();
            Collection collection = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(queryNames, 10));

            // The name set holds each name once, so each pair keeps only the first value of a
            // repeated name; the rebuild loop below restores the other values.
            for (String queryName : queryNames) {
                Pair pair = new Pair(queryName,
                        uri.getQueryParameter(queryName));
                collection.add(pair);
            }

            // mutableMapOf yields an insertion-ordered map, so existing parameters keep their
            // order and new extra keys follow them.
            Map<String, String> params = MapsKt.mutableMapOf((Pair[]) collection.toArray(new Pair[0]));
            params.putAll(extraParams);

            Uri.Builder builder = uri.buildUpon().clearQuery();
            // Example: ?a=1&a=2&_deviceId=x gives a=1&a=2, then _deviceId with the fresh value in
            // place of x, plus _gradeId.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (extraParams.containsKey(entry.getKey())) {
                    builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                } else {
                    for (String value : uri.getQueryParameters(entry.getKey())) {
                        builder.appendQueryParameter((String) entry.getKey(), value);
                    }
                }
            }

            uri = builder.build();
        } catch (UnsupportedOperationException exception) {
            Logger2.INSTANCE.tag("UriExtension").error(exception, "");
        }

        return uri.toString();
    }

    /**
     * 拼接 UA：原 UA（非空时后接一个空格）+ 应用标识/版本号，大屏设备再追加 " AndroidPad"。
     */
    public static String buildUserAgent(String userAgent) {
        StringBuilder buffer = new StringBuilder();
        String appCoreVersion = AppInfo.getVersionName();

        // Example: a stock UA "Mozilla/5.0 ..." becomes "Mozilla/5.0 ... <app id>/<versionName>",
        // while an empty or null UA yields only the app part.
        String prefix = TextUtils.isEmpty(userAgent) ? "" : userAgent + " ";
        buffer.append(prefix);
        buffer.append("Pigeon.EXAMPLECO.ExampleTutor");
        buffer.append("/").append(appCoreVersion);

        Configuration configuration = AppContext.context.getResources().getConfiguration();
        // Masking with 15 keeps the screen size bits, so both large and xlarge layouts get the
        // suffix.
        boolean isLargeLayout =
                (configuration.screenLayout & 15) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        String suffix = isLargeLayout ? " AndroidPad" : "";
        buffer.append(suffix);

        return buffer.toString();
    }
}
