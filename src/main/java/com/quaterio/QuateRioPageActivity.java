package com.quaterio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

/**
 * This activity performs various operations after clicking the buttons
 * 
 */

public class QuateRioPageActivity extends Activity implements OnClickListener {

	Button btnFb, btnRye, btnSP, btnInfo, btnBack;// buttons
	TextView tv2, tv4, tv5;// textviews

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_quaterio_page);
		initializeWidgets();
		// tv2 gets only the link, with no resource text around it.
		String url2 = "</font> <a href=\"http://www.fitnesspage.example\"><font color=#FF0000> www.fitnesspage.example </font></a>";
		tv2.setText(Html.fromHtml(url2));
		tv2.setLinkTextColor(Color.RED);
		tv2.setMovementMethod(LinkMovementMethod.getInstance());
		// Runs after setMovementMethod, which stores the text as Spannable. The cast in
		// stripUnderlines depends on that order.
		stripUnderlines(tv2);

		String first_part4 = getResources().getString(R.string.text_3);
		String last_part4 = getResources().getString(R.string.text_4);
		// The text is built as white resource text_3, then the red link, then white resource
		// text_4. Html.fromHtml turns the font and anchor tags into styled spans.
		String text4 = "<font color=#FFFFFF>" + first_part4
				+ "</font> <a href=\"http://www.fitnesspage.example/nutrition\"><font color=#FF0000> www.fitnesspage.example/nutrition </font></a> <font color='#FFFFFF'> "
				+ last_part4 + " </font>";
		tv4.setText(Html.fromHtml(text4));
		tv4.setLinkTextColor(Color.RED);
		tv4.setMovementMethod(LinkMovementMethod.getInstance());
		stripUnderlines(tv4);

		String first_text = getResources().getString(R.string.text_5);
		String last_text = getResources().getString(R.string.text_6);
		// Same white, red link, white pattern as tv4, using text_5 and text_6.
		String whole_text = "<font color=#FFFFFF>" + first_text
				+ "</font> <a href=\"http://www.fitnessvideo.example\"><font color=#FF0000> www.fitnessvideo.example </font></a> <font color='#FFFFFF'> "
				+ last_text + " </font>";
		tv5.setText(Html.fromHtml(whole_text));
		tv5.setLinkTextColor(Color.RED);
		tv5.setMovementMethod(LinkMovementMethod.getInstance());
		stripUnderlines(tv5);

	}

	/**
	 * Initializes widgets of Layout
	 */
	private void initializeWidgets() {
		tv2 = (TextView) findViewById(R.id.textView2);
		tv4 = (TextView) findViewById(R.id.textView4);
		tv5 = (TextView) findViewById(R.id.textView5);
		btnFb = (Button) findViewById(R.id.button_fb);
		btnRye = (Button) findViewById(R.id.button_rye);
		btnSP = (Button) findViewById(R.id.button_sp);
		btnInfo = (Button) findViewById(R.id.button_info);
		btnBack = (Button) findViewById(R.id.button_back);
		btnBack.setOnClickListener(this);
		btnFb.setOnClickListener(this);
		btnRye.setOnClickListener(this);
		btnSP.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_info:
			startActivity(new Intent(QuateRioPageActivity.this, InfoActivity.class));
			break;

		case R.id.button_rye:
			startActivity(new Intent(QuateRioPageActivity.this, RyePageActivity.class));
			break;
		case R.id.button_fb:
			openFacebookPage();
			break;
		case R.id.button_back:
			finish();
			break;
		}
	}

	/**
	 * Open the facebook page in Application Or in web browser if facebook is
	 * not installed
	 */
	public final void openFacebookPage() {
		// The same page id feeds both the app URI and the web fallback URL.
		String urlFb, yourpageid = "YOUR_PAGE_ID";
		urlFb = "fb://page/" + yourpageid;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urlFb));

		// Verify it resolves
		PackageManager packageManager = getPackageManager();
		// MATCH_DEFAULT_ONLY keeps only activities accepting the default category, the same set
		// startActivity can launch for an implicit intent.
		List<ResolveInfo> activities = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		boolean isIntentSafe = activities.size() > 0;

		// Fall back to the web page if no app handles it
		if (!isIntentSafe) {
			String urlBrowser = "https://www.facebook.com/" + yourpageid;
			intent.setData(Uri.parse(urlBrowser));
		}
		startActivity(intent);
	}

	/**
	 * Each URLSpan is removed and replaced at its same start and end by a URLSpanNoUnderline with
	 * the same URL. Link colour and click handling stay the same; only the underline goes. The
	 * view's text must already be Spannable.
	 */
	private void stripUnderlines(TextView textView) {
		Spannable s = (Spannable) textView.getText();
		// getSpans returns an array, so removing and adding spans inside the loop does not disturb
		// the iteration.
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
		for (URLSpan span : spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			s.setSpan(span, start, end, 0);
		}
		textView.setText(s);
	}

	/**
	 * Behaves as a normal URLSpan when clicked and differs only in how it is drawn.
	 */
	public class URLSpanNoUnderline extends URLSpan {
		public URLSpanNoUnderline(String url) {
			super(url);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// The parent sets link colour and underline first, so turning the underline off
			// afterwards is what takes effect.
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}
	}
}
