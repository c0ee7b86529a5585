/*
 * Holds the launch and tap helpers that the other Robolectric tests import. Checks that each home
 * menu button starts its screen, and that the social button picks either a web address or an fb
 * scheme app link, depending on whether any activity handles that scheme.
 */
package com.quaterio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER intent. */
	static Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quaterio");
		// Fails if the manifest's launcher entry points at any activity other than HomeActivity.
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
	}

	/** Taps a button and returns the intent of the screen it started. */
	static Intent click(Activity activity, int buttonId) {
		((Button) activity.findViewById(buttonId)).performClick();
		// Takes the started intent off the shadow's queue, or null if the tap started nothing;
		// LoopSelectorActivityTest relies on that null.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps a button and opens the screen that it started, as the system would. */
	static <T extends Activity> T open(Activity activity, int buttonId, Class<T> expected) {
		Intent intent = click(activity, buttonId);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the tapped intent gives the new screen the same extras that a real start
		// would.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void eachMenuButtonOpensItsScreen() {
		Activity home = launch();
		open(home, R.id.btnChrono, MainActivity.class);
		open(home, R.id.btnMineteur, LoopSelectorActivity.class);
		open(home, R.id.button_sp, QuateRioPageActivity.class);
		open(home, R.id.button_rye, RyePageActivity.class);
		open(home, R.id.button_info, InfoActivity.class);
	}

	@Test
	public void facebookButtonOpensTheWebPageWithoutTheApp() {
		Intent intent = click(launch(), R.id.button_fb);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// With no activity registered for the fb scheme, the tap falls back to the https page.
		assertEquals(Uri.parse("https://www.facebook.com/000000000000000"), intent.getData());
	}

	@Test
	public void facebookButtonOpensTheAppWhereOneIsRegistered() {
		ComponentName app = new ComponentName("com.example.fb", "com.example.fb.PageActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("fb");
		// Registering a view activity with a DEFAULT-category filter for fb makes the scheme
		// resolvable, which switches the tap to the app link.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);

		Intent intent = click(launch(), R.id.button_fb);
		assertEquals(Uri.parse("fb://page/000000000000000"), intent.getData());
	}
}
