package com.elmedor.pigeon.module.lesson.feedback.comments.ui;

import android.view.View;

import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;

/**
 * A tap on a comment's like view: asks for login first when nobody is logged in; else toggles the
 * like on the row at once (count and icon) and tells the row's delegate, which sends it.
 */
public final class CommentLikeClickListener implements View.OnClickListener {
    private final CommentItemView itemView;
    private final CommentItem data;

    public CommentLikeClickListener(CommentItemView itemView, CommentItem data, int unused) {
        this.itemView = itemView;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        CommentItemView.LikeDelegate delegate = itemView.getLikeDelegate();
        if (!Mediator.userService().isLoggedIn()) {
            if (delegate != null) {
                delegate.onLoginRequired();
            }
            return;
        }
        boolean liked = !data.getLiked();
        data.setLiked(liked);
        data.setLikeCount(Math.max(0, data.getLikeCount() + (liked ? 1 : -1)));
        itemView.binding.likeView.update(liked, data.getLikeCount(), true);
        if (delegate != null) {
            if (liked) {
                delegate.onLike(data);
            } else {
                delegate.onLikeCancelled(data);
            }
        }
    }
}
