/*
 * Click handler for one class space entry. Each click first logs a tracking event through the
 * entry view, using the entrance the handler was built for. It then forwards that entrance to an
 * optional listener. All three references are fixed at construction, so one instance serves a
 * single entrance.
 */
package com.elmedor.pigeon.module.home.ui.classsapce;

import android.view.View;

import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance;

public final class ClassSpaceEntryClickListener implements View.OnClickListener {
   public final HomeClassSpaceEntryView view;
   public final com.elmedor.pigeon.model.common.user.ClassSpaceEntrance entrance;
   public final com.elmedor.pigeon.module.home.ui.classsapce.ClassSpaceEntranceListener listener;

   public ClassSpaceEntryClickListener(HomeClassSpaceEntryView view, com.elmedor.pigeon.model.common.user.ClassSpaceEntrance entrance, com.elmedor.pigeon.module.home.ui.classsapce.ClassSpaceEntranceListener listener) {
      this.view = view;
      this.entrance = entrance;
      this.listener = listener;
   }

   @Override
   public final void onClick(View clicked) {
      view.trackEntranceEvent("/click/Homepage/ClassSpaceEntry", entrance);
      // The listener may be null; the tracking call above still runs, so a click is logged even
      // when nothing handles it.
      if (listener != null) {
         listener.onEntranceClicked(entrance);
      }
   }
}
