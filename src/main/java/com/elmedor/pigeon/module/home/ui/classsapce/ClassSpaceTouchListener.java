package com.elmedor.pigeon.module.home.ui.classsapce;

import android.view.MotionEvent;
import android.view.View;

/**
 * The listener keeps no state, so one shared instance can serve every view.
 */
public final class ClassSpaceTouchListener implements View.OnTouchListener {
    public static final ClassSpaceTouchListener INSTANCE;

      // Consumes every event except down and up.
      @Override
      public final boolean onTouch (View view, MotionEvent motionEvent) {
         boolean consumed = false;
         // Returning false for down and up lets the view still handle them.
         if (!(motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP)) {
            consumed = true;
         }
         return consumed;
      }

    static {
        INSTANCE = new ClassSpaceTouchListener();
    }
}
