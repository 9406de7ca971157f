/*
 * Turns like events from a comment item in the lesson comment entrance into overview callbacks.
 * Each like or unlike first logs a click event tagged with the entrance view's tracking params,
 * then hands the comment id to the delegate. A login request opens the user service's login screen
 * from the view's context.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

import org.jetbrains.annotations.NotNull;

public final class LessonCommentLikeListener implements CommentItemView.LikeDelegate {
  public final CommentEntranceListener delegate;

  public final LessonCommentEntranceView view;

  public LessonCommentLikeListener(CommentEntranceListener commentEntranceListener, LessonCommentEntranceView lessonCommentEntranceView) {
    this.delegate = commentEntranceListener;
    this.view = lessonCommentEntranceView;
  }

  @Override
  public void onLikeCancelled(@NotNull CommentItem comment) {
    OverviewPageView.FrogHelper.log(this.view, "/click/LessonDetail/RatingLikeCancel");
    // Unliking forwards the id to onCommentsPageChanged, while liking forwards it to
    // onCommentItemClicked.
    this.delegate.onCommentsPageChanged(comment.getId());
  }

  @Override
  public void onLike(@NotNull final CommentItem comment) {
    OverviewPageView.FrogHelper.log(this.view, "/click/LessonDetail/RatingLike");
    this.delegate.onCommentItemClicked(comment.getId());
  }

  @Override
  public void onLoginRequired() {
    // Only the login screen is opened here, and nothing re-sends the like afterwards.
    Mediator.userService().login(this.view.getContext(), null);
  }

}
