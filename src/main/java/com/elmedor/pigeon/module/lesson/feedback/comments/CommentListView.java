/*
 * View contract for the comment list: it pairs the list view for CommentItem with its
 * CommentListPresenter and adds a tag-stat display and the like and login callbacks that rows
 * raise.
 */
package com.elmedor.pigeon.module.lesson.feedback.comments;

import com.elmedor.pigeon.infra.mvp.list.MvpListView;
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem;
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTagStat;

import org.jetbrains.annotations.NotNull;

public interface CommentListView extends MvpPresenter<CommentListPresenter>, MvpListView<CommentItem> {

    void showTagStat(@NotNull CommentTagStat data);

    void onLikeCancelled(@NotNull CommentItem data);

    void onLike(@NotNull CommentItem data);

    void onLoginRequired();
}
