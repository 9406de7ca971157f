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
         boolean z = false;
         // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. Returning false for them lets the view
         // still handle them.
         if (!(motionEvent.getAction() == 0 || motionEvent.getAction() == 1)) {
            z = true;
         }
         return z;
      }

    static {
        ClassSpaceTouchListener instance = new ClassSpaceTouchListener();
        INSTANCE = instance;
    }
}
