/*
 * Holds a CardView root and five text views for a course card. All of them are supplied through
 * the public constructor, and getRoot returns the card.
 */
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
     * Parameters arrive in first-to-fifth order, while the fields are declared alphabetically, so
     * callers must pass views by position rather than by field order.
     */
    public MyCourseCardBinding(CardView rootView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
