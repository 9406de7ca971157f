/*
 * Lets the user pan and pinch-zoom a bitmap behind a centered square crop area. The area is marked
 * with a circular border, and everything outside the circle is dimmed. setImageBitmap records the
 * bitmap size and onMeasure records the view size. The first onDraw with a known bitmap size then
 * builds the crop rectangle and an initial matrix that just covers it. After that, the touch
 * listener feeds the scale detector and drags the shared drawMatrix, and ScaleListener zooms it.
 * Both keep the image edges outside the crop rectangle. currentScale is measured relative to the
 * initial fit.
 */
package com.elmedor.pigeon.infra.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.elmedor.android.common.util.AppContext;

public class CropImageView extends ImageView {

    /**
     * A margin of 0 makes the crop square span the full shorter side of the view.
     */
    public final static int margin;
    public final static int strokeWidth;
    public final static int borderColor;

    static {
        Color.parseColor("#000000");
        margin = AppContext.dpToPx(0.0F);
        strokeWidth = AppContext.dpToPxSize(2.0F);
        borderColor = Color.parseColor("#ffffff");
    }

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    // fields
    public Rect cropRect;    // The crop rectangle
    public Paint maskPaint;    // paint to draw overlay
    public Paint borderPaint; // paint to draw border circle
    public Matrix drawMatrix;    // matrix use to draw bitmap
    public float[] matrixValues;    // array of matrix values

    public float minTranslateX;    // min translation X, Y
    public float minTranslateY;

    public float offsetX;    // X,Y offset
    public float offsetY;

    public float bitmapWidth; // bitmap's width and height
    public float bitmapHeight;

    public float contentWidth; //  width and height with some offset
    public float contentHeight;

    public float viewWidth; // current view width and height
    public float viewHeight;

    /**
     * 1 means the bitmap exactly covers the crop square. Zooming keeps it between minScale and
     * maxScale.
     */
    public float currentScale = 1.0f; // current matrix scale value

    public float minScale = 1.0f; // max/min scale limits;

    public float maxScale = 3.0f;

    /**
     * Stays true until the bitmap size is known, so onDraw keeps recomputing the crop rectangle
     * and matrix on every frame until then.
     */
    public boolean needsInit = true; // flag for [re]initializing the matrix

    /**
     * When true, touches are not handled here and onDraw skips the mask and border.
     */
    public boolean locked = false; // toggle lock overlay

    // touch mode: 0 none, 1 drag, 2 zoom
    public int touchMode = 0;

    public PointF lastTouch = new PointF();    // last touch point
    public PointF downPoint = new PointF();    // first touch point


    /**
     * Every constructor runs this, so the listener, detector and matrix exist before any touch or
     * draw.
     */
    public void init(Context context) {
        super.setClickable(true);
        locked = false;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        drawMatrix = new Matrix();
        // onDraw's setScale later overwrites this translation.
        drawMatrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(drawMatrix);
        setScaleType(ImageView.ScaleType.MATRIX);

        // Touch listener
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the event unconsumed by this listener.
                if (locked)
                    return false;

                // Check cropRect is initialized
                if (cropRect == null) {
                    invalidate();
                    return true;
                }

                // Handle touch events here...
                scaleDetector.onTouchEvent(event);
                // The current matrix translation is the image's top-left corner on screen, used by
                // the drag bounds below.
                drawMatrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                PointF current = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(event.getX(), event.getY());
                        downPoint.set(lastTouch);
                        touchMode = 1;    // DRAG
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // After a second finger lifts, dragging stays off until a fresh
                        // ACTION_DOWN.
                        touchMode = 0;    // NONE
                        break;
                    case MotionEvent.ACTION_UP:
                        touchMode = 0;    // NONE
                        int xDiff = (int) Math.abs(current.x - downPoint.x);
                        int yDiff = (int) Math.abs(current.y - downPoint.y);
                        // Less than 3 pixels of travel on both axes counts as a tap. Example: down
                        // at (100,100) and up at (102,101) give diffs 2 and 1, so performClick
                        // runs.
                        if (xDiff < 3 && yDiff < 3)
                            performClick();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) { // DRAG
                            float deltaX = current.x - lastTouch.x;
                            float deltaY = current.y - lastTouch.y;

                            // The drawn image size at the current zoom; at the initial fit
                            // contentWidth already equals bitmapWidth times the fit scale.
                            float scaleWidth = Math.round(contentWidth * currentScale);
                            float scaleHeight = Math.round(contentHeight * currentScale);

                            // Each axis is checked on its own, and a move that would pull an image
                            // edge inside the crop rectangle is dropped completely rather than
                            // shortened. Example: x = -20, cropRect.left = 0 and deltaX = 30 give
                            // 10 > 0, so deltaX becomes 0.
                            if (x + deltaX > cropRect.left)
                                deltaX = 0;
                            if (x + deltaX + scaleWidth < cropRect.right)
                                deltaX = 0;

                            if (y + deltaY > cropRect.top)
                                deltaY = 0;
                            if (y + deltaY + scaleHeight < cropRect.bottom)
                                deltaY = 0;

                            drawMatrix.postTranslate(deltaX, deltaY);
                            lastTouch.set(current.x, current.y);
                        }
                        break;
                }
                // The matrix is applied after every event, including any change the scale detector
                // made above.
                setImageMatrix(drawMatrix);
                invalidate();
                return true;
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Initialize scale and translation until the bitmap size is known
        if (needsInit) {
            // Check initialized
            if (Float.compare(bitmapWidth, 0) > 0 && Float.compare(bitmapHeight, 0) > 0)
                needsInit = false;
            // Calculate the initial crop rect dimensions
            int cropLength = width - margin;
            // On a landscape view the height is the shorter side. Example: a 1080x1920 view gives
            // cropLength 1080, cropLeft 0 and cropTop (1920 - 1080) / 2 = 420.
            if (width > height) {
                cropLength = height - margin;
            }
            int cropLeft = (width - cropLength) / 2;
            int cropTop = (height - cropLength) / 2;

            // Setup or reset paint
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(strokeWidth);

            cropRect = new Rect(cropLeft, cropTop, cropLeft + cropLength, cropTop + cropLength);

            maskPaint = new Paint();
            // A new Paint starts opaque black, so alpha 200 gives a dark, mostly opaque mask.
            maskPaint.setAlpha(200);

            // Calculate the scale, always use the larger scale so at least one dimension will
            // fill the crop rect
            float scaleX = (cropRect.right - cropRect.left) / bitmapWidth;
            float scaleY = (cropRect.bottom - cropRect.top) / bitmapHeight;
            // Taking the larger ratio makes both axes cover the square. Example: a 1080 square and
            // a 2000x1000 bitmap give scaleX 0.54 and scaleY 1.08, so scale 1.08 and a 2160x1080
            // drawn image.
            float scale = Math.max(scaleX, scaleY);
            drawMatrix.setScale(scale, scale);
            setImageMatrix(drawMatrix);
            // Zoom levels are counted from this fit, so the counter restarts at 1.
            currentScale = 1f;

            // Calculate x, y offset
            offsetX = (width - (bitmapWidth * scale)) / 2f;
            // These offsets center the scaled bitmap. Continuing the example on a 1080x1920 view:
            // offsetX = (1080 - 2160) / 2 = -540 and offsetY = (1920 - 1080) / 2 = 420.
            offsetY = (height - (bitmapHeight * scale)) / 2f;
            drawMatrix.postTranslate(offsetX, offsetY);

            // Calculate min translation
            contentWidth = width - (2f * offsetX);
            // Subtracting twice the offset gives back the drawn size: 1080 + 1080 = 2160 wide and
            // 1920 - 840 = 1080 high in the example.
            contentHeight = height - (2f * offsetY);
            // At currentScale 1 this reduces to -2 * offsetX, which is 1080 in the example.
            // ScaleListener treats the negative of this value as the lowest allowed x translation.
            minTranslateX = width * currentScale - width - offsetX * 2f * currentScale;
            minTranslateY = height * currentScale - height - offsetY * 2f * currentScale;
            setImageMatrix(drawMatrix);
        }

        // Draw overlay and border when unlocked
        if (!locked) {
            // Draw dark overlay
            Rect rect = cropRect;
            Paint paint = maskPaint;
            // The mask is painted on a separate view-sized bitmap so CLEAR mode can punch a
            // transparent hole without erasing the image on the real canvas. This bitmap is
            // allocated on each draw.
            Bitmap bit = Bitmap.createBitmap(
                    getWidth(),
                    getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(bit);
            maskCanvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            Paint clearPaint = new Paint();
            clearPaint.setColor(this.getResources().getColor(android.R.color.transparent));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Half the square's side makes the circle fit inside the crop square.
            int radius = (rect.width() / 2);
            maskCanvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
            canvas.drawBitmap(bit, 0f, 0f, null);

            // Draw circular border
            canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), cropRect.width()/2, borderPaint);
        }
    }

    /**
     * Handles pinch zoom on the shared drawMatrix. A result that would leave the crop rectangle
     * uncovered is undone.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Marking zoom mode stops the touch listener's drag branch for the rest of the
            // gesture.
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Each event may change the zoom by at most 5 percent. Example: a raw factor of 1.2
            // becomes 1.05, and 0.8 becomes 0.95.
            float scale = (float) Math.min(Math.max(.95f, detector.getScaleFactor()), 1.05);

            // Save previous values
            Matrix previousMatrix = new Matrix(drawMatrix);
            float previousScale = currentScale;

            currentScale *= scale;

            // The step is recomputed so the matrix lands exactly on the limit. Example: previous
            // 2.9 times 1.05 is 3.045, so currentScale becomes 3 and scale = 3 / 2.9, about 1.034.
            if (currentScale > maxScale) {
                currentScale = maxScale;
                scale = maxScale / previousScale;
            } else if (currentScale < minScale) {
                currentScale = minScale;
                scale = minScale / previousScale;
            }

            // These copies let the end of the method roll back the bounds along with the scale and
            // matrix.
            float previousMinX = minTranslateX;
            float previousMinY = minTranslateY;
            float previousContentWidth = viewWidth;
            float previousContentHeight = viewHeight;


            // Update min translation for the new scale
            minTranslateX = viewWidth * currentScale - viewWidth - offsetX * 2f * currentScale;
            minTranslateY = viewHeight * currentScale - viewHeight - offsetY * 2f * currentScale;


            //当图片缩小到原图大小的时候，图片的contentWidth或者contentHeight小于屏幕的大小
            if (contentWidth * currentScale <= previousContentWidth
                    || contentHeight * currentScale <= previousContentHeight) {
                // Zooming about the view center keeps an image that no longer fills the view on
                // some axis centered, instead of drifting toward the fingers.
                drawMatrix.postScale(scale, scale, previousContentWidth / 2, previousContentHeight / 2);
                //如果图片小于屏幕并且是处于缩放状态，缩放时候修正图片位置
                if (scale < 1) {
                    drawMatrix.getValues(matrixValues);
                    // Only one axis is corrected below: the vertical one when the width already
                    // fits inside the view, otherwise the horizontal one.
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];

                    if (scale < 1f) {
                        // 宽度小于视图时修正纵向位置，否则修正横向位置
                        if (Math.round(contentWidth * currentScale) < viewWidth) {
                            if (y < -minTranslateY) {
                                drawMatrix.postTranslate(0, -(y + minTranslateY));
                            } else if (y > 0) {
                                drawMatrix.postTranslate(0, -y);
                            }
                        } else {
                            if (x < -minTranslateX) {
                                drawMatrix.postTranslate(-(x + minTranslateX), 0);
                            } else if (x > 0) {
                                drawMatrix.postTranslate(-x, 0);
                            }
                        }
                    }
                }
            } else {
                // While the image still exceeds the view on both axes, zooming follows the pinch
                // focus point.
                drawMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());

                // Clamp translation after zooming out
                drawMatrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];

                if (scale < 1) {
                    // When zooming out, the translation on each axis is pinned into the range from
                    // minus the min translation up to 0. Example: minTranslateX 1080 and x = -1200
                    // move the image by 120, to x = -1080.
                    if (x < -minTranslateX) {
                        drawMatrix.postTranslate(-(x + minTranslateX), 0);
                    } else if (x > 0) {
                        drawMatrix.postTranslate(-x, 0);
                    }
                    if (y < -minTranslateY) {
                        drawMatrix.postTranslate(0, -(y + minTranslateY));
                    } else if (y > 0) {
                        drawMatrix.postTranslate(0, -y);
                    }
                }
            }

            // Abort if new scale produces errors
            drawMatrix.getValues(matrixValues);
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];

            float scaleWidth = Math.round(contentWidth * currentScale);
            float scaleHeight = Math.round(contentHeight * currentScale);

            // The new state is kept only if the image extends strictly past the crop rectangle on
            // all four sides. Returning true tells the detector the step was used.
            if (!(x >= cropRect.left) && !(x + scaleWidth <= cropRect.right)
                    && !(y >= cropRect.top) && !(y + scaleHeight <= cropRect.bottom)) {
                return true;
            }

            // Reset state
            currentScale = previousScale;
            minTranslateX = previousMinX;
            minTranslateY = previousMinY;
            drawMatrix = previousMatrix;
            drawMatrix.getValues(matrixValues);
            return false;
        }
    }

    public ScaleGestureDetector scaleDetector;

    /**
     * Sets the upper limit for currentScale, relative to the initial fit; it takes effect on the
     * next pinch step.
     */
    public void setMaxZoom(float x) {
        maxScale = x;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Save size for later calculations
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        super.setImageBitmap(bmp);
        // A null bitmap keeps the old size. A valid size is what lets onDraw finish its one-time
        // setup and clear needsInit.
        if (bmp != null) {
            bitmapWidth = bmp.getWidth();
            bitmapHeight = bmp.getHeight();
        }
    }
}
