/*
 * Runnable that dismisses the given dialog when run, so the dismissal can be posted or delayed
 * instead of called directly.
 */
package com.elmedor.pigeon.module.userStart.fresh.bc;

import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserDialog;

public final class DismissRunnable implements Runnable {
   public final BCFreshUserDialog dialog;

   public DismissRunnable(BCFreshUserDialog dialog) {
      super();
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      this.dialog.dismiss();
   }

}
