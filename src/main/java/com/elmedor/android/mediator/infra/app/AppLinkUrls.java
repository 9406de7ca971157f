/*
 * Builds an app-link URL by adding applink and applinkfrom query parameters to the applink service
 * address of the domain set selected at call time. It returns null if encoding fails.
 */
package com.elmedor.android.mediator.infra.app;

import android.net.Uri;

import com.elmedor.common.log.Logger2;
import com.elmedor.common.log.TaggedLogger;
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppLinkUrls {

    @Nullable
    public static final String buildAppLinkUri(@NotNull String applink, @NotNull String applinkfrom) {
        String building;
        try {
            // URLEncoder encodes applink first, and appendQueryParameter then encodes it again,
            // while applinkfrom is encoded only once. For example, applink "a b" becomes a+b and
            // then appears as a%2Bb in the query.
            building = Uri.parse(DomainSetManager.selectedSet.applinkService).buildUpon()
                    .appendQueryParameter("applink", URLEncoder.encode(applink, "UTF-8"))
                    .appendQueryParameter("applinkfrom", applinkfrom)
                    .build().toString();
        } catch (UnsupportedEncodingException e) {
            // On failure, tag("AppLinkRouters") and then error are called on the shared Logger2
            // instance, and null is returned, which is why the result is Nullable.
            TaggedLogger logger2 = Logger2.INSTANCE;
            logger2.tag("AppLinkRouters");
            logger2.error(e, "");
            building = null;
        }
        return building;
    }
}
