/*
 * Inflates the market_item layout without a parent and wraps its root and four text views in a
 * MarketItemBinding. It implements Kotlin's Function0 so it can be passed as a lazy initializer.
 * The lookups run in a fixed order (titleText, subtitleText, messageText, hintText), and the first
 * view that is missing ends the call with an exception.
 */
package com.bramenia.tutor.infra.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.infra.market.databinding.MarketItemBinding;
import com.elmedor.pigeon.R;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the market dialog's layout when MarketDialog's binding is first read.
 */
public final class MarketItemBindingProvider implements Function0<MarketItemBinding> {
    public final Context context;

    public MarketItemBindingProvider(Context context) {
        this.context = context;
    }

    @Override
    public MarketItemBinding invoke() {
        // A null parent with attachToRoot false leaves the view unattached, so the dialog decides
        // where it goes.
        View root = LayoutInflater.from(context).inflate(R.layout.market_item, null, false);
        // id is updated before each lookup so the error below names the missing view; a layout
        // without messageText, for example, reports messageText's resource name.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText != null) {
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText != null) {
                id = R.id.messageText;
                TextView messageText = ViewBindings.findChildViewById(root, id);
                if (messageText != null) {
                    id = R.id.hintText;
                    TextView hintText = ViewBindings.findChildViewById(root, id);
                    if (hintText != null) {
                        // The cast requires the layout's root to be a LinearLayout.
                        return new MarketItemBinding((LinearLayout) root, titleText, subtitleText, messageText, hintText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
