/*
 * Draws a circular countdown gauge. The constructor reads colours, stroke widths, text size and
 * the first text from XML attributes into three paints. onDraw paints a full rim, then the bar
 * over it, then the centred text, all inside one rectangle recomputed from the view's size on each
 * draw. setText, setProgress and decrementProgress change the fields and call invalidate, so the
 * next draw shows them.
 */
package com.quaterio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The countdown wheel: a rim circle, a bar drawn from the top that sweeps progress degrees (0 to
 * -360 over a round) and a text in the middle. Its look comes from R.styleable.ProgressWheel.
 */
public class ProgressWheel extends View {

	/**
	 * Sweep of the bar in degrees. Negative values draw counterclockwise, so going from 0 to -360
	 * sweeps from the top round to the left.
	 */
	float progress = 0.0f;
	String text;

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		float density = getResources().getDisplayMetrics().density;
		barPaint.setColor(a.getColor(R.styleable.ProgressWheel_barColor, 0xFFE53935));
		barPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_barWidth, 20 * density));
		barPaint.setStyle(Style.STROKE);
		rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_rimColor, 0xFF5C6F87));
		rimPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_rimWidth, 20 * density));
		rimPaint.setStyle(Style.STROKE);
		textPaint.setColor(a.getColor(R.styleable.ProgressWheel_textColor, 0xFFFFFFFF));
		textPaint.setTextSize(a.getDimension(R.styleable.ProgressWheel_textSize, 48 * density));
		textPaint.setTextAlign(Paint.Align.CENTER);
		text = a.getString(R.styleable.ProgressWheel_text);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Half the wider stroke is inset, so a stroke centred on the oval's edge stays inside the
		// padding; with 20 px strokes the oval starts 10 px in.
		float inset = Math.max(barPaint.getStrokeWidth(), rimPaint.getStrokeWidth()) / 2;
		bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
				getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		// -90 is the top, because Android angles start at 3 o'clock and grow clockwise.
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		if (text != null) {
			// Ascent is negative, so for example ascent -40 and descent 10 put the baseline 15 px
			// below the centre, which centres the glyphs vertically.
			float baseline = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
			canvas.drawText(text, bounds.centerX(), baseline, textPaint);
		}
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	/** One degree less. */
	public void decrementProgress() {
		progress--;
		invalidate();
	}
}
