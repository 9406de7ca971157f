package com.elmedor.pigeon.module.teacher.comments;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat;

import org.jetbrains.annotations.NotNull;

/**
 * The teacher comment list's presenter, attached to a CommentTagsListView; both work on
 * CommentItem rows.
 */
public interface CommentListView extends MvpPresenter<CommentTagsListView>, MvpListView<CommentItem> {
    void refresh();

    void cancelLike(@NotNull CommentItem comment);

    void like(@NotNull CommentItem comment);

    void selectTag(@NotNull CommentTagStat stat);
}
