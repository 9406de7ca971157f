/*
 * Declares the screen operations a nickname presenter calls on its view: filling in the current
 * nickname, enabling save, and showing errors, progress, failure, success or a close prompt.
 * DefaultImpls supplies the default for isInit, so callers that leave it out get true.
 */
package com.vallenix.tutor.live.module.nickname;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 昵称修改的View
 */
public interface NicknameView extends MvpView {
    void showNickname(@NotNull String originalNickname, boolean isInit);

    void dismissDialog();

    void enableSave();

    void showError(@Nullable String error);

    void showCloseDialog();

    void hideLoading();

    void showFailure();

    void showSuccess();

    void showProgress();

    final class DefaultImpls {
        /**
         * Default-argument helper. Bit 2 of defaultsMask set means isInit was omitted and becomes true.
         * marker is ignored.
         */
        public static void showNickname(NicknameView nicknameView, String originalNickname, boolean isInit, int defaultsMask, Object marker) {
            if ((defaultsMask & 2) != 0) {
                isInit = true;
            }
            nicknameView.showNickname(originalNickname, isInit);
        }
    }
}
