/*
 * Fills a vertical list with one inflated card per TeacherDetail of a TeacherInfoFeedItem. render
 * clears the old cards and rebuilds them all, so binding the same view again never stacks cards.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.FeedTeacherInfo;
import com.elmedor.pigeon.classspace.model.TeacherInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.infra.image.ImageExtensions;
import com.elmedor.pigeon.model.common.teacher.TeacherDetail;
import com.elmedor.pigeon.module.classspace.DrawableIds;

import java.util.List;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Introduces the class's teachers, one card each: avatar, nickname with the gender suffix, the
 * school they graduated from and their description. A feed without teachers shows no card.
 */
public final class TeacherInfoContentView extends LinearLayout implements FeedItemView {

    @JvmOverloads
    public TeacherInfoContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        // Clearing first also means a feed with no teacher list ends with an empty view rather
        // than the previous feed's cards.
        removeAllViews();
        // render expects a TeacherInfoFeedItem; any other FeedItem fails this cast.
        FeedTeacherInfo info = ((TeacherInfoFeedItem) item).getTeacher();
        List<TeacherDetail> teachers = info == null ? null : info.getTeachers();
        if (teachers == null) {
            return;
        }
        for (TeacherDetail teacher : teachers) {
            // Inflated with attachToRoot false so the card takes this layout's params, then added
            // by hand at the end of the loop; its name line is the nickname followed directly by
            // the gender suffix, with no space added.
            View card = LayoutInflater.from(getContext()).inflate(R.layout.pigeon_class_space_teacher_info_content, this, false);
            ((TextView) card.findViewById(R.id.teacherNameView)).setText(teacher.getNickname() + teacher.getGenderSuffix());
            TextView schoolView = card.findViewById(R.id.teacherSchoolView);
            String school = teacher.getGraduateSchoolDisplayStr();
            schoolView.setText(school);
            // An empty school string hides its line.
            schoolView.setVisibility(school.isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) card.findViewById(R.id.teacherDescView)).setText(teacher.getDesc());
            ImageExtensions.loadImage((ImageView) card.findViewById(R.id.teacherAvatarView), teacher.getAvatar(), DrawableIds.tutor_teacher_avatar_default);
            addView(card);
        }
    }

    /**
     * Payload updates are ignored; this view changes only through render.
     */
    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
    }
}
