/*
 * View contract the login presenter drives, covering loading and button state, errors, toasts and
 * messages, code-sent and countdown display, input clearing and login success.
 */
package com.elmedor.pigeon.module.userStart.login;

import com.elmedor.pigeon.infra.mvp.view.MvpView;

import org.jetbrains.annotations.NotNull;

public interface LoginView extends MvpView {
    void setLoading(boolean loading);

    void showError(@NotNull String error);

    void showCountdown(long seconds);

    void showMessage(@NotNull String message);

    void showToast(@NotNull String message);

    void showCodeSent(@NotNull String phoneNumber, long countdownSeconds);

    void showLoginSuccess();

    void setButtonEnabled(boolean enabled);

    void showSmsSent();

    void clearInput();

    void showPhoneError(@NotNull String phoneNumber);
}
