/*
 * Bundles the views of a tutor message item (avatar, title, content, time, label and their
 * containers) so an adapter can fill them without repeated lookups, with the outer view returned
 * from getRoot.
 */
package com.elmedor.pigeon.module.messagebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TutorViewCommonMessageItemBinding implements ViewBinding {

   public final CardView cardView;

   public final ImageView avatar;

   public final ConstraintLayout contentLayout;

   public final LinearLayout container;

   public final TextView content;

   public final TextView time;

   public final TextView title;

   public final TextView label;

   public final View rootView;

   /**
    * The badge and unreadDot views are taken as arguments but not stored, so callers can reach
    * only the nine fields assigned below.
    */
   public TutorViewCommonMessageItemBinding(View rootView, View badge,
         CardView cardView, TextView content, LinearLayout container,
         ConstraintLayout contentLayout, ImageView avatar, TextView time, TextView title,
         ImageView unreadDot, TextView label) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.avatar = avatar;
      this.contentLayout = contentLayout;
      this.container = container;
      this.content = content;
      this.time = time;
      this.title = title;
      this.label = label;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

}
