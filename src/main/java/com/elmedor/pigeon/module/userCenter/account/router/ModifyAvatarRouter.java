/*
 * Routes the edit-avatar path to ModifyAvatarFragment, hosted in a translucent portrait activity.
 * It copies the srcType query value into the bundle as an Integer, then lets BaseRouter add its
 * common parameters and perform the navigation. After that it turns off the activity transition
 * animation.
 */
package com.elmedor.pigeon.module.userCenter.account.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.Router;
import com.elmedor.pigeon.infra.activity.ReusingPortraitTranslucentActivity;
import com.elmedor.pigeon.infra.router.BaseRouter;
import com.elmedor.pigeon.infra.router.UriHelper2;
import com.elmedor.pigeon.module.userCenter.account.avatar.ModifyAvatarFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModifyAvatarRouter extends BaseRouter {
    public ModifyAvatarRouter() {
        super(true, UriHelper2.buildUris("pigeon/edit/avatar"));
    }

    @Override
    @NotNull
    public Class<? extends Fragment> resolveFragment(@Nullable Uri uri) {
        return ModifyAvatarFragment.class;
    }

    @Override
    @NotNull
    public Bundle addCommonParams(@Nullable Uri uri, @Nullable Bundle bundle) {
        String queryParameter;
        if (bundle != null) {
            // srcType defaults to 0 when there is no uri or no such query parameter. For example,
            // srcType=2 stores Integer 2, while a non-numeric value makes parseInt throw
            // NumberFormatException.
            bundle.putSerializable("edit_avatar_src_type", Integer.valueOf((uri == null || (queryParameter = uri.getQueryParameter("srcType")) == null) ? 0 : Integer.parseInt(queryParameter)));
        }
        if (bundle != null) {
            // Stores the activity class under the target-activity key so the fragment opens in
            // ReusingPortraitTranslucentActivity.
            bundle.putSerializable("com.vallenix.tutor.constant.targetActivity", ReusingPortraitTranslucentActivity.class);
        }
        super.addCommonParams(uri, bundle);
        return bundle;
    }

    @Override
    public boolean handle(@Nullable Router router, @Nullable Uri uri, @Nullable Bundle bundle) {
        boolean handle = super.handle(router, uri, bundle);
        Context context = router.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            // Passing 0 for both animations right after the base handle call switches off the
            // enter and exit transitions, so the avatar screen appears without animation. This
            // step is skipped when the router's context is not an Activity.
            activity.overridePendingTransition(0, 0);
        }
        return handle;
    }
}
