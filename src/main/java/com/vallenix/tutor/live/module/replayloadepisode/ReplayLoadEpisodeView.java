/*
 * View contract with one call per load outcome: loading, failure, success closing the loading
 * indicator, and empty.
 */
package com.vallenix.tutor.live.module.replayloadepisode;

import com.vallenix.tutor.live.common.mvp.MvpView;

public interface ReplayLoadEpisodeView extends MvpView {

    /**
     * 展示加载中状态
     */
    void showLoading();

    /**
     * 展示加载失败状态
     */
    void showLoadFailed();

    /**
     * 加载成功，关闭loading
     */
    void showLoadSuccess();

    /**
     * 展示空状态
     */
    void showEmptyState();
}
