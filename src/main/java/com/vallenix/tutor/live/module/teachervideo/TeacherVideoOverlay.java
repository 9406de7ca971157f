/*
 * Contract for an overlay that is opened with an optional view and closed again.
 */
package com.vallenix.tutor.live.module.teachervideo;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface TeacherVideoOverlay {
    void close();

    void open(@Nullable View view);
}
