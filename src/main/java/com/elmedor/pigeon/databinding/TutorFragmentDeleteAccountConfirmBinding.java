/*
 * Holds the views of the delete-account confirmation screen: a ConstraintLayout root, a title bar,
 * a status bar padding view and confirm title and description texts. It also holds a country code
 * text, a ClearableEditText input with its background view, an error message text, a guide view
 * and a bottom button. The caller passes all eleven views to the constructor.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.text.ClearableEditText;

/** ViewBinding for tutor_fragment_delete_account_confirm.xml (AccountDeleteConfirmFragment binds it from its view). */
public final class TutorFragmentDeleteAccountConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bottomBtn;
    public final TextView confirmDescView;
    public final TextView confirmTitleView;
    public final TextView countryCodeView;
    public final View editBgView;
    public final TextView errorMsgView;
    public final View guideView;
    public final ClearableEditText inputView;
    public final View statusBarPaddingView;
    public final TitleNavigation titleBar;

    /**
     * Several parameters share the type TextView or View, so a swapped argument still compiles;
     * the caller's argument order alone decides which view each field holds.
     */
    public TutorFragmentDeleteAccountConfirmBinding(ConstraintLayout rootView, TextView bottomBtn, TextView confirmDescView, TextView confirmTitleView, TextView countryCodeView, View editBgView, TextView errorMsgView, View guideView, ClearableEditText inputView, View statusBarPaddingView, TitleNavigation titleBar) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.confirmDescView = confirmDescView;
        this.confirmTitleView = confirmTitleView;
        this.countryCodeView = countryCodeView;
        this.editBgView = editBgView;
        this.errorMsgView = errorMsgView;
        this.guideView = guideView;
        this.inputView = inputView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
