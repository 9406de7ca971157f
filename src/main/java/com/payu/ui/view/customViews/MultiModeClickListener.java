/*
 * Click listener that casts its fragment target according to mode. Mode 0 dismisses a bottom
 * sheet, mode 1 records a claim on the AI career result, and any other mode logs a login cancel
 * click and finishes the login fragment.
 */
package com.payu.ui.view.customViews;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.payu.custombrowser.util.PreferenceStore;
import com.payu.ui.model.widgets.RoundedCornerBottomSheet;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultFragment;
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultViewModel;
import com.elmedor.pigeon.module.userStart.login.BaseLoginFragment;

public final class MultiModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiModeClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((RoundedCornerBottomSheet) this.target).dismiss();
                return;
            case 1:
                AiCareerResultViewModel aiCareerResultViewModel = ((AiCareerResultFragment) this.target).viewModel;
                if (aiCareerResultViewModel == null) {
                    aiCareerResultViewModel = null;
                }
                // The report event is sent only while claimed holds false. claimed must hold a
                // value, since its Boolean is unboxed directly. The claimed state is then set to
                // true on every click.
                if (!aiCareerResultViewModel.claimed.getValue().booleanValue()) {
                    aiCareerResultViewModel.reportEvent("/click/Genie/DreamBooth/ResultPage/ImageMask", null, null);
                }
                aiCareerResultViewModel.claimedState.setValue(Boolean.TRUE);
                int taskId = aiCareerResultViewModel.taskId;
                // The clicked task id is saved in PreferenceStore under the
                // ai_career_last_clicked_task_id key.
                PreferenceStore.getInstance().putInt("ai_career_last_clicked_task_id", taskId);
                return;
            default:
                BaseLoginFragment baseLoginFragment = (BaseLoginFragment) this.target;
                int code = BaseLoginFragment.placeholderCode;
                FrogTracker frogTracker = FrogTracker.create();
                String phoneNumber = baseLoginFragment.phoneNumber;
                (frogTracker.frogLogger).putExtra("errorType", phoneNumber);
                Integer loginType = baseLoginFragment.getLoginType();
                (frogTracker.frogLogger).putExtra("loginType", loginType);
                frogTracker.log("/click/Login/CancelClick");
                baseLoginFragment.finish();
                return;
        }
    }
}
