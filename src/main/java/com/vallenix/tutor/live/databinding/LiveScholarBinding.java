/*
 * Binds a scholar layout: bind looks up a description text view, an animation view, a years text
 * view and a title text view inside the root, then casts them into a holder whose root is the view
 * cast to a ConstraintLayout. A shared helper does the lookups and stops at the first missing id.
 */
package com.vallenix.tutor.live.databinding;

import androidx.viewbinding.ViewBindings;
import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.ViewIds;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LiveScholarBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView desc;
    public final LottieAnimationView scholarAnimView;
    public final TextView scholarYearsView;
    public final TextView titleView;

    public LiveScholarBinding(ConstraintLayout rootView, TextView desc, LottieAnimationView scholarAnimView, TextView scholarYearsView, TextView titleView) {
        this.rootView = rootView;
        this.desc = desc;
        this.scholarAnimView = scholarAnimView;
        this.scholarYearsView = scholarYearsView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LiveScholarBinding bind(View rootView) {
        // The description id comes from R while the others come from ViewIds; the order of ids
        // here fixes indexes 0 to 3 used in the casts below, so adding a view means changing both.
        View[] v = find(rootView, R.id.desc, ViewIds.scholarAnimView, ViewIds.scholarYearsView, ViewIds.titleView);
        return new LiveScholarBinding((ConstraintLayout) rootView, (TextView) v[0], (LottieAnimationView) v[1],
                (TextView) v[2], (TextView) v[3]);
    }

    /** Finds each view by its id; a missing one is named in the exception. */
    private static View[] find(View rootView, int... ids) {
        // The array matches the id list in length and order; an empty id list returns an empty
        // array without touching the root.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
