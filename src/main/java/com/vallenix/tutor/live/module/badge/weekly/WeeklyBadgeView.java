package com.vallenix.tutor.live.module.badge.weekly;

import com.vallenix.tutor.live.common.data.badge.WeeklyBadgeProcess;
import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

/**
 * Shows weekly badge progress and toggles the badge's visibility.
 */
public interface WeeklyBadgeView extends MvpView {
    void setVisible(boolean visible);

    void showProcess(@NotNull WeeklyBadgeProcess process);

    /**
     * Static helpers so Java callers can use the interface's default arguments.
     */
    final class DefaultImpls {
        // Default argument: bit 0 of the mask means "visible" was omitted and defaults to true.
        public static void setVisible$default(WeeklyBadgeView view, boolean visible, int mask, Object marker) {
            view.setVisible((mask & 1) != 0 ? true : visible);
        }
    }
}
