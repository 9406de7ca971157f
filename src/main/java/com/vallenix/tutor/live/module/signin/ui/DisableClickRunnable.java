/*
 * Closes the sign-in view: it detaches the close button's click handler, then plays the reveal
 * animation with false and a ResetListAction for the same view.
 */
package com.vallenix.tutor.live.module.signin.ui;

public final class DisableClickRunnable implements Runnable {
    public final BcSignInView owner;

    public DisableClickRunnable(BcSignInView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Removing the listener first means a second tap cannot start this close sequence again
        // while the animation runs.
        this.owner.getMainBinding().closeBtn.setOnClickListener(null);
        this.owner.playRevealAnimation(false, new ResetListAction(this.owner));
    }
}
