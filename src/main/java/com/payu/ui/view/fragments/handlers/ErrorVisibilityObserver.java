/*
 * Listens for a Boolean and shows or hides the EMI tenure view holder's error text to match. When
 * the text is shown, its background is also tinted from the SDK config's primary colour. If there
 * is no API layer or config, null is passed as that colour along with the one_payu_colorPrimary
 * resource.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.ColorRes;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class ErrorVisibilityObserver implements Observer {
    public final EmiTenureViewHolder handler;
    public final Context context;

    @Override
    public final void onChanged(Object obj) {
        EmiTenureViewHolder viewHolder = this.handler;
        Context requireContext = this.context;
        // The Boolean cast unboxes the value, so a null emission would throw NullPointerException
        // before either branch runs.
        if ((Boolean) obj) {
            TextView textView = viewHolder.errorText;
            if (textView != null) {
                // 0 is View.VISIBLE.
                textView.setVisibility(0);
            }
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            TextView textView2 = viewHolder.errorText;
            // The API layer may not be set yet, so the config, and with it the primary colour, can
            // each end up null here.
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            BaseConfig config = apiLayer != null ? apiLayer.getConfig() : null;
            viewUtils.updateBackgroundColor(requireContext, textView2, config != null ? config.getPrimaryColor() : null, ColorRes.one_payu_colorPrimary);
            return;
        }
        TextView textView3 = viewHolder.errorText;
        if (textView3 != null) {
            // 8 is View.GONE, so the hidden text also gives up its layout space.
            textView3.setVisibility(8);
        }
    }

    public ErrorVisibilityObserver(EmiTenureViewHolder emiTenureViewHolder, Context context) {
        this.handler = emiTenureViewHolder;
        this.context = context;
    }
}
