package com.vallenix.tutor.live.module.stroke;

import com.vallenix.tutor.live.common.mvp.MvpView;
import com.vallenix.tutor.live.data.stroke.IStroke;
import com.vallenix.tutor.live.data.stroke.StrokeListener;

import org.jetbrains.annotations.NotNull;

/**
 * Real-time points and headers arrive through StrokeListener. clearAll drops everything
 * drawn.
 */
public interface StrokeView extends MvpView, StrokeListener {
    void addStroke(@NotNull IStroke iStroke);

    void clearAll();

    void invalidate();
}
