/*
 * Walks LoopSelectorActivity from the home menu. It covers starts refused while values are
 * missing, the rounds and seconds steppers, the intent sent to CountdownWheelActivity, and the
 * reset when the screen is stopped.
 */
package com.quaterio;

import static com.quaterio.HomeActivityTest.click;
import static com.quaterio.HomeActivityTest.launch;
import static com.quaterio.HomeActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoopSelectorActivityTest {

	@Test
	public void picksRoundsAndSecondsThenStartsTheCountdown() {
		Intent fromMenu = click(launch(), R.id.btnMineteur);
		ActivityController<LoopSelectorActivity> controller =
				Robolectric.buildActivity(LoopSelectorActivity.class, fromMenu).setup();
		LoopSelectorActivity selector = controller.get();
		TextView rounds = selector.findViewById(R.id.textView1);
		TextView time = selector.findViewById(R.id.textView2);

		// With rounds and time both at zero, Next starts nothing and shows a toast.
		assertNull(click(selector, R.id.buttonNext));
		assertEquals("Set values", ShadowToast.getTextOfLatestToast());

		selector.findViewById(R.id.buttonMinus).performClick();
		assertEquals("0", rounds.getText().toString());
		selector.findViewById(R.id.buttonPlus).performClick();
		selector.findViewById(R.id.buttonPlus).performClick();
		assertEquals("2", rounds.getText().toString());
		// Two rounds with still no seconds is refused too.
		assertNull(click(selector, R.id.buttonNext));

		// Held: one step at once, then one every 50 ms until the finger is lifted.
		View plus = selector.findViewById(R.id.button_plus);
		plus.performLongClick();
		// 124 repeats at 50 ms plus the step taken at once give 125 s, shown as 02:05.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(124 * 50));
		plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("02:05", time.getText().toString());

		Intent countdown = click(selector, R.id.buttonNext);
		assertEquals(CountdownWheelActivity.class.getName(), countdown.getComponent().getClassName());
		assertEquals(125, countdown.getIntExtra("time", 0));
		// Two chosen rounds are sent as loop 1, one fewer than shown.
		assertEquals(1, countdown.getIntExtra("loop", 0));

		// Pausing and stopping the screen clears both values back to zero.
		controller.pause().stop();
		assertEquals("0", rounds.getText().toString());
		assertEquals("00:00", time.getText().toString());
		selector.findViewById(R.id.button_minus).performClick();
		// The seconds stepper does not go below zero either.
		assertEquals("00:00", time.getText().toString());

		open(selector, R.id.button2, InfoActivity.class);
		// button2 opens the info screen and button1 closes the selector.
		selector.findViewById(R.id.button1).performClick();
		assertTrue(selector.isFinishing());
	}
}
