/*
 * Callback fired when the thumbs-up entrance is clicked.
 */
package com.vallenix.tutor.live.module.thumbsup;

public interface ThumbsUpEntranceListener {
    void onClickThumbsUpEntrance();
}
