/*
 * Shared click handler for the grade options. It marks only the clicked child as selected and
 * bold, then passes that child's Grade tag to the options view's listener. Every child must be a
 * TextView tagged with a Grade, or the casts throw.
 */
package com.elmedor.pigeon.infra.gradeselect;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.elmedor.pigeon.infra.model.user.Grade;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class GradeOptionClickListener implements View.OnClickListener {
    public GradeOptionClickListener(GradeOptionsView gradeOptionsView) {
        this.gradeOptionsView = gradeOptionsView;
    }

    @Override
    public final void onClick(View selectedView) {
        GradeOptionsView optionsView = this.gradeOptionsView;
        int defaultSelection = GradeOptionsView.DEFAULT_SELECTION;
        // Walks indices 0 to childCount minus 1. With three options and the second one clicked,
        // index 1 becomes selected and bold, while indices 0 and 2 become plain.
        Iterator iterator = RangesKt.until(0, optionsView.getChildCount()).iterator();

        // Only the clicked option is selected and shown in bold.
        while (iterator.hasNext()) {
            View child = optionsView.getChildAt(((IntIterator) iterator).nextInt());
            TextView option = (TextView) child;
            boolean selected = child == selectedView;
            option.setSelected(selected);
            option.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        Function1 gradleSelectionChangeListener = optionsView.gradleSelectionChangeListener;
        // With no listener set, the options still change how they look, but no Grade is passed on.
        if (gradleSelectionChangeListener != null) {
            gradleSelectionChangeListener.invoke((Grade) selectedView.getTag());
        }

    }

    public final GradeOptionsView gradeOptionsView;
}
