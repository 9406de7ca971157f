/*
 * Builds a horizontal countdown row: the constructor inflates a layout into this view, finds four
 * TextViews by resource id, wraps them in a PayPriceBinding, then sets orientation, background and
 * margins. Construction either finds every view or throws naming the first missing id. Afterward
 * updateTexts writes three strings to the bound views and shows or hides two of them depending on
 * whether the first string is empty.
 */
package com.elmedor.pigeon.module.payment.ui.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.module.payment.PaymentLayouts;
import com.elmedor.pigeon.module.payment.PaymentResourceIds;
import com.elmedor.pigeon.module.payment.PaymentStrings;
import com.elmedor.pigeon.module.payment.databinding.PayPriceBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveSaleOpenOrderCountdownView extends BaseOpenOrderCountdownView {
    @NotNull
    public final PayPriceBinding binding;

    // Bits 2 and 4 of defaultsMask replace attrs and defStyle with their defaults
    public LiveSaleOpenOrderCountdownView(Context context, AttributeSet attrs, int defStyle, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    @JvmOverloads
    public LiveSaleOpenOrderCountdownView(@NotNull Context context) {
        // Mask 6 sets both bits, so attrs ends null and defStyle ends 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LiveSaleOpenOrderCountdownView(@NotNull Context context, @Nullable AttributeSet attr) {
        this(context, attr, 0, 4);
    }

    @JvmOverloads
    public LiveSaleOpenOrderCountdownView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The two-argument inflate attaches the inflated children to this view, which is where the
        // lookups below search, so it must run first.
        LayoutInflater.from(context).inflate(PaymentLayouts.tutor_view_live_sale_open_order_countdown, this);
        // Binding start
        LiveSaleOpenOrderCountdownView rootView = this;
        // id is updated before each lookup so that, on a null result, it still holds the failing
        // id for the message below.
        int id = PaymentResourceIds.hmDivider;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText != null) {
            id = PaymentResourceIds.leftTimeHourView;
            TextView originalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText != null) {
                id = PaymentResourceIds.leftTimeMinuteView;
                TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (discountText != null) {
                    id = PaymentResourceIds.leftTimeSecondView;
                    TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (totalText != null) {
                        // binding is assigned only on this path; every other path throws, so a
                        // constructed view always has it set.
                        binding = new PayPriceBinding(rootView, priceText, originalPriceText, discountText, totalText);
                        // Binding end

                        setOrientation(HORIZONTAL);
                        setBackground(ResourceUtils.getDrawable(PaymentStrings.tutor_view_live_sale_open_order_remaining_pay_time_bg));
                        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margins in dp, converted with the application's display density
                        float horizontalMargin = 12;
                        float verticalMargin = 8;
                        // Order is left, top, right, bottom: at density 2.0 this is 24, 16, 24, 16
                        // px; the int cast truncates, so density 2.625 gives 31 and 21.
                        layoutParams.setMargins(
                                (int) (AppContext.getApplicationContext().getResources().getDisplayMetrics().density * horizontalMargin),
                                (int) (AppContext.getApplicationContext().getResources().getDisplayMetrics().density * verticalMargin),
                                (int) (horizontalMargin * AppContext.getApplicationContext().getResources().getDisplayMetrics().density),
                                (int) (verticalMargin * AppContext.getApplicationContext().getResources().getDisplayMetrics().density)
                        );
                        setLayoutParams(layoutParams);
                        return;
                    }
                }
            }
        }

        String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void updateTexts(@NotNull String originalPriceText, @NotNull String priceText, @NotNull String totalText) {
        // An empty first argument hides both views with GONE, freeing their space, yet all three
        // texts are still written; the second argument lands in discountText.
        boolean changeVisibility = originalPriceText.length() > 0;
        binding.originalPriceText.setVisibility(changeVisibility ? VISIBLE : GONE);
        binding.priceText.setVisibility(changeVisibility ? VISIBLE : GONE);
        binding.originalPriceText.setText(originalPriceText);
        binding.discountText.setText(priceText);
        binding.totalText.setText(totalText);
    }
}
