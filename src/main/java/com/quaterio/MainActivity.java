/*
 * Runs a stopwatch screen with a list of recorded stop points. Start starts the chronometer and
 * disables itself. Stop captures the shown time into the list, resets the display and re-enables
 * Start. Clear empties the list, stops the timer and resets the display. The other two buttons
 * close the screen or open the info screen. The list and running flag are static, so they are
 * shared by every instance of the class, but each onCreate replaces the list with a new empty one.
 */
package com.quaterio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class MainActivity extends Activity implements OnClickListener
{
	/**
	 * Static, yet initializeWidgets assigns a fresh empty list on each creation, so recorded
	 * points do not survive the activity being recreated.
	 */
	private static ArrayList<String> stopPointList;// StopPoint list
	private static boolean isChronoRunning = false;
	private ChronometerListAdpter mAdapter;

	private Button start, stop, clear, back, info;
	private Chronometer chrono;
	private ListView mListView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// No Title Bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Screen Always ON
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Comes after requestWindowFeature, which must be called before any content is set on the
		// window.
		setContentView(R.layout.activity_main);

		// Must follow setContentView, because the findViewById lookups need the inflated layout.
		initializeWidgets();

	}

	private void initializeWidgets()
	{
		stopPointList = new ArrayList<String>();

		// Buttons
		start = (Button) findViewById(R.id.button1);
		stop = (Button) findViewById(R.id.button2);
		clear = (Button) findViewById(R.id.button3);
		back = (Button) findViewById(R.id.button4);
		info = (Button) findViewById(R.id.button5);

		// Chronometer
		chrono = (Chronometer) findViewById(R.id.chronometer);

		// list
		mListView = (ListView) findViewById(R.id.listView1);

		// Button SetOnClickListener
		start.setOnClickListener(this);
		stop.setOnClickListener(this);
		clear.setOnClickListener(this);
		back.setOnClickListener(this);
		info.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.button4:
			finish();
			break;

		case R.id.button5:
			startActivity(new Intent(MainActivity.this, InfoActivity.class));
			break;

		case R.id.button3:
			stopPointList.clear();// Clear all Stop Point List
			mAdapter = new ChronometerListAdpter(MainActivity.this, R.layout.inflator_chronometer_list,
					stopPointList);
			mListView.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();

			chrono.stop();
			isChronoRunning = false;
			// Start disables itself while running, so Clear has to re-enable it or a new run could
			// never begin.
			findViewById(R.id.button1).setClickable(true);// enable Start button
			// clears the past timer label on
			// chronometer
			chrono.setText("00:00.00");
			break;

		case R.id.button2:
			// Pressing Stop on a reset display adds nothing. For example, "01:23.45" is appended
			// to the list and the label returns to "00:00.00", but a second press then does
			// nothing.
			if (!chrono.getText().toString().trim().equals("00:00.00"))
			{
				chrono.stop();
				isChronoRunning = false;
				findViewById(R.id.button1).setClickable(true);// enable Start button
				stopPointList.add(chrono.getText().toString());
				chrono.setText("00:00.00");// clears the past timer label on
											// chronometer

				mAdapter = new ChronometerListAdpter(MainActivity.this, R.layout.inflator_chronometer_list,
						stopPointList);
				// The adapter is rebuilt over the same list object, so it shows every point
				// recorded so far.
				mListView.setAdapter(mAdapter);
			}
			break;

		case R.id.button1:
			isChronoRunning = true;
			if (isChronoRunning)
			{
				chrono.start();
				// Stays unclickable until Stop or Clear re-enables it, so a second press cannot
				// restart a running chronometer.
				v.setClickable(false);// disables the Start button
			}
			break;

		default:
			break;
		}
	}
}
