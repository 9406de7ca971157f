/*
 * Holds one quiz entry: its index, the total quiz count and the quiz status. Constructor mask bits
 * replace the count and status arguments with defaults.
 */
package com.vallenix.tutor.live.module.quizindex;

import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData;

import org.jetbrains.annotations.NotNull;

/**
 * 数据Model
 */
public final class QuizIndexState {

    public int count;                                 // 习题总数

    public int index;

    /** 习题状态 */
    @NotNull
    public QuizStateWidgetData.QuizStatus status;

    public QuizIndexState(int index, int count, QuizStateWidgetData.QuizStatus status, int mask) {
        // Bit 4 of the mask forces INIT regardless of the passed status, and bit 2 forces the
        // count to 0. For example, mask 6 gives INIT and count 0, with the index kept.
        status = (mask & 4) != 0 ? QuizStateWidgetData.QuizStatus.INIT : status;
        count = (mask & 2) != 0 ? 0 : count;
        this.index = index;
        this.count = count;
        this.status = status;
    }
}
