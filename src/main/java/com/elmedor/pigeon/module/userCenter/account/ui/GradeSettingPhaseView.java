/*
 * Vertical layout that inflates a grade phase section. It exposes the section's grade container
 * and a delegate that GradeClickListener reports chosen grades to.
 */
package com.elmedor.pigeon.module.userCenter.account.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.infra.model.user.Grade;

public class GradeSettingPhaseView extends LinearLayout {
    public GradeSettingPhaseViewDelegate delegate;
    public LinearLayout gradeContainer;

    /**
     * Receives the tapped row's check icon and its Grade from GradeClickListener.
     */
    public interface GradeSettingPhaseViewDelegate {
        void onGradeSelected(View view, Grade grade);
    }

    public GradeSettingPhaseView(Context context) {
        super(context);
        // The layout is inflated into this view itself, and the vertical orientation then stacks
        // the inflated content as a column.
        inflate(context, R.layout.tutor_view_grade_setting_phase, this);
        setOrientation(LinearLayout.VERTICAL);
        this.gradeContainer = (LinearLayout) findViewById(R.id.grade_container);
    }

    public void setDelegate(GradeSettingPhaseViewDelegate delegate) {
        this.delegate = delegate;
    }
}
