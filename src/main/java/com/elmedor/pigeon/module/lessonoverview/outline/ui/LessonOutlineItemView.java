/*
 * Shows one plain lesson row of an outline. The constructor inflates a layout into this
 * ConstraintLayout and wraps three required text views in a binding. bindLessonItem then fills
 * them from an EpisodeAgenda with a row number, a labelled title, and a subtitle made of a time
 * range and, when present, the teacher nickname. Every bind sets all three texts again, so a
 * reused view can be rebound to another agenda. Construction fails with a NullPointerException if
 * the layout lacks any of the three views.
 */
package com.elmedor.pigeon.module.lessonoverview.outline.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.c;
import androidx.compose.ui.platform.w1;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.lessonoverview.LessonOverviewColors;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts;
import com.bramenia.tutor.module.lessonoverview.databinding.LessonOverviewThreeTextBinding;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.pigeon.model.common.DisplayLabel;
import com.elmedor.pigeon.model.common.lesson.EpisodeAgenda;
import com.elmedor.pigeon.model.common.teacher.Teacher;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LessonOutlineItemView extends ConstraintLayout {
    @NotNull
    public final LessonOverviewThreeTextBinding binding;

    // Bits set in mask select the default value for the matching argument.
    public LessonOutlineItemView(Context context, AttributeSet set, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public LessonOutlineItemView(@NotNull final Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style attribute
        // becomes 0.
        this(context, null, 0, 6);
    }

    @JvmOverloads
    public LessonOutlineItemView(@NotNull final Context context, @Nullable final AttributeSet set) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and the style attribute
        // becomes 0.
        this(context, set, 0, 4);
    }

    @JvmOverloads
    public LessonOutlineItemView(@NotNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LessonOverviewLayouts.tutor_view_lesson_outline_item, this);
        // id is overwritten before each lookup, in the order ordinalView, subtitleView, titleView.
        // When a lookup returns null, the exception below therefore names the first view that is
        // missing.
        int id = LessonOverviewIds.ordinalView;
        final TextView ordinalView = (TextView) ViewBindings.findChildViewById(this, id);
        if (ordinalView != null) {
            id = LessonOverviewIds.subtitleView;
            final TextView subtitleView = (TextView) ViewBindings.findChildViewById(this, id);
            if (subtitleView != null) {
                id = LessonOverviewIds.titleView;
                final TextView titleView = (TextView) ViewBindings.findChildViewById(this, id);
                if (titleView != null) {
                    this.binding = new LessonOverviewThreeTextBinding(this, ordinalView, subtitleView, titleView);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills its parent's
                    // width and is as tall as its content.
                    this.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    this.setBackground(ResourceUtils.getDrawable(LessonOverviewColors.tutor_color_std_white));
                    return;
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the saved id into a readable
        // resource name for the message.
        final String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bindLessonItem(@NotNull final EpisodeAgenda episodeAgenda) {
        final SpannableBuilder ordinalText = new SpannableBuilder();
        // The number appended is index + 1, followed by a space, so index 0 shows as 1 and index 9
        // as 10.
        ordinalText.append(c.b(' ')
                .append(episodeAgenda.index + 1)
                .append(' ')
                .toString());
        // The ordinal text goes into the binding's titleView, while the labelled title built next
        // goes into countView.
        this.binding.titleView.setText(ordinalText.text);
        final SpannableBuilder titleText = new SpannableBuilder();
        // Formatted display labels are appended before the title, so they read as a prefix to it.
        titleText.append(DisplayLabel.formatLabels(episodeAgenda.displayLabels));
        titleText.append(episodeAgenda.title);
        this.binding.countView.setText(titleText.text);
        final TextView subtitleView = this.binding.subtitleView;
        final Teacher teacher = episodeAgenda.teacher;
        final String timeRange = TimeUtils.formatTimeRange(episodeAgenda.startTime, episodeAgenda.endTime);
        String text;
        // With a teacher, the subtitle is the time range, a space and the nickname; without one,
        // it is the time range alone.
        if (teacher != null) {
            text = w1.a(timeRange, ' ')
                    .append(teacher.getNickname())
                    .toString();
        }
        else {
            text = timeRange;
        }
        subtitleView.setText(text);
    }


}
