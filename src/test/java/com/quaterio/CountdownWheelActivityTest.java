/*
 * Drives CountdownWheelActivity under Robolectric with the same time and loop extras that
 * LoopSelectorActivity sends. One test lets the real Timer tick and steps the main looper until
 * the wheel shows chosen seconds, checking vibration, sound players, the round counter and the
 * buttons. The other runs the activity's timer task by hand to cover a round longer than 360
 * seconds.
 */
package com.quaterio;

import static com.quaterio.HomeActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class CountdownWheelActivityTest {

	/**
	 * The countdown's Timer runs in real time. Its ticks reach the main looper, which runs them one
	 * at a time, so that no tick goes by unseen, and its clock stays still.
	 */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Sleeping only when the looper is idle gives the Timer thread time to post its next
			// tick; otherwise exactly one posted task runs before the condition is checked again.
			if (main.isIdle()) {
				Thread.sleep(10);
			} else {
				main.runOneTask();
			}
		}
	}

	/** Starts the countdown as LoopSelectorActivity does; each media player it makes joins players. */
	private static CountdownWheelActivity start(int time, int loop, List<ShadowMediaPlayer> players) {
		// A device's player would play the sounds; here the host is told they are short media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
		// Players are added in creation order, so index 0 is the first player the activity makes
		// and index 1 the second.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountdownWheelActivity.class)
				.putExtra("time", time).putExtra("loop", loop);
		// setup() takes the activity through create, start and resume; the test then waits for
		// ticks without tapping anything.
		return Robolectric.buildActivity(CountdownWheelActivity.class, intent).setup().get();
	}

	@Test
	public void countsARoundDownThenStartsTheNextOnATap() throws InterruptedException {
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication()
				.getSystemService(Context.VIBRATOR_SERVICE);
		// 7 s, which does not divide 360, as LoopSelectorActivity sends 2 rounds.
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		CountdownWheelActivity countdown = start(7, 1, players);
		ProgressWheel wheel = countdown.findViewById(R.id.progressBarTwo);
		TextView roundsLeft = countdown.findViewById(R.id.textView1);
		TextView button = countdown.findViewById(R.id.button3);
		assertFalse(((TextView) countdown.findViewById(R.id.headingView1)).getText().toString().isEmpty());
		assertEquals("1", roundsLeft.getText().toString());

		waitFor(() -> "6".equals(wheel.text));
		// One second into 7 the wheel is expected at -52 degrees, a step above 360 / 7 ≈ 51.4, yet
		// the round still ends at exactly -360.
		assertEquals(-52f, wheel.progress, 0f);
		assertFalse(shadowOf(vibrator).isVibrating());

		waitFor(() -> "3".equals(wheel.text));
		// With three seconds left the vibrator runs for 1000 ms and the first player is prepared;
		// that player starts one second later.
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(1000, shadowOf(vibrator).getMilliseconds());
		assertEquals(State.PREPARED, players.get(0).getState());

		waitFor(() -> "2".equals(wheel.text));
		assertEquals(State.STARTED, players.get(0).getState());

		// The button reading DÉMARRER marks the end of the round: text 0, wheel at -360 and the
		// second player started.
		waitFor(() -> "DÉMARRER".equals(button.getText().toString()));
		assertEquals("0", wheel.text);
		assertEquals(-360f, wheel.progress, 0f);
		assertEquals(State.STARTED, players.get(1).getState());

		// A tap starts the next round: rounds left drop from 1 to 0 and the wheel resets to 0. A
		// second tap during that round stops it.
		button.performClick();
		assertEquals("0", roundsLeft.getText().toString());
		assertEquals(0f, wheel.progress, 0f);
		waitFor(() -> "6".equals(wheel.text));
		button.performClick();
		assertEquals("DÉMARRER", button.getText().toString());

		// The rounds left never go below 0; held, + repeats every 50 ms.
		countdown.findViewById(R.id.button1).performClick();
		assertEquals("0", roundsLeft.getText().toString());
		View plus = countdown.findViewById(R.id.button2);
		// The long click gives one step at once, and holding for 100 ms adds one step at 50 ms and
		// one at 100 ms, so 0 becomes 3. The extra second after lifting shows that the repeats
		// have stopped.
		plus.performLongClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("3", roundsLeft.getText().toString());

		open(countdown, R.id.button5, InfoActivity.class);
		countdown.findViewById(R.id.button4).performClick();
		assertTrue(countdown.isFinishing());
	}

	@Test
	public void aRoundOverSixMinutesEndsWhenItsSecondsRunOut() throws Exception {
		List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		CountdownWheelActivity countdown = start(420, 0, players);
		ProgressWheel wheel = countdown.findViewById(R.id.progressBarTwo);
		TextView button = countdown.findViewById(R.id.button3);
		// Seven minutes of ticks are run here at once, before the real Timer gets its first.
		Field field = CountdownWheelActivity.class.getDeclaredField("customTimerTask");
		field.setAccessible(true);
		TimerTask tick = (TimerTask) field.get(countdown);

		// 360 ticks of one second leave 60 of 420. The wheel sits at -308, which is 360 × 360 /
		// 420 ≈ 308.6 degrees with the fraction dropped, and the round is still running.
		for (int second = 0; second < 360; second++) {
			tick.run();
		}
		assertEquals("60", wheel.text);
		assertEquals("Arrêtez", button.getText().toString());
		assertEquals(-308f, wheel.progress, 0f);

		// The last 60 ticks bring the text to 0 and the wheel to exactly -360, and start the
		// second player, as at the end of the first test.
		for (int second = 360; second < 420; second++) {
			tick.run();
		}
		assertEquals("0", wheel.text);
		assertEquals(-360f, wheel.progress, 0f);
		assertEquals("DÉMARRER", button.getText().toString());
		assertEquals(State.STARTED, players.get(1).getState());
	}
}
