/*
 * Shows one image full screen and lets the user pan it with one finger, pinch-zoom it with two, or
 * step its size with the zoom-in and zoom-out buttons. onCreate wires the view and buttons, then
 * starts an ImageLoadTask with the "img_url" extra and a handler holding the load-failure text.
 * Touch events rebuild imageMatrix from savedMatrix, the snapshot taken when a gesture begins, and
 * centerImage then clamps the scale and recentres the result. centerImage reads bitmap and
 * minScale, so bitmap must be assigned before the first touch; minZoom is what sets minScale.
 */
package com.ek.mobileapp.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.ek.mobilepatient.R;

public class ImageZoomDialog extends Activity implements View.OnTouchListener,
		View.OnClickListener {

	/**
	 * Transform applied to the image view after every touch event; gestures rebuild it from
	 * savedMatrix rather than adding to it.
	 */
	Matrix imageMatrix = new Matrix();
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	/**
	 * Holds NONE, DRAG or ZOOM. DOWN starts DRAG, a second finger more than 10 px away switches to
	 * ZOOM, and any finger lifting returns to NONE.
	 */
	private int touchMode = NONE;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * Finger spacing when the pinch began; the zoom factor is the current spacing divided by this
	 * value.
	 */
	private float oldDist = 1;
	private Matrix savedMatrix = new Matrix();
	private Bitmap zoomedBitmap;
	ImageView imageView;
	DisplayMetrics displayMetrics;
	ViewSwitcher viewSwitcher;
	float minScale;
	/**
	 * Cumulative factor for the buttons. Each press multiplies it by 1.25 or 0.8, and the result
	 * is applied to the original bitmap.
	 */
	private float scaleX = 1;
	private float scaleY = 1;
	Bitmap bitmap;
	Button saveButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_zoom_dialog);
		this.displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		this.imageView = (ImageView) findViewById(R.id.imagezoomdialog_image);
		this.imageView.setOnTouchListener(this);
		this.viewSwitcher = (ViewSwitcher) findViewById(R.id.imagezoomdialog_view_switcher);
		this.saveButton = (Button) findViewById(R.id.btn_save);
		this.saveButton.setOnClickListener(new SaveImageClickListener(this));
		findViewById(R.id.btn_zoom_in).setOnClickListener(this);
		findViewById(R.id.btn_zoom_out).setOnClickListener(this);

		String imageUrl = this.getIntent().getStringExtra("img_url");
		String loadImageFail = getString(R.string.msg_load_image_fail);
		ImageLoadHandler errorHandler = new ImageLoadHandler(this,
				loadImageFail);
		ImageLoadTask task = new ImageLoadTask(this, imageUrl, errorHandler);
		task.start();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		// Masking drops the pointer-index bits, so second-finger down and up events match the
		// POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(imageMatrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = DRAG;
			break;
		case MotionEvent.ACTION_UP:
		// Lifting either finger ends the gesture, and the remaining finger won't drag until a
		// fresh DOWN.
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Spacing of 10 px or less is ignored, so a near-zero divisor can't produce a huge
			// scale later.
			if (oldDist > 10f) {
				savedMatrix.set(imageMatrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				touchMode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == DRAG) {
				// Starting from the snapshot and translating by the total offset since DOWN keeps
				// moves from compounding across events.
				imageMatrix.set(savedMatrix);
				imageMatrix.postTranslate(event.getX() - startPoint.x,
						event.getY() - startPoint.y);
			} else if (touchMode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					imageMatrix.set(savedMatrix);
					// Example: fingers 100 px apart at the start and 150 px apart now give a scale
					// of 1.5, pivoting on the midpoint between the starting fingers.
					float scale = newDist / oldDist;
					imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}
		view.setImageMatrix(imageMatrix);
		// This runs after every event, including DOWN and UP, so the image is recentred even when
		// nothing moved.
		centerImage();
		return true;
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Clamps a pinch zoom, then shifts imageMatrix. On each axis the image is centred where it is
	 * smaller than the screen; where it is larger, any gap at an edge is closed.
	 */
	final void centerImage() {
		float[] values = new float[9];
		imageMatrix.getValues(values);
		if (touchMode == ZOOM) {
			// Both checks use the scale read before any change. Going below minScale resets the
			// matrix to a pure scale and drops any translation; going above 4 restores the
			// gesture's starting matrix.
			if (values[Matrix.MSCALE_X] < minScale) {
				imageMatrix.setScale(minScale, minScale);
			}
			if (values[Matrix.MSCALE_X] > 4.0f) {
				imageMatrix.set(savedMatrix);
			}
		}
		Matrix matrix = new Matrix();
		matrix.set(imageMatrix);

		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		float deltaX = 0;
		float deltaY = 0;
		int screenHeight = displayMetrics.heightPixels;
		if (height < screenHeight) {
			// Example: a 400 px tall image on an 800 px screen with its top at 100 gets deltaY =
			// (800 - 400) / 2 - 100 = 100, which moves its top to 200.
			deltaY = (screenHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < screenHeight) {
			// A bottom gap is closed against the image view's height, while the other cases
			// measure against the screen height.
			deltaY = imageView.getHeight() - rect.bottom;
		}
		int screenWidth = displayMetrics.widthPixels;
		if (width < screenWidth) {
			deltaX = (screenWidth - width) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < screenWidth) {
			deltaX = screenWidth - rect.right;
		}
		imageMatrix.postTranslate(deltaX, deltaY);
	}

	// 图片宽于屏幕时按屏幕宽度缩小
	static void minZoom(ImageZoomDialog dialog) {
		// Example: a 1440 px wide bitmap on a 720 px screen gives minScale 0.5 and halves the
		// matrix. A bitmap narrower than the screen gets 1.0 and the matrix is left alone. Each
		// call post-multiplies again, so repeated calls shrink the image further.
		if (dialog.bitmap.getWidth() >= dialog.displayMetrics.widthPixels) {
			dialog.minScale = (float) dialog.displayMetrics.widthPixels
					/ dialog.bitmap.getWidth();
		} else {
			dialog.minScale = 1.0f;
		}
		if (dialog.minScale < 1.0) {
			dialog.imageMatrix.postScale(dialog.minScale, dialog.minScale);
		}
	}

	@Override
	public void onClick(View v) {
		// 放大
		if (v.getId() == R.id.btn_zoom_in) {
			// Scaling always starts from the original bitmap with the cumulative factor, so
			// zoom-in then zoom-out (1.25 × 0.8 = 1) returns to the original size. Exceptions here
			// are swallowed and the previous image stays shown.
			try {
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				scaleX *= 1.25;
				scaleY *= 1.25;
				Matrix matrix = new Matrix();
				matrix.postScale(scaleX, scaleY);
				// 按缩放矩阵生成新图片
				zoomedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true);
				imageView.setImageBitmap(zoomedBitmap);
			} catch (Exception e) {
			}
		// 缩小
		} else if (v.getId() == R.id.btn_zoom_out) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			scaleX *= 0.8;
			scaleY *= 0.8;
			Matrix matrix = new Matrix();
			matrix.postScale(scaleX, scaleY);
			// 按缩放矩阵生成新图片
			zoomedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
			imageView.setImageBitmap(zoomedBitmap);
		}

	}
}
