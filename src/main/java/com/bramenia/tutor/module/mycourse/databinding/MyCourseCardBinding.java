package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MyCourseCardBinding implements ViewBinding {
    public final CardView rootView;
    public final TextView fifthText;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The five text views bind by position, textView to firstText through textView5 to fifthText.
     * Because all share one type, swapped arguments compile silently.
     */
    public MyCourseCardBinding(CardView cardView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = cardView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
