/*
 * View contract for the thumbs-up entrance: showing, hiding and enabling it, updating the count,
 * and playing an animation between two values.
 */
package com.vallenix.tutor.live.module.thumbsup;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface ThumbsUpView extends MvpView {
    void hideEntrance();

    void refreshThumbsUp();

    void setEntranceEnabled(boolean enabled);

    void showEntrance();

    void showThumbsUpAnimation(int from, int to);

    void updateCount(int count);
}
