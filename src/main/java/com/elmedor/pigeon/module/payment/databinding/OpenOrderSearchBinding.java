/*
 * Collects the views of a search screen: a search bar with input and clear controls, three tab
 * labels inside a horizontal scroller, and a result text. getRoot returns the outer FrameLayout.
 * The constructor takes twenty views but keeps fifteen, and several of them are stored under new
 * names. No lookup or inflation happens here, so every view must come from the same inflated
 * layout.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.text.ClearableEditText;

public final class OpenOrderSearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View searchDivider;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final View searchBackground;

    @NonNull
    public final TextView tabOneText;

    @NonNull
    public final TextView tabTwoText;

    @NonNull
    public final TextView tabThreeText;

    /**
     * Receives the tabOneScrollView argument, and it is the only scroll view the binding keeps.
     */
    @NonNull
    public final HorizontalScrollView tabScrollView;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final ClearableEditText searchInput;

    @NonNull
    public final TextView cancelText;

    /**
     * Stores the contentText argument.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Stores the cancelBtn argument. This is an ImageView, not the cancelText label kept in
     * cancelText.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView resultText;

    /**
     * searchBtnText, bottomDivider, tabDivider, tabThreeArrow and searchContainer are accepted but
     * not stored. topDivider becomes searchDivider, and searchBg becomes searchBackground.
     */
    public OpenOrderSearchBinding(@NonNull FrameLayout rootView, @NonNull View topDivider,
                                   @NonNull ImageView searchIcon,
                                   @NonNull ConstraintLayout searchBar,
                                   @NonNull TextView searchBtnText, @NonNull View searchBg,
                                   @NonNull View bottomDivider, @NonNull View tabDivider, @NonNull TextView tabOneText,
                                   @NonNull TextView tabTwoText, @NonNull TextView tabThreeText,
                                   @NonNull ImageView tabThreeArrow, @NonNull FrameLayout searchContainer,
                                   @NonNull HorizontalScrollView tabOneScrollView, @NonNull LinearLayout tabOneContainer,
                                   @NonNull ClearableEditText searchInput, @NonNull TextView cancelText,
                                   @NonNull TextView contentText, @NonNull ImageView cancelBtn,
                                   @NonNull TextView resultText) {
        this.rootView = rootView;
        this.searchDivider = topDivider;
        this.searchIcon = searchIcon;
        this.searchBar = searchBar;
        this.searchBackground = searchBg;
        this.tabOneText = tabOneText;
        this.tabTwoText = tabTwoText;
        this.tabThreeText = tabThreeText;
        this.tabScrollView = tabOneScrollView;
        this.tabContainer = tabOneContainer;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
        this.hintText = contentText;
        this.clearIcon = cancelBtn;
        this.resultText = resultText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
