/*
 * Turns a click into a nickname-edit request by posting the shared EditNicknameEvent instance on
 * the default EventBus, but only when built with true. RankItemView passes whether the signed-in
 * user's nickname was system-generated.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import android.view.View;

import com.vallenix.tutor.live.module.eventbus.EditNicknameEvent;

import org.greenrobot.eventbus.EventBus;

public final class SelfNicknameClickListener implements View.OnClickListener {
    public final boolean isSelf;

    @Override
    public final void onClick(View view) {
        if (this.isSelf) {
            EventBus.getDefault().post(EditNicknameEvent.INSTANCE);
        }
    }

    public SelfNicknameClickListener(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
