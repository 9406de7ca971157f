/*
 * Wraps the views of the Paytm custom pay dialog as typed fields. inflate builds the layout with
 * no parent, and the constructor finds each child by id once, so every field holds its view for
 * the life of the binding.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.payment.R;

/**
 * Views of the Paytm custom pay dialog (tutor_dialog_paytm_custom_pay): the UPI app list, the
 * other-app entry, the UPI id with its submit button and Paytm's own checkout entry.
 */
public final class TutorDialogPaytmCustomPayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout upiAppListContainer;
    @NonNull
    public final TextView otherUpiAppView;
    @NonNull
    public final EditText vpaInput;
    @NonNull
    public final TextView vpaSubmit;
    @NonNull
    public final TextView allInOneView;

    /**
     * Each view is looked up by its layout id; the UPI id field and its button use the ids
     * edit_vpa and tv_vpa_submit, which differ from the field names.
     */
    private TutorDialogPaytmCustomPayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.upiAppListContainer = rootView.findViewById(R.id.upiAppListContainer);
        this.otherUpiAppView = rootView.findViewById(R.id.otherUpiAppView);
        this.vpaInput = rootView.findViewById(R.id.edit_vpa);
        this.vpaSubmit = rootView.findViewById(R.id.tv_vpa_submit);
        this.allInOneView = rootView.findViewById(R.id.allInOneView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorDialogPaytmCustomPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root stays detached for the dialog to add;
        // the layout's root must be a LinearLayout or this cast fails.
        return new TutorDialogPaytmCustomPayBinding(
                (LinearLayout) inflater.inflate(R.layout.tutor_dialog_paytm_custom_pay, null, false));
    }
}
