/*
 * Finds and holds the arrow image and sale price text of a sale price bar whose root is a
 * LinearLayout. bind requires four children, including a pay-now button and a price prefix text,
 * but the binding keeps only the arrow, the price and the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

public final class SalePriceBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView arrowView;
    public final TextView salePriceView;

    /**
     * Keeps only the 1st, 2nd and 6th arguments. The pay-now TextView, the second LinearLayout and
     * the prefix TextView are ignored.
     */
    public SalePriceBarBinding(LinearLayout rootView, ImageView arrowView, TextView textView, LinearLayout linearLayout2, TextView textView2, TextView salePriceView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.salePriceView = salePriceView;
    }

    /**
     * Lookups run in a fixed order (arrow, pay-now, prefix, price), and each runs only if the
     * previous one succeeded. i tracks the current ID for the error message.
     */
    public static SalePriceBarBinding bind(View view) {
        int i = ViewIds.arrowView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = ViewIds.payNowBtn;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast to LinearLayout only after the arrow and pay-now views are
                // found. A wrong root type therefore throws ClassCastException at this point, not
                // the missing-view error.
                LinearLayout linearLayout = (LinearLayout) view;
                i = ViewIds.salePricePrefixView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ViewIds.salePriceView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // The root LinearLayout is passed twice, as the root and again as the
                        // fourth argument.
                        return new SalePriceBarBinding(linearLayout, imageView, textView, linearLayout, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
