/*
 * Groups the fifteen views of the login screen, passed in by hand. They are a ScrollView root with
 * a ConstraintLayout for its content, header and footer images, several text controls and three
 * custom login panels: an OTP fetch view, an OTP login view and a password login view. getRoot
 * returns the ScrollView typed only as View.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.module.userStart.login.ui.NormalLoginView;
import com.elmedor.pigeon.module.userStart.login.ui.NormalOtpFetchView;
import com.elmedor.pigeon.module.userStart.login.ui.PasswordLoginView;

/** Binding of fragment_login, bound by hand in LoginFragment. */
public final class FragmentLoginBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the same object getRoot returns. Reading the field keeps its ScrollView type for
     * callers that need to scroll.
     */
    @NonNull public final ScrollView root;
    @NonNull public final TextView agreementDesc;
    @NonNull public final ImageView appIconView;
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final ImageView footerView;
    @NonNull public final TextView headerTitleView;
    @NonNull public final TextView hostSwitcher;
    @NonNull public final TextView laterBtn;
    @NonNull public final TextView loginModeSwitchBtn;
    @NonNull public final ImageView loginTopBg;
    /**
     * The three login panels are all held at once, and nothing here decides which one is shown.
     */
    @NonNull public final NormalOtpFetchView otpFetchContainer;
    @NonNull public final NormalLoginView otpLoginContainer;
    @NonNull public final PasswordLoginView passwordLoginContainer;
    @NonNull public final ConstraintLayout scrollContentContainer;
    @NonNull public final View statusBarPaddingView;

    /**
     * Arguments are positional, and five are TextViews and three are ImageViews. A swapped pair
     * compiles and silently binds the wrong view, so keep the order matching the field list.
     */
    public FragmentLoginBinding(@NonNull ScrollView root, @NonNull TextView agreementDesc, @NonNull ImageView appIconView,
            @NonNull FrameLayout contentContainer, @NonNull ImageView footerView, @NonNull TextView headerTitleView,
            @NonNull TextView hostSwitcher, @NonNull TextView laterBtn, @NonNull TextView loginModeSwitchBtn,
            @NonNull ImageView loginTopBg, @NonNull NormalOtpFetchView otpFetchContainer,
            @NonNull NormalLoginView otpLoginContainer, @NonNull PasswordLoginView passwordLoginContainer,
            @NonNull ConstraintLayout scrollContentContainer, @NonNull View statusBarPaddingView) {
        this.root = root;
        this.agreementDesc = agreementDesc;
        this.appIconView = appIconView;
        this.contentContainer = contentContainer;
        this.footerView = footerView;
        this.headerTitleView = headerTitleView;
        this.hostSwitcher = hostSwitcher;
        this.laterBtn = laterBtn;
        this.loginModeSwitchBtn = loginModeSwitchBtn;
        this.loginTopBg = loginTopBg;
        this.otpFetchContainer = otpFetchContainer;
        this.otpLoginContainer = otpLoginContainer;
        this.passwordLoginContainer = passwordLoginContainer;
        this.scrollContentContainer = scrollContentContainer;
        this.statusBarPaddingView = statusBarPaddingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
