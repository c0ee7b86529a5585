/*
 * Shows the partner page layout with no title bar and the screen kept on, and closes itself when
 * its back button is tapped.
 */
package com.quaterio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Page of the partner Rye. Its back button closes it.
 */
public class RyePageActivity extends Activity implements OnClickListener {

	Button btnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_rye_page);
		btnBack = (Button) findViewById(R.id.button_back);
		btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; any other id falls through and
		// does nothing.
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		}
	}
}
