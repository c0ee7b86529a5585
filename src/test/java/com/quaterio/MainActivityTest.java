/*
 * Exercises the stopwatch screen from the home menu: start, a stop that records a lap, clear, and
 * the info and back buttons. The main looper's clock is advanced by hand, so the Chronometer's 10
 * ms ticks give exact readings.
 */
package com.quaterio;

import static com.quaterio.HomeActivityTest.launch;
import static com.quaterio.HomeActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void stopwatchCountsRecordsLapsAndClears() {
		MainActivity main = open(launch(), R.id.btnChrono, MainActivity.class);
		TextView display = main.findViewById(R.id.chronometer);
		ListView laps = main.findViewById(R.id.listView1);

		main.findViewById(R.id.button1).performClick();
		// Start stays disabled while the watch runs, so it cannot be restarted.
		assertFalse(main.findViewById(R.id.button1).isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		// 3500 ms reads as 0 minutes, 3 seconds and 50 hundredths.
		assertEquals("00:03.50", display.getText().toString());

		// Stop both adds the shown time as a row and resets the display.
		main.findViewById(R.id.button2).performClick();
		assertEquals("00:00.00", display.getText().toString());
		assertTrue(main.findViewById(R.id.button1).isClickable());
		assertEquals(1, laps.getAdapter().getCount());
		TextView row = (TextView) laps.getAdapter().getView(0, null, laps);
		assertEquals("00:03.50", row.getText().toString());

		// Stop while the display reads zero records nothing.
		main.findViewById(R.id.button2).performClick();
		assertEquals(1, laps.getAdapter().getCount());

		main.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		// 61000 ms gives 1 minute, 61 % 60 = 1 second and 0 hundredths.
		assertEquals("01:01.00", display.getText().toString());
		main.findViewById(R.id.button3).performClick();
		assertEquals(0, laps.getAdapter().getCount());
		assertEquals("00:00.00", display.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The display still reads zero a second later, so clearing also stopped the ticks.
		assertEquals("00:00.00", display.getText().toString());
		assertTrue(main.findViewById(R.id.button1).isClickable());

		open(main, R.id.button5, InfoActivity.class);
		main.findViewById(R.id.button4).performClick();
		assertTrue(main.isFinishing());
	}
}
