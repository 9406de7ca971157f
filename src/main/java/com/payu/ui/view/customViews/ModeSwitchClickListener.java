/*
 * Click listener whose mode selects one of three targets. Mode 0 requests closing the quick pay
 * sheet through its view model, mode 1 triggers an item action, and any other mode submits the
 * forgot-password form. The form branch reads the phone, password and confirmation, checks them,
 * and launches a reset coroutine on the fragment's lifecycle scope.
 */
package com.payu.ui.view.customViews;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.payu.ui.viewmodel.QuickPayViewModel;
import com.elmedor.android.common.util.EncryptUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.StringUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.LoginFragmentBinding;
import com.elmedor.pigeon.infra.widget.business.PasswordValidator;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.ItemActionListener;
import com.elmedor.pigeon.module.userStart.login.ForgotPasswordFragment;
import com.elmedor.pigeon.module.userStart.login.ResetPasswordCoroutine;

import kotlinx.coroutines.BuildersKt;

public final class ModeSwitchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ModeSwitchClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                QuickPaySheet quickPaySheet = (QuickPaySheet) target;
                QuickPayViewModel viewModel = quickPaySheet.viewModel;
                // No view model means the click is ignored.
                if (viewModel == null) {
                    return;
                }
                viewModel.onCloseRequested(quickPaySheet.fragmentStack);
                return;
            case 1:
                ((ItemActionListener) target).performAction();
                return;
            default:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) target;
                ForgotPasswordFragment.Companion companion = ForgotPasswordFragment.Companion;
                // 4 is View.INVISIBLE, which hides the error while keeping its space.
                // getContainerView is dereferenced here before the null check below, so it must
                // return a binding.
                forgotPasswordFragment.getContainerView().errorView.setVisibility(4);
                LoginFragmentBinding containerView = forgotPasswordFragment.getContainerView();
                if (containerView != null) {
                    String phone = containerView.phoneInput.getText().toString();
                    String password = containerView.passwordInput.getText().toString();
                    String confirm = containerView.confirmInput.getText().toString();
                    // Nothing further happens, not even the loading indicator, when checkInputs
                    // rejects the three values.
                    if (forgotPasswordFragment.checkInputs(phone, password, confirm)) {
                        forgotPasswordFragment.showLoading(R.string.tutor_loading);
                        String error = PasswordValidator.validate(forgotPasswordFragment.getContext(), password);
                        String encrypted = null;
                        // Checks run in order: validator message, blank password, then mismatch
                        // with the confirmation. The first failure shows a toast and leaves
                        // encrypted null. Example: password abc123 with confirm abc124 passes the
                        // first two checks if the validator returns empty, then shows the
                        // different-password toast.
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showMessage(error);
                        } else if (StringUtils.isBlank(password)) {
                            ToastUtils.showMessage(ResourceUtils.getString(R.string.tutor_tip_password_not_set));
                        } else if (!TextUtils.equals(password, confirm)) {
                            ToastUtils.showMessage(ResourceUtils.getString(R.string.tutor_tip_password_different));
                        } else {
                            try {
                                encrypted = EncryptUtils.encrypt(password);
                            } catch (Exception e) {
                                // An encryption failure is only logged, which also leaves
                                // encrypted null.
                                Logger2.error(e);
                            }
                        }
                        // Launched whenever checkInputs passed, including after a toast, so the
                        // coroutine receives encrypted as null in those cases. lifecycleScope
                        // cancels it when the fragment's lifecycle is destroyed.
                        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(forgotPasswordFragment), null, null, new ResetPasswordCoroutine(forgotPasswordFragment, phone, encrypted, containerView, confirm, null), 3, null);
                    }
                    return;
                }
                return;
        }
    }
}
