/*
 * Draws a grey stroked arc inside its bounds and changes it through the RefreshStateCallback
 * methods: onPull sets the sweep from the pull fraction, start fixes the sweep and runs an endless
 * one-second animator, and stop or reset ends it. The animator's update listener is given this
 * view; setStartDegrees changes the start angle and redraws.
 */
package com.dinuscxj.refresh.tutor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The default refresh view: an arc that grows with the pull and turns while the refresh runs.
 */
public class RefreshView extends View implements RefreshStateCallback {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float startDegrees = 285;
    private float swipeDegrees;
    private ValueAnimator rotateAnimator;

    public RefreshView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    static void setStartDegrees(RefreshView view, float degrees) {
        view.startDegrees = degrees;
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke, which is drawn centred on the arc's
        // path, inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startDegrees, swipeDegrees, false, paint);
    }

    @Override
    public void onPull(float percent, float dragOffset) {
        // The sweep tops out at 330 degrees because RecyclerRefreshLayout caps the fraction at 1,
        // leaving a 30 degree gap; a fraction of 0.5 draws 165 degrees.
        swipeDegrees = 330 * percent;
        invalidate();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void start() {
        swipeDegrees = 330;
        rotateAnimator = ValueAnimator.ofFloat(0f, 1f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.addUpdateListener(new RefreshRotateListener(this));
        rotateAnimator.start();
    }

    @Override
    public void stop() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detach cancels without dropping the animator, unlike stop, so onAttachedToWindow can
        // start it again when the view returns.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void reset() {
        stop();
        startDegrees = 285;
        swipeDegrees = 0;
        invalidate();
    }
}
