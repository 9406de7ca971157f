/*
 * Click listener that forwards the index captured at construction, not the clicked view, to a
 * one-argument callback on every click.
 */
package com.elmedor.pigeon.module.userCenter.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class IndexClickListener implements View.OnClickListener {
   public final Function1 callback;
   public final int index;

   public IndexClickListener(Function1 callback, int index) {
      super();
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final void onClick(View it) {
      this.callback.invoke(this.index);
   }

}
