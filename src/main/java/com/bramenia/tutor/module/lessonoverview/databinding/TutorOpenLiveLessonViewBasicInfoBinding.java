/*
 * Binds the open live lesson's basic info block: a background, title, label container, enrolled
 * count, current and original price, enrolled status, and a countdown built from a Group plus
 * hour, divider, minute and second texts. inflate attaches the layout to the caller's parent and
 * binds against that parent, which then serves as the root. bind looks up twelve ids in a fixed
 * sequence and throws through missing at the first that cannot be found. Once an earlier lookup
 * fails, no later view is checked.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.R;

/** Binding for tutor_open_live_lesson_view_basic_info. */
public final class TutorOpenLiveLessonViewBasicInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView lessonTitleView;
    @NonNull
    public final LinearLayout labelsContainer;
    @NonNull
    public final TextView enrolledCountView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final TextView enrolledStatusView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Those
     * references come from the layout, not from this class.
     */
    @NonNull
    public final Group countDownGroup;
    @NonNull
    public final TextView countdownHourView;
    @NonNull
    public final TextView countdownHourDivider;
    @NonNull
    public final TextView countdownMinuteView;
    @NonNull
    public final TextView countdownSecondView;

    private TutorOpenLiveLessonViewBasicInfoBinding(@NonNull View rootView, @NonNull View bgView, @NonNull TextView lessonTitleView, @NonNull LinearLayout labelsContainer, @NonNull TextView enrolledCountView, @NonNull TextView priceView, @NonNull TextView originalPriceView, @NonNull TextView enrolledStatusView, @NonNull Group countDownGroup, @NonNull TextView countdownHourView, @NonNull TextView countdownHourDivider, @NonNull TextView countdownMinuteView, @NonNull TextView countdownSecondView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.lessonTitleView = lessonTitleView;
        this.labelsContainer = labelsContainer;
        this.enrolledCountView = enrolledCountView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.enrolledStatusView = enrolledStatusView;
        this.countDownGroup = countDownGroup;
        this.countdownHourView = countdownHourView;
        this.countdownHourDivider = countdownHourDivider;
        this.countdownMinuteView = countdownMinuteView;
        this.countdownSecondView = countdownSecondView;
    }

    /** Inflates tutor_open_live_lesson_view_basic_info into [parent], which becomes the root. */
    @NonNull
    public static TutorOpenLiveLessonViewBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With parent as root, the layout's views become children of parent, and bind(parent) then
        // searches them. If parent already held children with any of these ids, findChildViewById
        // walks children in order and may match one of those first.
        inflater.inflate(R.layout.tutor_open_live_lesson_view_basic_info, parent);
        return bind(parent);
    }

    @NonNull
    public static TutorOpenLiveLessonViewBasicInfoBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so missing receives the id that just failed. For example, if
        // only priceView is absent, the message names R.id.priceView and the seven lookups after
        // it are skipped.
        int id = 0;
        id = R.id.bgView;
        View bgView = ViewBindings.findChildViewById(rootView, id);
        if (bgView == null) return missing(rootView, id);
        id = R.id.lessonTitleView;
        // findChildViewById returns a generic type, so a view with the right id but a different
        // class throws ClassCastException at this assignment instead of producing the missing-view
        // message.
        TextView lessonTitleView = ViewBindings.findChildViewById(rootView, id);
        if (lessonTitleView == null) return missing(rootView, id);
        id = R.id.labelsContainer;
        LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);
        if (labelsContainer == null) return missing(rootView, id);
        id = R.id.enrolledCountView;
        TextView enrolledCountView = ViewBindings.findChildViewById(rootView, id);
        if (enrolledCountView == null) return missing(rootView, id);
        id = R.id.priceView;
        TextView priceView = ViewBindings.findChildViewById(rootView, id);
        if (priceView == null) return missing(rootView, id);
        id = R.id.originalPriceView;
        TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
        if (originalPriceView == null) return missing(rootView, id);
        id = R.id.enrolledStatusView;
        TextView enrolledStatusView = ViewBindings.findChildViewById(rootView, id);
        if (enrolledStatusView == null) return missing(rootView, id);
        id = R.id.countDownGroup;
        Group countDownGroup = ViewBindings.findChildViewById(rootView, id);
        if (countDownGroup == null) return missing(rootView, id);
        id = R.id.countdownHourView;
        TextView countdownHourView = ViewBindings.findChildViewById(rootView, id);
        if (countdownHourView == null) return missing(rootView, id);
        id = R.id.countdownHourDivider;
        TextView countdownHourDivider = ViewBindings.findChildViewById(rootView, id);
        if (countdownHourDivider == null) return missing(rootView, id);
        id = R.id.countdownMinuteView;
        TextView countdownMinuteView = ViewBindings.findChildViewById(rootView, id);
        if (countdownMinuteView == null) return missing(rootView, id);
        id = R.id.countdownSecondView;
        TextView countdownSecondView = ViewBindings.findChildViewById(rootView, id);
        if (countdownSecondView == null) return missing(rootView, id);
        // The private constructor is reached only from here, after all twelve views have been
        // found.
        return new TutorOpenLiveLessonViewBasicInfoBinding((View) rootView, bgView, lessonTitleView, labelsContainer, enrolledCountView, priceView, originalPriceView, enrolledStatusView, countDownGroup, countdownHourView, countdownHourDivider, countdownMinuteView, countdownSecondView);
    }

    private static TutorOpenLiveLessonViewBasicInfoBinding missing(View rootView, int id) {
        // The method is declared to return the binding type so callers can write return
        // missing(...). It never completes normally; getResourceName turns the int id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate, this is the caller's parent container, not a view created by this class.
        return rootView;
    }
}
