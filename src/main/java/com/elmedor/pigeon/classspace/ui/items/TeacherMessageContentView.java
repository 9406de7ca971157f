/*
 * Binds a TeacherMessageFeedItem's motto into an inflated layout of avatar, nickname and message.
 * The three views are looked up once in the constructor. render sets all three on every call,
 * passing null on when the motto or its teacher is missing, so a reused view never shows an
 * earlier feed's text.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.FeedTeacherMessageInfo;
import com.elmedor.pigeon.classspace.model.TeacherMessageFeedItem;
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
 * Renders a TeacherMessageFeedItem's motto: the teacher's avatar and nickname above the message
 * text. A missing motto or teacher leaves the fields empty and the default avatar.
 */
public final class TeacherMessageContentView extends ConstraintLayout implements FeedItemView {

    /**
     * Found once after inflation and reused by every render.
     */
    private final ImageView avatarView;
    private final TextView nicknameView;
    private final TextView messageView;

    @JvmOverloads
    public TeacherMessageContentView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates straight into this ConstraintLayout, so the views found below are its children.
        LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_teacher_msg_content, this);
        avatarView = findViewById(R.id.teacherAvatarView);
        nicknameView = findViewById(R.id.teacherDescView);
        messageView = findViewById(R.id.messageView);
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        // render expects a TeacherMessageFeedItem; any other FeedItem fails this cast.
        FeedTeacherMessageInfo motto = ((TeacherMessageFeedItem) item).getTeacherMotto();
        // A null motto yields a null teacher, so each field below takes null rather than throwing.
        TeacherDetail teacher = motto == null ? null : motto.getTeacher();
        nicknameView.setText(teacher == null ? null : teacher.getNickname());
        messageView.setText(motto == null ? null : motto.getText());
        ImageExtensions.loadImage(avatarView, teacher == null ? null : teacher.getAvatar(), DrawableIds.tutor_teacher_avatar_default);
    }

    /**
     * Payload updates are ignored; this view changes only through render.
     */
    @Override
    public void bindPayloads(FeedItem item, List<?> payloads, ItemCallbacks callbacks) {
    }
}
