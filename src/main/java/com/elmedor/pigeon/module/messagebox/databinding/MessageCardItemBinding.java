/*
 * Keeps view references for one message card item, exposing the card and its title under a root
 * view that getRoot returns.
 */
package com.elmedor.pigeon.module.messagebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MessageCardItemBinding implements ViewBinding {

   public final CardView card;

   public final TextView title;

   public final View rootView;

   /**
    * Of the six views passed in, only the root, card and title are kept; the others are dropped.
    */
   public MessageCardItemBinding(View rootView, CardView card,
         TextView defaultMsgTextView, ConstraintLayout defaultMsgLayout, TextView date,
         TextView title) {
      this.rootView = rootView;
      this.card = card;
      this.title = title;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

}
