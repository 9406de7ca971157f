/*
 * Callback contract for replay time, progress and drag offset updates.
 */
package com.vallenix.tutor.live.ui;

public interface IReplayCallback {

    void onTimeChanged(long currentTime);

    void onProgress(float distance);

    void onDrag(float totalDis, float offSet);

}
