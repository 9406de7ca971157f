/*
 * A ListView that lets an optional GestureDetector see every touch event before normal list
 * handling. The detector's result is ignored, so scrolling and clicks keep their usual behavior.
 */
package com.vallenix.tutor.live.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class GestureListView extends ListView {

    public GestureListView(Context context) {
        super(context);
    }

    public GestureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector's return value is discarded; the list alone decides whether the event
            // is consumed.
            gestureDetector.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
