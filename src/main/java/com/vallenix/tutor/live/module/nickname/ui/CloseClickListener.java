/*
 * Handles a close or cancel click whose action is chosen by kind at construction, with target cast
 * to match. Kind 0 hides the nickname dialog's keyboard, kind 1 acts on a CheckoutActivity, kind 2
 * dismisses an SdcardSelectorDialog, and every other kind finishes a ClipAvatarFragment with
 * result code 3001 and no data. A target of the wrong type throws ClassCastException on click.
 */
package com.vallenix.tutor.live.module.nickname.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.l;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.offlinecache.dialog.SdcardSelectorDialog;
import com.elmedor.pigeon.module.userCenter.account.avatar.ClipAvatarFragment;

import kotlin.reflect.KProperty;

// 按 kind 分发的点击监听
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NicknameDialog nicknameDialog = (NicknameDialog) this.target;
                // 内容区已上移（键盘弹出中）时收起键盘
                if (!(nicknameDialog.getBinding().contentView.getTranslationY() == 0.0f)) {
                    Context context = nicknameDialog.getContext();
                    view = nicknameDialog.getBinding().nicknameInput;
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            }
            case 1: {
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                // The a_4 call is skipped when it is null, but s4(false) still runs.
                l viewModel = checkoutActivity.a_4;
                if (viewModel != null) {
                    viewModel.Y();
                }
                checkoutActivity.s4(false);
                return;
            }
            case 2: {
                Dialog dialog = (SdcardSelectorDialog) this.target;
                int defaultFlag = SdcardSelectorDialog.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            }
            default: {
                BaseFragment fragment = (ClipAvatarFragment) this.target;
                KProperty<Object>[] delegatedProperties = ClipAvatarFragment.delegatedProperties;
                // 3001 is passed as the result code with null data.
                fragment.finishWithResult(3001, null);
                return;
            }
        }
    }
}
