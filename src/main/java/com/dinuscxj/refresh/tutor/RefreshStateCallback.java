/*
 * Callbacks for pull progress, release and finish, plus start, stop and reset.
 */
package com.dinuscxj.refresh.tutor;

public interface RefreshStateCallback {

    public void onPull(float percent, float dragOffset);

    public void onRelease();

    public void onFinish();

    public void start();

    public void stop();

    public void reset();
}
