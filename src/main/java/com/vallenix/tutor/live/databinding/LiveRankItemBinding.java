/*
 * Holds the views of one rank list row: a count text view, a divider, a medal image, an ordinal
 * text view, a self-change image, an avatar frame, a circular avatar and a user name text view.
 * The caller passes all of them; getRoot returns the row root as a plain View.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.CircleImageView;

public final class LiveRankItemBinding implements ViewBinding {

    public final View rootView;
    public final TextView countTV;
    public final View divider;
    public final ImageView rankMedalView;
    public final TextView rankOrdinalTv;
    public final ImageView rankSelfChangeView;
    public final ImageView rankUserAvatarFrame;
    public final CircleImageView rankUserAvatarView;
    public final TextView rankUserNameTv;

    /**
     * Text views and image views each come in threes, so argument order alone decides which field
     * each fills; a swap compiles silently.
     */
    public LiveRankItemBinding(View rootView, TextView countTV, View divider, ImageView rankMedalView, TextView rankOrdinalTv, ImageView rankSelfChangeView, ImageView rankUserAvatarFrame, CircleImageView rankUserAvatarView, TextView rankUserNameTv) {
        this.rootView = rootView;
        this.countTV = countTV;
        this.divider = divider;
        this.rankMedalView = rankMedalView;
        this.rankOrdinalTv = rankOrdinalTv;
        this.rankSelfChangeView = rankSelfChangeView;
        this.rankUserAvatarFrame = rankUserAvatarFrame;
        this.rankUserAvatarView = rankUserAvatarView;
        this.rankUserNameTv = rankUserNameTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
