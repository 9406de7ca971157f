package com.vallenix.tutor.live.module.replayloadepisode;

/**
 * 回放加载小节点击事件
 */
public interface ReplayLoadEpisodeListener {

    /** 点击操作 */
    void onClickRemoveBtn();

    /** 点击了“完成作答”按钮 */
    void onClickFinishBtn();

    /** 点击了“重新加载”按钮 */
    void onClickReLoadBtn();
}
