/*
 * Dispatches a click to one of four handlers, picked by the action id fixed at construction. The
 * target must be the type its case casts to, or the click throws ClassCastException. Case 1 and
 * the default case skip the call when there is no listener or no delegate.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import android.view.View;

import com.vallenix.tutor.live.module.mic.audiomic.AudioMicApplyListener;
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicApplyHolder;
import com.payu.custombrowser.Bank;
import com.elmedor.pigeon.usercollect.ui.UserInfoViewDelegate;
import com.elmedor.pigeon.usercollect.ui.input.UserInfoInputView;

/** Shared click listener; {@code actionId} selects what {@code target} is and how it reacts. */
public final class ViewActionListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ViewActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((RankListPanel) this.target).animateVisibility(true);
                return;
            case 1: {
                AudioMicApplyListener listener = ((AudioMicApplyHolder) this.target).listener;
                if (listener != null) {
                    listener.onClickApplyBtn();
                }
                return;
            }
            case 2:
                // This is the only case that passes the clicked view on.
                Bank.K5((Bank) this.target, view);
                return;
            // Any id other than 0, 1 or 2, negative ones included, lands here.
            default: {
                UserInfoInputView inputView = (UserInfoInputView) this.target;
                UserInfoViewDelegate delegate = inputView.getDelegate();
                if (delegate != null) {
                    delegate.onCloseBtnClick();
                }
                return;
            }
        }
    }
}
