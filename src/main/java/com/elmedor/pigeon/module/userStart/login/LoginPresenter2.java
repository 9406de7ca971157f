/*
 * Presenter contract bound to LoginView for OTP login: sending an OTP, requesting a code over an
 * OtpWay, and logging in with phone and code.
 */
package com.elmedor.pigeon.module.userStart.login;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

import org.jetbrains.annotations.NotNull;

public interface LoginPresenter2 extends MvpPresenter<LoginView> {
    void sendOtp(@NotNull String text);

    void loginWithCredentials(@NotNull String phoneNumber, @NotNull String verificationCode);

    void requestOtpCode(@NotNull String phoneNumber, @NotNull OtpWay way);
}
