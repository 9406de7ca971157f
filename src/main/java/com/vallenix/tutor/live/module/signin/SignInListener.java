/*
 * Callbacks for the sign-in panel's close and sign-in actions.
 */
package com.vallenix.tutor.live.module.signin;

public interface SignInListener {
    void onCloseClick();

    void onSignInClick();
}
