/*
 * Card row for one attended open session. The constructor inflates the item layout, checks that
 * its five text views exist and keeps them in a binding. bind fills in the texts, sets the
 * activated state of the two buttons and routes their clicks to the given listener. bind may run
 * many times on the same view as rows are recycled.
 */
package com.elmedor.pigeon.module.mycourse.opensession.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.module.mycourse.R;
import com.bramenia.tutor.module.mycourse.MyCourseViewIds;
import com.bramenia.tutor.module.mycourse.databinding.MyCourseCardBinding;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession;

import kotlin.jvm.JvmOverloads;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AttendedOpenSessionView extends FrameLayout {

    // 4dp in pixels
    public static final float CORNER_RADIUS = AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 4.0F;

    @NotNull
    public final MyCourseCardBinding binding;

    @JvmOverloads
    public AttendedOpenSessionView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0);
    }

    @JvmOverloads
    public AttendedOpenSessionView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public AttendedOpenSessionView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        // Passing this view as root with attachToRoot false lets the layout's own root attributes
        // produce its layout params; addView then attaches it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.tutor_view_attended_open_session_item, this, false);

        addView(inflate);
        // missingId is moved to each id before its lookup, so when a lookup fails it names that
        // view. For example, with replayBtn found and reportBtn absent, the exception reports
        // reportBtn's resource name.
        int missingId = MyCourseViewIds.replayBtn;
        TextView textView = ViewBindings.findChildViewById(inflate, MyCourseViewIds.replayBtn);
        if (textView != null) {
            missingId = MyCourseViewIds.reportBtn;
            TextView textView2 = ViewBindings.findChildViewById(inflate, MyCourseViewIds.reportBtn);
            if (textView2 != null) {
                missingId = MyCourseViewIds.teacherNicknameView;
                TextView textView3 = ViewBindings.findChildViewById(inflate, MyCourseViewIds.teacherNicknameView);
                if (textView3 != null) {
                    missingId = MyCourseViewIds.timeDescView;
                    TextView textView4 = ViewBindings.findChildViewById(inflate, MyCourseViewIds.timeDescView);
                    if (textView4 != null) {
                        missingId = MyCourseViewIds.titleView;
                        TextView textView5 = ViewBindings.findChildViewById(inflate, MyCourseViewIds.titleView);
                        if (textView5 != null) {
                            // The layout root must be a CardView or this cast throws
                            // ClassCastException. binding is assigned only on this path; the other
                            // path throws.
                            binding = new MyCourseCardBinding((CardView) inflate, textView, textView2, textView3, textView4, textView5);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bind(@NotNull final AttendedOpenSession openSession, @NotNull final AttendedOpenSessionItemListener itemListener) {
        this.binding.fifthText.setText(openSession.getEpisodeName());
        this.binding.fourthText.setText(TimeUtils.formatTime(openSession.getStartTime()));
        this.binding.thirdText.setText(openSession.getTeacherName());
        // Activated only changes the drawn state. The click below is forwarded whether or not the
        // replay is ready.
        this.binding.firstText.setActivated(openSession.getReplayReady());
        ViewExtensions.setCornerRadius(this.binding.firstText, CORNER_RADIUS);
        this.binding.firstText.setOnClickListener(v -> itemListener.onReplayClick(openSession));
        TextView textView = this.binding.secondText;
        String episodeReportUrl = openSession.getEpisodeReportUrl();
        boolean hasReport = false;
        // A null, empty or whitespace-only URL such as " " leaves the report button inactive, but
        // its click is still sent to the listener.
        if (episodeReportUrl != null && !StringsKt.isBlank(episodeReportUrl)) {
            hasReport = true;
        }
        textView.setActivated(hasReport);
        ViewExtensions.setCornerRadius(this.binding.secondText, CORNER_RADIUS);
        // Listeners are replaced on every bind, so a recycled row always reports the session it
        // last showed.
        this.binding.secondText.setOnClickListener(new ReportClickListener(itemListener, openSession));
    }
}
