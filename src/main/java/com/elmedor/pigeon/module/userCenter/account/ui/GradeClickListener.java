/*
 * Handles a tap on a grade row: shows the row's check icon, then passes that icon and the Grade
 * stored as the row's tag to the phase view's delegate, if one is set.
 */
package com.elmedor.pigeon.module.userCenter.account.ui;

import android.view.View;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.infra.model.user.Grade;

public class GradeClickListener implements View.OnClickListener {
    public final GradeSettingPhaseView phaseView;

    public GradeClickListener(GradeSettingPhaseView phaseView) {
        this.phaseView = phaseView;
    }

    @Override
    public void onClick(View view) {
        View checkIcon = view.findViewById(R.id.check_icon);
        checkIcon.setVisibility(View.VISIBLE);
        GradeSettingPhaseView.GradeSettingPhaseViewDelegate delegate = phaseView.delegate;
        if (delegate != null) {
            // Rows must carry their Grade as the view tag; a tag of any other type makes this cast
            // throw.
            delegate.onGradeSelected(checkIcon, (Grade) view.getTag());
        }
    }
}
