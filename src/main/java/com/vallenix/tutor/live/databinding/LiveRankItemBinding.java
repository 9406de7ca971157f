package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.CircleImageView;

/**
 * Typed references for one rank list row. The avatar is a CircleImageView with a separate frame
 * ImageView. The ordinal text and the medal image are separate views.
 */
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

    public LiveRankItemBinding(View rootView, TextView countTV2, View divider2, ImageView rankMedalView2, TextView rankOrdinalTv2, ImageView rankSelfChangeView2, ImageView rankUserAvatarFrame2, CircleImageView rankUserAvatarView2, TextView rankUserNameTv2) {
        this.rootView = rootView;
        this.countTV = countTV2;
        this.divider = divider2;
        this.rankMedalView = rankMedalView2;
        this.rankOrdinalTv = rankOrdinalTv2;
        this.rankSelfChangeView = rankSelfChangeView2;
        this.rankUserAvatarFrame = rankUserAvatarFrame2;
        this.rankUserAvatarView = rankUserAvatarView2;
        this.rankUserNameTv = rankUserNameTv2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
