/*
 * Handles card-number text changes and focus changes for the PAN field and writes the results into
 * the view model, but only when that view model is a PaymentStateViewModel. For any other type, or
 * for null, both callbacks do nothing. onPanChanged stores the text and recomputes validity.
 * onFocusChange publishes the focus state, error text and stroke colour through LiveData, which
 * observers such as StrokeColorObserver2 then apply to the view fields held here. onFocusChange
 * reads the pan that onPanChanged stored, so it depends on text changes having reached the view
 * model first.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.ColorRes;
import com.payu.ui.StringRes;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.CardTextWatcher;
import com.payu.ui.view.fragments.CardInputListener;
import com.payu.ui.viewmodel.PaymentStateViewModel;
import com.payu.ui.viewmodel.PaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PanInputHandler implements CardInputListener, View.OnFocusChangeListener {

    /**
     * This is the only link to state: a null here, or any type other than PaymentStateViewModel,
     * turns both callbacks into no-ops.
     */
    @Nullable
    public final PaymentViewModel viewModel;
    @Nullable
    public EditText panInput;
    @Nullable
    public EditText panBorderInput;
    @Nullable
    public TextView panLabel;
    @Nullable
    public CardTextWatcher panHelperView;
    @Nullable
    public TextView panHintView;

    public PanInputHandler(@Nullable PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override // com.payu.ui.view.fragments.CardInputListener
    public void onPanChanged(@NotNull String str, int i) {
        PaymentStateViewModel stateViewModel;
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel instanceof PaymentStateViewModel) {
            stateViewModel = (PaymentStateViewModel) paymentViewModel;
        } else {
            stateViewModel = null;
        }
        if (stateViewModel != null) {
            stateViewModel.pan = str;
            // The length check short-circuits, so isValidPanNumber is only called for non-empty
            // input and an empty string is always invalid.
            stateViewModel.isPanValid = str.length() > 0 && Utils.INSTANCE.isValidPanNumber(str);
            // pan and isPanValid are assigned before this call, so updateState, handed the
            // unchanged currentState, runs with the new values.
            stateViewModel.updateState(stateViewModel.currentState);
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(@Nullable View view, boolean hasFocus) {
        PaymentStateViewModel stateViewModel;
        PaymentViewModel paymentViewModel = this.viewModel;
        if (paymentViewModel instanceof PaymentStateViewModel) {
            stateViewModel = (PaymentStateViewModel) paymentViewModel;
        } else {
            stateViewModel = null;
        }
        if (stateViewModel != null) {
            stateViewModel.panFocused.setValue(hasFocus);
            // Validity is recomputed from the stored pan rather than read from the view, and that
            // stored pan must be non-null or length() throws.
            stateViewModel.isPanValid = stateViewModel.pan.length() > 0 && Utils.INSTANCE.isValidPanNumber(stateViewModel.pan);
            // There are three outcomes. Gaining focus clears any error and uses the primary
            // stroke. Losing focus with a valid number uses the neutral stroke. Losing focus with
            // an invalid or empty number sets the invalid-PAN message and the error stroke.
            if (hasFocus) {
                stateViewModel.panErrorText.setValue(null);
                stateViewModel.panStrokeColor.setValue(Integer.valueOf(ColorRes.one_payu_colorPrimary));
            } else if (stateViewModel.isPanValid) {
                stateViewModel.panStrokeColor.setValue(Integer.valueOf(ColorRes.payu_color_338f9dbd));
            } else {
                stateViewModel.panErrorText.setValue(stateViewModel.context.getString(StringRes.payu_invalid_pan_number));
                stateViewModel.panStrokeColor.setValue(Integer.valueOf(ColorRes.payu_color_de350b));
            }
        }
    }
}
