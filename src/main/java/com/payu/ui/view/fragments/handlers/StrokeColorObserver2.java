/*
 * Applies a stroke colour, emitted as an Integer resource, to the PAN border field. The colour is
 * used only while the PAN input lacks focus. While it has focus, the border instead takes the SDK
 * config's primary colour, with the one_payu_colorPrimary resource passed alongside it.
 */
package com.payu.ui.view.fragments.handlers;

import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.BaseConfig;
import com.payu.ui.ColorRes;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.ViewUtils;

public final class StrokeColorObserver2 implements Observer {
    public final PanInputHandler handler;
    public final Context context;

    @Override
    public final void onChanged(Object obj) {
        PanInputHandler panHandler = this.handler;
        Context requireContext = this.context;
        // A null emission would throw NullPointerException at intValue in the unfocused branch.
        Integer num = (Integer) obj;
        EditText editText2 = panHandler.panInput;
        // A null panInput is treated as unfocused, so the emitted colour is applied whenever the
        // input view is missing.
        if (editText2 != null ? editText2.hasFocus() ^ true : true) {
            ViewUtils.INSTANCE.updateStrokeColor(requireContext, panHandler.panBorderInput, num.intValue());
        } else {
            ViewUtils viewUtils = ViewUtils.INSTANCE;
            EditText editText = panHandler.panBorderInput;
            BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
            BaseConfig config = apiLayer != null ? apiLayer.getConfig() : null;
            // This overrides the emitted colour so that a focused field keeps the primary
            // highlight, whatever colour arrives.
            viewUtils.updateStrokeColor(requireContext, editText, config != null ? config.getPrimaryColor() : null, ColorRes.one_payu_colorPrimary);
        }
    }

    public StrokeColorObserver2(PanInputHandler panInputHandler, Context context) {
        this.handler = panInputHandler;
        this.context = context;
    }
}
