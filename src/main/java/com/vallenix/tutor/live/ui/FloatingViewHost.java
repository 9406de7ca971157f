package com.vallenix.tutor.live.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The room screen's floating bars: the title and bottom bars and the views that modules add are
 * shown and hidden together, and hide themselves again a while after they were shown (this host is
 * the hiding task posted on its handler). It also keeps the room's back-press handlers, asked in
 * turn before the screen handles a back press itself.
 */
public class FloatingViewHost implements Runnable {

    public static final long AUTO_HIDE_MILLIS = 5000L;

    /** Views shown and hidden with the bars. */
    public final List<View> views = new ArrayList<>();
    /** Views attached to the bars by modules (e.g. the screenshot button); they follow the bars too. */
    public final List<View> attachedViews = new ArrayList<>();
    private final List<Function0<Boolean>> backPressHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The room's episode. */
    public int episodeId;
    public View rootView;
    public boolean shown = true;

    public void attach(View rootView) {
        this.rootView = rootView;
    }

    public Handler getHandler() {
        return handler;
    }

    public List<Function0<Boolean>> getBackPressHandlers() {
        return backPressHandlers;
    }

    /** Shows the bars and hides them again after AUTO_HIDE_MILLIS. */
    public void showFloatingView() {
        setShown(true);
        handler.removeCallbacks(this);
        handler.postDelayed(this, AUTO_HIDE_MILLIS);
    }

    public void hideFloatingView() {
        handler.removeCallbacks(this);
        setShown(false);
    }

    public void hide() {
        hideFloatingView();
    }

    public void toggle() {
        if (shown) {
            hideFloatingView();
        } else {
            showFloatingView();
        }
    }

    /** A module went full screen (e.g. the enlarged teacher video): the bars make way. */
    public void onEnterFullscreen() {
        hideFloatingView();
    }

    /** True when a handler consumed the back press. */
    public boolean onBackPressed() {
        for (Function0<Boolean> backPressHandler : new ArrayList<>(backPressHandlers)) {
            if (Boolean.TRUE.equals(backPressHandler.invoke())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void run() {
        hideFloatingView();
    }

    private void setShown(boolean shown) {
        this.shown = shown;
        int visibility = shown ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(visibility);
        }
        for (View view : attachedViews) {
            view.setVisibility(visibility);
        }
    }
}
