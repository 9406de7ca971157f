package com.vallenix.tutor.live.module.replayPagePosition;

import com.vallenix.tutor.live.common.mvp.MvpView;

/**
 * 翻页回放进度view
 */
public interface ReplayPagePositionView extends MvpView {

    /** 下一页 */
    void nextPage();

    /** show第一页 toast */
    void showFirstPageToast();

    /**
     * 进度条seek
     * @param time 时间
     */
    void seekTo(long time);

    /** show 最后一页 toast */
    void showLastPageToast();
}
