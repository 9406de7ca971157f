/*
 * Dispatches one view click to one of six actions, chosen by caseId, on a target of a different
 * type in each case. The actions are: ask the video mic panel's callback to apply, log an OTP-skip
 * analytics event on the checkout activity, call a fragment's view model, forward to the list
 * footer, copy the network diagnosis text and confirm it with a dialog, or open the rate-us flow
 * from the user center. No state is held beyond the two final fields, so whoever builds the
 * listener must pair each caseId with a target of the matching type, or the click fails with a
 * ClassCastException.
 */
package com.vallenix.tutor.live.module.mic.videomic.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.vallenix.tutor.live.module.mic.videomic.VideoMicCallback;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.view.activities.CheckoutActivity;
import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView;
import com.elmedor.pigeon.module.network.diagnose.CopyTipsConfirmListener;
import com.elmedor.pigeon.module.network.diagnose.DiagnoseStrings;
import com.elmedor.pigeon.module.network.diagnose.NetworkDiagnoseFragment;
import com.elmedor.pigeon.module.userCenter.ScholarDetailCallback;
import com.elmedor.pigeon.module.userCenter.UserCenterFragment;
import com.elmedor.pigeon.module.userCenter.UserCenterPresenter;

import java.util.HashMap;
import java.util.Objects;

import kotlin.reflect.KProperty;

/* Runs one of several click handlers, chosen by caseId, on the target object. */
public final class MixedClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases, and every other value, negative ones included, falls to
     * the default user-center branch.
     */
    public final int caseId;
    /**
     * Typed as Object and cast separately in each branch, so its real type must match caseId.
     */
    public final Object target;

    public MixedClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                // Reads the panel's listener field directly, so with no listener set the click
                // does nothing.
                VideoMicCallback listener = ((VideoMicPanelView) target).listener;
                if (listener != null) {
                    listener.onClickApplyBtn();
                }
                return;
            }
            case 1: {
                CheckoutActivity activity = (CheckoutActivity) target;
                int checkoutConstant = CheckoutActivity.l0;
                activity.s4(false);
                // An empty map is passed, so the skip event carries no extra properties, unlike
                // the initiate event in PanelClickListener, which adds a CTA type.
                HashMap<String, Object> map = new HashMap<>();
                AnalyticsUtils.INSTANCE.logData$one_payu_ui_sdk_android_release(activity.getBaseContext(),
                        "OTP authentication Skip", map);
                return;
            }
            case 2: {
                com.payu.ui.viewmodel.f viewModel = ((com.payu.ui.view.fragments.a) target).p;
                // A missing view model makes this click a no-op.
                if (viewModel != null) {
                    viewModel.B();
                }
                return;
            }
            case 3:
                // Passes both the footer and the clicked view to the footer's static handler.
                LoadMoreFooterView.onFooterClick((LoadMoreFooterView) target, view);
                return;
            case 4: {
                NetworkDiagnoseFragment fragment = (NetworkDiagnoseFragment) target;
                KProperty<Object>[] delegatedProperties = NetworkDiagnoseFragment.delegatedProperties;
                // The click is logged first. requireActivity then throws if the fragment is
                // detached, which stops the copy after logging. The clip is plain text labelled
                // with the diagnosis title string and holds the current result text.
                FrogTracker.logEvent(FrogTracker.Companion.getInstance(), "/click/NetworkDiagnosis/Copy", false, 2);
                ((ClipboardManager) fragment.requireActivity().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText(ResourceUtils.getString(DiagnoseStrings.tutor_network_diagnosis),
                                fragment.getBinding().diagnoseResultText.getText()));
                // The confirmation dialog is built only after the copy. Title, message and OK
                // button are set through static helpers, and tapping OK goes to the shared
                // CopyTipsConfirmListener instance.
                DialogBuilder dialog = new DialogBuilder(fragment.requireContext(), 0, 0, 6);
                DialogBuilder.setTitle(dialog,
                        ResourceUtils.getString(DiagnoseStrings.tutor_copy_success), 0, 2);
                DialogBuilder.setMessage(dialog,
                        ResourceUtils.getString(DiagnoseStrings.tutor_network_diagnose_copy_tips), 0, 0, 6);
                DialogBuilder.setPositiveButton(dialog,
                        ResourceUtils.getString(DiagnoseStrings.tutor_confirm_dialog_ok), false,
                        CopyTipsConfirmListener.INSTANCE, 2);
                dialog.show();
                return;
            }
            default: {
                UserCenterFragment fragment = (UserCenterFragment) target;
                KProperty<Object>[] delegatedProperties = UserCenterFragment.delegatedProperties;
                UserCenterPresenter presenter = fragment.getPresenter();
                // Throws NullPointerException when the fragment has no presenter, before the event
                // is logged.
                Objects.requireNonNull(presenter);
                FrogTracker.logEvent(FrogTracker.Companion.getInstance(), "/click/Me/RateUsClick", false, 2);
                ScholarDetailCallback callback = presenter.callback;
                // The rate-us screen opens only when the presenter has a callback, but the event
                // is logged either way.
                if (callback != null) {
                    callback.openRateUs();
                }
                return;
            }
        }
    }
}
