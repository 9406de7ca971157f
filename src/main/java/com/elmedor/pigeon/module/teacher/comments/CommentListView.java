package com.elmedor.pigeon.module.teacher.comments;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat;

import org.jetbrains.annotations.NotNull;

/**
 * Comment list view whose second type argument is CommentTagsListView; both receive CommentItem
 * rows.
 */
public interface CommentListView extends ListPresenterView<CommentItem, CommentTagsListView> {
    void showLoginPrompt();

    void onCommentUnliked(@NotNull CommentItem comment);

    void onCommentLiked(@NotNull CommentItem comment);

    void showTagStat(@NotNull CommentTagStat stat);
}
