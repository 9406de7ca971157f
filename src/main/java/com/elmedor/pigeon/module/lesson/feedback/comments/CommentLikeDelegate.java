/*
 * Receives like, unlike and login-required callbacks from comment rows and forwards them to the
 * fragment. Each like or unlike tracks a click event, marks the fragment to finish with a result
 * and then hands the item to the presenter, in that order.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments;

import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.infra.user.UserService;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import org.jetbrains.annotations.NotNull;

public final class CommentLikeDelegate implements CommentItemView.LikeDelegate {
    public final LessonCommentListFragment fragment;

    public CommentLikeDelegate(LessonCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLikeCancelled(@NotNull CommentItem data) {
        fragment.trackEvent("/click/CourseRating/RatingLikeCancel");
        fragment.setFinishWithResult(true);
        fragment.getPresenter().onLikeCancelled(data);

    }

    @Override
    public void onLike(@NotNull CommentItem data) {
        fragment.trackEvent("/click/CourseRating/RatingLike");
        fragment.setFinishWithResult(true);
        fragment.getPresenter().onLike(data);
    }

    @Override
    public void onLoginRequired() {
        // Opens the account flow through UserService's defaults helper, with the fragment as host
        // and no other arguments supplied.
        UserService.UserServiceDefaults.openAccountDefault(Mediator.userService(), fragment, null, null, 4, null);
    }
}
