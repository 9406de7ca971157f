/*
 * Binds a rank entrance layout whose constraint-layout root holds three image views for the badge,
 * coin rank list and quiz rank list. bind looks them up in that order and stops at the first
 * missing one, throwing with its resource name; getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

public final class LiveRankEntranceBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView badgeEntranceView;
    public final ImageView coinRankListEntrance;
    public final ImageView quizRankListEntrance;

    public LiveRankEntranceBinding(ConstraintLayout rootView, ConstraintLayout rankEntranceContainer, ImageView badgeEntranceView, ImageView coinRankListEntrance, ImageView quizRankListEntrance) {
        this.rootView = rootView;
        this.badgeEntranceView = badgeEntranceView;
        this.coinRankListEntrance = coinRankListEntrance;
        this.quizRankListEntrance = quizRankListEntrance;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LiveRankEntranceBinding bind(View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any lookup; the same object later fills both the root and container parameters.
        ConstraintLayout rankEntranceContainer = (ConstraintLayout) rootView;
        // i holds the id of the lookup in progress, so when the badge is found but the coin view
        // is not, the message names the coin rank list id.
        int i = ViewIds.badgeEntranceView;
        ImageView badgeEntranceView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (badgeEntranceView2 != null) {
            i = ViewIds.coinRankListEntrance;
            ImageView coinRankListEntrance2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (coinRankListEntrance2 != null) {
                i = ViewIds.quizRankListEntrance;
                ImageView quizRankListEntrance2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (quizRankListEntrance2 != null) {
                    return new LiveRankEntranceBinding(rankEntranceContainer, rankEntranceContainer, badgeEntranceView2, coinRankListEntrance2, quizRankListEntrance2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
