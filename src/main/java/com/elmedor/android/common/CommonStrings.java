/*
 * Fixed integer string resource ids, one constant per name, for passing to resource lookups. Each
 * number must equal the id the built resource table gives that name; otherwise a lookup resolves
 * to another resource or throws.
 */
package com.elmedor.android.common;

/** String ids of the common layer (same numbers as the app's string table). */
public final class CommonStrings {
    public static final int tutor_date_format_month_week_day = 0x7f1106ad;
    public static final int tutor_date_format_today = 0x7f1106ae;
    public static final int tutor_date_format_tomorrow = 0x7f1106af;
    public static final int tutor_date_format_year_month_week_day = 0x7f1106b1;
    public static final int tutor_date_format_yesterday = 0x7f1106b2;
    public static final int tutor_group_navigator_error = 0x7f110709;
    public static final int tutor_mentor_navigator_error = 0x7f11077e;
    public static final int tutor_month_day_time_format = 0x7f1107a2;

    private CommonStrings() {
    }
}
