/*
 * Checks three screens opened from the home menu: the QuateRio page's links and buttons, the info
 * text, and the partner page's back button.
 */
package com.quaterio;

import static com.quaterio.HomeActivityTest.click;
import static com.quaterio.HomeActivityTest.launch;
import static com.quaterio.HomeActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Test
	public void quaterioPageShowsRedLinksWithoutUnderlineAndItsButtonsWork() {
		QuateRioPageActivity page = open(launch(), R.id.button_sp, QuateRioPageActivity.class);
		assertLink(page.findViewById(R.id.textView2), "http://www.fitnesspage.example");
		assertLink(page.findViewById(R.id.textView4), "http://www.fitnesspage.example/nutrition");
		assertLink(page.findViewById(R.id.textView5), "http://www.fitnessvideo.example");
		// textView4's shown text starts with the text_3 string resource.
		assertTrue(((TextView) page.findViewById(R.id.textView4)).getText().toString()
				.startsWith(page.getString(R.string.text_3)));

		open(page, R.id.button_rye, RyePageActivity.class);
		open(page, R.id.button_info, InfoActivity.class);
		// No app is registered for the fb scheme here, so this page's social button gives its web
		// address.
		assertEquals(Uri.parse("https://www.facebook.com/YOUR_PAGE_ID"), click(page, R.id.button_fb).getData());
		page.findViewById(R.id.button_back).performClick();
		assertTrue(page.isFinishing());
	}

	private static void assertLink(TextView view, String url) {
		// Exactly one URLSpan must cover the text. It must be the page's no-underline subclass and
		// must point at the expected address.
		URLSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
		assertEquals(1, spans.length);
		assertTrue(spans[0] instanceof QuateRioPageActivity.URLSpanNoUnderline);
		assertEquals(url, spans[0].getURL());
		// LinkMovementMethod is what makes a tap on the span follow the link.
		assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
		assertEquals(Color.RED, view.getLinkTextColors().getDefaultColor());
		TextPaint paint = new TextPaint();
		// A plain URLSpan would turn underlining on here; the subclass must leave it off.
		spans[0].updateDrawState(paint);
		assertFalse(paint.isUnderlineText());
	}

	@Test
	public void infoShowsTheInfoText() {
		InfoActivity info = open(launch(), R.id.button_info, InfoActivity.class);
		for (int text : new int[] { R.string.text_1, R.string.text_2 }) {
			ArrayList<View> found = new ArrayList<View>();
			// Each info string must appear in exactly one view of the window, neither missing nor
			// shown twice.
			info.getWindow().getDecorView().findViewsWithText(found, info.getString(text),
					View.FIND_VIEWS_WITH_TEXT);
			assertEquals(1, found.size());
		}
	}

	@Test
	public void ryePageBackFinishes() {
		RyePageActivity rye = open(launch(), R.id.button_rye, RyePageActivity.class);
		rye.findViewById(R.id.button_back).performClick();
		assertTrue(rye.isFinishing());
	}
}
