/*
 * Menu screen that keeps the display on and sends each button to its screen: info, the loop
 * selector, the chronometer, two page screens, or a Facebook page.
 */
package com.quaterio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.List;

public class HomeActivity extends Activity implements OnClickListener {

	Button btnChrono;
	Button btnMine;
	Button btnInfo;
	Button btnFb;
	Button btnRye;
	Button btnSP;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_home);
		
		initializeWidgets();
		
	}
	
	private void initializeWidgets() {
		btnChrono = (Button)findViewById(R.id.btnChrono);
		btnMine = (Button)findViewById(R.id.btnMineteur);
		btnFb = (Button)findViewById(R.id.button_fb);
		btnRye = (Button)findViewById(R.id.button_rye);
		btnSP = (Button)findViewById(R.id.button_sp);
		btnInfo = (Button)findViewById(R.id.button_info);
		
		btnChrono.setOnClickListener(this);
		btnMine.setOnClickListener(this);
		btnFb.setOnClickListener(this);
		btnRye.setOnClickListener(this);
		btnSP.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View v) {
		// A button id with no case here does nothing.
		switch (v.getId()) {
		case R.id.button_info:
			startActivity(new Intent(this, InfoActivity.class));
			break;
			
		case R.id.btnMineteur:
			startActivity(new Intent(this, LoopSelectorActivity.class));
			break;
			
		case R.id.btnChrono:
			startActivity(new Intent(this, MainActivity.class));
			
			break;

		case R.id.button_sp:
			startActivity(new Intent(this, QuateRioPageActivity.class));
			break;
		case R.id.button_rye:
			startActivity(new Intent(this, RyePageActivity.class));			
			break;
		case R.id.button_fb:
			openFacebookPage();
			break;
		}
	}
	
	public final void openFacebookPage() {
		String yourpageid = "000000000000000";
		String urlFb = "fb://page/" + yourpageid;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(urlFb));
		final PackageManager packageManager = getPackageManager();
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
		PackageManager.MATCH_DEFAULT_ONLY);
		// An empty list means no app handles the fb scheme, so the same intent is pointed at the
		// https page and a browser opens it instead.
		if (list.size() == 0) {
			String urlBrowser = "https://www.facebook.com/" + yourpageid;
			intent.setData(Uri.parse(urlBrowser));
		}
		startActivity(intent);
	}

}
