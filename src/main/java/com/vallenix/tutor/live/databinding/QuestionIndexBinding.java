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
     * Arguments match fields in declared order. bgView, coinCountBgView and questionView are all
     * ImageViews, so position alone tells them apart.
     */
    public QuestionIndexBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.bgView = imageView;
        this.coinCountBgView = imageView2;
        this.coinCountView = textView;
        this.indexView = textView2;
        this.questionView = imageView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
