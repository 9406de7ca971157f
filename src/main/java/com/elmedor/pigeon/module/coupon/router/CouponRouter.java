/*
 * Route for the coupon list URIs: every matched URI opens CouponListFragment, and the common
 * parameters always ask for a transparent status bar.
 */
package com.elmedor.pigeon.module.coupon.router;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.coupon.CouponListFragment;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 优惠券路由
 */
public final class CouponRouter extends BaseRouter {

    public CouponRouter(){
        super(true, copyUris(UriHelper2.buildUris("pigeon/user/coupon/list")));
    }

    @NotNull
    @Override
    public Bundle addCommonParams(@Nullable Uri uri, @Nullable Bundle params) {
        // Null params get a new bundle.
        if (null == params) {
            params = new Bundle();
        }
        // Set before the base class adds its own parameters to the same bundle, which is then
        // returned.
        params.putBoolean("activity_transparent_status_bar", true);
        super.addCommonParams(uri,params);
        return params;
    }

    /**
     * Shallow copy: a new array that holds the same Uri objects.
     */
    private static Uri[] copyUris(Uri[] uriArr) {
      return Arrays.copyOf(uriArr,uriArr.length);
    }

    @Nullable
    @Override
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        // uri is not inspected.
        return CouponListFragment.class;
    }
}
