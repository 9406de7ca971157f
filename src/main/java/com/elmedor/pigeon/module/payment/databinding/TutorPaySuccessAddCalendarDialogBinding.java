/*
 * Binds the views of the dialog, shown after a paid order, that offers to add the next class to
 * the calendar. inflate creates the layout unattached and passes its three children to the public
 * constructor, which only stores them.
 */
package com.elmedor.pigeon.module.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.payment.R;

/** Binds tutor_pay_success_add_calendar_dialog: the next class' time, the add button and the close icon. */
public final class TutorPaySuccessAddCalendarDialogBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView tvAgendaTime;
    @NonNull
    public final TextView tvAddCalendar;
    @NonNull
    public final View ivClose;

    public TutorPaySuccessAddCalendarDialogBinding(@NonNull View rootView, @NonNull TextView tvAgendaTime,
                                                   @NonNull TextView tvAddCalendar, @NonNull View ivClose) {
        this.rootView = rootView;
        this.tvAgendaTime = tvAgendaTime;
        this.tvAddCalendar = tvAddCalendar;
        this.ivClose = ivClose;
    }

    @NonNull
    public static TutorPaySuccessAddCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller decides where the root goes; the root is kept as
        // a plain View, so any root type works.
        View root = inflater.inflate(R.layout.tutor_pay_success_add_calendar_dialog, null, false);
        return new TutorPaySuccessAddCalendarDialogBinding(root, root.findViewById(R.id.tvAgendaTime),
                root.findViewById(R.id.tvAddCalendar), root.findViewById(R.id.ivClose));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
