/*
 * Fixed integer resource ids for strings the payment module looks up. Each must equal the id
 * assigned in the app's compiled resources, or lookups return the wrong text.
 */
package com.elmedor.pigeon.module.payment;

public final class PaymentResourceIds2 {
   public static final int mtrl_badge_content_description = 2131689478;
   public static final int tutor_coupon_valid_count = 2131689482;
   public static final int tutor_pay_quit_assert_desc = 2131689488;
   public static final int tutor_teacher_years_desc = 2131689489;
   public static final int tutor_x_lessons = 2131689490;
}
