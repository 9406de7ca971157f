/*
 * Holds the views of a question index badge under a ConstraintLayout root: background and question
 * images, the index text, and the coin count text over its own background image.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QuestionIndexBinding implements ViewBinding {
    public final ImageView bgView;
    public final ImageView coinCountBgView;
    public final TextView coinCountView;
    public final TextView indexView;
    public final ImageView questionView;
    public final ConstraintLayout rootView;

    /**
     * All six arguments map one-to-one onto fields, with the root first and the rest in field
     * order.
     */
    public QuestionIndexBinding(ConstraintLayout rootView, ImageView bgView, ImageView coinCountBgView, TextView coinCountView, TextView indexView, ImageView questionView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.coinCountBgView = coinCountBgView;
        this.coinCountView = coinCountView;
        this.indexView = indexView;
        this.questionView = questionView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
