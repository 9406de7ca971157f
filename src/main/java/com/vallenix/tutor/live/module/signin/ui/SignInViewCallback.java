/*
 * Host hooks for the sign-in view; SignInClickListener kind 0 calls onCloseClick.
 */
package com.vallenix.tutor.live.module.signin.ui;

public interface SignInViewCallback {
    void onCloseClick();

    void onComplete();
}
