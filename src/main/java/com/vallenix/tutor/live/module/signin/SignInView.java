/*
 * View contract for sign-in: show or hide the button, render the user's info for a sign-in type,
 * show a loading state and a result with coin count and success flag, and tear down.
 */
package com.vallenix.tutor.live.module.signin;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.module.signin.data.SignInType;
import com.vallenix.tutor.live.module.signin.data.UserSignInInfo;

import org.jetbrains.annotations.NotNull;

public interface SignInView extends MvpView {
    void onDestroy();

    void showSignInButton(boolean visible);

    void showSignInInfo(@NotNull UserSignInInfo userSignInInfo, @NotNull SignInType signInType);

    void showSignInLoading();

    void showSignInResult(int coinCount, boolean success, @NotNull SignInType signInType);
}
