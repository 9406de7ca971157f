/*
 * Adapts a one-argument callback to a Play services task success listener, passing the task result
 * through untyped.
 */
package com.elmedor.pigeon.module.userStart.login;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackListener implements OnSuccessListener {
   public final Function1 callback;

   public SuccessCallbackListener(Function1 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object it) {
      this.callback.invoke(it);
   }

}
