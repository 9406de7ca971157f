/*
 * Holds the views of a vote pillar: the pillar view, a vote button, texts for the vote count and
 * the plus-one, the text drawn on the pillar, and a voted icon.
 */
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
     * All seven arguments are stored one-to-one in declaration order, and none is dropped.
     */
    public VotePillarBinding(View rootView, View pillarView, TextView plusOneView, TextView textOnPillar, TextView voteButton, TextView voteCountView, ImageView votedIconView) {
        this.rootView = rootView;
        this.pillarView = pillarView;
        this.plusOneView = plusOneView;
        this.textOnPillar = textOnPillar;
        this.voteButton = voteButton;
        this.voteCountView = voteCountView;
        this.votedIconView = votedIconView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
