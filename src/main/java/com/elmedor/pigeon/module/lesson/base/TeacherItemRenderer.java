/*
 * Inflates one teacher item, fills its avatar, name and role, sizes the name to its column, and
 * appends the item to the given group.
 */
package com.elmedor.pigeon.module.lesson.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramenia.tutor.infra.image.ImageDrawableIds;
import com.bramenia.tutor.module.lesson.base.LessonBaseStringRes;
import com.bramenia.tutor.module.lesson.base.LessonLayoutRes;
import com.bramenia.tutor.module.lesson.base.LessonViewIds;
import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.teacher.Teacher;

import kotlin.jvm.functions.Function2;

public final class TeacherItemRenderer {
    public static final void addTeacherView(ViewGroup viewGroup, Teacher teacher, boolean showRole, int roleTextColor, int columnCount, Function2 onTeacherClick) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LessonLayoutRes.tutor_view_teacher_item, viewGroup, false);
        String avatar = teacher.getAvatar();
        ImageExtensions.loadImage((ImageView) itemView.findViewById(LessonViewIds.teacherAvatar), avatar != null ? ImageExtensions.toImageUrl$default(avatar, 0, 1) : null, ImageDrawableIds.tutor_teacher_avatar_default);
        TextView textView = (TextView) itemView.findViewById(LessonViewIds.teacherName);
        textView.setText(teacher.getNickname());
        // Column width is the screen width minus four 16dp margins, divided by columnCount, which
        // must not be 0. For example, a 1080px screen at density 2 with 2 columns gives (1080 -
        // 128) / 2 = 476.
        int screenWidth = (AppContext.getScreenWidth() - ((int) (16.0f * AppContext.getApplicationContext().getResources().getDisplayMetrics().density)) * 4) / columnCount;
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The name width is the column minus two 8dp paddings and 30dp; in that example, 476 - 32
        // - 60 = 384px.
        layoutParams.width = (screenWidth - (2 * ((int) (8.0f * AppContext.getApplicationContext().getResources().getDisplayMetrics().density)))) - ((int) (30.0f * AppContext.getApplicationContext().getResources().getDisplayMetrics().density));
        // With a role line, the name is limited to one line; without it, the name may wrap to two.
        if (showRole) {
            textView.setSingleLine();
            textView.setMaxLines(1);
        } else {
            textView.setSingleLine(false);
            textView.setMaxLines(2);
        }
        TextView roleView = (TextView) itemView.findViewById(LessonViewIds.teacherRole);
        roleView.setVisibility(showRole ? 0 : 8);
        // The mentor string is used when getMentorTeacher is true, otherwise the master string;
        // the text is set even while the role is GONE.
        roleView.setText(teacher.getMentorTeacher() ? ResourceUtils.getString(LessonBaseStringRes.tutor_mentor_teacher) : ResourceUtils.getString(LessonBaseStringRes.tutor_master_teacher));
        roleView.setTextColor(roleTextColor);
        // Without a callback, the item gets no click listener.
        if (onTeacherClick != null) {
            itemView.setOnClickListener(new TeacherClickListener(onTeacherClick, teacher));
        }
        viewGroup.addView(itemView);
    }
}
