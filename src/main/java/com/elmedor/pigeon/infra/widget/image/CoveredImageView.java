/*
 * Paints a single solid color over the whole drawn image. The color comes from a styled attribute.
 * Without an attribute set, no paint is created and the view draws like a plain ImageView.
 */
package com.elmedor.pigeon.infra.widget.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bramenia.tutor.infra.widget.R;

/**
 * 在图片之上绘制一层纯色蒙层的 ImageView，蒙层颜色由 tutor_civPaintColor 属性指定。
 */
public class CoveredImageView extends ImageView {

    /**
     * Stays null when the view is built without attributes, which onDraw takes as "no overlay".
     */
    public Paint paint;

    public CoveredImageView(Context context) {
        super(context);
        initPaint(null);
    }

    public CoveredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public CoveredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    public final void initPaint(AttributeSet attrs) {
        TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs, R.styleable.tutor_CoveredImageView);
        if (typedArray != null) {
            paint = new Paint();
            // A missing color attribute falls back to fully transparent, so the overlay is
            // invisible.
            paint.setColor(typedArray.getColor(R.styleable.tutor_CoveredImageView_tutor_civPaintColor, Color.TRANSPARENT));
            typedArray.recycle();
        }
    }

    @SuppressLint("CanvasSize")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            // This is drawn after super.onDraw, so the color sits on top of the image and spans
            // the full canvas rather than only the drawable bounds.
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
        }
    }
}
