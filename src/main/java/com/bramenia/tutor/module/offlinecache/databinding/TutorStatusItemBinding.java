/*
 * Holds a status row's LinearLayout root and its status text view, both taken from views the
 * caller has already located; getRoot returns that root.
 */
package com.bramenia.tutor.module.offlinecache.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TutorStatusItemBinding implements ViewBinding {
    /**
     * The same LinearLayout given to the constructor as rootView, returned by getRoot to satisfy
     * ViewBinding.
     */
    public final LinearLayout root;
    public final TextView tutorStatusText;

    public TutorStatusItemBinding(LinearLayout rootView, TextView courseTypeView, TextView subtitleView, TextView titleView, TextView tutorEpisodeCount, View tutorStatusDivider, LinearLayout tutorStatusLayout, TextView tutorStatusText, LinearLayout tutorTeachersContainer, LinearLayout tutorTitlesContainer) {
        this.root = rootView;
        this.tutorStatusText = tutorStatusText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
