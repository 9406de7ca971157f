/*
 * Routes both the account and the edit-profile paths to AccountInfoFragment. It marks the bundle
 * so the hosting activity uses a transparent status bar.
 */
package com.elmedor.pigeon.module.userCenter.account.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.userCenter.account.AccountInfoFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountInfoRouter extends BaseRouter {
    public AccountInfoRouter() {
        super(true, UriHelper2.buildUris("pigeon/user/account", "pigeon/user/editProfile"));
    }

    @Override
    @NotNull
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return AccountInfoFragment.class;
    }

    @Override
    @NotNull
    public Bundle addCommonParams(@Nullable Uri uri, @Nullable Bundle bundle) {
        if (bundle != null) {
            // The flag is added before the base class fills in its own parameters. With a null
            // bundle nothing is added, and null is handed on and returned.
            bundle.putBoolean("activity_transparent_status_bar", true);
        }
        super.addCommonParams(uri, bundle);
        return bundle;
    }
}
