/*
 * Callbacks a comment entrance view can raise on the overview delegate: rating refresh, comment
 * click, page change and tag click.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

public interface CommentEntranceListener extends OverviewDelegate {
    void onRatingsRefreshed();

    void onCommentItemClicked(int commentIndex);

    void onCommentsPageChanged(int pageIndex);

    void onCommentTagClicked(int tagIndex);

}
