package com.vallenix.tutor.live.module.quizindex;

import com.vallenix.tutor.live.common.mvp.MvpView;

/**
 * Panel listing quizzes by index, marking which have started and which one is current.
 */
public interface QuizIndexView extends MvpView {

    /**
     * 设置题目
     *
     * @param index     题目序号
     * @param isStarted 题目是否开始过
     */
    void updateQuizStatus(int index, boolean isStarted);

    /**
     * 设置当前题目
     *
     * @param index 题目序号
     */
    void setCurrentIndex(int index);

    /**
     * 显示/隐藏 题目面板
     *
     * @param visible 显示/隐藏
     */
    void setPanelVisible(boolean visible);
}
