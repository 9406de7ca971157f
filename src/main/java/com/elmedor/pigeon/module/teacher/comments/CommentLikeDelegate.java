/*
 * Forwards like actions from comment item views to the teacher comment list. A like or an unlike
 * first logs a click event through the fragment, then asks the fragment's presenter to apply it. A
 * request that needs sign-in opens the account flow through the user service obtained from
 * Mediator.
 */
package com.elmedor.pigeon.module.teacher.comments;

import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.infra.user.UserService;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import org.jetbrains.annotations.NotNull;

public final class CommentLikeDelegate implements CommentItemView.LikeDelegate {
    public final TeacherCommentListFragment fragment;

    public CommentLikeDelegate(TeacherCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLikeCancelled(@NotNull CommentItem commentItem) {
        this.fragment.logEvent("/click/LessonDetail/TeacherDetail/Ratings/RatingLikeCancel");
        this.fragment.getPresenter().cancelLike(commentItem);
    }

    @Override
    public void onLike(@NotNull CommentItem commentItem) {
        this.fragment.logEvent("/click/LessonDetail/TeacherDetail/Ratings/RatingLike");
        this.fragment.getPresenter().like(commentItem);
    }

    @Override
    public void onLoginRequired() {
        // The trailing 4 and null are Kotlin default-argument arguments: the bit mask marks which
        // optional parameters take their default values.
        UserService.UserServiceDefaults.openAccountDefault(Mediator.userService(), this.fragment, null, null, 4, null);
    }
}
