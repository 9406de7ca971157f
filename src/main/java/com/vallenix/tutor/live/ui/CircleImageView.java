/*
 * Draws its image as a circle. Each setImage override turns the new image into a bitmap, and
 * updateShader wraps that bitmap in a clamped BitmapShader with an anti-aliased paint. onDraw
 * fills a centred circle with the shader and scales it when the sizes differ. Drawables that are
 * not BitmapDrawables are rasterized at their intrinsic size.
 */
package com.vallenix.tutor.live.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

	public BitmapShader shader;
	public Paint paint;
	public Bitmap sourceBitmap;
	public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	/**
	 * Builds the shader only if a bitmap is already held; otherwise updateShader returns, and
	 * nothing is drawn until an image is set.
	 */
	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		updateShader();
	}

	/**
	 * 绘制圆形图片
	 *
	 */
	@Override
	public void onDraw(Canvas canvas) {
		if (sourceBitmap == null || shader == null
				|| sourceBitmap.getHeight() == 0 || sourceBitmap.getWidth() == 0) {
			return;
		}

		if (sourceBitmap != null) {
			// The scale comes from the bitmap width only: a 100px square view with a 200px-wide
			// bitmap gives a scale of 0.5.
			int bitmapSize = Math.min(getWidth(), getHeight());
			if (bitmapSize != 0
					&& (bitmapSize != sourceBitmap.getWidth() || bitmapSize != sourceBitmap
							.getHeight())) {

				Matrix matrix = new Matrix();
				float scale = bitmapSize / (float) (sourceBitmap.getWidth());
				matrix.setScale(scale, scale);
				shader.setLocalMatrix(matrix);
			}
		}

		paint.setShader(shader);
		// The circle is centred in the view with a radius of half the smaller side; a 120x80 view
		// gives radius 40 at (60, 40).
		canvas.drawCircle(
				getWidth() / 2f,
				getHeight() / 2f,
				Math.min(getWidth() / 2f, getHeight() / 2f),
				paint);
	}

	/**
	 * 把 Drawable 转换为 Bitmap，如果drawable为null则返回null
	 *
	 */
	public final Bitmap drawableToBitmap(

	Drawable drawable) {
		if (null == drawable) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		Bitmap localBitmap = null;
		try {
			if (drawable instanceof ColorDrawable) {
				// ColorDrawable 的 getIntrinsicWidth、getIntrinsicHeight 为 -1，
				// 直接用于 Bitmap.createBitmap 会抛出异常
				localBitmap = Bitmap.createBitmap(2, 2, bitmapConfig);
			} else {
				// For other drawables a non-positive intrinsic size makes createBitmap throw; the
				// catch then returns null, so onDraw draws nothing.
				localBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), bitmapConfig);
			}
			Canvas localCanvas = new Canvas(localBitmap);
			drawable.setBounds(0, 0, localCanvas.getWidth(),
					localCanvas.getHeight());

			drawable.draw(localCanvas);
		} catch (Exception e) {
			e.printStackTrace();
			localBitmap = null;
		}
		return localBitmap;
	}

	public final void updateShader() {
		if (null == sourceBitmap) {
			return;
		}

		// Create BitmapShader
		shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint = new Paint();
		paint.setAntiAlias(true);

	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		sourceBitmap = bm;
		updateShader();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		sourceBitmap = drawableToBitmap(drawable);
		updateShader();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		sourceBitmap = drawableToBitmap(getDrawable());
		updateShader();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		// A null URI clears the bitmap, so onDraw skips drawing.
		sourceBitmap = uri != null ? drawableToBitmap(getDrawable()) : null;
		updateShader();
	}
}
