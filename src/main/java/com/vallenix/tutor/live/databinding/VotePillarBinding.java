package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class VotePillarBinding implements ViewBinding {
    public final View rootView;
    public final View pillarView;
    public final TextView plusOneView;
    public final TextView textOnPillar;
    public final TextView voteButton;
    public final TextView voteCountView;
    public final ImageView votedIconView;

    /**
     * All seven arguments become fields in order. Four TextViews in a row make a swapped argument
     * compile silently.
     */
    public VotePillarBinding(View view, View view2, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView) {
        this.rootView = view;
        this.pillarView = view2;
        this.plusOneView = textView;
        this.textOnPillar = textView2;
        this.voteButton = textView3;
        this.voteCountView = textView4;
        this.votedIconView = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
