/*
 * Binds the attend-class hint of the pay success page onto a layout that is already inflated,
 * looking up its one TextView by id.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.module.payment.PaymentResourceIds;

/** Binds tutor_pay_success_attend_guide: the hint to come to class. */
public final class TutorPaySuccessAttendGuideBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView payCourseGuidePushHint;

    public TutorPaySuccessAttendGuideBinding(@NonNull View rootView, @NonNull TextView payCourseGuidePushHint) {
        this.rootView = rootView;
        this.payCourseGuidePushHint = payCourseGuidePushHint;
    }

    /**
     * Looks for the hint among the root's children through ViewBindings; if it is absent, the
     * NullPointerException names the id's resource, which points at a layout out of step with this
     * binding.
     */
    @NonNull
    public static TutorPaySuccessAttendGuideBinding bind(@NonNull View rootView) {
        int id = PaymentResourceIds.payCourseGuidePushHint;
        TextView hint = ViewBindings.findChildViewById(rootView, id);
        if (hint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new TutorPaySuccessAttendGuideBinding(rootView, hint);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
