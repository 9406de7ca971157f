/*
 * Presenter contract for the comment list: the list behaviour for CommentItem bound to
 * CommentListView, plus showTagStats, which takes the full tag statistics and the selected tag.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat;

import org.jetbrains.annotations.NotNull;

public interface CommentListPresenter extends ListPresenterView<CommentItem, CommentListView> {

    void showTagStats(@NotNull CommentTagsStat data, @NotNull CommentTagStat selected);

}
