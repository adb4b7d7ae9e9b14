/*
 * Keeps one Matrix as the image transform. fit resets it to a centred fit whenever the drawable or
 * the view size changes. Pinches scale it about the focus point while zoom stays between 1 (the
 * fitted size) and maxZoom, and one-finger drags move it only while zoomed in. After each scale or
 * drag, keepInView shifts it back so the image is centred on an axis where it is smaller than the
 * view and covers the view otherwise.
 */
package com.valvolia;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image is fitted to the view, zooms by pinch between that fitted size and the
 * maximum zoom, and pans with one finger while zoomed.
 */
public class TouchImageView extends ImageView {
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float maxZoom = 3f;
	private float zoom = 1f;
	private float lastX, lastY;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The factor is clamped so zoom lands in range. At zoom 2.5 with maxZoom 3, a
				// gesture factor of 1.5 asks for 3.75, is cut to 3, and the factor applied is 1.2.
				float factor = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor())) / zoom;
				zoom *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				keepInView();
				return true;
			}
		});
	}

	public void setMaxZoom(float max) {
		maxZoom = max;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Scales the image to fit the view, centred, and resets the zoom. */
	private void fit() {
		Drawable d = getDrawable();
		// matrix is still null if this runs from the superclass constructor, before the field
		// initialisers have run.
		if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		// Example: a 1000 by 500 image in a 500 by 500 view gets scale 0.5, shows as 500 by 250
		// and is moved down 125.
		float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - scale * d.getIntrinsicWidth()) / 2,
				(getHeight() - scale * d.getIntrinsicHeight()) / 2);
		zoom = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		int last = event.getPointerCount() - 1;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			if (!scaleDetector.isInProgress() && zoom > 1f) {
				matrix.postTranslate(event.getX(last) - lastX, event.getY(last) - lastY);
				keepInView();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// If the lifting finger holds the last index, the one below it is tracked instead, so
			// the next drag does not jump.
			last = event.getActionIndex() == last ? last - 1 : last;
			break;
		}
		lastX = event.getX(last);
		lastY = event.getY(last);
		return true;
	}

	/** Centres the image where it is smaller than the view, else keeps its edges outside the view. */
	private void keepInView() {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		float[] v = new float[9];
		matrix.getValues(v);
		float dx = shift(v[Matrix.MTRANS_X], v[Matrix.MSCALE_X] * d.getIntrinsicWidth(), getWidth());
		float dy = shift(v[Matrix.MTRANS_Y], v[Matrix.MSCALE_Y] * d.getIntrinsicHeight(), getHeight());
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	private static float shift(float trans, float content, float view) {
		if (content <= view) {
			return (view - content) / 2 - trans;
		}
		// Example: content 1500 wide in a 500 view with translation 100 is clamped to 0, a shift
		// of -100, so the left edge cannot come inside the view.
		return Math.min(0, Math.max(view - content, trans)) - trans;
	}
}
