/*
 * Inflates a pressable pending-order card, binds its eight child views into a PendingOrderBinding,
 * and formats the price line. The three-argument constructor does all the work, and the two
 * shorter ones pass null attributes and a zero style. The binding field is assigned only on the
 * success path, so a missing child aborts construction with an exception instead of leaving the
 * field null. setPriceText then writes into the bound priceView.
 */
package com.elmedor.pigeon.module.userCenter.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.widget.pressable.PressableConstraintLayout;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.databinding.PendingOrderBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PendingOrderView extends PressableConstraintLayout {

    @NotNull
    public final PendingOrderBinding binding;

    @JvmOverloads
    public PendingOrderView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public PendingOrderView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public PendingOrderView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // where the lookups below search.
        inflater.inflate(R.layout.view_pending_order, this);
        // Bind each child view by ID; report the first one that is missing.
        int missingId = R.id.couponTitle;
        // missingId is updated before each lookup, so when a lookup returns null it already names
        // that view; for example, a missing priceView leaves it at R.id.priceView.
        TextView couponTitle = (TextView) ViewBindings.findChildViewById(this, R.id.couponTitle);
        if (couponTitle != null) {
            missingId = R.id.couponValueView;
            TextView couponValueView = (TextView) ViewBindings.findChildViewById(this, R.id.couponValueView);
            if (couponValueView != null) {
                missingId = R.id.moreCourseHintView;
                TextView moreCourseHintView = (TextView) ViewBindings.findChildViewById(this, R.id.moreCourseHintView);
                if (moreCourseHintView != null) {
                    missingId = R.id.payNowButton;
                    TextView payNowButton = (TextView) ViewBindings.findChildViewById(this, R.id.payNowButton);
                    if (payNowButton != null) {
                        missingId = R.id.priceView;
                        TextView priceView = (TextView) ViewBindings.findChildViewById(this, R.id.priceView);
                        if (priceView != null) {
                            missingId = R.id.subtitleView;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(this, R.id.subtitleView);
                            if (subtitleView != null) {
                                missingId = R.id.suggestCouponContainer;
                                LinearLayout suggestCouponContainer = (LinearLayout) ViewBindings.findChildViewById(this,
                                        R.id.suggestCouponContainer);
                                if (suggestCouponContainer != null) {
                                    missingId = R.id.titleView;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(this, R.id.titleView);
                                    if (titleView != null) {
                                        // Reached only when all eight lookups succeed, and the
                                        // return skips the exception below.
                                        binding = new PendingOrderBinding(this, couponTitle, couponValueView,
                                                moreCourseHintView, payNowButton, priceView, subtitleView,
                                                suggestCouponContainer, titleView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name so the message names
        // the missing view.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the price line as a label followed by the price formatted through
     * tutor_pay_positive_format, with size calls of 12 and 15 scaled by screen density after each
     * append.
     */
    public final void setPriceText(String price) {
        // The price string is inserted as given into the format; no parsing or currency handling
        // happens here.
        String intlFormatString = ResourceUtils.formatString(R.string.tutor_pay_positive_format, price);
        TextView priceView = binding.priceView;
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.append(ResourceUtils.getString(R.string.tutor_order_item_total_count));
        // Density is read from the application context, not from this view's context.
        Resources resources = AppContext.context.getResources();
        float density = resources.getDisplayMetrics().density;
        // Converts 12 density-independent units to pixels, and the int cast truncates: density 1.5
        // gives 18 and density 3 gives 36.
        spannableBuilder.setSize((int) (12 * density), false);
        spannableBuilder.append(intlFormatString);
        Resources resources2 = AppContext.context.getResources();
        float density2 = resources2.getDisplayMetrics().density;
        // Same conversion at 15: density 1.5 gives 22.5, which is cast down to 22, and density 2
        // gives 30.
        spannableBuilder.setSize((int) (15 * density2), false);
        priceView.setText(spannableBuilder.build());
    }
}
