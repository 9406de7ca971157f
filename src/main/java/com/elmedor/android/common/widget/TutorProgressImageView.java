package com.elmedor.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image filled up to a level: only the lower {@code progress} part (0..1) of the image is drawn,
 * as a volume meter or a badge filling up.
 */
public class TutorProgressImageView extends AppCompatImageView {

    private float progress = 1f;

    public TutorProgressImageView(Context context) {
        super(context);
    }

    public TutorProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TutorProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(0f, getHeight() * (1f - progress), getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
