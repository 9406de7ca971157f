/*
 * Groups the eight views of an explorer badge dialog: its root ConstraintLayout, a Lottie
 * animation view, a gray icon, title and description texts, a share image and two plain views. All
 * of them are supplied through the constructor, and nothing is looked up here.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of tutor_explorer_badge_detail_dialog (an explorer badge's dialog), bound by hand in its binder. */
public final class DialogExplorerBadgeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View bgView;
    @NonNull public final TextView descView;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final ImageView grayIconView;
    @NonNull public final View guideView;
    @NonNull public final ImageView shareView;
    @NonNull public final TextView titleView;

    /**
     * Arguments are positional. descView and titleView share a type, as do grayIconView and
     * shareView, so swapping either pair still compiles and binds the wrong view.
     */
    public DialogExplorerBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView, @NonNull TextView descView, @NonNull LottieAnimationView animationView, @NonNull ImageView grayIconView, @NonNull View guideView, @NonNull ImageView shareView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.descView = descView;
        this.animationView = animationView;
        this.grayIconView = grayIconView;
        this.guideView = guideView;
        this.shareView = shareView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
