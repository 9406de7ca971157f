/*
 * Click listener whose type code picks the action. Code 0 calls handleClick on a ViewEventListener
 * target, and any other code invokes the onExit callback of an ExitClassroomHolder target. The
 * cast fails on click if the target's type does not match its code.
 */
package com.vallenix.tutor.live.module.signin;

import android.view.View;

import com.vallenix.tutor.live.helper.ViewEventListener;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.ExitClassroomHolder;

public final class SignInClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public SignInClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ViewEventListener) this.target).handleClick();
                return;
            default:
                ((ExitClassroomHolder) this.target).onExit.invoke();
                return;
        }
    }
}
