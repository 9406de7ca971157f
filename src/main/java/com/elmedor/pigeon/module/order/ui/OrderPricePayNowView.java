/*
 * Shows an order's total price with an optional prefix label and a pay-now button, all inflated
 * from one layout into this view. The constructor inflates the layout, looks up the three required
 * text views and wraps them in a binding. Construction fails if any of the three is missing.
 * setPricePayNow then toggles the prefix and sets the formatted price through that binding.
 */
package com.elmedor.pigeon.module.order.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.order.OrderLayoutIds;
import com.elmedor.pigeon.module.order.OrderStringIds;
import com.elmedor.pigeon.module.order.OrderViewIds;
import com.elmedor.pigeon.module.order.databinding.OrderTimePriceBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderPricePayNowView extends LinearLayout {
   /**
    * Assigned once in the constructor. It is the only route to the three child views, including
    * the pay-now button, which this class itself never touches.
    */
   @NotNull
   public final OrderTimePriceBinding binding;

   @JvmOverloads
   public OrderPricePayNowView(@NotNull Context context) {
      this(context, null, 0);
   }

   @JvmOverloads
   public OrderPricePayNowView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @JvmOverloads
   public OrderPricePayNowView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Passing this as the root attaches the inflated children directly to this layout, so the
      // binding's root is this view itself.
      LayoutInflater.from(context).inflate(OrderLayoutIds.tutor_order_time_price, this);
      // viewId is updated before each lookup, so the error below names the first view that was not
      // found.
      int viewId = OrderViewIds.orderTotalPrice;
      TextView totalPriceView = (TextView)ViewBindings.findChildViewById(this, viewId);
      if (totalPriceView != null) {
         viewId = OrderViewIds.orderTotalPricePrefix;
         TextView totalPricePrefixView = (TextView)ViewBindings.findChildViewById(this, viewId);
         if (totalPricePrefixView != null) {
            viewId = OrderViewIds.payNowButton;
            TextView payNowButton = (TextView)ViewBindings.findChildViewById(this, viewId);
            if (payNowButton != null) {
               this.binding = new OrderTimePriceBinding(this, totalPriceView, totalPricePrefixView, payNowButton);
               return;
            }
         }
      }

      String missingId = this.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * promoShow switches the prefix between VISIBLE and GONE. GONE also frees its space, so no gap
    * is left.
    */
   public final void setPricePayNow(boolean promoShow, @NotNull String pricePayNow) {
      TextView prefixView = this.binding.orderTotalPricePrefix;
      int visibility;
      if (promoShow) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      prefixView.setVisibility(visibility);
      TextView priceView = this.binding.orderTotalPrice;
      // The price goes in as the argument of a format resource rather than being shown raw; for
      // example, pricePayNow "99" fills the format's placeholder.
      String priceText = ResourceUtils.getFormattedString(OrderStringIds.tutor_pay_positive_format, pricePayNow);
      priceView.setText(priceText);
   }
}
