/*
 * Builds a horizontal countdown row: the constructor inflates a layout into this view, looks up
 * four TextViews by id, stores them in a PayAmountBinding, then applies orientation, a background
 * drawable and margin params, throwing with the first missing id if any lookup fails. updateTexts
 * then pushes three strings into the bound views, hiding two of them when the first string is
 * empty.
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
import com.elmedor.pigeon.module.payment.databinding.PayAmountBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpenOrderCountdownView extends BaseOpenOrderCountdownView {
    @NotNull
    public final PayAmountBinding binding;

    // Bits 2 and 4 of defaultsMask replace attrs and defStyle with their defaults
    public OpenOrderCountdownView(Context context, AttributeSet attrs, int defStyle, int defaultsMask) {
        // Example: mask 2 drops attrs to null but keeps defStyle; mask 6 drops both.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyle);
    }

    @JvmOverloads
    public OpenOrderCountdownView(@NotNull Context context) {
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public OpenOrderCountdownView(@NotNull Context context, @Nullable AttributeSet attr) {
        // Mask 4 keeps attr and forces defStyle to 0.
        this(context, attr, 0, 4);
    }

    @JvmOverloads
    public OpenOrderCountdownView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Must precede the lookups: the two-argument inflate attaches the children to this view,
        // where findChildViewById searches.
        LayoutInflater.from(context).inflate(PaymentLayouts.tutor_view_open_order_countdown, this);
        // Binding start
        OpenOrderCountdownView rootView = this;
        // Each step overwrites id before looking it up, so a failure leaves the failing id in
        // place for the error below.
        int id = PaymentResourceIds.hmDivider;
        TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (amountText != null) {
            id = PaymentResourceIds.leftTimeHourView;
            TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unitText != null) {
                id = PaymentResourceIds.leftTimeMinuteView;
                TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (noteText != null) {
                    id = PaymentResourceIds.leftTimeSecondView;
                    TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tipText != null) {
                        // The final binding is set only here; all other paths end in the throw.
                        binding = new PayAmountBinding(rootView, amountText, unitText, noteText, tipText);
                        // Binding end

                        setOrientation(HORIZONTAL);
                        setBackground(ResourceUtils.getDrawable(PaymentStrings.tutor_view_open_order_remaining_pay_time_bg));
                        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margins in dp, converted with the application's display density
                        float horizontalMargin = 16;
                        // Left and right use 16 dp, top 12 dp, bottom 10 dp; at density 3.0 this
                        // is 48, 36, 48 and 30 px, each truncated to int.
                        layoutParams.setMargins((int) (AppContext.getApplicationContext().getResources().getDisplayMetrics().density * horizontalMargin),
                                (int) (12 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density),
                                (int) (horizontalMargin * AppContext.getApplicationContext().getResources().getDisplayMetrics().density),
                                (int) (10 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density));
                        setLayoutParams(layoutParams);
                        return;
                    }
                }
            }
        }

        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void updateTexts(@NotNull String originalAmount, @NotNull String unit, @NotNull String note) {
        // An empty originalAmount hides unitText and amountText with GONE, freeing their space;
        // texts are still set, with originalAmount going into unitText, unit into noteText and
        // note into tipText.
        boolean changeVisibility = originalAmount.length() > 0;
        binding.unitText.setVisibility(changeVisibility ? VISIBLE : GONE);
        binding.amountText.setVisibility(changeVisibility ? VISIBLE : GONE);
        binding.unitText.setText(originalAmount);
        binding.noteText.setText(unit);
        binding.tipText.setText(note);
    }
}
