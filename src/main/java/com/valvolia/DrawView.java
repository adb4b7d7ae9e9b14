/*
 * Turns the page name into dot counts per row once, in the constructor. On every draw it lays
 * those dots out centred with one square spacing, then paints the finished strokes and the stroke
 * in progress over them. Touch events grow the current path, and lifting the finger moves it into
 * paths. Undo and redo move whole strokes between paths and undonePaths, and starting a new stroke
 * empties the redo list.
 */
package com.valvolia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Drawing surface: finger strokes drawn over the dot pattern that the page names. "galmenuN" is an
 * N by N grid, "CxR" a grid of C dots in R rows, "AxBxC" centred rows of A, B and C dots; any other
 * page ("prac") has no dots.
 */
public class DrawView extends View {
	private final ArrayList<Path> paths = new ArrayList<Path>();
	private final ArrayList<Path> undonePaths = new ArrayList<Path>();
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int[] rows;
	private Path path;

	public DrawView(Context context, String page) {
		super(context);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(6);
		dotPaint.setColor(Color.RED);
		rows = dotRows(page);
	}

	private static int[] dotRows(String page) {
		if (page.startsWith("galmenu")) {
			int n = Integer.parseInt(page.substring("galmenu".length()));
			return dotRows(n + "x" + n);
		}
		if (!page.matches("\\d+(x\\d+)+")) {
			return new int[0];
		}
		String[] parts = page.split("x");
		// Two parts mean C dots in R rows, so "3x2" gives {3, 3}. Three or more parts list each
		// row, so "5x3x1" gives {5, 3, 1}. "galmenu4" becomes "4x4" and gives four rows of 4.
		int[] counts = new int[parts.length == 2 ? Integer.parseInt(parts[1]) : parts.length];
		for (int i = 0; i < counts.length; i++) {
			counts[i] = Integer.parseInt(parts[parts.length == 2 ? 0 : i]);
		}
		return counts;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int widest = 0;
		for (int count : rows) {
			widest = Math.max(widest, count);
		}
		// One spacing serves both axes. It comes from the larger of the widest row and the row
		// count, plus one, which leaves a spacing of margin on each side. For "5x5" on a 500 by
		// 800 view it is 500 / 6, about 83.
		float gap = Math.min(getWidth(), getHeight()) / (float) (Math.max(widest, rows.length) + 1);
		for (int r = 0; r < rows.length; r++) {
			// Row offsets are centred on zero: three rows sit at -1, 0 and +1 spacings from the
			// middle.
			float y = getHeight() / 2f + (r - (rows.length - 1) / 2f) * gap;
			for (int c = 0; c < rows[r]; c++) {
				canvas.drawCircle(getWidth() / 2f + (c - (rows[r] - 1) / 2f) * gap, y, gap / 10, dotPaint);
			}
		}
		for (Path p : paths) {
			canvas.drawPath(p, strokePaint);
		}
		if (path != null) {
			canvas.drawPath(path, strokePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			undonePaths.clear();
			path = new Path();
			path.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			// A MOVE or UP without a prior DOWN finds path null and is ignored.
			if (path != null) {
				path.lineTo(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (path != null) {
				path.lineTo(x, y);
				paths.add(path);
				path = null;
			}
			break;
		}
		invalidate();
		// Returning true claims the gesture, so the MOVE and UP events keep arriving.
		return true;
	}

	public void onClickUndo() {
		if (!paths.isEmpty()) {
			undonePaths.add(paths.remove(paths.size() - 1));
			invalidate();
		}
	}

	public void onClickRedo() {
		if (!undonePaths.isEmpty()) {
			paths.add(undonePaths.remove(undonePaths.size() - 1));
			invalidate();
		}
	}
}
