package com.quaterio;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stopwatch display. Shows the time since start() as mm:ss.hh (minutes, seconds, hundredths)
 * and keeps it up to date until stop(), which leaves the last time shown.
 */
public class Chronometer extends TextView {

	private static final long UPDATE_MILLIS = 10;

	private long startTime;

	private final Runnable ticker = new Runnable() {
		@Override
		public void run() {
			long elapsed = SystemClock.elapsedRealtime() - startTime;
			setText(String.format(Locale.US, "%02d:%02d.%02d", elapsed / 60000, elapsed / 1000 % 60,
					elapsed / 10 % 100));
			postDelayed(this, UPDATE_MILLIS);
		}
	};

	public Chronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start() {
		startTime = SystemClock.elapsedRealtime();
		post(ticker);
	}

	public void stop() {
		removeCallbacks(ticker);
	}
}
