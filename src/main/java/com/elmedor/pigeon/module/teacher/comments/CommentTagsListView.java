/*
 * List view contract for teacher comments, with CommentListView as its presenter. Besides the
 * comment rows, it shows tag statistics.
 */
package com.elmedor.pigeon.module.teacher.comments;

import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagsStat;

import org.jetbrains.annotations.NotNull;

public interface CommentTagsListView extends ListPresenterView<CommentItem, CommentListView> {
    /**
     * Receives both the full tag statistics and the tag entry that is currently selected.
     */
    void showTagStats(@NotNull CommentTagsStat tagsStat, @NotNull CommentTagStat currentTagStat);
}
