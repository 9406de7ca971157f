/*
 * Builds a vertical list of label/value rows describing an order's payment, with one row for each
 * fact that is present. bindPayment clears the layout and then calls createItemView once for each
 * row it decides to show. Rows are added in a fixed order: discount, coupon, total (VIP only),
 * paid time, refund time, status and payment method. createItemView inflates a row layout and
 * looks up its title and description text views. If either view is missing, it throws a
 * NullPointerException that names the missing view.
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
import com.elmedor.android.common.util.StringUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.module.order.OrderLayoutIds;
import com.elmedor.pigeon.module.order.OrderStringIds;
import com.elmedor.pigeon.module.order.OrderViewIds;
import com.elmedor.pigeon.module.order.model.Payment;

import java.util.Map;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderPaymentDetailsView extends LinearLayout {
   /**
    * Set to 0 in the static initializer below.
    */
   public static final int DEFAULT_STYLE;

   @JvmOverloads
   public OrderPaymentDetailsView(@NotNull Context context) {
      this(context, null, 0);
   }

   @JvmOverloads
   public OrderPaymentDetailsView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   @JvmOverloads
   public OrderPaymentDetailsView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Rows added by bindPayment stack top to bottom. This is set after super, so an orientation
      // given in XML attributes is overridden.
      this.setOrientation(LinearLayout.VERTICAL);
   }

   /**
    * Returns a new row whose title comes from a string resource id and whose description shows
    * desc as given. Every call inflates a new view, and the caller must add it to a layout.
    */
   public final View createItemView(int titleStringId, String desc) {
      // With a null parent, the row root's own layout attributes are dropped; addView later gives
      // it this layout's default params.
      View itemView = LayoutInflater.from(this.getContext()).inflate(OrderLayoutIds.tutor_order_payment_item, null, false);
      int viewId = OrderViewIds.orderPayItemDesc;
      TextView descView = (TextView)ViewBindings.findChildViewById(itemView, viewId);
      if (descView != null) {
         viewId = OrderViewIds.orderPayItemTitle;
         TextView titleView = (TextView)ViewBindings.findChildViewById(itemView, viewId);
         if (titleView != null) {
            LinearLayout root = (LinearLayout)itemView;
            titleView.setText(ResourceUtils.getString(titleStringId));
            descView.setText(desc);
            return root;
         }
      }

      // viewId still holds the id of the lookup that failed: the description id if the first
      // lookup failed, the title id if the second did. This lets the message name the right view.
      String missingId = itemView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public final void bindPayment(@NotNull Payment payment, @NotNull String totalPriceOutput, @NotNull String orderStatus, long refundTime, boolean isVip) {
      // Clearing first lets bindPayment be called again without rows from an earlier bind piling
      // up.
      this.removeAllViews();
      Map<String, String> fees = payment.getFees();
      // A null fee map, a missing "Discount" key and a null value all become "", and the row is
      // skipped. For example, fees {"Coupon": "5"} shows only the coupon row.
      String discount = StringUtils.orEmpty(fees != null ? fees.get("Discount") : null);
      if (discount.length() > 0) {
         View discountView = this.createItemView(OrderStringIds.tutor_payment_discount, ResourceUtils.getFormattedString(OrderStringIds.tutor_payment_negative_format, discount));
         this.addView(discountView);
      }

      Map<String, String> couponFees = payment.getFees();
      String coupon = StringUtils.orEmpty(couponFees != null ? couponFees.get("Coupon") : null);
      if (coupon.length() > 0) {
         View couponView = this.createItemView(OrderStringIds.tutor_payment_coupon, ResourceUtils.getFormattedString(OrderStringIds.tutor_payment_negative_format, coupon));
         this.addView(couponView);
      }

      String itemText;
      View itemView;
      // The total row appears only for VIP orders; otherwise totalPriceOutput is not shown at all.
      if (isVip) {
         totalPriceOutput = StringUtils.orEmpty(totalPriceOutput);
         itemText = ResourceUtils.getFormattedString(OrderStringIds.tutor_pay_positive_format, totalPriceOutput);
         itemView = this.createItemView(OrderStringIds.tutor_payment_total, itemText);
         this.addView(itemView);
      }

      // A zero or negative paid time adds no row; refundTime below follows the same rule.
      if (payment.getPaidTime() > 0L) {
         itemView = this.createItemView(OrderStringIds.tutor_payment_time, TimeUtils.formatDateTime(payment.getPaidTime()));
         this.addView(itemView);
      }

      if (refundTime > 0L) {
         itemView = this.createItemView(OrderStringIds.tutor_refund_time, TimeUtils.formatDateTime(refundTime));
         this.addView(itemView);
      }

      // The status row is added on every call, whatever the other fields hold, so a bound view
      // always has at least one row.
      itemView = this.createItemView(OrderStringIds.tutor_payment_status, orderStatus);
      this.addView(itemView);
      String payType = payment.getPayType();
      // Null and "" both count as empty, so the method row appears only for a non-empty pay type
      // string.
      boolean payTypeEmpty;
      if (payType != null) {
         if (payType.length() == 0) {
            payTypeEmpty = true;
         } else {
            payTypeEmpty = false;
         }
      } else {
         payTypeEmpty = true;
      }

      if (!payTypeEmpty) {
         itemText = payment.getPayType();
         itemView = this.createItemView(OrderStringIds.tutor_payment_method, itemText);
         this.addView(itemView);
      }

   }

   static {
      DEFAULT_STYLE = 0;
   }
}
