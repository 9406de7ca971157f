/*
 * One click listener serves four unrelated views, choosing its behaviour by the type code given at
 * construction and casting the stored target to the class that code expects. Type 0 handles the
 * lucky coin entrance, 1 adds images to a feedback form, 2 submits the payment dialog's input, and
 * any other value forwards an avatar click to its delegate. The type and target must be paired
 * correctly, or the cast fails with a ClassCastException when the view is clicked.
 */
package com.vallenix.tutor.live.module.luckycoin;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import com.vallenix.tutor.live.common.helper.ClickHelper;
import com.elmedor.android.common.helper.ActivityLaunchHelper;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.feedback.FeedbackFragment;
import com.elmedor.pigeon.module.imageviewer.base.support.ImagePickerSupport;
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmCustomDialog;
import com.elmedor.pigeon.module.payment.pay.paytm.PaytmSubmitCallback;
import com.elmedor.pigeon.usercollect.ui.UserAvatarDelegate;
import com.elmedor.pigeon.usercollect.ui.UserAvatarView;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 and 2 falls through to the avatar
     * branch.
     */
    public final int type;
    /**
     * Cast in onClick to LuckyCoinViewImpl, FeedbackFragment, the payment dialog or
     * UserAvatarView, according to type.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LuckyCoinViewImpl controller = (LuckyCoinViewImpl) this.target;
                // Fast repeated clicks are dropped, so a double tap cannot open two dialogs or
                // send two grab requests.
                if (!ClickHelper.isFastClick()) {
                    long countdownSeconds = controller.countdownSeconds;
                    // While at least one second of countdown remains, the coin cannot be grabbed
                    // yet, so a dialog showing the remaining time opens instead; at zero or below,
                    // the grab is requested directly.
                    if (countdownSeconds >= 1L) {
                        Activity activity = controller.activity;
                        // Mask 2 replaces the theme argument 0 with the translucent full-screen
                        // theme while keeping the grab action and the countdown; the dialog is
                        // stored on the controller so later code can reach it.
                        LuckyCoinDialog luckyCoinDialog = controller.luckyCoinDialog = new LuckyCoinDialog(activity, 0, new GrabCoinAction(controller), countdownSeconds, 2);
                        controller.dialogShown = true;
                        luckyCoinDialog.show();
                        controller.listener.logByUrl("/click/Classroom/BeforeClass/CoinDialog");
                    } else {
                        controller.listener.grabCoin();
                        controller.listener.logByUrl("/click/Classroom/BeforeClass/CoinClaim");
                    }
                }
                return;
            case 1:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                // Four images is the cap per feedback; at or above it, only a toast is shown.
                if (feedbackFragment.selectedImages.size() >= 4) {
                    ToastUtils.show(com.bramenia.tutor.module.feedback.R.string.tutor_max_4_pictures_for_one_feedback);
                } else {
                    // How many more images may be picked, e.g. 1 already selected leaves 3.
                    int remaining = 4 - feedbackFragment.selectedImages.size();
                    // Below API 33, an in-app picker fragment is opened with the remaining count
                    // and request code 100; from API 33 on, the registered media pickers are used
                    // instead.
                    if (Build.VERSION.SDK_INT < 33) {
                        ImagePickerSupport pickerSupport = ImagePickerSupport.INSTANCE;
                        feedbackFragment.startFragmentForResult(pickerSupport.getPickerFragmentClass(), pickerSupport.buildPickerArguments(remaining, true), 100);
                    } else if (remaining > 1) {
                        ActivityLaunchHelper.beforeLaunch(feedbackFragment.getHostActivity());
                        feedbackFragment.multipleMediaPicker.b(androidx.activity.result.g.a(androidx.activity.result.contract.d.c.a, remaining, false, null, 12), null);
                    } else {
                        ActivityLaunchHelper.beforeLaunch(feedbackFragment.getHostActivity());
                        feedbackFragment.singleMediaPicker.b(androidx.activity.result.g.a(androidx.activity.result.contract.d.c.a, 0, false, null, 14), null);
                    }
                }
                return;
            case 2:
                PaytmCustomDialog paytmCustomDialog = (PaytmCustomDialog) this.target;
                Editable text = paytmCustomDialog.getBinding().inputEdit.getText();
                // A null Editable means nothing is submitted; otherwise the text goes to the
                // payment helper with a callback bound to this dialog.
                if (text != null) {
                    String input = text.toString();
                    if (input != null) {
                        paytmCustomDialog.paymentHelper.submit(input, new PaytmSubmitCallback(paytmCustomDialog));
                    }
                }
                return;
            default:
                UserAvatarView userAvatarView = (UserAvatarView) this.target;
                UserAvatarDelegate delegate = userAvatarView.getDelegate();
                // Without a delegate, the avatar click is ignored.
                if (delegate != null) {
                    delegate.onAvatarClick();
                }
                return;
        }
    }
}
