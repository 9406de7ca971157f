/*
 * Click handler for the invite-buy entry. It hands its fixed config to an optional listener, then
 * logs a click event tagged with the config's invite-buy status.
 */
package com.elmedor.pigeon.module.home.ui.invitebuy;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.home.model.InviteBuyConfig;

public final class InviteBuyClickListener implements View.OnClickListener {
   public final InviteBuyListener listener;
   public final InviteBuyConfig config;

   public InviteBuyClickListener(InviteBuyListener listener, InviteBuyConfig config) {
      this.listener = listener;
      this.config = config;
   }

   @Override
   public final void onClick(View view) {
      if (listener != null) {
         listener.onInviteBuyClicked(config);
      }
      FrogTracker tracker = FrogTracker.create();
      // config is dereferenced here even when listener is null, so a null config throws on every
      // click.
      String value = config.getInviteBuyStatus().getValue();
      tracker.extra("status", value);
      tracker.log("/click/Homepage/InviteBuy");
   }
}
