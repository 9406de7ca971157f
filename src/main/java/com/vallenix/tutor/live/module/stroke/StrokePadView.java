/*
 * Adapts a StrokePad widget to the StrokeView interface. Most calls pass straight to the pad.
 * addPoints and clearAll reach into the pad's fields to feed or reset its composer and stroke
 * list.
 */
package com.vallenix.tutor.live.module.stroke;

import com.vallenix.tutor.live.data.stroke.IStroke;
import com.vallenix.tutor.live.data.stroke.StrokeComposer;
import com.vallenix.tutor.live.data.stroke.StrokeHeader;
import com.vallenix.tutor.live.data.stroke.WidthPointIterable;
import com.vallenix.tutor.live.ui.widget.StrokePad;

import org.jetbrains.annotations.NotNull;

public final class StrokePadView implements StrokeView {
    @NotNull
    public final StrokePad pad;

    @Override
    public void addPoints(@NotNull WidthPointIterable widthPointIterable) {
        StrokePad strokePad = this.pad;
        // The composer is read once into a local, so the null check and the addPoints call use the
        // same object.
        StrokeComposer composer = strokePad.composer;
        // Points are dropped while no real-time stroke is in progress
        if (composer != null) {
            composer.addPoints(widthPointIterable);
            strokePad.invalidate();
        }
    }

    @Override
    public void invalidate() {
        this.pad.invalidate();
    }

    @Override
    public void setHeader(@NotNull StrokeHeader strokeHeader) {
        this.pad.setHeader(strokeHeader);
    }

    @Override
    public void addStroke(@NotNull IStroke iStroke) {
        this.pad.addStroke(iStroke);
    }

    public StrokePadView(@NotNull StrokePad strokePad) {
        this.pad = strokePad;
    }

    /**
     * Resets the pad to a blank state: stored strokes, drawn count, the in-progress composer and
     * the pending stroke. Later addPoints calls are dropped until the composer is set again.
     */
    @Override
    public void clearAll() {
        StrokePad strokePad = this.pad;
        strokePad.strokes.clear();
        strokePad.drawnCount = 0;
        strokePad.composer = null;
        strokePad.pendingStroke = null;
        // refresh runs after every field is reset, so the pad never redraws a half-cleared state.
        strokePad.refresh();
    }
}
