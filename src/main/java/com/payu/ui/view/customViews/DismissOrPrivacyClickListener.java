/*
 * Click listener whose mode 0 dismisses the target dialog and whose other modes open the privacy
 * URL from a net banking fragment.
 */
package com.payu.ui.view.customViews;

import android.app.Dialog;
import android.view.View;

import com.payu.ui.model.utils.ViewUtils;
import com.payu.ui.view.fragments.NetBankingFragment;

public final class DismissOrPrivacyClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DismissOrPrivacyClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            default:
                NetBankingFragment netBankingFragment = (NetBankingFragment) target;
                int code = NetBankingFragment.defaultCode;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch needs the fragment still attached when the click arrives.
                ViewUtils.INSTANCE.openPrivacyUrl$one_payu_ui_sdk_android_release(netBankingFragment.requireActivity());
                return;
        }
    }
}
