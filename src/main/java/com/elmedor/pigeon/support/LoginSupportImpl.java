/*
 * Connects the mediator's login hooks to this app's login screens and user state. attachFragment
 * runs the account-deletion check for regular users, and updateState and launchLogin start login
 * screens. requestLogin hands a caller and a callback to AutoLoginHelper through its static fields
 * and a lifecycle observer.
 */
package com.elmedor.pigeon.support;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.helper.ActivityStarter;
import com.elmedor.android.mediator.login.LoginHelper;
import com.elmedor.pigeon.infra.activity.LiveLoginActivity;
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.base.user.helper.UserManager;
import com.elmedor.pigeon.module.userCenter.account.AccountDeletionHelper;
import com.elmedor.pigeon.module.userStart.login.LiveLoginFragment;
import com.elmedor.pigeon.module.userStart.login.LoginFragment;
import com.elmedor.pigeon.module.userStart.login.helper.AutoLoginHelper;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginSupportImpl implements LoginHelper {
    @Override
    public void attachFragment(@NotNull Fragment fragment, @Nullable Function0<Unit> onFinish) {
        // Users who are not regular return at once, and onFinish is not invoked in that case.
        if (!UserManager.isRegularUser()) {
            return;
        }

        BaseFragment frag = fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
        // Only a BaseFragment can run the deletion check. For any other fragment nothing happens
        // and onFinish is not called.
        if (frag != null) {
            AccountDeletionHelper.INSTANCE.launchDeleteAccountCheck(frag, onFinish);
        }
    }

    @Override
    public void updateState(@NotNull ActivityStarter context, boolean canFinish) {
        Objects.requireNonNull(LoginFragment.Companion);
        Bundle bundle = new Bundle();
        // canFinish reaches the login screen under this literal key.
        bundle.putBoolean("LoginFragment.ARG_KEY_CAN_FINISH", canFinish);
        UserManager.startLogin(context, bundle, null);
    }

    @Override
    public void requestLogin(@NotNull FragmentActivity caller, @NotNull Function1<? super String, Unit> callback) {
        // The callback and activity live in static fields, so a second call replaces the first
        // caller's callback and activity. The observer added to the caller's lifecycle is what
        // acts on them.
        AutoLoginHelper.callback = callback::invoke;
        AutoLoginHelper.activity = caller;
        caller.getLifecycle().addObserver(new AutoLoginHelper.AutoLoginObserver());
    }

    @Override
    public void launchLogin(@NotNull Activity context) {
        SingleFragmentActivityHelper.Builder builder =
                SingleFragmentActivityHelper.createBuilder(context, LiveLoginActivity.class);
        // The fragment is hosted in LiveLoginActivity and gets launchedByModal set to true in its
        // arguments.
        Bundle arguments = BundleKt.bundleOf(new Pair<>("launchedByModal", true));
        builder.setFragment(LiveLoginFragment.class, arguments);
        context.startActivity(builder.build());
    }
}
