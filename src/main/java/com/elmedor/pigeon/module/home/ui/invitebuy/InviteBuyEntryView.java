/*
 * Custom layout for the invite-buy entry. Each constructor funnels into the three-argument one,
 * which inflates the entry layout into this view and binds the content text and invite button into
 * a binding object. It also formats cash amounts through a string resource. When the view leaves
 * the window it cancels any running animator, so an animation does not keep running on a detached
 * view. expanded, percent and animator are mutable state for other code to drive; percent starts
 * at 85.
 */
package com.elmedor.pigeon.module.home.ui.invitebuy;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.home.databinding.HomeSimpleItemBinding;
import com.elmedor.pigeon.module.home.ViewIds;
import com.elmedor.pigeon.module.home.HomeLayouts;
import com.elmedor.pigeon.module.home.StringIds;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InviteBuyEntryView extends ConstraintLayout {
   public static final int DEFAULT_STATE = 0;
    @NotNull
    public final HomeSimpleItemBinding binding;
   @Nullable
   public Animator animator;
   public boolean expanded;
   public float percent;

      @JvmOverloads
      public InviteBuyEntryView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      // Passing this as the root attaches the inflated children directly, which is why the lookups
      // below search this view.
      LayoutInflater.from(context).inflate(HomeLayouts.tutor_view_home_invite_buy_entry, this);
      int viewId = ViewIds.contentTv;
      TextView contentView = (TextView)ViewBindings.findChildViewById(this, viewId);
      if (contentView != null) {
         viewId = ViewIds.inviteBtn;
         ImageView inviteButton = (ImageView)ViewBindings.findChildViewById(this, viewId);
         if (inviteButton != null) {
            this.binding = new HomeSimpleItemBinding(this, contentView, inviteButton);
            this.percent = 85.0F;
            return;
         }
      }

      // viewId holds the ID whose lookup failed, either the content text's or the invite button's,
      // so the exception names the missing child.
      String resourceName = this.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

    @JvmOverloads
   public InviteBuyEntryView(@NotNull Context context) {
      // Delegates with null attributes and a default style of 0.
      this(context, (AttributeSet)null, 0);
   }

    @JvmOverloads
   public InviteBuyEntryView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
      this(context, attributeSet, 0);
   }

   public final String formatCash(String cash) {
      // The cash string is substituted into the format resource unchanged; no numeric formatting
      // happens here.
      String formatted = ResourceUtils.getString(StringIds.tutor_home_invite_buy_cash_format, cash);
      return formatted;
   }

    @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Reading the field once into a local keeps the null check and the cancel on the same
      // object.
      Animator current = this.animator;
      if (current != null) {
         current.cancel();
      }

   }
}
