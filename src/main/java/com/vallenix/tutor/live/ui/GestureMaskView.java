/*
 * A touch-capturing overlay for replay seeking that turns horizontal drags and taps into
 * IGestureListener callbacks. Down resets the direction state and records the start point and tap
 * time. Move starts a drag once the finger has gone more than 10dp sideways or been held over a
 * second, with horizontal travel larger than vertical, then reports normalized distances and
 * resists direction flips by 8px. Up ends the drag, or reports a single or double tap after 350
 * ms. The view also inflates a ward layout that callers can hide.
 */
package com.vallenix.tutor.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.ViewIds;
import com.elmedor.android.common.util.UiUtils;

public class GestureMaskView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;
    public WardHolder wardHolder;
    public boolean enabled = true;
    public TouchPoint downPoint = new TouchPoint(0, 0);
    public TouchPoint movePoint = new TouchPoint(0, 0);
    public long downTime = 0;
    public boolean dragging = false;
    //单双击判断用的按下时间
    public long firstTapTime = 0;
    public long secondTapTime = 0;

    //当前拖动的方向
    public Boolean forward = null;
    //记录拖动的线锚点，用于在方向切换的时候，超过8丢弃
    public Float dragAnchor = null;

    public IGestureListener gestureListener;

    /**
     * Divides by the root view width and clamps the result to [-1, 1]; 540px on a 1080px root
     * gives 0.5, and 1500px gives 1.
     */
    public final float normalizeDistance(float dis) {
        float normalized = dis / getRootView().getWidth();

        if (normalized > 1) {
            normalized = 1;
        } else if (normalized < -1) {
            normalized = -1;
        }
        return normalized;
    }

    public static interface IGestureListener {

        void onDown();

        void onDrag(float totalDistance, float distance);

        void onDragEnd(float totalDistance);

        void onSingleTap();

        void onDoubleTap();

    }

    public static class TouchPoint {

        public float x, y;

        public TouchPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public static final class WardHolder {

        public final View wardView;
        public final TextView startTimeText;
        public final TextView targetTimeText;
        public final View wardTypeView;

        public WardHolder(View view) {

            wardView = view;
            startTimeText = view.findViewById(ViewIds.live_start_time);
            targetTimeText = view.findViewById(ViewIds.live_target_time);
            wardTypeView = view.findViewById(ViewIds.live_ward_type);
        }

    }

    public GestureMaskView(Context context) {
        super(context);
        initView();
    }

    public GestureMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GestureMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setWardView(View v) {
        this.wardHolder = new WardHolder(v);
    }

    public void setGestureListener(IGestureListener gestureCallback) {
        this.gestureListener = gestureCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, the view falls back to default FrameLayout handling instead of consuming
        // every event.
        if (!enabled) {
            return super.onTouchEvent(event);
        }

        //点击拖动手势实现
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //down回调相关记录
                forward = null;
                dragAnchor = null;

                downPoint.x = event.getX();
                downPoint.y = event.getY();
                downTime = event.getDownTime();
                movePoint.x = event.getX();
                movePoint.y = event.getY();
                //辅助双击判断
                if (firstTapTime == 0) {
                    firstTapTime = event.getDownTime();
                } else {
                    secondTapTime = event.getDownTime();
                }
                if (gestureListener != null)
                    gestureListener.onDown();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // distance is the step since the last move event, not the travel from the down
                // point.
                float distance = event.getX() - movePoint.x;
                movePoint.x = event.getX();
                movePoint.y = event.getY();
                if (distance != 0) {

                    // The first non-zero step fixes the direction, which then changes only through
                    // the anchor rule below.
                    forward = forward != null ? forward : distance > 0;
                    //水平移动超过阈值或按住超过1秒，且水平位移大于竖直位移时开始拖动
                    boolean tmpDragDis = dragging
                            || (Math.abs(downPoint.x - movePoint.x) > UiUtils.dip2px(10.0F)
                            || event.getEventTime() - downTime > 1000)
                            && Math.abs(movePoint.y - downPoint.y) < Math.abs(movePoint.x - downPoint.x);

                    // Once set, dragging stays true until ACTION_UP or ACTION_CANCEL because the
                    // expression starts with dragging.
                    dragging = tmpDragDis;
                    if (dragging) {
                        //方向切换时，移动超过锚点8像素才同步新方向
                        if ((forward ^ distance > 0)) {
                            dragAnchor = dragAnchor != null ? dragAnchor : movePoint.x;
                            if (Math.abs(movePoint.x - dragAnchor) > 8) {

                                forward = distance > 0;
                                dragAnchor = null;
                                notifyDrag(distance);
                            }
                        } else {
                            notifyDrag(distance);
                        }
                    }
                }

                break;
            }
            case MotionEvent.ACTION_UP: {
                // The drag end reports total normalized displacement from the down point; 270px on
                // a 1080px root gives 0.25.
                if (dragging) {
                    if (gestureListener != null) {
                        gestureListener.onDragEnd(normalizeDistance(movePoint.x - downPoint.x));
                    }
                    dragging = false;
                } else {
                    if (gestureListener != null) {
                        // Each non-drag up schedules its own check. The first check to run decides
                        // between single and double tap and clears both times, so a later check
                        // from the same sequence finds firstTapTime at 0 and reports nothing.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //直接判断是否有双击发生
                                if (secondTapTime != 0 && secondTapTime - firstTapTime < 350) {
                                    gestureListener.onDoubleTap();
                                } else if (firstTapTime != 0) {
                                    gestureListener.onSingleTap();
                                }
                                //每次delay 结束后，重置
                                firstTapTime = secondTapTime = 0;

                            }
                        }, 350);
                    }
                }
                break;
            }
            // Cancel ends an active drag the way up does, but it never schedules tap detection.
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    if (gestureListener != null) {
                        gestureListener.onDragEnd(normalizeDistance(movePoint.x - downPoint.x));
                    }
                    dragging = false;
                }
                break;
            }
            default:
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * Sends the total displacement from the down point and this step, both normalized by the root
     * width.
     */
    public final void notifyDrag(float distance) {
        if (gestureListener != null)
            gestureListener.onDrag(normalizeDistance(movePoint.x - downPoint.x), normalizeDistance(distance));
    }

    public void hideWardView() {
        wardHolder.wardView.setVisibility(GONE);
    }

    /**
     * Inflates the ward layout into this view and binds its holder; setWardView can replace the
     * holder later.
     */
    public final void initView() {
        inflate(getContext(), LayoutRes.live_view_replay_ward, this);
        wardHolder = new WardHolder(findViewById(ViewIds.live_ward_wrapper));
    }
}
