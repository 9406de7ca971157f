/*
 * Touch handling runs in two steps: onInterceptTouchEvent watches a gesture only while the target
 * is at its top and no refresh runs, and claims it once the finger has moved far enough down;
 * onTouchEvent then moves the target by half the finger's travel and reports progress. downY,
 * dragging and dragOffset carry the gesture between the two methods. setRefreshing is the only
 * place the refreshing flag changes, so a user release and a call from code go through the same
 * show and hide steps.
 */
package com.dinuscxj.refresh.tutor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one scrolling child (the target): pulling the target down from
 * its top drags the refresh view out; releasing it past the refresh view's height starts a refresh
 * and tells the listener. The refresh view hears the pull, release, start, stop and reset when it
 * implements RefreshStateCallback.
 */
public class RecyclerRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;

    private View refreshView;
    private OnRefreshListener listener;
    private IDragDistanceConverter dragDistanceConverter;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float dragOffset;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default refresh view is 40 dp square, so at density 2 it is 80 px tall, which is
        // also the pull needed to trigger a refresh.
        setRefreshView(new RefreshView(context), new ViewGroup.LayoutParams(
                (int) (40 * context.getResources().getDisplayMetrics().density),
                (int) (40 * context.getResources().getDisplayMetrics().density)));
    }

    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        refreshView.setVisibility(View.GONE);
        // Only width and height are copied into new FrameLayout params pinned top centre; the view
        // starts hidden until a pull or refresh shows it.
        LayoutParams lp = new LayoutParams(params.width, params.height);
        lp.gravity = android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL;
        addView(refreshView, lp);
    }

    public void setDragDistanceConverter(IDragDistanceConverter converter) {
        this.dragDistanceConverter = converter;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the running refresh; setting it by code does not call the listener. */
    public void setRefreshing(boolean refreshing) {
        // Repeat calls with the same value return here, so start, or stop with its reset, runs
        // once per change.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        RefreshStateCallback callback = refreshView instanceof RefreshStateCallback ? (RefreshStateCallback) refreshView : null;
        if (refreshing) {
            refreshView.setVisibility(View.VISIBLE);
            if (callback != null) callback.start();
        } else {
            if (callback != null) {
                callback.stop();
                callback.onFinish();
                callback.reset();
            }
            // Turning off always returns the target to offset 0; turning on leaves the target
            // wherever the drag left it.
            moveTarget(0);
            refreshView.setVisibility(View.GONE);
        }
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) return child;
        }
        return null;
    }

    private void moveTarget(float offset) {
        dragOffset = offset;
        View target = target();
        if (target != null) target.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        // Nothing is intercepted while a refresh runs or while the target can still scroll up, so
        // ordinary scrolling gets the events first.
        if (!isEnabled() || refreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > 8) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        float refreshHeight = refreshView.getLayoutParams().height;
        RefreshStateCallback callback = refreshView instanceof RefreshStateCallback ? (RefreshStateCallback) refreshView : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Upward travel is clamped to 0. At density 2 with a 40 dp view, 200 px of finger
                // travel gives distance 100 and a fraction of min(1, 100/80) = 1.
                float distance = Math.max(0, (ev.getY() - downY) * DRAG_RATE);
                if (dragDistanceConverter != null) distance = dragDistanceConverter.convert(distance, refreshHeight);
                refreshView.setVisibility(View.VISIBLE);
                moveTarget(distance);
                if (callback != null) callback.onPull(Math.min(1f, distance / refreshHeight), distance);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                if (callback != null) callback.onRelease();
                // Cancel counts like release, so a cancelled gesture that had pulled far enough
                // still starts a refresh and calls the listener.
                if (dragOffset >= refreshHeight) {
                    setRefreshing(true);
                    if (listener != null) listener.onRefresh();
                } else {
                    moveTarget(0);
                    refreshView.setVisibility(View.GONE);
                    if (callback != null) callback.reset();
                }
                return true;
            }
            default:
                return true;
        }
    }
}
